/*
 * Room database at version 1 whose single entity is MediaItemObj; Uri fields are stored through
 * UriConverters.
 */
package app.dalnoVia.GalleryPro.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.dalnoVia.GalleryPro.model.MediaItemObj

@TypeConverters(UriConverters::class)
@Database(entities = [MediaItemObj::class], version = 1)
abstract class GalleryDatabase : RoomDatabase() {
    abstract fun getFavoriteDAO(): FavoriteDAO
}
