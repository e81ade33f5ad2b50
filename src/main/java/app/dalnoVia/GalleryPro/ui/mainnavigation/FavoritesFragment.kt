/*
 * Shows the favorites list, with an empty-state icon and message when it is empty. onCreateView
 * inflates the layout and sets up the toolbar, the empty state and the recycler with the adapter.
 * onViewCreated then observes the view model, and each emitted list toggles the empty state and
 * goes to the adapter.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.LibraryAdapter
import app.dalnoVia.GalleryPro.databinding.LayoutLibraryBinding
import app.dalnoVia.GalleryPro.viewmodel.FavoritesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment() {

    private lateinit var binding: LayoutLibraryBinding

    private val viewModel by viewModels<FavoritesViewModel>()

    /**
     * Lazy, so requireActivity() runs only after the fragment is attached; it is first read in
     * onCreateView.
     */
    private val adapter by lazy { LibraryAdapter(requireActivity()) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LayoutLibraryBinding.inflate(inflater, container, false)

        binding.toolbar.title = getString(R.string.favorites)

        binding.layoutNoData.icon.setImageResource(R.drawable.ic_favorites)

        binding.layoutNoData.txtNoData.text = getString(R.string.no_favorites)

        binding.recyclerView.apply {

            adapter = this@FavoritesFragment.adapter

        }.also { it.enableScaleGesture(2, 6) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
    }


    private fun setObservers() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // not stacked when the view is recreated.
        viewModel.favorites.observe(viewLifecycleOwner) {

            // An empty list shows the no-data layout, and a list with any item hides it.
            binding.layoutNoData.root.isVisible = it.isEmpty()

            adapter.submitList(it)
        }
    }
}
