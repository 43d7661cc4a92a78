/*
 * Application subclass that installs MultiDex when the base context is attached, opens the shared
 * Room database in onCreate, and holds process-wide guide flags.
 */
package com.n2m.firstbirthdayphoto

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

class ApplicationBase : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        DB.init(this)
    }

    // ガイド表示済フラグ
    var mountGuideShown: Boolean = true
    var captionGuideShown : Boolean = true
    var cropGuideShown : Boolean = true
    var photoGuideShown : Boolean = true

    /**
     * Marks all four guides as not yet shown; the flags start true, so only this call makes them
     * false.
     */
    fun resetGuideShown() {
        mountGuideShown = false
        captionGuideShown = false
        cropGuideShown = false
        photoGuideShown = false
    }
}
