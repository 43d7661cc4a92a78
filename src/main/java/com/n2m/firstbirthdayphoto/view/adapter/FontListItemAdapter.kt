/*
 * Backs a spinner of font choices, where each entry shows its label in its own typeface. All
 * typefaces are loaded from assets once, in the constructor. The closed view and the drop-down
 * rows use different layouts, and each inflated row keeps a ViewHolder in its tag for reuse.
 */
package com.n2m.firstbirthdayphoto.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.n2m.firstbirthdayphoto.R

/**
 * In each pair, the first value is the label and the second is an asset font path; an empty path
 * means the row uses the TextView's default typeface (null).
 */
class FontListItemAdapter(context: Context, dataList: Array<Pair<String, String>>) : BaseAdapter() {
    class ViewHolder {
        lateinit var fontView: TextView
    }

    val context: Context
    private val labelList: Array<String>
    private val typefaceList: Array<Typeface?>

    init {
        this.context = context
        labelList = dataList.map { it.first }.toTypedArray()
        // Loading every typeface up front means scrolling never reads assets, but the constructor
        // fails if a listed path is missing.
        typefaceList = dataList.map { if (it.second.isNotEmpty()) Typeface.createFromAsset(context.assets, it.second) else null }.toTypedArray()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view != null) {
            // A recycled view is expected to carry the ViewHolder stored in its tag when it was
            // inflated below.
            val holder = view.tag as ViewHolder
            setText(position, holder.fontView)
        } else {
            view = View.inflate(context, R.layout.item_string_list, null)
            val holder = ViewHolder()
            holder.fontView = view.findViewById(R.id.font)
            setText(position, holder.fontView)
            view.tag = holder
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view != null) {
            val holder = view.tag as ViewHolder
            setText(position, holder.fontView)
        } else {
            view = View.inflate(context, R.layout.item_string_list2, null)
            val holder = ViewHolder()
            holder.fontView = view.findViewById(R.id.font)
            setText(position, holder.fontView)
            view.tag = holder
        }
        return view
    }

    private fun setText(position: Int, v: TextView) {
        v.text = labelList[position]
        v.typeface = typefaceList[position]
    }

    override fun getCount(): Int {
        // The count comes from typefaceList, which has the same length as labelList because both
        // are mapped from dataList.
        return typefaceList.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself rather than the pair, so callers use the selected index.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
