/*
 * Builds FavoritesRepository objects for Dagger. get() takes a FavoriteDAO from the held provider
 * and passes it to newInstance, which calls the constructor. Each get() call returns a new
 * repository.
 */
package app.dalnoVia.GalleryPro.repositories;

import app.dalnoVia.GalleryPro.database.FavoriteDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<FavoriteDAO> favoriteDAOProvider;

  public FavoritesRepository_Factory(Provider<FavoriteDAO> favoriteDAOProvider) {
    this.favoriteDAOProvider = favoriteDAOProvider;
  }

  @Override
  public FavoritesRepository get() {
    return newInstance(favoriteDAOProvider.get());
  }

  public static FavoritesRepository_Factory create(Provider<FavoriteDAO> favoriteDAOProvider) {
    return new FavoritesRepository_Factory(favoriteDAOProvider);
  }

  /**
   * This can be called without a factory instance when a DAO is already at hand.
   */
  public static FavoritesRepository newInstance(FavoriteDAO favoriteDAO) {
    return new FavoritesRepository(favoriteDAO);
  }
}
