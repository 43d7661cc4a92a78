/*
 * Gives both AdapterView selection callbacks empty bodies, so a subclass overrides only the one it
 * needs.
 */
package com.n2m.firstbirthdayphoto.view.simple

import android.view.View
import android.widget.AdapterView

open class SimpleOnItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // do nothing
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // do nothing
    }
}
