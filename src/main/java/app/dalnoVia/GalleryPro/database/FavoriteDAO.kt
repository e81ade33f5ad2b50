package app.dalnoVia.GalleryPro.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.dalnoVia.GalleryPro.model.MediaItemObj

/**
 * <p>
 * If you have a query that might take a long time to complete,
 * you should execute it on a background thread to keep the main
 * thread available for the UI. Room must be queried from a
 * background thread. Retrieve results from a background thread by
 * using Kotlin coroutines or the LiveData class.
 * </p>
 */
@Dao
interface FavoriteDAO {
    /**
     * Inserting an item whose key already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mediaItemObj: MediaItemObj)

    @Delete
    suspend fun delete(mediaItemObj: MediaItemObj)

    /**
     * The LiveData emits again whenever the favorites table changes.
     */
    @Query("SELECT * FROM favorites")
    fun getFavorites(): LiveData<List<MediaItemObj>>

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false. The search stops at the first
     * matching row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE id = :mediaItemId)")
    suspend fun isFavorite(mediaItemId: Long): Boolean
}
