/*
 * Shows a "For You" screen: a collapsing toolbar with a muted, looping header video above a
 * vertical list of media groups, plus a toolbar action that opens a stories screen. Data flows
 * from the activity-scoped LibraryViewModel. Each mediaItems emission is passed back to
 * loadForYouMediaItems, and the results arrive through the video and forYouItems observers. The
 * lazily built ExoPlayer is restarted by playVideo on each resume and on each new video, is paused
 * on pause and stop, and is released on destroy, when the view model's For You data is also
 * cleared.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.ForYouParentAdapter
import app.dalnoVia.GalleryPro.databinding.FragmentForYouBinding
import app.dalnoVia.GalleryPro.main.App
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.foryou.StoriesActivity
import app.dalnoVia.GalleryPro.utils.setLayoutHeight
import app.dalnoVia.GalleryPro.viewmodel.LibraryViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForYouFragment : Fragment() {
    private lateinit var binding: FragmentForYouBinding
    /**
     * Scoped to the hosting activity, so its data outlives this fragment; onDestroy clears the For
     * You part.
     */
    private val viewModel: LibraryViewModel by activityViewModels()
    private val adapter: ForYouParentAdapter by lazy { ForYouParentAdapter(requireActivity()) }

    // Muted, looping player for the header video
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
        }
    }
    /**
     * Last video emitted by the view model; until one arrives it is null and playVideo does
     * nothing.
     */
    private var video: MediaItemObj? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentForYouBinding.inflate(inflater, container, false)
        binding.collapsingToolbar.title = getString(R.string.for_you)
        binding.layoutNoData.apply {
            icon.setImageResource(R.drawable.ic_for_you)
            txtNoData.setText(R.string.no_library)
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setupPlayerView()
        inflateMenu()
        setMenuItemsListener()
    }

    private fun setMenuItemsListener() {
        binding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.btnStories -> {
                    // Stores the adapter's currently displayed list in App before the stories
                    // activity starts.
                    App.setStories(adapter.currentList)
                    startActivity(Intent(requireContext(), StoriesActivity::class.java))
                    true
                }

                else -> false
            }
        }
    }

    private fun inflateMenu() {
        binding.toolbar.inflateMenu(R.menu.for_you_menu)
    }

    private fun setupPlayerView() {
        binding.playerView.player = exoPlayer
    }

    private fun setObservers() {
        // Every new media list triggers a recompute, whose results come back through the video and
        // forYouItems observers below.
        viewModel.mediaItems.observe(viewLifecycleOwner, {
            viewModel.loadForYouMediaItems(it.toMutableList())
        })
        viewModel.video.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                binding.collapsingToolbar.setLayoutHeight()
                binding.playerView.visibility = View.VISIBLE
                video = item
                playVideo()
            }
        }
        viewModel.forYouItems.observe(viewLifecycleOwner) {
            // An empty list shows the no-data layout, and the adapter still receives that empty
            // list.
            binding.layoutNoData.root.isVisible = it.isEmpty()
            adapter.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the last known video, if any, from its beginning.
        playVideo()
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
        // Frees the player built by the lazy delegate, then drops the For You results held in the
        // shared view model.
        exoPlayer.release()
        viewModel.clearForYouData()
    }

    private fun playVideo() {
        video?.let {
            // The media item is set again and seeked to position 0 on every call, so each resume
            // or new video starts playback from the start; uri is asserted non-null.
            val media = MediaItem.fromUri(it.uri!!)
            exoPlayer.setMediaItem(media)
            exoPlayer.playWhenReady = true
            exoPlayer.seekTo(0, 0)
            exoPlayer.prepare()
        }
    }

}
