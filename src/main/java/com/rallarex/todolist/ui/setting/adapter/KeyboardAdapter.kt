/*
 * Supplies the keys of an on-screen keypad: each item is a drawable resource id shown in an
 * ImageView, and the tenth slot is hidden. Each Holder tints its image while a finger is down on
 * it and clears the tint on release or cancel.
 */
package com.rallarex.todolist.ui.setting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rallarex.todolist.R
import com.rallarex.todolist.ui.home.adapter.BaseAdapter

class KeyboardAdapter(
    context: Context,
    datas: java.util.ArrayList<Int>

): BaseAdapter<Int, RecyclerView.ViewHolder>(context, datas) {
    override fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as Holder?
        itemHolder?.keyImage?.setImageResource(items.get(position))
        // Position 9 is set INVISIBLE rather than GONE, so the slot keeps its space in the grid;
        // the else branch makes recycled holders that last showed that slot visible again.
        if (position == 9)
            itemHolder?.itemView?.visibility = View.INVISIBLE
        else
            itemHolder?.itemView?.visibility = View.VISIBLE
    }

    override fun createItemHolder(parent: ViewGroup?, position: Int): RecyclerView.ViewHolder {
        return Holder(inflateItem(R.layout.item_keyboard, parent))
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class Holder(view: View): RecyclerView.ViewHolder(view) {
        var keyImage: ImageView? = null
        init {
            keyImage = view.findViewById(R.id.image_view)
            // Empty listener keeps the item view clickable
            view.setOnClickListener { }
            keyImage?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs after the tint change.
                    val action: Int = event.getAction()
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            //设置该控件模拟点击态
                            keyImage?.setColorFilter(ContextCompat.getColor(v.context, R.color.color_000000_10))
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            keyImage?.clearColorFilter()
                        }
                    }
                    return false
                }
            })
        }
    }
}
