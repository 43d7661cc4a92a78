/*
 * Lists hand images in a spinner or list. Drawable names are turned into resource ids once, in the
 * constructor, and each row's ImageView is cached in a ViewHolder kept in the view tag.
 */
package com.n2m.firstbirthdayphoto.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.n2m.firstbirthdayphoto.R

class HandsListItemAdapter(context: Context, imageNameList: Array<String>) : BaseAdapter() {
    class ViewHolder {
        lateinit var handView: ImageView
    }

    val context: Context
    private val imageList: Array<Int>

    init {
        this.context = context
        // getIdentifier returns 0 for a name that matches no drawable, so such a row gets id 0.
        imageList = imageNameList.map { context.resources.getIdentifier(it, "drawable", context.packageName) }.toTypedArray()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A reused view already holds its ViewHolder, so only the image is swapped and no
        // findViewById call is needed.
        if (view != null) {
            val holder = view.tag as ViewHolder
            setImage(position, holder.handView)
        } else {
            view = View.inflate(context, R.layout.item_hands_list, null)
            val holder = ViewHolder()
            holder.handView = view.findViewById(R.id.hand)
            setImage(position, holder.handView)
            view.tag = holder
        }
        return view
    }

    private fun setImage(position: Int, v: ImageView) {
        v.setImageResource(imageList[position])
    }

    override fun getCount(): Int {
        return imageList.count()
    }

    override fun getItem(position: Int): Any {
        // The position itself serves as the item, matching getItemId.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
