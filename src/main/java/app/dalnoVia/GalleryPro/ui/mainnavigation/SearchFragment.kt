/*
 * Shows a zoomable list of media items from an activity-scoped LibraryViewModel, reusing the
 * library layout with its search view shown. Each media list update sets the empty-state view, the
 * adapter's items and a count shown as the search hint. Typed text goes to the adapter's filter.
 * Observers and listeners are attached in onViewCreated, after onCreateView has set the binding
 * they use.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.LibraryAdapter
import app.dalnoVia.GalleryPro.databinding.LayoutLibraryBinding
import app.dalnoVia.GalleryPro.viewmodel.LibraryViewModel

class SearchFragment: Fragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share this view model and its
     * data.
     */
    private val viewModel : LibraryViewModel by activityViewModels()
    /**
     * Lazy so the adapter is built only when first used, once the fragment is attached and
     * requireActivity can succeed.
     */
    private val adapter: LibraryAdapter by lazy { LibraryAdapter(requireActivity()) }
    private lateinit var binding : LayoutLibraryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutLibraryBinding.inflate(inflater, container, false)
        binding.toolbar.title = getString(R.string.search)

        // Search View
        binding.searchView.visibility = View.VISIBLE


        val layoutNoData = binding.layoutNoData
        layoutNoData.icon.setImageResource(R.drawable.ic_search)
        layoutNoData.txtNoData.text = getString(R.string.no_search)

        // Recycler View
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.enableScaleGesture(2, 6)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
        setListeners()
    }

    private fun setObservers() {
        viewModel.mediaItems.observe(viewLifecycleOwner) { list ->
            binding.layoutNoData.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            viewModel.getNrMedia(list)
            adapter.setItems(list)
        }

        viewModel.nrMedias.observe(viewLifecycleOwner) { nr ->
            binding.searchView.queryHint = nr
        }
    }

    private fun setListeners() {

        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            binding.appBar.post {
                if (hasFocus) {
                    binding.appBar.setExpanded(false, true)
                } else {
                    val query: CharSequence = binding.searchView.query
                    // Re-expands only when the query is empty, so the bar stays collapsed while a
                    // filter is typed in.
                    if (query.isEmpty())
                        binding.appBar.setExpanded(true, true)
                }
            }
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView's default behavior.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters on every keystroke. Null text is skipped, but empty text is still passed
                // to the filter.
                newText?.let { adapter.filter.filter(it) }
                return true
            }
        })
    }
}
