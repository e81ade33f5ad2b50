/*
 * Plays a picked video in a looping ExoPlayer and hands each editing button to EditVideoViewModel,
 * which does the FFmpeg work. Results come back through LiveData. processState shows or hides the
 * processing overlay, pathEdited loads the new file into the player, thumbnail opens the crop
 * panel, and SaveVideoViewModel's outcome becomes a toast. onCreate must run getExtras before it
 * reads videoRaw. The player's ready callback must fill videoDuration before trim drags can become
 * times. Playback pauses on pause and stop, and the player is released on destroy.
 */
package app.dalnoVia.GalleryPro.ui.edit

import android.os.Bundle
import android.widget.ImageButton
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.ActivityVideoEditBinding
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.edit.video.RangeView
import app.dalnoVia.GalleryPro.ui.edit.video.TextVideoDialog
import app.dalnoVia.GalleryPro.utils.FFmpegProcessState
import app.dalnoVia.GalleryPro.utils.FFmpegTypeAction
import app.dalnoVia.GalleryPro.utils.getDuration
import app.dalnoVia.GalleryPro.utils.showMessage
import app.dalnoVia.GalleryPro.viewmodel.EditVideoViewModel
import app.dalnoVia.GalleryPro.viewmodel.SaveVideoViewModel

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class VideoEditActivity : AppCompatActivity() {

    /**
     * Set only by getExtras from the "MediaKey" extra. If the intent carries none, it stays null
     * and onCreate loads nothing into the player, timeline or view model.
     */
    private var videoRaw: MediaItemObj? = null

    /**
     * Built on first use. REPEAT_MODE_ONE replays the current item, so each edited preview loops
     * until it is paused.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    private val binding: ActivityVideoEditBinding by lazy {
        ActivityVideoEditBinding.inflate(layoutInflater)
    }

    private val editVideoViewModel: EditVideoViewModel by viewModels()
    private val saveVideoViewModel: SaveVideoViewModel by viewModels()

    /**
     * -1 means the length is not known yet. It is set on every STATE_READY, and onDragRangeBar
     * ignores drags while it is still -1.
     */
    private var videoDuration: Long = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()
        setupPlayerView()
        setListeners()
        setObservers()

        videoRaw?.uri?.let { uri ->
            // A screen recreated (rotation) keeps its view model, with the copy and its edits.
            if (editVideoViewModel.videoUri == null) editVideoViewModel.videoUri = uri
            // The timeline gets the original uri here. Later edits reach it through videoPath in
            // the pathEdited observer.
            binding.layoutTrimVideo.timeline.videoUri = uri

            // The length comes from the item's own metadata and is shown as both the trim length
            // and the end time, because the range starts out covering the whole clip.
            val duration = videoRaw?.duration?.getDuration()
            binding.layoutTrimVideo.txtTrimDuration.text = duration
            binding.layoutTrimVideo.txtEndTime.text = duration

            val item = MediaItem.fromUri(uri)
            playVideo(item)
        }
    }

    private fun setObservers() {

        // The other states fall to the empty else branch and change nothing on screen.
        editVideoViewModel.processState.observe(this) { state ->
            when (state) {
                // process start
                FFmpegProcessState.ON_START -> {
                    // Pausing stops the preview while FFmpeg works on the file. The trim panel is
                    // hidden so no drag can change the times mid-run.
                    exoPlayer.pause()
                    binding.layoutProcessing.root.isVisible = true
                    binding.layoutTrimVideo.root.isVisible = false
                }
                // process end
                FFmpegProcessState.PROCESSED -> {
                    // hide the old layout
                    hideCropLayout()
                    binding.layoutProcessing.root.isVisible = false
                }
                // error
                FFmpegProcessState.ERROR -> {
                    // hide the old layout
                    hideCropLayout()
                    binding.layoutProcessing.root.isVisible = false

                    Toast.makeText(
                        this,
                        "Error processing...For fast and slow motion, video is required to have audio",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        }

        // Fires for every new result path. Loading it into the player triggers a new STATE_READY,
        // so videoDuration follows the edited clip's length.
        editVideoViewModel.pathEdited.observe(this) {
            binding.layoutProcessing.root.isVisible = false
            binding.layoutTrimVideo.timeline.videoPath = it
            val item = MediaItem.fromUri(it)
            playVideo(item)
        }

        saveVideoViewModel.saveVideo.observe(this) {
            if (it) Toast.makeText(this, "Video saved", Toast.LENGTH_SHORT).show()
            else Toast.makeText(this, "Error saving video", Toast.LENGTH_SHORT).show()
        }

        // A crop starts with this frame grab. The bitmap becomes the crop frame's image, so the
        // crop rectangle is drawn over a still of the video.
        editVideoViewModel.thumbnail.observe(this) {
            exoPlayer.pause()
            binding.layoutCropVideo.cropFrame.setImageBitmap(it)
            binding.layoutCropVideo.root.isVisible = true
        }
    }

    private fun setupPlayerView() {
        binding.playerView.player = exoPlayer
    }

    private fun setListeners() {
        // volume control listener
        binding.playerView.overlayFrameLayout?.rootView?.findViewById<ImageButton>(R.id.btnVolumeControl)
            ?.let { button ->
                button.setOnClickListener {
                    // Any volume other than exactly 1f is set to 1f, so the button acts as a mute
                    // toggle.
                    exoPlayer.volume = if (exoPlayer.volume == 1f) 0f else 1f
                    // Reads the volume just set, so the icon matches the new state.
                    button.setImageResource(if (exoPlayer.volume == 1f) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
                }

            }

        // player listener
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // STATE_READY can arrive more than once, for example after seeks or a new media
                // item. Each time, the length is refreshed and passed to the view model as text.
                if (playbackState == Player.STATE_READY) {
                    videoDuration = exoPlayer.duration
                    editVideoViewModel.videoDuration = videoDuration.getDuration()
                }
            }

        })

        // range view listener
        binding.layoutTrimVideo.range.setListener(object : RangeView.DragListener {
            override fun onDragRangeBarStart() {
                exoPlayer.pause()
            }

            override fun onDragRangeBar(leftPercent: Float, rightPercent: Float): Boolean {
                // Example: with videoDuration 10000 ms, leftPercent 0.25 and rightPercent 0.75
                // give leftTime 2500, rightTime 7500 and a trim length of 5000 ms.
                val isTimeInitialized = videoDuration != -1L

                if (isTimeInitialized) {
                    val leftTime = (leftPercent * videoDuration).toLong()
                    val rightTime = (rightPercent * videoDuration).toLong()

                    val trimDuration = (rightTime - leftTime).getDuration()
                    // The preview jumps to whichever bar is being dragged, so the user sees the
                    // frame at that edge.
                    val seekToPosition =
                        if (binding.layoutTrimVideo.range.isLeftBarTouched) leftTime else rightTime

                    exoPlayer.seekTo(seekToPosition)

                    // trimVideo later uses these view model values. They keep the last drag's
                    // times until the next drag.
                    editVideoViewModel.startTime = leftTime.getDuration()
                    editVideoViewModel.endTime = rightTime.getDuration()
                    editVideoViewModel.trimDuration = trimDuration

                    binding.layoutTrimVideo.txtTrimDuration.text = trimDuration
                    binding.layoutTrimVideo.txtStartTime.text = leftTime.getDuration()
                    binding.layoutTrimVideo.txtEndTime.text = rightTime.getDuration()
                }
                // Reports whether the drag was turned into times. It is false only while the
                // length is still unknown.
                return isTimeInitialized
            }

            override fun onDragRangeBarEnd(leftPercent: Float, rightPercent: Float) {
                // Playback resumes after every drag, even if the player was paused before it.
                exoPlayer.play()
            }
        })

        // A new pick also reports the button it unchecks: only the checked one sets the ratio.
        binding.layoutCropVideo.toggleAspectRatio.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) when (checkedId) {
                // The two numbers are width then height, so 16, 9 is a landscape frame and 9, 16 a
                // portrait one.
                R.id.btn16_9 -> binding.layoutCropVideo.cropFrame.setAspectRatio(16, 9)
                R.id.btn1_1 -> binding.layoutCropVideo.cropFrame.setAspectRatio(1, 1)
                R.id.btn2_3 -> binding.layoutCropVideo.cropFrame.setAspectRatio(2, 3)
                R.id.btn4_5 -> binding.layoutCropVideo.cropFrame.setAspectRatio(4, 5)
                R.id.btn9_16 -> binding.layoutCropVideo.cropFrame.setAspectRatio(9, 16)
            }
        }

        /**
         * Editing
         */
        // undo
        binding.btnUndo.setOnClickListener {
            editVideoViewModel.undo()
        }
        // redo
        binding.btnRedo.setOnClickListener {
            editVideoViewModel.redo()
        }
        // reset changes
        binding.btnReset.setOnClickListener {
            editVideoViewModel.reset()
        }
        // save changes
        binding.btnSave.setOnClickListener {
            // Only the latest edited path is saved, never the original uri.
            if (editVideoViewModel.canSave()) {
                editVideoViewModel.pathEdited.value?.let {
                    saveVideoViewModel.saveVideo(it)
                }
            } else showMessage("Edit the video before saving")
        }
        // add text on videos
        binding.btnText.setOnClickListener {
            TextVideoDialog { text, textPosition ->
                editVideoViewModel.text = text
                editVideoViewModel.textPosition = textPosition
                editVideoViewModel.execute(FFmpegTypeAction.TEXT)
            }.show(supportFragmentManager, null)
        }
        // trimming
        binding.btnTrim.setOnClickListener {
            binding.layoutTrimVideo.root.isVisible = true
        }
        binding.layoutTrimVideo.btnFinish.setOnClickListener {
            // Only the range bars are reset here. The times already stored in the view model stay
            // as they were.
            binding.layoutTrimVideo.range.reset()
            binding.layoutTrimVideo.root.isVisible = false
        }
        binding.layoutTrimVideo.btnProcessTrim.setOnClickListener {
            editVideoViewModel.trimVideo()
        }
        // crop
        binding.btnCrop.setOnClickListener {
            // Nothing is cropped yet. The thumbnail observer opens the crop panel once the frame
            // is ready.
            editVideoViewModel.extractThumbnail()
        }
        binding.layoutCropVideo.btnProcessCrop.setOnClickListener {
            // The rectangle comes from the crop frame as it stands when pressed, so the chosen
            // aspect ratio shapes it.
            editVideoViewModel.cropVideo(binding.layoutCropVideo.cropFrame.cropRect)
        }
        binding.layoutCropVideo.btnFinish.setOnClickListener {
            hideCropLayout()
            // Leaving the crop panel restarts the preview that the thumbnail observer paused.
            exoPlayer.play()
        }
        // fast motion
        binding.btnFastMotion.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.FAST_MOTION)
        }
        // slow motion
        binding.btnSlowMotion.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.SLOW_MOTION)
        }
        // stop motion
        binding.btnStopMotion.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.STOP_MOTION)
        }
        // silent
        binding.btnSilent.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.REMOVE_AUDIO)
        }
        // reverse
        binding.btnReverse.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.REVERSE)
        }
        // rotate
        binding.btnRotate.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.ROTATE)
        }
        // flip horizontal
        binding.btnFlipHorizontal.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.FLIP_HORIZONTAL)
        }
        // flip vertical
        binding.btnFlipVertical.setOnClickListener {
            editVideoViewModel.execute(FFmpegTypeAction.FLIP_VERTICAL)
        }
    }

    private fun hideCropLayout() {
        binding.layoutCropVideo.root.isVisible = false
        // Clearing the bitmap means the hidden frame no longer keeps the still image.
        binding.layoutCropVideo.cropFrame.setImageBitmap(null)
    }

    private fun getExtras() {
        intent.extras?.let {
            videoRaw = it.getParcelable("MediaKey")
        }
    }

    override fun onStop() {
        super.onStop()
        // onPause already pauses, so this second pause changes nothing if the player is stopped.
        exoPlayer.pause()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A released ExoPlayer cannot be used again. Each new activity instance builds its own
        // through the lazy delegate.
        exoPlayer.release()
    }

    /**
     * setMediaItem replaces any current item. playWhenReady makes playback start on its own once
     * prepared. seekTo(0, 0) rewinds to the start of the first item, and prepare then begins
     * loading it.
     */
    private fun playVideo(mediaItem: MediaItem) {
        with(exoPlayer) {
            setMediaItem(mediaItem)
            playWhenReady = true
            seekTo(0, 0)
            prepare()
        }
    }
}
