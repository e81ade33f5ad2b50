package app.dalnoVia.GalleryPro.database

import android.net.Uri

import androidx.room.TypeConverter

/**
 * Room applies this pair to every Uri field of the database's entities. fromString must read back
 * what toString wrote.
 */
class UriConverters {

    /**
     * This converter will be called automatically by Room whenever it reads a 'uri' column
     * from the 'favorites' table to create a MediaItemObj object.
     */
    @TypeConverter
    fun fromString(value: String?): Uri? {
        // If the database value is null, return null.
        // Otherwise, convert the string back to a Uri object.
        return value?.let { Uri.parse(it) }
    }

    /**
     * This converter will be called automatically by Room whenever it writes a MediaItemObj object
     * to the database in the 'favorites' table.
     */
    @TypeConverter
    fun toString(uri: Uri?): String {
        // The 'uri' parameter is the actual Uri object from your MediaItemObj.
        // We simply convert it to its string representation for storage.
        return uri.toString()
    }
}
