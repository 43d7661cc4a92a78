/*
 * Static choice lists of hand-image names and of font label/file-name pairs.
 */
package com.n2m.firstbirthdayphoto

object ListContent {

    /**
     * Maps 1..8 to prefixed names, giving "a1" through "a8"; the minute and thumb lists use "b"
     * and "c" the same way.
     */
    val HOUR_HANDS_IMAGES: Array<String> = (1..8).map{"a$it"}.toTypedArray()
    val MINUTE_HANDS_IMAGES: Array<String> = (1..8).map{"b$it"}.toTypedArray()
    val THUMB_HANDS_IMAGES: Array<String> = (1..8).map{"c$it"}.toTypedArray()

    /**
     * Labels mark a font as covering Japanese (日本語利用可) or only alphanumerics (英数字のみ); the first
     * entry pairs 標準 with an empty file name.
     */
    val FONTS_DEFAULT: Array<Pair<String,String>> = arrayOf(
        Pair("標準", ""),
        Pair("源真ゴシック（日本語利用可）","GenShinGothic-P-Medium.ttf"),
        Pair("源柔ゴシック（日本語利用可）","GenJyuuGothic-P-Medium.ttf"),
        Pair("Stroke（英数字のみ）","Stroke-Regular.otf"),
        Pair("DancingScript（英数字のみ）","DancingScript-Regular.ttf"),
        Pair("EgoistCorbeau（英数字のみ）","Egoist Corbeau.ttf"),
        Pair("FlexDisplay（英数字のみ）","FlexDisplay-Thin.otf"),
        Pair("GrandHotel（英数字のみ）","GrandHotel-Regular.otf"),
        Pair("Ostrich（英数字のみ）","ostrich-regular.ttf"),
        Pair("QumpellkaNo12（英数字のみ）","QumpellkaNo12.ttf"),
        Pair("Redressed（英数字のみ）","Redressed.ttf"),
        Pair("SantJoanDespi（英数字のみ）","SantJoanDespi-Regular.otf"),
        Pair("ShortStack（英数字のみ）","ShortStack-Regular.otf")
    )

    /**
     * Labels are digit samples, and GenShinGothic is left out, so positions after 0 shift against
     * FONTS_DEFAULT: index 1 is GenJyuuGothic here but GenShinGothic there, and this list has 12
     * entries versus 13.
     */
    val FONTS_NUMERIC: Array<Pair<String,String>> = arrayOf(
        Pair("標準", ""),
        Pair("0123456789","GenJyuuGothic-P-Medium.ttf"),
        Pair("0123456789","Stroke-Regular.otf"),
        Pair("0123456789","DancingScript-Regular.ttf"),
        Pair("0123456789","Egoist Corbeau.ttf"),
        Pair("0123456789","FlexDisplay-Thin.otf"),
        Pair("0123456789","GrandHotel-Regular.otf"),
        Pair("0123456789","ostrich-regular.ttf"),
        Pair("0123456789","QumpellkaNo12.ttf"),
        Pair("0123456789","Redressed.ttf"),
        Pair("0123456789","SantJoanDespi-Regular.otf"),
        Pair("0123456789","ShortStack-Regular.otf")
    )
}
