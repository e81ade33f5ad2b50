/*
 * Loads every image and video row from MediaStore on an IO thread, publishes the list as LiveData,
 * and derives other views from a list that callers pass back in: folder albums, a "for you" set of
 * year groups plus one random video, and a photo and video count text. loadMediaItems runs the
 * query, then registers a content observer once, so later media changes rerun the load; onCleared
 * unregisters it. The derived loaders read only their argument, not mediaItems, so callers must
 * pass in the list they observed. Most results go out through postValue, so observers receive them
 * later on the main thread.
 */
package app.dalnoVia.GalleryPro.viewmodel

import android.app.Application
import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dalnoVia.GalleryPro.model.Album
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.utils.CursorUtils
import app.dalnoVia.GalleryPro.utils.registerMediaObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryViewModel(application: Application) : AndroidViewModel(application) {

    private val mediaItemsMLD = MutableLiveData<List<MediaItemObj>>()
    val mediaItems: LiveData<List<MediaItemObj>> get() = mediaItemsMLD

    private val nrMediasMLD = MutableLiveData<String>()
    val nrMedias: LiveData<String> get() = nrMediasMLD

    private val videoMLD = MutableLiveData<MediaItemObj>()
    val video: LiveData<MediaItemObj> get() = videoMLD

    private val forYouItemsMLD = MutableLiveData<List<Album>>()
    val forYouItems: LiveData<List<Album>> get() = forYouItemsMLD

    private val albumsMLD = MutableLiveData<List<Album>>()
    val albums: LiveData<List<Album>> get() = albumsMLD

    private var contentObserver: ContentObserver? = null
    private val mApplication get() = getApplication<Application>()

    /**
     * Groups items by folder, with a null folder becoming "Unknown", keeping folders in first-seen
     * order. Each item triggers a linear search of the albums, so cost grows with items times
     * albums. A folder's cover is its first item seen; with the query's newest-first order that is
     * its newest item. The default empty list posts an empty album list.
     */
    fun loadAlbums(mediaItems: List<MediaItemObj> = mutableListOf()) {
        val albums = mutableListOf<Album>()

        for (item in mediaItems) {
            val albumName = item.folderName ?: "Unknown"
            // find album with this name
            var found = false
            var index = 0

            for (i in albums.indices) {
                if (albums[i].name == albumName) {
                    index = i
                    found = true
                    break
                }
            }

            if (found) {
                // update existing album
                val updatedMediaItems = albums[index].mediaItems.toMutableList()
                updatedMediaItems.add(item)
                albums[index].mediaItems = updatedMediaItems
            } else {
                // Create a new album if not found
                val newAlbum = Album(
                    name = albumName,
                    coverItemId = item.id,
                    mediaItems = mutableListOf(item)
                )
                albums.add(newAlbum)
            }

        }

        albumsMLD.postValue(albums)
    }

    /**
     * Shuffles a copy and takes its first video, so repeated calls can pick different videos. Only
     * that video is removed by id before grouping; any other videos stay in the grouped list. With
     * no video present, video keeps its previous value and every item is grouped.
     */
    fun loadForYouMediaItems(items: MutableList<MediaItemObj> = mutableListOf()) {
        val random = items.shuffled()

        // Pick one random video
        val randomVideo = random.find { it.isVideo }
        randomVideo?.let {
            videoMLD.postValue(it)

            // Remove this video from photos list so it won't show in photos
            val updatedPhotos = items.filter { photo -> photo.id != it.id }
            groupMediaItems(updatedPhotos)
            // Returning here skips the grouping of the full list below, so each call groups only
            // once.
            return
        }

        groupMediaItems(items)
    }

    /**
     * Sorts newest first before groupBy, which keeps first-appearance order, so the groups come
     * out newest year first. Each group is shuffled and cut to 12 items. For example, 30 items in
     * one year and 5 in another give albums of 12 and 5. Every album gets coverItemId 1.
     */
    private fun groupMediaItems(items: List<MediaItemObj>) {
        val sorted = items.sortedByDescending { it.dateAdded }
        val grouped = sorted.groupBy { it.year }

        val albums = grouped.map { (year, photos) ->
            Album(
                name = year,
                coverItemId = 1,
                mediaItems = photos.shuffled().take(12)
            )
        }
        forYouItemsMLD.postValue(albums)
    }


    /**
     * Uses setValue rather than postValue, so this must run on the main thread, and observers see
     * the cleared values at once.
     */
    fun clearForYouData() {
        videoMLD.value = null
        forYouItemsMLD.value = mutableListOf()
    }

    /**
     * The observer calls this method again, which re-queries; the null check keeps later calls
     * from registering a second observer. Registration waits until the first load has finished.
     */
    fun loadMediaItems() {
        viewModelScope.launch {
            performLoadMediaItems()

            // register content observer
            if (contentObserver == null) {
                contentObserver =
                    mApplication.contentResolver.registerMediaObserver { loadMediaItems() }
            }
        }
    }

    /**
     * The selection keeps only image and video rows, ordered by DATE_ADDED descending. A null
     * cursor posts an empty list. If any column is missing, getColumnIndexOrThrow throws, the
     * catch takes it, nothing is posted and mediaItems keeps its last value.
     */
    private suspend fun performLoadMediaItems() =
        withContext(Dispatchers.IO) {
            val items = mutableListOf<MediaItemObj>()

            try {
                val query = mApplication.contentResolver.query(
                    CursorUtils.CONTENT_URI,
                    CursorUtils.PROJECTION,
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR " +
                            "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}",
                    null,
                    "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
                )

                query?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val folderColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                    val nameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    val typeColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    val mimeColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                    val durationColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                    val dateAddedColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val folderName = cursor.getString(folderColumn)
                        val name = cursor.getString(nameColumn)
                        val size = cursor.getLong(sizeColumn)
                        val mediaType = cursor.getInt(typeColumn)
                        // The base URI comes from CursorUtils.getMediaContentUri for this row's
                        // media type, so each row's id is appended to the base that matches its
                        // type.
                        val contentUri =
                            ContentUris.withAppendedId(CursorUtils.getMediaContentUri(mediaType), id)
                        val mimeType = cursor.getString(mimeColumn)
                        val duration = cursor.getLong(durationColumn)
                        val dateAdded = cursor.getLong(dateAddedColumn)

                        items.add(
                            MediaItemObj(
                                id = id,
                                uri = contentUri,
                                name = name,
                                folderName = folderName,
                                size = size,
                                mediaType = mediaType,
                                mimeType = mimeType,
                                duration = duration,
                                dateAdded
                            )
                        )
                    }
                }
                mediaItemsMLD.postValue(items)
            } catch (e: Exception) {
                e.message
            }
        }

    /**
     * Any item that is not a video counts as a photo, so a non-empty list always matches one of
     * the three branches. For example, 3 photos and 2 videos give "3 photos • 2 videos". An empty
     * list posts nothing, leaving the previous text in place.
     */
    fun getNrMedia(mediaItems: List<MediaItemObj>) {
        if (mediaItems.isNotEmpty()) {
            var nrPhotos = 0
            var nrVideos = 0
            var nrMediasText = ""

            mediaItems.forEach { mediaItem ->
                if (mediaItem.isVideo)
                    nrVideos++
                else nrPhotos++
            }

            if (nrPhotos > 0 && nrVideos > 0) {
                nrMediasText = "$nrPhotos photos \u2022 $nrVideos videos"
            } else if (nrPhotos > 0 && nrVideos == 0) {
                nrMediasText = "$nrPhotos photos"
            } else if (nrPhotos == 0 && nrVideos > 0) {
                nrMediasText = "$nrVideos videos"
            }

            nrMediasMLD.postValue(nrMediasText)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the observer from loadMediaItems, so media changes stop starting loads in a
        // view model that has been cleared.
        contentObserver?.let {
            mApplication.contentResolver.unregisterContentObserver(it)
        }
    }

}
