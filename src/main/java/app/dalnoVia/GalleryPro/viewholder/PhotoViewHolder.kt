/*
 * Binds one photo cell by loading the given URI into its thumbnail. A null URI loads nothing and
 * leaves the view unchanged.
 */
package app.dalnoVia.GalleryPro.viewholder

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardPhotoBinding
import app.dalnoVia.GalleryPro.utils.setThumbnail

class PhotoViewHolder(val binding: CardPhotoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setThumbnail(uri: Uri?) {
        if (uri != null) binding.thumbnail.setThumbnail(uri)
    }

}
