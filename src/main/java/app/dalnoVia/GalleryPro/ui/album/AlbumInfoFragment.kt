/*
 * Shows one album as a list. The album name comes in through the fragment arguments and becomes
 * the toolbar title, and the toolbar's back icon pops the navigation stack. The list is filled
 * from the shared App.mediaItems collection through a lazily created LibraryAdapter.
 */
package app.dalnoVia.GalleryPro.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.LibraryAdapter
import app.dalnoVia.GalleryPro.databinding.LayoutLibraryBinding
import app.dalnoVia.GalleryPro.main.App

class AlbumInfoFragment : Fragment() {
    private var albumName: String? = null
    private lateinit var binding: LayoutLibraryBinding

    /**
     * The adapter is first used in onViewCreated, while the fragment is attached; requireActivity
     * throws if no activity is attached.
     */
    private val adapter by lazy { LibraryAdapter(requireActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, albumName stays null and the toolbar shows no title.
        arguments?.let { bundle ->
            albumName = bundle.getString(ALBUM_NAME_KEY)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutLibraryBinding.inflate(inflater, container, false)
        binding.toolbar.title = albumName
        binding.toolbar.setNavigationIcon(R.drawable.ic_go_back)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        binding.recyclerView.adapter = adapter
        adapter.submitList(App.mediaItems)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
    }

    companion object {
        /**
         * Key under which callers put the album name into this fragment's argument bundle.
         */
        const val ALBUM_NAME_KEY = "albumNameKey"
    }
}
