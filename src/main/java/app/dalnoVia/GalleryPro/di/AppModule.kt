/*
 * Tells Hilt, for the app-wide component, how to create the Room database once and how to hand out
 * its favourites DAO.
 */
package app.dalnoVia.GalleryPro.di

import android.content.Context
import androidx.room.Room
import app.dalnoVia.GalleryPro.database.FavoriteDAO
import app.dalnoVia.GalleryPro.database.GalleryDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideGalleryDatabase(@ApplicationContext context: Context): GalleryDatabase =
        Room.databaseBuilder(context, GalleryDatabase::class.java, "gallery_database").build()

    /**
     * This provider is unscoped, so each injection calls getFavoriteDAO again on the single
     * database instance.
     */
    @Provides
    fun provideFavoriteDAO(db: GalleryDatabase): FavoriteDAO = db.getFavoriteDAO()
}
