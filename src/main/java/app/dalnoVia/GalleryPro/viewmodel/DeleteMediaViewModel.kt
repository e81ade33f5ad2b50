package app.dalnoVia.GalleryPro.viewmodel

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dalnoVia.GalleryPro.model.MediaItemObj

class DeleteMediaViewModel(application: Application) : AndroidViewModel(application) {
    private val mediaDeletedMutableLiveData = MutableLiveData<Boolean>()
    val mediaDeleted: LiveData<Boolean> get() = mediaDeletedMutableLiveData

    private val permissionMutableLiveData = MutableLiveData<IntentSender?>()
    val permissionForDeleteMedia: LiveData<IntentSender?> get() = permissionMutableLiveData

    /**
     * The media waiting for the user's confirmation; deletePendingMedia deletes it again on API 29.
     */
    private var pendingMedia: MediaItemObj? = null

    fun deleteMedia(media: MediaItemObj) {
        val uri = media.uri ?: return
        val contentResolver = getApplication<Application>().contentResolver
        pendingMedia = media
        // From API 30 the user confirms the delete and the system carries it out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionMutableLiveData.value =
                MediaStore.createDeleteRequest(contentResolver, listOf(uri)).intentSender
            return
        }
        try {
            contentResolver.delete(uri, null, null)
            mediaDeletedMutableLiveData.value = true
        } catch (e: RecoverableSecurityException) {
            // On API 29 media of other apps needs the user's consent first.
            permissionMutableLiveData.value = e.userAction.actionIntent.intentSender
        }
    }

    /**
     * Called once the user has confirmed. From API 30 the system has already deleted the media.
     */
    fun deletePendingMedia() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) mediaDeletedMutableLiveData.value = true
        else pendingMedia?.let(::deleteMedia)
    }
}
