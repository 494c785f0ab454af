/*
 * The only injection entry point, taking the FilesFragment that BindingFragment passes during
 * attach.
 */
package app.files;

public interface FilesFragmentInjector {
    void injectDirectoryFragment(FilesFragment directoryFragment);
}
