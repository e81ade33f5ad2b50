package app.dalnoVia.GalleryPro.ui.foryou

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.dalnoVia.GalleryPro.databinding.FragmentStoryBinding
import app.dalnoVia.GalleryPro.model.Album
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.custom.stories.StoriesProgressView
import app.dalnoVia.GalleryPro.ui.custom.stories.StoryViewPager
import app.dalnoVia.GalleryPro.utils.PageViewListener
import app.dalnoVia.GalleryPro.utils.showViewAnim
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class StoryFragment : Fragment(), Player.Listener, StoriesProgressView.StoriesListener, View.OnTouchListener {
    private lateinit var binding: FragmentStoryBinding
    /**
     * Falls back to page 0 when no arguments are set.
     */
    private val position by lazy { arguments?.getInt(POSITION_KEY) ?: 0 }
    /**
     * The fragment must be built with newInstance; otherwise this throws on first access.
     */
    private val album by lazy { arguments?.getParcelable<Album>(ALBUM_KEY)!! }
    private val stories: List<MediaItemObj> by lazy { album.mediaItems }
    private val exoPlayer by lazy { ExoPlayer.Builder(requireContext()).build() }
    private var storyPosition: Int = 0
    private var pressTime = 0L
    private var pageViewListener: PageViewListener? = null

    // These are for preventing video from playing when onResume called
    private var onResumeCalled = false
    private var onVideoPrepared = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStory()
        setupStoriesProgressView()
        setListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement PageViewListener, or this cast throws
        // ClassCastException.
        pageViewListener = context as PageViewListener
    }

    override fun onStart() {
        super.onStart()
        // Restore the story index saved for this page, so returning to the page continues where it
        // left off rather than at the first story.
        storyPosition = restorePosition()
    }

    override fun onResume() {
        super.onResume()
        // This flag is for handling video, so when this fragment on view, video
        // will be played and when this fragment's onPause called, player will pause
        onResumeCalled = true
        // If the current story is a video that isn't prepared yet, keep the player paused
        // and don't start the story progress view until the player is ready
        if (stories[storyPosition].isVideo && !onVideoPrepared) {
            exoPlayer.playWhenReady = false
            return
        }
        // Each resume restarts the current video from its beginning.
        exoPlayer.seekTo(0, 0)
        exoPlayer.playWhenReady = true

        // For the first story start the progress from the beginning, otherwise
        // continue from the story position saved in progressState for this page
        if (storyPosition == 0) {
            binding.storiesProgressView.startStories()
        } else {
            // Reads the same progressState entry as restorePosition, keyed by this page's
            // position.
            storyPosition = StoryViewPager.progressState[arguments?.getInt(POSITION_KEY) ?: 0]
            binding.storiesProgressView.startStories(storyPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        // We must pause player
        exoPlayer.playWhenReady = false
        // We must clear progressView
        binding.storiesProgressView.abandon()
    }

    override fun onComplete() {
        // All stories of this page are done, move to the next page
        exoPlayer.release()
        pageViewListener?.onNextPageView()
    }

    override fun onPrev() {
        // No-op on the first story; only the click handler moves to the previous page.
        if (storyPosition - 1 < 0) {
            return
        }
        // The index is decremented before saving, so progressState holds the story now shown.
        savePosition(--storyPosition)
        updateStory()
    }

    override fun onNext() {
        // No-op on the last story. For example, with 5 stories and storyPosition 4, 5 <= 5
        // returns.
        if (stories.size <= storyPosition + 1) {
            return
        }
        savePosition(++storyPosition)
        updateStory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.release()
    }

    private fun updateStory() {
        // Stop the previous video first so it does not keep playing under the new story.
        exoPlayer.stop()

        val mediaItem = stories[storyPosition]

        binding.txtYearName.text = "${album.name} • ${mediaItem.name}"
        mediaItem.isVideo.let { isVideo ->
            binding.image.isVisible = !isVideo
            binding.playerView.isVisible = isVideo
            binding.progressBar.isVisible = isVideo

            if (isVideo) {
                mediaItem.uri?.let { initializePlayer(it) }
            } else {
                Glide.with(requireContext())
                    .load(mediaItem.uri)
                    .into(binding.image)
            }
        }
    }

    private fun initializePlayer(uri: Uri) {
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        // Auto-play only once the page is resumed, so a video prepared ahead of time does not
        // start playing off screen.
        if (onResumeCalled)
            exoPlayer.playWhenReady = true
        exoPlayer.seekTo(0, 0)
        exoPlayer.prepare()
        exoPlayer.addListener(this)
        binding.playerView.apply {
            // The literal is a Long; toInt() keeps its bits as the ARGB value opaque black.
            setShutterBackgroundColor(0xff000000.toInt())
            player = exoPlayer
        }
    }

    // Listeners

    // region ExoPlayer Listener

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        binding.progressBar.isVisible = false
        if (storyPosition == stories.size - 1) {
            // This is last story and playing is failed, so we must notify viewPager to onCompleted
            pageViewListener?.onNextPageView()
        } else {
            // Playing is failed, so we must skip to next story
            binding.storiesProgressView.skip()
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        if (isLoading) {
            binding.progressBar.isVisible = true
            pressTime = System.currentTimeMillis()
            pauseCurrentStory()
        } else {
            binding.progressBar.isGone = true
            // The segment takes the video's own duration so the progress bar ends together with
            // playback.
            binding.storiesProgressView.getProgressWithIndex(storyPosition)
                .setDuration(exoPlayer.duration)
            // This must be called before resumeCurrentStory()
            onVideoPrepared = true
            resumeCurrentStory()
        }
    }

    // endregion

    // region StoryFragment Listener

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        // Bind listener for manually moving stories.
        binding.storiesProgressView.setStoriesListener(this)

        /**
         * Next story button behavior
         */
        binding.btnNextStory.apply {
            setOnTouchListener(this@StoryFragment)
            setOnClickListener {
                if (storyPosition == stories.size - 1) {
                    // This is last story of this stories and we should inform viewPager
                    // that user wants to move to the next stories
                    pageViewListener?.onNextPageView()
                } else {
                    // This is not last story so skip to next
                    binding.storiesProgressView.skip()
                }
            }
            setOnLongClickListener {
                binding.storyOverlay.showViewAnim(false, 200)
                // Returning true consumes the long click, so the tap handler does not also skip
                // after the hold.
                true
            }
        }

        /**
         * Previous story button behavior
         */
        binding.btnPreviousStory.apply {
            setOnTouchListener(this@StoryFragment)
            setOnClickListener {
                if (storyPosition == 0) {
                    // This is first story of this stories and we should inform viewPager
                    // that user wants to move to previous stories
                    pageViewListener?.onPreviousPageView()
                } else {
                    // This is not first story so move to previous
                    binding.storiesProgressView.reverse()
                }
            }
            setOnLongClickListener {
                binding.storyOverlay.showViewAnim(false, 200)
                true
            }
        }
    }

    private fun setupStoriesProgressView() {
        binding.storiesProgressView.apply {
            // Here a missing position argument is passed as -1, not 0.
            setStoriesCountDebug(stories.size, arguments?.getInt(POSITION_KEY) ?: -1)
            setAllStoryDuration()
        }
    }

    // endregion

    private fun savePosition(pos: Int) {
        // State is keyed by the page position, not by this fragment instance.
        StoryViewPager.progressState.put(position, pos)
    }

    private fun restorePosition(): Int {
        return StoryViewPager.progressState[position]
    }

    private fun pauseCurrentStory() {
        exoPlayer.playWhenReady = false
        binding.storiesProgressView.pause()
    }

    fun resumeCurrentStory() {
        // Playback and progress resume only after onResume, so a page that finishes loading while
        // it is off screen stays paused.
        if (onResumeCalled) {
            exoPlayer.playWhenReady = true
            binding.storyOverlay.showViewAnim(false)
            binding.storiesProgressView.resume()
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                pauseCurrentStory()
                // Returning false lets the button still receive the press, so click and long-click
                // detection keep working.
                return false
            }

            MotionEvent.ACTION_UP -> {
                binding.storyOverlay.showViewAnim(false)
                resumeCurrentStory()
                // A press longer than 500 ms consumes the ACTION_UP, so the click listener does
                // not fire and a hold only pauses and resumes. For example, 700 ms returns true
                // and stays on the story, while 200 ms returns false and the tap skips.
                return 500L < System.currentTimeMillis() - pressTime
            }
        }
        return false
    }

    companion object {
        private const val POSITION_KEY = "POSITION_KEY"
        private const val ALBUM_KEY = "STORY_KEY"

        fun newInstance(position: Int, album: Album): StoryFragment {
            val fragment = StoryFragment()
            val args = Bundle().apply {
                putInt(POSITION_KEY, position)
                putParcelable(ALBUM_KEY, album)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
