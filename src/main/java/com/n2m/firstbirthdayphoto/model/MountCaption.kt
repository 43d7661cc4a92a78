/*
 * Room entity storing one caption's text and its placement, scale, rotation, font, colour and
 * shadow; a null id lets Room generate the key on insert.
 */
package com.n2m.firstbirthdayphoto.model

import android.graphics.Color
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MountCaption")
data class MountCaption(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var text: String = "",
    var x: Float = 0f,
    var y: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var rotate: Float = 0f,
    var font: Int = 0,
    var fontColor: Int = Color.parseColor("#3F51B5"),
    var shadow: Int = 0
)
