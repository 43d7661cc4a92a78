/*
 * Process-wide holder of the single AppDatabase, built once by init and read through get; queries
 * may run on the main thread.
 */
package com.n2m.firstbirthdayphoto

import android.content.Context

import androidx.room.Room

object DB {

    private lateinit var db: AppDatabase

    fun init(context: Context) {
        db = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,"com.n2m.firstbirthdayphoto.orma.db"
        ).allowMainThreadQueries().build()
    }

    /**
     * Calling this before init throws UninitializedPropertyAccessException, since db is lateinit.
     */
    fun get(): AppDatabase {
        return db
    }
}
