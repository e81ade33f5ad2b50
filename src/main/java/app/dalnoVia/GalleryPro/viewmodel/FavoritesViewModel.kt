/*
 * Keeps the user's favorite media in step with the repository: `favorites` exposes the stored
 * list, and both mutators run in `viewModelScope`, so they are cancelled when the ViewModel is
 * cleared. Each mutator first asks the repository whether the item's id is stored.
 * `toggleFavorite` then deletes or stamps-and-inserts, and `deleteFavorite` only deletes.
 */
package app.dalnoVia.GalleryPro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.repositories.FavoritesRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoritesViewModel @Inject constructor(
    private val favoritesRepository: FavoritesRepository
) : ViewModel() {

    /**
     * Assigned once at construction, so every observer shares this one LiveData instance.
     */
    val favorites: LiveData<List<MediaItemObj>> = favoritesRepository.getFavorites()

    /**
     * Returning the Job lets a caller join or cancel the toggle.
     */
    fun toggleFavorite(mediaItemObj: MediaItemObj): Job {
        return viewModelScope.launch {
            val isFavorite = favoritesRepository.isFavorite(mediaItemObj.id)
            if (isFavorite) {
                favoritesRepository.delete(mediaItemObj)
            } else {
                // The caller's own instance is stamped with epoch milliseconds, so it still holds
                // this value after the call.
                mediaItemObj.timestampFavorite = System.currentTimeMillis()
                favoritesRepository.insert(mediaItemObj)
            }
        }
    }

    fun deleteFavorite(mediaItemObj: MediaItemObj) {
        viewModelScope.launch {
            val isFavorite = favoritesRepository.isFavorite(mediaItemObj.id)
            if (isFavorite) {
                favoritesRepository.delete(mediaItemObj)
            }
        }
    }
}
