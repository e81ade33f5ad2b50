/*
 * Shows the library's albums as a two-column grid, with an empty-state message when there are
 * none. The LibraryViewModel is shared with the host activity. Each change to its media items
 * makes the fragment ask it to rebuild albums, and each new album list goes to the adapter and
 * decides whether the empty layout shows. Views are built in onCreateView, and observers are
 * attached afterwards in onViewCreated, tied to the view's lifecycle.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.AlbumAdapter
import app.dalnoVia.GalleryPro.databinding.LayoutLibraryBinding
import app.dalnoVia.GalleryPro.viewmodel.LibraryViewModel

class AlbumsFragment : Fragment() {

    private lateinit var binding: LayoutLibraryBinding
    private val viewModel: LibraryViewModel by activityViewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * onCreateView.
     */
    private val adapter: AlbumAdapter by lazy { AlbumAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutLibraryBinding.inflate(inflater, container, false)
        binding.toolbar.title = getString(R.string.albums)

        binding.layoutNoData.apply {
            icon.setImageResource(R.drawable.ic_albums)
            txtNoData.text = getString(R.string.no_albums)
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@AlbumsFragment.adapter
            enableScaleGesture(1, 3)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
    }

    private fun setObservers() {
        // Every media update causes a reload of albums, whose result arrives through the albums
        // observer below.
        viewModel.mediaItems.observe(viewLifecycleOwner) { list -> viewModel.loadAlbums(list) }
        viewModel.albums.observe(viewLifecycleOwner) { list ->
            binding.layoutNoData.root.isVisible = list.isEmpty()
            adapter.submitList(list)
        }
    }
}
