/*
 * Plays one video passed in the launching intent, looping it in a player view with a volume
 * toggle. onCreate sets the layout, reads the item, attaches the lazily built player to the view,
 * wires the button, then starts playback. The lifecycle callbacks pause the player and finally
 * release it.
 */
package app.dalnoVia.GalleryPro.ui.viewer

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.ActivityVideoPlayerBinding
import app.dalnoVia.GalleryPro.model.MediaItemObj
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class VideoPlayerActivity : AppCompatActivity() {
    private var video: MediaItemObj? = null
    /**
     * Built on first access in setupPlayerView. REPEAT_MODE_ONE replays the current item
     * endlessly.
     */
    private val exoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build().apply { repeatMode = Player.REPEAT_MODE_ONE }
    }
    private val binding by lazy { ActivityVideoPlayerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before playVideo, which does nothing while video is null.
        getExtras()
        setupPlayerView()
        setListeners()
        playVideo()
    }

    private fun setupPlayerView() {
        binding.playerView.player = exoPlayer
    }

    private fun setListeners() {
        binding.playerView.overlayFrameLayout?.apply {
            // rootView is the top of the window's hierarchy, so the button is searched across the
            // whole screen, not only inside the overlay. If the overlay or the button is missing,
            // no listener is set.
            rootView?.let { root ->
                root.findViewById<ImageButton>(R.id.btnVolumeControl)?.apply {
                    setOnClickListener {
                        exoPlayer.volume = if (exoPlayer.volume == 1f) 0f else 1f
                        // The icon is chosen after the change, so it shows the new state: volume 1
                        // becomes 0 and the off icon is shown.
                        setImageResource(if (exoPlayer.volume == 1f) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
                    }
                }
            }
        }
    }

    private fun playVideo() {
        video?.let{
            // Throws if the item has no uri.
            exoPlayer.setMediaItem(MediaItem.fromUri(it.uri!!))
            exoPlayer.playWhenReady = true
            exoPlayer.seekTo(0, 0)
            exoPlayer.prepare()
        }
    }

    private fun getExtras() {
        // Null when the intent has no parcelable under this key, and then nothing plays.
        video = intent?.extras?.getParcelable("MediaKey")
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.pause()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lazy player is not usable after this.
        exoPlayer.release()
    }
}
