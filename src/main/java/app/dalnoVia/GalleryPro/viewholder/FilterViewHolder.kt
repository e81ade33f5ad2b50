/*
 * Binds one filter card with a name label, a check mark for the chosen filter and a preview of the
 * same image. Glide draws the preview with the filter's transformation, and the position signature
 * keeps each preview in its own cache entry.
 */
package app.dalnoVia.GalleryPro.viewholder

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardFilterBinding
import app.dalnoVia.GalleryPro.model.Filter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class FilterViewHolder(val binding: CardFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setName(name: String) {
        binding.txtFilterName.text = name
    }

    fun setFilter(uri: Uri, filter: Filter, position: Int) {
        val thumbnail = binding.thumbnail
        val context = thumbnail.context
        // The position is used as signature so each filter preview is cached separately
        if (filter.transformation == null)
            Glide.with(context)
                .load(uri)
                .signature(ObjectKey(position))
                .override(100, 150)
                .into(thumbnail)
        else
            Glide.with(context)
                .load(uri)
                .apply(RequestOptions.bitmapTransform(filter.transformation))
                .signature(ObjectKey(position))
                .override(100, 150)
                .into(thumbnail)
    }

    fun showIconChecked(isShow: Boolean) {
        binding.imgFilterUsed.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
