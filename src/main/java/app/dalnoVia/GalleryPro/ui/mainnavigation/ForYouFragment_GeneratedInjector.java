/*
 * Injection hook for ForYouFragment, implemented by FragmentC in App_HiltComponents.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation;

public interface ForYouFragment_GeneratedInjector {
  void injectForYouFragment(ForYouFragment forYouFragment);
}
