/*
 * Shows hand size labels as plain text in a spinner. The closed view is inflated from
 * item_string_list2 and drop-down rows from item_string_list. Each new row stores a ViewHolder in
 * its tag, and a recycled row only has its text replaced.
 */
package com.n2m.firstbirthdayphoto.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.n2m.firstbirthdayphoto.R

class HandsSizeListItemAdapter(context: Context, dataList: Array<String>) : BaseAdapter() {
    class ViewHolder {
        lateinit var labelView: TextView
    }

    val context: Context
    private val labelList: Array<String>

    init {
        this.context = context
        // The caller's array is stored, not copied, so later changes to it show up in the rows
        // once the views are rebuilt.
        labelList = dataList
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view != null) {
            val holder = view.tag as ViewHolder
            setText(position, holder.labelView)
        } else {
            view = View.inflate(context, R.layout.item_string_list, null)
            val holder = ViewHolder()
            // Both shared layouts expose their TextView under R.id.font, the same id
            // FontListItemAdapter uses.
            holder.labelView = view.findViewById(R.id.font)
            setText(position, holder.labelView)
            view.tag = holder
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view != null) {
            val holder = view.tag as ViewHolder
            setText(position, holder.labelView)
        } else {
            view = View.inflate(context, R.layout.item_string_list2, null)
            val holder = ViewHolder()
            holder.labelView = view.findViewById(R.id.font)
            setText(position, holder.labelView)
            view.tag = holder
        }
        return view
    }

    private fun setText(position: Int, v: TextView) {
        v.text = labelList[position]
    }

    override fun getCount(): Int {
        // One row per label; an empty array gives an empty spinner.
        return labelList.count()
    }

    override fun getItem(position: Int): Any {
        // The item is its index, so callers map a selection back to dataList themselves.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
