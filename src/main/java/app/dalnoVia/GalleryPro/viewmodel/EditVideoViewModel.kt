/*
 * Holds the state of a video editor. The chosen video is copied into app storage as a raw file,
 * and each edit runs an FFmpeg command on the current version to write a new, randomly named file.
 * backStackPaths lists the versions in order with the raw copy first, and editedPath marks the one
 * in view. Undo and redo step along that list, and a new edit drops the versions past the current
 * one. videoUri must be set before any edit, thumbnail or crop, because setting it fills the paths
 * and the raw file. Results reach the screen through processState, pathEdited and thumbnail, which
 * are posted from the IO thread.
 */
package app.dalnoVia.GalleryPro.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dalnoVia.GalleryPro.utils.FFmpegProcessState
import app.dalnoVia.GalleryPro.utils.FFmpegTypeAction
import app.dalnoVia.GalleryPro.utils.TextPosition
import app.dalnoVia.GalleryPro.utils.showMessage
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditVideoViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Bytes per read when copying the picked video into the raw file.
         */
        const val BUFFER_SIZE = 4096
    }

    var videoUri: Uri? = null
        set(value) {
            // Order matters: initPaths fills rawPath, which both the list entry and the copy read.
            // pathEdited is still empty at this point, so the next edit reads the raw file.
            field = value
            initPaths()
            backStackPaths.add(0, rawPath!!)
            copyVideoToTempPath()
        }
    private val processStateMutableLiveData = MutableLiveData<FFmpegProcessState>()
    val processState: LiveData<FFmpegProcessState> = processStateMutableLiveData
    private val pathEditedMutableLiveData = MutableLiveData<String>()
    val pathEdited: LiveData<String> = pathEditedMutableLiveData
    /**
     * Versions oldest first: index 0 is the raw copy, and each later path is a file this model
     * wrote and later deletes.
     */
    var backStackPaths = ArrayList<String>()

    private val thumbnailMutableLiveData = MutableLiveData<Bitmap>()
    val thumbnail: LiveData<Bitmap> = thumbnailMutableLiveData

    /**
     * Times are strings in the form the command takes; trimVideo compares trimDuration against
     * videoDuration and "00:00".
     */
    var videoDuration = ""
    var trimDuration = ""
    var startTime = ""
    var endTime = ""
    var text = ""
    var textPosition = TextPosition.TOP_LEFT
    /**
     * Crop offset and size, filled by cropVideo from a Rect.
     */
    var x = 0
    var y = 0
    var width = 0
    var height = 0

    private var editedPath: String? = null
    private var rawPath: String? = null

    /**
     * Posts ON_START at once, then runs the command off the main thread; the outcome arrives later
     * as PROCESSED or ERROR.
     */
    fun execute(action: FFmpegTypeAction) {
        processStateMutableLiveData.postValue(FFmpegProcessState.ON_START)
        viewModelScope.launch { performAction(action) }
    }

    private suspend fun performAction(action: FFmpegTypeAction) = withContext(Dispatchers.IO) {
        try {
            val editedVideoPath = getOutputPath()
            val command = getCommand(action, editedVideoPath)
            // FFmpegKit.execute blocks until the command ends, which is why this runs on the IO
            // dispatcher.
            val session = FFmpegKit.execute(command)
            if (ReturnCode.SUCCESS == session.returnCode.value) {
                // An edit made after undo replaces the versions undone: they go, files too.
                backStackPaths.subList(backStackPaths.indexOf(getInputPath()) + 1, backStackPaths.size)
                    .onEach { File(it).delete() }.clear()
                // The new file becomes the last entry and the current version, so undo returns to
                // the input it was made from.
                backStackPaths.add(editedVideoPath)
                editedPath = editedVideoPath
                pathEditedMutableLiveData.postValue(editedPath!!)
                processStateMutableLiveData.postValue(FFmpegProcessState.PROCESSED)
            } else {
                processStateMutableLiveData.postValue(FFmpegProcessState.ERROR)
            }
        } catch (e: IOException) {
            processStateMutableLiveData.postValue(FFmpegProcessState.ERROR)
        }
    }

    /**
     * Every command reads the current version and writes to outputPath; only REMOVE_AUDIO passes
     * -y to overwrite.
     */
    private fun getCommand(action: FFmpegTypeAction, outputPath: String): String = when (action) {
        FFmpegTypeAction.REMOVE_AUDIO -> "-i ${getInputPath()} -c copy -an $outputPath -y"
        FFmpegTypeAction.FLIP_HORIZONTAL -> "-i ${getInputPath()} -vf hflip -c:a copy $outputPath"
        FFmpegTypeAction.FLIP_VERTICAL -> "-i ${getInputPath()} -vf vflip -c:a copy $outputPath"
        FFmpegTypeAction.ROTATE -> "-i ${getInputPath()} -vf \"transpose=clock\" $outputPath"
        // setpts=PTS/0.5 doubles each timestamp and atempo=0.5 halves the audio tempo, so a 10 s
        // clip plays over 20 s; FAST_MOTION does the reverse and gives 5 s.
        FFmpegTypeAction.SLOW_MOTION -> "-i ${getInputPath()} -filter_complex \"[0:v]setpts=PTS/0.5[v];[0:a]atempo=0.5[a]\" -map \"[v]\" -map \"[a]\" $outputPath"
        FFmpegTypeAction.FAST_MOTION -> "-i ${getInputPath()} -filter_complex \"[0:v]setpts=PTS/2[v];[0:a]atempo=2[a]\" -map \"[v]\" -map \"[a]\" $outputPath"
        // Keeps a frame only when its whole second differs from that of the last kept frame, so
        // about one per second. setpts=0.2*PTS then shows frames from 1 s and 2 s at 0.2 s and 0.4
        // s, and the audio is dropped.
        FFmpegTypeAction.STOP_MOTION -> "-i ${getInputPath()} -vf \"select='trunc(t)-trunc(prev_selected_t)',setpts=0.2*PTS\" -an $outputPath"
        FFmpegTypeAction.REVERSE -> "-i ${getInputPath()} -vf reverse -af areverse $outputPath"
        // startTime and endTime go in as they are; trimVideo is the entry that checks them.
        FFmpegTypeAction.TRIM -> "-i ${getInputPath()} -ss $startTime -to $endTime -c:v copy -c:a copy $outputPath"
        FFmpegTypeAction.CROP -> "-i ${getInputPath()} -filter:v \"crop=$width:$height:$x:$y\" -c:a copy $outputPath"
        // Reading the text from a file keeps quotes or colons in it from ending the filter
        // options.
        FFmpegTypeAction.TEXT -> "-i ${getInputPath()} -vf drawtext=textfile=${getTextPath()}:expansion=none:${textPosition.position}:fontsize=56:fontcolor=white:bordercolor=black:borderw=1 -c:a copy $outputPath"
    }

    fun trimVideo() {
        // Runs only when the length is known, the chosen span is neither the whole video nor zero,
        // and both ends are set.
        if (videoDuration.isNotEmpty() && trimDuration != videoDuration &&
            trimDuration != "00:00" && startTime.isNotEmpty() && endTime.isNotEmpty()
        ) {
            execute(FFmpegTypeAction.TRIM)
        } else {
            getApplication<Application>().showMessage(
                "Video duration cannot be 0 or same duration"
            )
        }
    }

    fun extractThumbnail() {
        viewModelScope.launch { performExtractBitmap() }
    }

    private suspend fun performExtractBitmap() = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(getInputPath())
            // frameAtTime with no time asks for a representative frame; a null result posts
            // nothing.
            val frame = retriever.frameAtTime
            frame?.let { thumbnailMutableLiveData.postValue(it) }
        } catch (e: RuntimeException) {
            // A video that cannot be opened or read gives no frame to crop.
            processStateMutableLiveData.postValue(FFmpegProcessState.ERROR)
        } finally {
            // The retriever is freed on every path, success or failure.
            retriever.release()
        }
    }

    fun cropVideo(cropRect: Rect?) {
        cropRect?.let {
            // abs keeps the sizes positive; Rect(10, 20, 110, 220) gives crop=100:200:10:20.
            width = abs(it.left - it.right)
            height = abs(it.top - it.bottom)
            x = cropRect.left
            y = cropRect.top
            execute(FFmpegTypeAction.CROP)
        }
    }

    /**
     * Until pathEdited holds a value the raw copy is read; after that, whichever version an edit,
     * undo or redo made current.
     */
    private fun getInputPath(): String? = if (pathEdited.value == null) rawPath else editedPath
    private fun initPaths() {
        rawPath =
            getApplication<Application>().getExternalFilesDir(null)?.absolutePath + File.separator + "video_raw.mp4"
        editedPath = getOutputPath()
    }

    /** The overlay text as a file that drawtext reads, so none of it is parsed as the command. */
    private fun getTextPath(): String =
        File(getApplication<Application>().getExternalFilesDir(null), "video_text.txt")
            .apply { writeText(text) }.absolutePath

    /**
     * A random long in the name gives each edit its own file, so earlier versions stay on disk for
     * undo.
     */
    private fun getOutputPath(): String =
        getApplication<Application>().getExternalFilesDir(null)?.absolutePath +
                File.separator + "video_edited_" + Random.nextLong() + ".mp4"

    private fun copyVideoToTempPath() {
        videoUri?.let { uri ->
            rawPath?.let { path ->
                val inputStream =
                    getApplication<Application>().contentResolver.openInputStream(
                        uri
                    )
                // FileOutputStream creates or truncates the raw file first, so if the resolver
                // gives no stream the file stays empty. Both streams are closed through use.
                FileOutputStream(File(path)).use { outputStream ->
                    inputStream?.use {
                        it.copyTo(outputStream, BUFFER_SIZE)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Deletes every file in the list, raw copy included, when the model goes away.
        clearBackStack()
        super.onCleared()
    }

    private fun clearBackStack() {

        if (backStackPaths.isNotEmpty())
            backStackPaths.forEach { File(it).delete() }
    }

    fun reset() {
        if (backStackPaths.isNotEmpty() && backStackPaths.size > 1) {
            // Needs at least one edit; it deletes every edited file and leaves only the raw copy,
            // as the current version.
            editedPath = rawPath
            // The edited versions go with the list; the first entry is the raw copy.
            backStackPaths.drop(1).forEach { File(it).delete() }
            backStackPaths.clear()
            backStackPaths.add(0, rawPath!!)
            pathEditedMutableLiveData.postValue(editedPath!!)
        }
    }

    fun undo() {
        if (backStackPaths.isNotEmpty()) {
            editedPath?.let { currentPath ->
                val index = backStackPaths.indexOf(currentPath) - 1
                if (index >= 0) {
                    backStackPaths[index].also {
                        editedPath = it
                        pathEditedMutableLiveData.postValue(it)
                    }

                }
            }
        }
    }


    fun redo() {
        if (backStackPaths.isNotEmpty() && backStackPaths.size > 1) {
            editedPath?.let { currentPath ->
                val nextIndex = backStackPaths.indexOf(currentPath) + 1
                if (nextIndex <= backStackPaths.lastIndex) {
                    backStackPaths[nextIndex].also {
                        editedPath = it
                        pathEditedMutableLiveData.postValue(it)
                    }

                }
            }
        }
    }

    /**
     * True once any edit has been added, even after undo has returned to the raw copy.
     */
    fun canSave(): Boolean = backStackPaths.isNotEmpty() && backStackPaths.size > 1
}
