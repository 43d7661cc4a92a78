/*
 * Supplies a drop-down list adapter that shows one string label per row from labelList. getView
 * and getDropDownView share one recycle pattern: a row is inflated only when no convertView is
 * passed, its TextView is kept in a ViewHolder stored as the view's tag, and setText fills it by
 * position. The two methods differ only in the layout they inflate.
 */
package com.n2m.firstbirthdayphoto.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.n2m.firstbirthdayphoto.R

/**
 * 影設定のリスト用アダプター
 */
class ShadowListItemAdapter(
    val context: Context,
    private val labelList: Array<String>
) : BaseAdapter() {

    override fun getCount(): Int {
        return labelList.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself rather than the label, so a caller reading the selected item
        // gets an Int index.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var v = convertView
        if (v != null)
        {
            // set text
            val holder = v.tag as ViewHolder
            // The recycled view's tag must be the ViewHolder set in the inflate branch, or the
            // cast throws.
            setText(position, holder.labelView)
        }
        else
        {
            // initialize list item view
            v = View.inflate(context, R.layout.item_string_list, null)
            val holder = ViewHolder()
            holder.labelView = v.findViewById(R.id.font)
            setText(position, holder.labelView)
            // Storing the holder as the tag lets later calls skip findViewById.
            v.tag = holder
        }
        return v
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        if (v != null)
        {
            // set text
            val holder = v.tag as ViewHolder
            setText(position, holder.labelView)
        }
        else
        {
            // initialize list item view
            v = View.inflate(context, R.layout.item_string_list2, null)
            // Same steps as getDropDownView, but this path inflates item_string_list2 for the
            // non-drop-down row.
            val holder = ViewHolder()
            holder.labelView = v.findViewById(R.id.font)
            setText(position, holder.labelView)
            v.tag = holder
        }
        return v
    }

    class ViewHolder {
        lateinit var labelView: TextView
    }
    private fun setText(position: Int, v: TextView) {
        // Position must lie in 0 until labelList.size, the count that getCount reports.
        v.text = labelList[position]
    }

}
