/*
 * Shows the details of one media item passed to this screen in the launching intent: thumbnail,
 * name, folder, MIME type, size, date, duration and resolution. onCreate must call getExtras
 * before anything else, because the display code and both helpers read the shared media field it
 * sets. If no item arrives, every field keeps its layout text and only the finish button works.
 */
package app.dalnoVia.GalleryPro.ui.info

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dalnoVia.GalleryPro.databinding.ActivityDetailsMediaBinding
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.utils.getDuration
import app.dalnoVia.GalleryPro.utils.getSize
import app.dalnoVia.GalleryPro.utils.setThumbnail
import java.io.FileNotFoundException

class DetailsMediaActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate, so the binding
     * exists before any view is filled.
     */
    private val binding: ActivityDetailsMediaBinding by lazy { ActivityDetailsMediaBinding.inflate(layoutInflater) }
    private var media: MediaItemObj? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()
        setListeners()

        // Everything below is skipped when the extra was missing, leaving the layout as inflated.
        media?.let { mediaItemObj: MediaItemObj ->
            mediaItemObj.uri?.let { binding.thumbnail.setThumbnail(it, true) }
            binding.txtName.text = mediaItemObj.name
            // The folder name is shown with a leading ".../", so a folder named Camera reads
            // ".../Camera".
            mediaItemObj.folderName?.let { binding.txtFolder.text = ".../$it" }
            binding.txtMimeType.text = mediaItemObj.mimeType
            binding.txtSize.text = mediaItemObj.size.getSize(this)
            binding.txtDate.text = mediaItemObj.dayMonthYear
            setDuration()
            setResolution()
        }
    }

    private fun setResolution() {
        media?.let { mediaItemObj: MediaItemObj ->
            mediaItemObj.uri?.let { uri: Uri ->
                if (mediaItemObj.isVideo) {
                    // Video size comes from container metadata, so the video itself is not
                    // decoded.
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(baseContext, uri)

                        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        // For example, a width of "1920" and a height of "1080" display as
                        // "1920x1080".
                        binding.txtResolution.text = "${width}x$height"
                    } catch (e: RuntimeException) {
                        // A video that cannot be opened keeps the field's layout text, as an image does.
                    } finally {
                        // Runs on success and on failure, so the retriever is freed even when
                        // setDataSource throws.
                        retriever.release()
                    }
                } else {
                    // Images are sized by decoding the bitmap from the content stream. Videos
                    // above read the size from their metadata instead. An image that cannot be
                    // opened or decoded keeps the field's layout text.
                    val input = try { contentResolver.openInputStream(uri) } catch (e: FileNotFoundException) { null }
                    val bitmap = BitmapFactory.decodeStream(input)
                    bitmap?.let { binding.txtResolution.text = "${it.width}x${it.height}" }
                    input?.close()
                }
            }
        }
    }

    private fun setDuration() {
        media?.let { mediaItemObj: MediaItemObj ->
            if (mediaItemObj.isVideo) binding.txtDuration.text = mediaItemObj.duration.getDuration()
            else {
                // Images have no duration, so the title, the value and its separator are all
                // hidden together, leaving no empty row.
                binding.txtDurationTitle.visibility = View.GONE
                binding.txtDuration.visibility = View.GONE
                binding.separatorDuration.root.visibility = View.GONE
            }
        }
    }

    private fun setListeners() {
        binding.btnFinish.setOnClickListener { finish() }
    }

    private fun getExtras() {
        // Reads the parcelable stored under "MediaKey"; the sender must use the same key,
        // otherwise media stays null.
        media = intent.extras?.getParcelable("MediaKey")
    }
}
