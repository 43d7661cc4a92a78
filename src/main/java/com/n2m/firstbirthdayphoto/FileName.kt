/*
 * Shared file and directory names for background, center and export images.
 */
package com.n2m.firstbirthdayphoto

object FileName {
    const val BG = "bg.jpg"
    const val BG_T = "bg_t.jpg"
    const val CENTER = "c.jpg"
    const val CENTER_T = "c_t.jpg"

    const val DIR_EXPORT = "fbp"
}
