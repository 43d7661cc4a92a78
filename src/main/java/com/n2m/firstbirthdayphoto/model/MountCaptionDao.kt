/*
 * Room access interface for MountCaption rows: reads all rows, inserts one and returns its
 * generated row id, updates or deletes a row matched by primary key, or empties the table.
 */
package com.n2m.firstbirthdayphoto.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MountCaptionDao {
    @Query("SELECT * FROM MountCaption")
    fun getAll(): List<MountCaption>

    @Insert
    fun insert(caption: MountCaption): Long

    @Delete
    fun delete(caption: MountCaption)

    @Update
    fun update(caption: MountCaption)

    @Query("DELETE FROM MountCaption")
    fun deleteAll()
}
