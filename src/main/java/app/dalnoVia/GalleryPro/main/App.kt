package app.dalnoVia.GalleryPro.main

import app.dalnoVia.GalleryPro.model.Album
import app.dalnoVia.GalleryPro.model.MediaItemObj
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Lists handed from one screen to the next: the screen that opens another stores them here
     * and the opened screen reads them.
     */
    companion object {
        var mediaItems: List<MediaItemObj> = listOf()
        var stories: List<Album> = listOf()

        // JVM names kept apart from the properties' own setters.
        @JvmName("putMediaItems")
        fun setMediaItems(mediaItems: List<MediaItemObj>) { this.mediaItems = mediaItems }

        @JvmName("putStories")
        fun setStories(stories: List<Album>) { this.stories = stories }
    }
}
