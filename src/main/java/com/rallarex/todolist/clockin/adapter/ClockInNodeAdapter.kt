/*
 * Shows an expandable list of groups and clock-in items in which only unfinished items can be
 * dragged up or down, and reports each drop through onMoveCallback. The ItemTouchHelper callback
 * decides which rows may move at all and rejects moves next to collapsed groups or finished items.
 * The drag listener raises the dragged row when a drag starts, and when the dragged row is a group
 * it collapses the groups. On drop, the listener picks the item's new parent from the row directly
 * above it. getItemType maps rows to view types 0, 1 and 2, which select the group and node
 * providers registered in init.
 */
package com.rallarex.todolist.clockin.adapter

import com.billy.android.swipe.SwipeConsumerExclusiveGroup
import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.clockin.adapter.ClockInGroupProvider
import app.clockin.adapter.ClockInNodeProvider
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInGroupModel
import com.rallarex.todolist.model.clockin.ClockInNodeModel

class ClockInNodeAdapter : BaseNodeAdapter(),DraggableModule {
    /**
     * Receives the dragged item's clock_in_uuid and a target key: "" when it is dropped at the
     * top, the groupId when the row above is a group, or that item's situation_uuid when the row
     * above is an item.
     */
    var onMoveCallback: ((String,String) -> Unit)?=null
    private val dragSwipeCallback = object : DragAndSwipeCallback(draggableModule){
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {

                //lock swipe direction
                if (viewHolder.itemViewType != 1&&viewHolder.itemViewType != 0)
                    // Only view types 0 and 1 pass this check, so add rows (type 2) and unknown
                    // types get no movement.
                    return makeMovementFlags(0, 0)

                // Clamps a stale adapter position to the last index; for example, position 5 in a
                // 5-row list reads row 4.
                val pos = let { if (viewHolder.adapterPosition>=data.size) data.size-1 else viewHolder.adapterPosition }
                val curItem = data[pos]
                if (curItem is ClockInGroupModel) return makeMovementFlags(0, 0)
                if (curItem is ClockInNodeModel) {
                    // The add row ("-1") and items whose finish_times already equal clock_in_times
                    // stay fixed.
                    if (curItem.clock_in_uuid=="-1"||curItem.finish_times==curItem.clock_in_times) return makeMovementFlags(0, 0)
                }

                // Drag is vertical only, and the swipe flags stay 0.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            //when drag
            override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
                // Returning false rejects the swap so the row stays in place, and returning true
                // lets the draggable module move it.
                var sourceCurPos = let { if (source.adapterPosition>=data.size) data.size-1 else source.adapterPosition }
                // A position of -1 (no adapter position, or an empty list after clamping) returns
                // true without reading data.
                if (sourceCurPos==-1) return true
                val sourceItem = data[sourceCurPos]

                val targetCurPos = let { if (target.adapterPosition>=data.size) data.size-1 else target.adapterPosition }
                val curItem = data[targetCurPos]
                // upwimg is true when the source sits below the target, which means the row is
                // moving up.
                val upwimg = if (sourceCurPos > targetCurPos) true else false
                // The neighbours of the target are clamped at the list ends, so the first row is
                // its own previous row and the last row its own next row.
                val lastItem = data[if ((targetCurPos-1)<0) 0 else (targetCurPos-1)]
                val nextItem = data[if ((targetCurPos+1)>=data.size) data.size-1 else (targetCurPos+1)]
                if (sourceItem is ClockInNodeModel) {
                    // Over a group row, the move is refused when it would sit between a collapsed
                    // group and a group above or below, between an expanded group and groups on
                    // both sides, when it moves up past an expanded group into its items, or when
                    // the following item is already finished.
                    if (curItem is ClockInGroupModel) {
                        if (!curItem.isExpanded&& lastItem is ClockInGroupModel && !lastItem.isExpanded)
                            return false
                        if (!curItem.isExpanded&& nextItem is ClockInGroupModel &&!upwimg)
                            return false
                        if (curItem.isExpanded&&lastItem is ClockInGroupModel&&nextItem is ClockInGroupModel)
                            return false
                        if (curItem.isExpanded &&lastItem is ClockInGroupModel&&upwimg&&nextItem is ClockInNodeModel)
                            return false
                        if (!curItem.isExpanded&&nextItem is ClockInGroupModel&&!upwimg)
                            return false
                        if (nextItem is ClockInNodeModel&&nextItem.finish_times >= nextItem.clock_in_times)
                            return false
                    } else if (curItem is ClockInNodeModel) {
                        // Passing over a finished item is refused, which keeps finished items
                        // below the rows they already follow.
                        if (curItem.finish_times >= curItem.clock_in_times)
                            return false
                    }
                    return true
                }
                // Only ClockInNodeModel rows may be dragged.
                return false
            }
        }
    var logTag = "DDDD"
    var listener: OnItemDragListener = object : OnItemDragListener {
        // fromPosition:源位置  toPosition：目标位置
        override fun onItemDragMoving(source: ViewHolder, fromPosition: Int, target: ViewHolder, toPosition: Int) {
            Log.d(logTag, "move d from: $fromPosition d to: $toPosition")
        }
        // swipePosition:拖拽的位置
        override fun onItemDragStart(source: ViewHolder, swipePosition: Int) {
            Log.d(logTag, "drag start--$swipePosition")
            val swipeItem = data[swipePosition]
            // Scans upward for the nearest row whose childNode contains the dragged item. Row 0
            // can have no parent, so it gets -1. The result is only logged.
            val parentPos = when {
                // 第一个一定不会有parent
                swipePosition == 0 -> {
                    -1
                }
                else -> {
                    // 遍历上部分，找到含有 currentViewPosition 的父群组
                    var parentPosition = -1
                    for (i in swipePosition-1 downTo 0) {
                        val item = data[i]
                        if (item.childNode?.contains(swipeItem) == true) {
                            parentPosition = i
                            break
                        }
                    }
                    parentPosition
                }
            }
            Log.d(logTag,"drag start--$parentPos")
                val sourceHolder = source as BaseViewHolder
            // When the dragged row is a group (type 0), collapse is called for every row that has
            // a childNode.
            if (this@ClockInNodeAdapter.getItemType(data,swipePosition)==0) {
                //处理展开了的组
                var isExpandedPos = 0
                data.indices.forEach {
                    val item = data[it]
                    if (item.childNode!=null) {
                        val groupItem = data[it] as ClockInGroupModel
                        isExpandedPos = it
                        collapse(isExpandedPos)
                    }
                }
            }

            // Gives a 45 ms vibration and lifts the row to translationZ 30f; onItemDragEnd resets
            // the lift to 0.
            CommonUtils.vibrate(context,45)
            sourceHolder.itemView.translationZ = 30f

        }
        // toPosition：目标位置 ，drop - from - to
        override fun onItemDragEnd(source: ViewHolder, toPosition: Int) {
            Log.e(logTag,"move end  to: $toPosition")
            // The dropped row is cast to ClockInNodeModel in every branch, so a drop is only
            // expected for items.
            val curItem = data[toPosition]
            when {
                // 把事项放在顶层
                toPosition==0 -> {
                    onMoveCallback?.let { it((curItem as ClockInNodeModel).clock_in_uuid,"" ) }
                }
                (data[toPosition-1] is ClockInGroupModel)->{
                    // A drop directly under a group moves the item into that group.
                    onMoveCallback?.let { it((curItem as ClockInNodeModel).clock_in_uuid,(data[toPosition-1] as ClockInGroupModel).groupId ) }
                }
                (data[toPosition-1] is ClockInNodeModel)->{
                    onMoveCallback?.let { it((curItem as ClockInNodeModel).clock_in_uuid, (data[toPosition-1] as ClockInNodeModel).situation_uuid) }
                }
            }

            val sourceHolder = source as BaseViewHolder
            sourceHolder.itemView.translationZ = 0f
        }
    }
    /**
     * A single exclusive group is passed to the node provider, so the swipe consumers of every
     * item row it binds belong to the same group.
     */
    private val expandHelper = SwipeConsumerExclusiveGroup(true)
    init {
        draggableModule.setOnItemDragListener(listener)
        // Replaces the module's touch helper with one built on dragSwipeCallback, so that
        // getMovementFlags and onMove govern dragging.
        val swipeProcessor= ItemTouchHelper(dragSwipeCallback)
        draggableModule.itemTouchHelper = swipeProcessor
        // Group rows span the full width.
        addFullSpanNodeProvider(ClockInGroupProvider())
        val nodeProvider = ClockInNodeProvider(expandHelper)
        addNodeProvider(nodeProvider)
        // 子控件点击事件
        addChildClickViewIds(R.id.clock_in_detail, R.id.clock_in_delete, R.id.clock_in_edit, R.id.clock_in_is_finish)
    }
    /**
     * 组返回0，打卡项返回1，添加项(clock_in_uuid为"-1")返回2，同时设置对应的拖拽方向。
     * @param data 列表数据
     * @param position Int
     * @return Int
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // A negative position returns -1 before data is indexed.
        if (position<0) return -1
        return when(data[position]){
            is ClockInGroupModel -> {
                // Each call also overwrites the module's drag flags, so the flags come from
                // whichever row was typed last.
                draggableModule.itemTouchHelperCallback.setDragMoveFlags(0)
                0
            }
            is ClockInNodeModel -> {
                draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                if ((data[position] as ClockInNodeModel).clock_in_uuid=="-1")  2 else  1
            }
            else -> {-1}
        }
    }
}
