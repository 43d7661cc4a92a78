/*
 * Gives all three SeekBar change callbacks empty bodies. The class is open, so a subclass
 * overrides only the callbacks it uses.
 */
package com.n2m.firstbirthdayphoto.view.simple

import android.widget.SeekBar

open class SimpleOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // do nothing
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }
}
