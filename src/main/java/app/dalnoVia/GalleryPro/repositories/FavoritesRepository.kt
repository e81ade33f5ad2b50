/*
 * Gives callers one injected entry point to the favorites store. Insert, delete and the favorite
 * check are suspend calls that must run from a coroutine, while getFavorites returns LiveData that
 * observers watch as the list changes.
 */
package app.dalnoVia.GalleryPro.repositories

import androidx.lifecycle.LiveData
import app.dalnoVia.GalleryPro.database.FavoriteDAO
import app.dalnoVia.GalleryPro.model.MediaItemObj
import javax.inject.Inject

class FavoritesRepository @Inject constructor(private val favoriteDAO: FavoriteDAO) {

    suspend fun insert(mediaItemObj: MediaItemObj) {
        favoriteDAO.insert(mediaItemObj)
    }

    suspend fun delete(mediaItemObj: MediaItemObj) {
        favoriteDAO.delete(mediaItemObj)
    }

    suspend fun isFavorite(mediaItemId: Long): Boolean {
        return favoriteDAO.isFavorite(mediaItemId)
    }

    fun getFavorites(): LiveData<List<MediaItemObj>> {
        return favoriteDAO.getFavorites()
    }

}
