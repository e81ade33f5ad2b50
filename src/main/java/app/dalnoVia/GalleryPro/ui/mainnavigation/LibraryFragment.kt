/*
 * Shows the device's media library in a grid and asks for storage access before loading anything.
 * Once the view exists, the two storage permissions are checked. If both are granted, the fragment
 * observes the activity-scoped view model and asks it to load media. If not, a multi-permission
 * request runs, and its callback either does the same or finishes the activity. Each list the view
 * model emits sets the empty-state visibility and feeds the adapter, while pinch gestures on the
 * grid change the adapter's span count.
 */
package app.dalnoVia.GalleryPro.ui.mainnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.LibraryAdapter
import app.dalnoVia.GalleryPro.databinding.LayoutLibraryBinding
import app.dalnoVia.GalleryPro.ui.custom.RecyclerViewScale
import app.dalnoVia.GalleryPro.utils.isGranted
import app.dalnoVia.GalleryPro.utils.showMessage
import app.dalnoVia.GalleryPro.utils.storagePermissions
import app.dalnoVia.GalleryPro.viewmodel.LibraryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LibraryFragment : Fragment(), RecyclerViewScale.SpanListener {

    private lateinit var binding: LayoutLibraryBinding
    /**
     * Scoped to the host activity, so every fragment in that activity that uses this delegate
     * shares the same view model instance and its media list.
     */
    private val viewModel: LibraryViewModel by activityViewModels()
    /**
     * Lazy because requireActivity throws before attachment; the first access happens in
     * onCreateView, when the fragment is attached.
     */
    private val adapter: LibraryAdapter by lazy { LibraryAdapter(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutLibraryBinding.inflate(inflater, container, false)
        binding.toolbar.title = getString(R.string.library)
        binding.layoutNoData.icon.setImageResource(R.drawable.ic_library)
        binding.layoutNoData.txtNoData.text = getString(R.string.no_library)
        binding.recyclerView.apply {
            adapter = this@LibraryFragment.adapter
            // This fragment is passed as the span listener, so gesture-driven span changes arrive
            // in onSnapChanged.
            enableScaleGesture(2, 8, this@LibraryFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkStoragePermissions()
    }

    /**
     * Check permissions
     */
    private fun checkStoragePermissions() {
        // Does nothing if the fragment is not attached to a context.
        context?.let { context ->
            if (isGranted(storagePermissions[0], context) && isGranted(storagePermissions[1], context)) {
                setObservers()
                loadMediaItems()
            } else {
                requestMultiplePermissions.launch(storagePermissions)
            }
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultCallback { result ->
                // Media loads only when every requested permission is granted; any denial
                // finishes the host activity. The answer is read once, whatever its size.
                if (result.entries.all { it.value }) {
                    setObservers()
                    loadMediaItems()
                } else {
                    permissionsDenied()
                }
            })

    /**
     * Permission denied
     */
    private fun permissionsDenied() =
        requireContext().showMessage("Permissions necessary...").also { requireActivity().finish() }

    /**
     * Set observers
     */
    private fun setObservers() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed, and
        // the binding it touches stays valid while it runs.
        viewModel.mediaItems.observe(viewLifecycleOwner) { mediaList ->
            binding.layoutNoData.root.visibility = if (mediaList.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(mediaList)
        }
    }

    /**
     * Load media items
     */
    private fun loadMediaItems() = viewModel.loadMediaItems()

    /**
     * The new span count from the scale gesture is handed straight to the adapter.
     */
    override fun onSnapChanged(spanCount: Int) { adapter.span = spanCount }

    companion object {
        /**
         * Held in the companion object, so one value is shared by all instances of this fragment
         * and outlives any single one.
         */
        var currentPosition = 0
    }
}
