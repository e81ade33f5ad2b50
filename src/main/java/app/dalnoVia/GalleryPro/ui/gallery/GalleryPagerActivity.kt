/*
 * Shows a horizontally paged, full-screen viewer over the shared App.mediaItems list, starting at
 * LibraryFragment.currentPosition, and acts on whichever item is on screen. PageLayoutManager
 * reports page changes, and each one calls playCurrentVideo. That method updates mediaSelected,
 * moves the one shared PlayerView into the visible page and restarts the single ExoPlayer for
 * videos. Toolbar buttons and both bottom sheets act on mediaSelected through the favorites,
 * delete and wallpaper view models, whose LiveData observers refresh icons, run animations or
 * finish the activity. Setting a wallpaper goes through a crop activity first, and the chosen
 * screen type is kept in typeScreen until the crop result returns.
 */
package app.dalnoVia.GalleryPro.ui.gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.GalleryPagerAdapter
import app.dalnoVia.GalleryPro.databinding.ActivityGalleryPagerBinding
import app.dalnoVia.GalleryPro.databinding.CardGalleryPagerBinding
import app.dalnoVia.GalleryPro.main.App
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.bottomsheet.MediaBottomSheet
import app.dalnoVia.GalleryPro.ui.bottomsheet.SetWallpaperImageBottomSheet
import app.dalnoVia.GalleryPro.ui.edit.PhotoEditActivity
import app.dalnoVia.GalleryPro.ui.edit.VideoEditActivity
import app.dalnoVia.GalleryPro.ui.info.DetailsMediaActivity
import app.dalnoVia.GalleryPro.ui.mainnavigation.LibraryFragment
import app.dalnoVia.GalleryPro.ui.viewer.VideoPlayerActivity
import app.dalnoVia.GalleryPro.utils.PageLayoutManager
import app.dalnoVia.GalleryPro.utils.WallpaperState
import app.dalnoVia.GalleryPro.utils.getCropIntent
import app.dalnoVia.GalleryPro.utils.shareMedia
import app.dalnoVia.GalleryPro.utils.showDeleteDialog
import app.dalnoVia.GalleryPro.utils.showMessage
import app.dalnoVia.GalleryPro.viewmodel.DeleteMediaViewModel
import app.dalnoVia.GalleryPro.viewmodel.FavoritesViewModel
import app.dalnoVia.GalleryPro.viewmodel.ImageWallpaperViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryPagerActivity : Hilt_GalleryPagerActivity(),
    PageLayoutManager.OnPageChangeListener, Player.Listener,
    MediaBottomSheet.MediaMenuListener, SetWallpaperImageBottomSheet.SetWallpaperListener {

    internal val binding: ActivityGalleryPagerBinding by lazy {
        ActivityGalleryPagerBinding.inflate(layoutInflater)
    }

    /**
     * One player serves every video page. Repeat-one loops the clip, and volume starts at 0, so
     * videos play muted until the volume button is pressed.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
        }
    }

    /**
     * Page that currently hosts the player; onPlaybackStateChanged hides this page's thumbnail, so
     * it must point at the page whose video playVideo started.
     */
    private var currentGalleryPagerBinding: CardGalleryPagerBinding? = null
    /**
     * Only one PlayerView exists, and detachParentView moves it between pages because a view can
     * have only one parent. Its built-in controls are off, and taps go to the page's mediaPlayer
     * click listener instead.
     */
    private val playerView: PlayerView by lazy {
        PlayerView(this).apply {
            useController = false
            player = exoPlayer
        }
    }

    /**
     * Built on the same App.mediaItems list the library uses, so adapter positions match
     * LibraryFragment.currentPosition.
     */
    private val adapter: GalleryPagerAdapter by lazy {
        GalleryPagerAdapter(App.mediaItems, this)
    }

    /**
     * Item currently on screen; it stays null until the first page callback, and every button does
     * nothing while it is null.
     */
    private var mediaSelected: MediaItemObj? = null

    private val wallpaperViewModel: ImageWallpaperViewModel by viewModels()
    private val favoritesViewModel: FavoritesViewModel by viewModels()
    /**
     * Ids of favorite items, used for constant-time lookups when choosing the favorite icon.
     */
    private val favoritesKeys = HashSet<Long>()

    private val deleteMediaViewModel: DeleteMediaViewModel by viewModels()
    /**
     * Result of the system's delete-consent screen. Only RESULT_OK lets the view model finish the
     * pending deletion; a cancel leaves the media in place.
     */
    private val deleteVideoForResult =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) deleteMediaViewModel.deletePendingMedia()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupRecyclerView()
        setListeners()
        setObservers()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = PageLayoutManager(RecyclerView.HORIZONTAL, this, this)
        binding.recyclerView.adapter = adapter
        // Jumps without animation to the item opened from the library. The page's view exists only
        // after layout, so playback for it starts from onPageAttached, not here.
        binding.recyclerView.scrollToPosition(LibraryFragment.currentPosition)
    }

    private fun setObservers() {
        // The set is cleared and refilled on each emission so that removed favorites drop out;
        // then the icon is re-evaluated for the item on screen.
        favoritesViewModel.favorites.observe(this) {
            favoritesKeys.clear()
            it.map { item -> favoritesKeys.add(item.id) }
            setFavoriteIcon()
        }

        // When a deletion is reported, the item is also removed from favorites, and then the
        // viewer closes.
        deleteMediaViewModel.mediaDeleted.observe(this) {
            if (it) {
                mediaSelected?.let { media ->
                    favoritesViewModel.deleteFavorite(media)
                }
                finish()
            }
        }

        // The view model emits an IntentSender when the system needs user consent to delete; null
        // emissions are ignored.
        deleteMediaViewModel.permissionForDeleteMedia.observe(this) { intentSender ->
            intentSender?.let {
                val senderRequest: IntentSenderRequest =
                    IntentSenderRequest.Builder(intentSender).build()
                deleteVideoForResult.launch(senderRequest)
            }
        }

        wallpaperViewModel.wallpaperState.observe(this) { state ->
            state ?: return@observe
            when (state) {
                WallpaperState.ON_START -> {
                    binding.animLoading.visibility = View.VISIBLE
                    binding.animLoading.playAnimation()
                }
                WallpaperState.ON_COMPLETE -> {
                    binding.animLoading.cancelAnimation()
                    binding.animLoading.visibility = View.GONE

                    binding.animFinish.visibility = View.VISIBLE
                    binding.animFinish.playAnimation()
                    // The finish animation is hidden again 1500 ms after it starts, whether or not
                    // it has finished playing.
                    binding.animFinish.postDelayed({ binding.animFinish.visibility = View.GONE }, 1500)
                }
                WallpaperState.ON_ERROR -> {
                    showMessage("Error on change wallpaper...")
                    binding.animLoading.cancelAnimation()
                    binding.animLoading.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    private fun setListeners() {
        binding.btnFinish.setOnClickListener {
            finish()
        }
        binding.btnFavorite.setOnClickListener {
            mediaSelected?.let { media -> favoritesViewModel.toggleFavorite(media) }
        }
        binding.btnShare.setOnClickListener {
            mediaSelected?.let { media -> shareMedia(media) }
        }
        binding.btnDelete.setOnClickListener {
            mediaSelected?.let { media ->
                showDeleteDialog(media) { dialog, _ ->
                    deleteMediaViewModel.deleteMedia(media)
                    dialog.dismiss()
                }
            }
        }
        binding.btnMenu.setOnClickListener {
            mediaSelected?.let { media ->
                val bottomSheet = MediaBottomSheet(media.isVideo, this)
                bottomSheet.show(this.supportFragmentManager, "menu")
            }
        }
        binding.btnEdit.setOnClickListener {
            mediaSelected?.let { media ->
                Intent(this, if (media.isVideo) VideoEditActivity::class.java
                else PhotoEditActivity::class.java).apply {
                    putExtra("MediaKey", media)
                    startActivity(this)
                }
            }
        }

        // Registered once here and removed in onDestroy, before the player is released.
        exoPlayer.addListener(this)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // The page thumbnail stays visible until the first frame is ready, which avoids a blank
        // page while the video loads.
        if (playbackState == Player.STATE_READY) {
            currentGalleryPagerBinding?.thumbnail?.visibility = View.GONE
        }
    }

    override fun onPageAttached() {
        // The first page is attached, not selected, so its position comes from the start index
        // rather than from a callback argument.
        playCurrentVideo(LibraryFragment.currentPosition)
    }

    override fun onPageSelected(position: Int, isBottom: Boolean) {
        playCurrentVideo(position)
        setFavoriteIcon()
    }

    /**
     * onStop stopped the player, so the video is prepared again from the start instead of just
     * resumed.
     */
    override fun onResume() {
        super.onResume()

        if (mediaSelected?.isVideo == true) {
            playVideo()
        }
        setFavoriteIcon()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared start index so that the next viewer opens at item 0 unless the library
        // sets it again. The player is released last, and it must not be used after this.
        LibraryFragment.currentPosition = 0
        exoPlayer.removeListener(this)
        exoPlayer.release()
    }

    /**
     * Records the item at position, then moves the player into that page and wires its buttons. If
     * the page's view is not laid out yet, it returns early: mediaSelected is updated, but the
     * player is left untouched.
     */
    private fun playCurrentVideo(position: Int) {
        mediaSelected = adapter.getMedia(position)
        // Re-selecting page 3 while page 3 is already playing keeps the current playback and
        // position instead of restarting it.
        if (position == currentPlayPosition && exoPlayer.isPlaying) {
            return
        }
        LibraryFragment.currentPosition = position

        val pageView = binding.recyclerView.layoutManager?.findViewByPosition(position) ?: return
        currentGalleryPagerBinding = CardGalleryPagerBinding.bind(pageView).also { galleryPagerBinding ->
            currentPlayPosition = position
            mediaSelected?.let { media ->

                if (media.isVideo) {
                    galleryPagerBinding.mediaPlayer.setOnClickListener {
                        if (exoPlayer.isPlaying) {
                            exoPlayer.pause()
                            galleryPagerBinding.btnPlay.visibility = View.VISIBLE
                        } else {
                            exoPlayer.play()
                            galleryPagerBinding.btnPlay.visibility = View.GONE
                        }
                    }

                    galleryPagerBinding.btnVolume.setOnClickListener {
                        // Toggles volume between 0 and 1. The adapter flag and toggleIconVolume
                        // keep the volume icons in line with the player's volume.
                        exoPlayer.volume = if (exoPlayer.volume == 1f) 0f else 1f
                        adapter.isVolumeEnabled = exoPlayer.volume == 1f
                        adapter.toggleIconVolume()
                    }

                    galleryPagerBinding.btnPlayVideo.setOnClickListener {
                        Intent(this, VideoPlayerActivity::class.java).apply {
                            putExtra("MediaKey", media)
                            startActivity(this)
                        }
                    }

                    // The player view is inserted at index 0 of mediaPlayer, so it is drawn
                    // beneath that container's other children, such as the play button.
                    detachParentView(galleryPagerBinding.mediaPlayer)
                    playVideo()
                } else {
                    // An image page pauses the shared player, so audio from the previous video
                    // stops.
                    exoPlayer.pause()
                }
            }
        }
    }

    private fun setFavoriteIcon() {
        mediaSelected?.let { media ->
            binding.btnFavorite.setImageResource(
                if (favoritesKeys.contains(media.id)) R.drawable.ic_favorites
                else R.drawable.ic_not_favorite
            )
        }
    }

    private fun detachParentView(rootView: ViewGroup) {
        playerView.parent?.let {
            (it as ViewGroup).removeView(playerView)
        }
        // Index 0 draws the video first, under the page's own controls.
        rootView.addView(playerView, 0)
    }

    /**
     * Replaces the media item, seeks to the start and prepares it; playWhenReady starts playback
     * once it is ready. Does nothing when the item has no uri.
     */
    private fun playVideo() {
        mediaSelected?.uri?.let {
            exoPlayer.run {
                setMediaItem(MediaItem.fromUri(it))
                playWhenReady = true
                seekTo(0, 0L)
                prepare()
            }
        }
    }

    override fun onMediaMenuBtnClicked(mediaMenuAction: MediaBottomSheet.MediaMenuAction) {
        val fm = this.supportFragmentManager
        // A local snapshot is taken so that the whole action uses one non-null item.
        val mediaSelected = this.mediaSelected ?: return
        when (mediaMenuAction) {
            MediaBottomSheet.MediaMenuAction.SET_AS_WALLPAPER -> {
                // Wallpaper is offered only for images; choosing it for a video does nothing.
                if (!mediaSelected.isVideo) {
                    val bottomSheet = SetWallpaperImageBottomSheet(this)
                    bottomSheet.show(fm, "wallaper")
                }
            }
            MediaBottomSheet.MediaMenuAction.DETAILS -> {
                Intent(this, DetailsMediaActivity::class.java).apply {
                    putExtra("MediaKey", mediaSelected)
                    startActivity(this)
                }
            }
            else -> {}
        }
    }

    /**
     * Holds the chosen screen across the round trip to the crop activity, and requestCropImage
     * reads it when the result arrives.
     */
    private var typeScreen: SetWallpaperImageBottomSheet.TypeScreen? = null
    override fun onSetWallpaperBtnClicked(typeScreen: SetWallpaperImageBottomSheet.TypeScreen) {
        mediaSelected?.let {
            this.typeScreen = typeScreen
            requestCropImage.launch(getCropIntent(it.uri!!, true))
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. The wallpaper is set only when the result is RESULT_OK, UCrop
     * returns an output uri and a screen type was stored.
     */
    private val requestCropImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.let { data ->
                UCrop.getOutput(data)?.let { uri ->
                    typeScreen?.let { typeScreen ->
                        wallpaperViewModel.setWallpaper(uri, typeScreen)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Static, so it outlives each activity instance; -1 means no page has been played yet.
         */
        var currentPlayPosition = -1
    }
}
