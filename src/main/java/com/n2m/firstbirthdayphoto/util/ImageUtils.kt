/*
 * Decodes, shrinks, saves and copies bitmaps in app-private internal storage. createThumbnail
 * chains the steps: reduceImage reads only the image bounds, picks a sample size from the shorter
 * side and decodes a reduced bitmap. The private saveBmp then writes it as PNG, and loadBmp reads
 * it back, so the returned bitmap is the stored file's content. Every stream is opened inside use,
 * so it is closed even when an exception is thrown.
 */
package com.n2m.firstbirthdayphoto.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.io.use
import kotlin.math.roundToInt

object ImageUtils {
    const val CONTENT_TYPE_JPG = "image/jpeg"
    const val CONTENT_TYPE_IMAGE_ALL = "image/*"

    fun createThumbnail(context: Context, orgPath: String, newFileName: String, size: Int): Bitmap {
        val bmp = reduceImage(orgPath, size)
        saveBmp(context, bmp, newFileName)
        return loadBmp(context, newFileName)
    }

    private fun reduceImage(path: String, size: Int): Bitmap {
        val option: BitmapFactory.Options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // This first pass allocates no pixels and only fills outWidth and outHeight, which
        // calcSampleSize needs.
        BitmapFactory.decodeFile(path, option)

        option.inSampleSize = calcSampleSize(option, size)
        option.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, option)
    }

    /**
     * Returns 1 when both sides already fit within specifiedSize; otherwise the shorter side
     * divided by specifiedSize, rounded, e.g. 4000x3000 with size 500 gives 3000/500 = 6.
     */
    private fun calcSampleSize(o: BitmapFactory.Options, specifiedSize: Int): Int {
        if (o.outHeight <= specifiedSize && o.outWidth <= specifiedSize) {
            return 1
        }

        //Bitmapの短い辺とリサイズ後のサイズの比率をサンプルサイズとする
        return if (o.outWidth > o.outHeight) {
            (o.outHeight.toFloat() / specifiedSize).roundToInt()
        } else {
            (o.outWidth.toFloat() / specifiedSize).roundToInt()
        }
    }

    fun existsFile(context: Context, fileName: String): Boolean {
        val file = context.getFileStreamPath(fileName)
        // getFileStreamPath only builds the internal-storage path, so existence must still be
        // checked on the file itself.
        return file?.exists() ?: false
    }

    fun saveBmp(bmp: Bitmap, stream: OutputStream?) {
        stream.use {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Throws(IOException::class)
    fun saveBmp(bmp: Bitmap, file: File) {
        FileOutputStream(file).use {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /**
     * bitmapを指定ファイル名で内部ストレージに保存する
     *
     * @param bmp : 保存対象のbitmap
     * @param fileName : 保存ファイル名
     */
    private fun saveBmp(context: Context, bmp: Bitmap, fileName: String) {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    fun loadBmp(context: Context, fileName: String): Bitmap {
        return context.openFileInput(fileName).use {
            BitmapFactory.decodeStream(it)
        }
    }

    @Throws(IOException::class)
    fun copy(context: Context, src: String, dest: String) {
        context.openFileInput(src).use { fis ->
            context.openFileOutput(dest, Context.MODE_PRIVATE).use { fos ->
                val fc = fis.channel
                val tc = fos.channel
                var pos: Long = 0
                while (pos < fc.size()) {
                    // transferTo may move fewer bytes than requested, so pos advances by the
                    // amount actually copied until it reaches the source size.
                    pos += fc.transferTo(pos, fc.size(), tc)
                }
            }
        }
    }

}
