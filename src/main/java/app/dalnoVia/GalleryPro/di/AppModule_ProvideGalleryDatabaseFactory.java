/*
 * Lets Dagger's generated code obtain a GalleryDatabase. get takes a Context from the injected
 * provider and calls the static provideGalleryDatabase, which forwards to the Kotlin AppModule
 * object through its INSTANCE field.
 */
package app.dalnoVia.GalleryPro.di;

import android.content.Context;

import app.dalnoVia.GalleryPro.database.GalleryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGalleryDatabaseFactory implements Factory<GalleryDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGalleryDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryDatabase get() {
    // Builds a new database on every call; SingletonC keeps one through its @Singleton scope.
    return provideGalleryDatabase(contextProvider.get());
  }

  public static AppModule_ProvideGalleryDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideGalleryDatabaseFactory(contextProvider);
  }

  public static GalleryDatabase provideGalleryDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returned null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGalleryDatabase(context));
  }
}
