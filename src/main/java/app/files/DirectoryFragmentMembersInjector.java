/*
 * Static setters for FilesFragment's injected fields, each storing the value it is given.
 * injectLinkHandler fills navigationController, and injectMediaUploader fills fileDownloader. The
 * private constructor prevents instances.
 */
package app.files;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class DirectoryFragmentMembersInjector {
    private DirectoryFragmentMembersInjector() {
    }

    public static void injectLinkHandler(app.files.FilesFragment instance, navigation.NavController navigationController) {
        instance.navigationController = navigationController;
    }

    public static void injectMediaUploader(app.files.FilesFragment instance, files.FileDownloader fileDownloader) {
        instance.fileDownloader = fileDownloader;
    }

    public static void injectFirebaseAnalytics(app.files.FilesFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
