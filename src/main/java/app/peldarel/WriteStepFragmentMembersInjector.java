package app.peldarel;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class WriteStepFragmentMembersInjector {
    private WriteStepFragmentMembersInjector() {
    }

    public static void injectGeocoder(com.ixretec.ixretec.ui.issuereporting.write.WriteStepFragment instance, android.location.Geocoder geocoder) {
        instance.geocoder = geocoder;
    }
}
