/*
 * Room entity for one row of the mount table: layout balances, a set time, hand image and size
 * choices, colors stored as packed ARGB ints via Color.parseColor, and time-text switches, size,
 * font and shadow.
 */
package com.n2m.firstbirthdayphoto.model

import android.graphics.Color

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to null so Room assigns a key on insert.
 */
@Entity(tableName = "mount")
data class Mount (

        @PrimaryKey(autoGenerate = true) var id: Long? = null,

        var centerSizeBalance: Int = 60,
        var aroundSizeBalance: Int = 20,
        var aroundRadiusBalance: Int = 30,
        var timetextBalance: Int = 15,

        var hour: Int = 0,
        var minute: Int = 0,

        var hourHandsImage: Int = 0,
        var hourHandsSize: Int = 0,
        var minuteHandsImage: Int = 0,
        var minuteHandsSize: Int = 0,
        var handsColor: Int = Color.parseColor("#3F51B5"),

        var timetextSw: Int = 0,
        var zeroLabelSw: Int = 0,
        var timetextSize: Int = 2,
        var timetextFont: Int = 0,
        var timetextColor: Int = Color.parseColor("#3F51B5"),
        var timetextShadow: Int = 0
)
