/*
 * Describes one media entry. It is both a Room entity in the favorites table, keyed by id, and a
 * Parcelable for passing between components. Derived getters tell videos apart from other types
 * and format dateAdded for display. writeToParcel and CREATOR move every field through a Parcel in
 * one fixed order.
 */
package app.dalnoVia.GalleryPro.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One image or video of the media store; favourites are stored as rows of this entity.
 * dateAdded is in seconds since the epoch, as MediaStore's DATE_ADDED.
 */
@Entity(tableName = "favorites")
data class MediaItemObj(
    @PrimaryKey val id: Long,
    var uri: Uri?,
    val name: String,
    val folderName: String?,
    val size: Long,
    val mediaType: Int,
    val mimeType: String,
    val duration: Long,
    val dateAdded: Long,
    var timestampFavorite: Long = 0
) : Parcelable {

    val isVideo get() = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

    // Date texts for search and details, e.g. "2024", "March 2024", "5 March 2024".
    val year get() = formatDate("yyyy")
    val monthYear get() = formatDate("MMMM yyyy")
    val dayMonthYear get() = formatDate("d MMMM yyyy")

    /**
     * dateAdded is multiplied by 1000 to get milliseconds, and the result uses the default locale
     * and time zone. For example, 1700000000 becomes 1700000000000, which monthYear formats as
     * "November 2023" in an English locale.
     */
    private fun formatDate(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(dateAdded * 1000))

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeString(folderName)
        parcel.writeLong(size)
        parcel.writeInt(mediaType)
        parcel.writeString(mimeType)
        parcel.writeLong(duration)
        parcel.writeLong(dateAdded)
        parcel.writeLong(timestampFavorite)
    }

    companion object CREATOR : Parcelable.Creator<MediaItemObj> {
        /**
         * Field order must match writeToParcel. name and mimeType fail with NullPointerException
         * if null, while uri and folderName may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = MediaItemObj(
            parcel.readLong(), parcel.readParcelable(Uri::class.java.classLoader), parcel.readString()!!,
            parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readString()!!,
            parcel.readLong(), parcel.readLong(), parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<MediaItemObj>(size)
    }
}
