/*
 * Registers FavoritesViewModel with Hilt's view-model multibindings: one module puts the instance
 * into a string-keyed map, the other adds the same class-name string to a key set.
 */
package app.dalnoVia.GalleryPro.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoritesViewModel_HiltModules {
  private FavoritesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger binds FavoritesViewModel into the map under its fully qualified name rather than
     * creating it here.
     */
    @Binds
    @IntoMap
    @StringKey("app.dalnoVia.GalleryPro.viewmodel.FavoritesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FavoritesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * This string must stay identical to the map key above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "app.dalnoVia.GalleryPro.viewmodel.FavoritesViewModel";
    }
  }
}
