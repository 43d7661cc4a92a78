/*
 * Same operations as the caption access interface, applied to the Mount table; insert returns the
 * new row id and deleteAll clears every row in one statement.
 */
package com.n2m.firstbirthdayphoto.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MountDao {
    @Query("SELECT * FROM Mount")
    fun getAll(): List<Mount>

    @Insert
    fun insert(mount: Mount): Long

    @Delete
    fun delete(mount: Mount)

    @Update
    fun update(mount: Mount)

    @Query("DELETE FROM Mount")
    fun deleteAll()
}
