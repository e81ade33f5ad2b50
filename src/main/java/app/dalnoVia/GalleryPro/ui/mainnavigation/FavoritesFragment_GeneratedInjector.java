/*
 * Injection hook for FavoritesFragment, implemented by FragmentC in App_HiltComponents.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
