/*
 * Injection hook for LibraryFragment, implemented by FragmentC in App_HiltComponents.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
