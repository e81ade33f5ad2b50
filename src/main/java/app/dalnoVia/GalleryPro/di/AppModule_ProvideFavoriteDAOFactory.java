/*
 * Supplies a FavoriteDAO to Dagger. get() takes a GalleryDatabase from the held provider and
 * passes it to AppModule.INSTANCE.provideFavoriteDAO. A null result is rejected rather than
 * returned.
 */
package app.dalnoVia.GalleryPro.di;

import app.dalnoVia.GalleryPro.database.FavoriteDAO;
import app.dalnoVia.GalleryPro.database.GalleryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFavoriteDAOFactory implements Factory<FavoriteDAO> {
  /**
   * This is read again on each get() call, so which database is used depends on the binding behind
   * this provider.
   */
  private final Provider<GalleryDatabase> dbProvider;

  public AppModule_ProvideFavoriteDAOFactory(Provider<GalleryDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoriteDAO get() {
    return provideFavoriteDAO(dbProvider.get());
  }

  public static AppModule_ProvideFavoriteDAOFactory create(Provider<GalleryDatabase> dbProvider) {
    return new AppModule_ProvideFavoriteDAOFactory(dbProvider);
  }

  /**
   * This can be called without a factory instance when a database is already at hand.
   */
  public static FavoriteDAO provideFavoriteDAO(GalleryDatabase db) {
    // checkNotNullFromProvides throws if the module returns null, so a null DAO never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFavoriteDAO(db));
  }
}
