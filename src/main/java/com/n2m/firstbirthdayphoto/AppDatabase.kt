/*
 * Declares the Room database over the MountCaption and Mount tables at schema version 1; Room
 * generates the implementation, and callers reach both DAOs through DB.get().
 */
package com.n2m.firstbirthdayphoto

import androidx.room.Database
import androidx.room.RoomDatabase

import com.n2m.firstbirthdayphoto.model.Mount
import com.n2m.firstbirthdayphoto.model.MountCaption
import com.n2m.firstbirthdayphoto.model.MountCaptionDao
import com.n2m.firstbirthdayphoto.model.MountDao

@Database(entities = [MountCaption::class, Mount::class], version = 1)
abstract class AppDatabase: RoomDatabase() {
    abstract fun mountCaptionDao(): MountCaptionDao
    abstract fun mountDao(): MountDao
}
