/*
 * Holds an album's name, cover item id and media items, and writes and reads them through a
 * Parcel.
 */
package app.dalnoVia.GalleryPro.model

import android.os.Parcel
import android.os.Parcelable

data class Album(
    val name: String,
    val coverItemId: Long,
    var mediaItems: List<MediaItemObj>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(coverItemId)
        parcel.writeTypedList(mediaItems)
    }

    companion object CREATOR : Parcelable.Creator<Album> {
        /**
         * Reads in the same order that writeToParcel writes. A null name or list fails on !! with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            Album(parcel.readString()!!, parcel.readLong(), parcel.createTypedArrayList(MediaItemObj)!!)

        override fun newArray(size: Int) = arrayOfNulls<Album>(size)
    }
}
