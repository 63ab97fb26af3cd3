/*
 * Backs the home screen's draggable RecyclerView, where the flat row list `items` stands for a
 * tree: fixed rows bind the shortcut header, id "-1" rows bind as tip placeholders, rows with a
 * non-null sub-item list bind as foldable groups, and the rest bind as leaf lists. ItemTouchHelper
 * drives drags through the DragTouchListener methods in order. onItemSelected folds an open group,
 * onItemMove shifts rows, and onItemClear re-inserts the folded rows, keeps placeholders in step,
 * and re-parents the dropped row. Recursive helpers walk each GroupItem's sub-item lists to find,
 * count, flatten and serialise the tree. Several helpers add into counter fields (expandIndex,
 * removedCount, expandCount, foundItem) or refill shared scratch lists, so each counter must be
 * reset before a walk and a returned list is overwritten by the next call.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.HomeDragChildClickListener;
import app.ui.home.listener.HomeDragCheckListener;
import app.ui.home.listener.HomeDragClickListener;
import app.ui.home.listener.HomeDragGroupClickListener;
import app.ui.home.listener.HomeDragStarClickListener;
import app.ui.home.listener.HomeDragGroupEditClickListener;
import app.ui.home.listener.HomeDragGroupRunnable;
import app.ui.home.listener.HomeDragItemClickListener;
import app.ui.home.listener.HomeDragItemDeleteClickListener;
import app.ui.home.listener.HomeDragGroupExpandClickListener;
import app.ui.home.listener.HomeDragSubItemClickListener;
import app.ui.home.listener.HomeDragSwipeListener;
import app.ui.home.listener.HomeDragTagListener;
import app.ui.home.touch.DragTouchListener;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.ui.widget.AppHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.clockin.activity.ClockInActivity;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.home.ArchiveActivity;
import com.rallarex.todolist.ui.home.FilterActivity;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.RecycleBinActivity;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.ui.review.ReviewListingActivity;
import com.rallarex.todolist.ui.setting.LabelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the home list; positions passed to RecyclerView are indexes into `items`, and every
 * change to that list is followed by the matching notify call so the view stays aligned with it.
 */
public class HomeDragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragTouchListener {
    /**
     * Shared by every adapter instance and built with the no-argument constructor, so it posts to
     * the looper of the thread that first loads this class; it is used only to delay the position
     * callback after a group is dropped.
     */
    public static Handler uiHandler = new Handler() {
    };
    /**
     * Handed to each FixedHolder when it is created, so a listener set later only reaches header
     * holders created after that.
     */
    public FixedClickListener fixedClickListener;
    public ListClickListener listClickListener;
    public DataChangeListener dataChangeListener;
    public PositionChangeListener positionChangeListener;
    public Context context;
    /**
     * The visible rows in display order. The constructor keeps the caller's list reference, so
     * every insert and remove here also changes the caller's list.
     */
    public ArrayList<GroupItem> items;
    /**
     * Output of flattenExpanded; cleared at the start of each call, so the list it returns changes
     * on the next call.
     */
    public ArrayList<GroupItem> expandedItems;
    /**
     * Scratch output of buildOrderJson, cleared and refilled on every call.
     */
    public ArrayList<HomeOrderId> orderIds;
    /**
     * Scratch output of getTopLevelItems, cleared and refilled on every call, including the one
     * made inside collectGroupItems.
     */
    public ArrayList<GroupItem> topLevelItems;
    /**
     * Pre-order list of tree nodes filled by collectChildren during buildOrderJson.
     */
    public ArrayList<GroupItem> rootItems;
    /**
     * Shared by removeItemAt and collectGroupItems; each clears and refills it, so a result from
     * one is lost when the other runs.
     */
    public ArrayList<GroupItem> groupsWithSubItems;
    public final Gson gson;
    /**
     * Holds the group that onItemSelected folded at drag start; onItemClear re-inserts that
     * group's rows only when this list is not empty.
     */
    public ArrayList<GroupItem> pendingItems;
    /**
     * Read by the holder constructors and by onBindViewHolder to choose icon visibility and which
     * swipe directions stay enabled.
     */
    public boolean isEditMode;          // 编辑模式
    public boolean isReadOnly = false;// 只读模式

    /**
     * Each setter only stores the reference; onItemClear checks the data and position listeners
     * for null before calling them.
     */
    public void setOnDataChangeListener(DataChangeListener listener) {
        dataChangeListener = listener;
    }

    /**
     * FixedHolder casts this listener to HomeListFragment on every header click, so it must be a
     * HomeListFragment.
     */
    public void setOnFixedClickListener(FixedClickListener listener) {
        fixedClickListener = listener;
    }

    public void setOnListClickListener(ListClickListener listener) {
        listClickListener = listener;
    }

    public void setOnPositionChangeListener(PositionChangeListener listener) {
        positionChangeListener = listener;
    }

    /**
     * Used only by saveProject to write a project back to storage.
     */
    public DBUpdateTool dbTool;
    /**
     * Running count used by onItemClear to size the new parent's child block; countUntilId adds to
     * it, and onItemClear resets it to 0 before counting.
     */
    public int expandCount = 0;
    /**
     * Result slot for findItemById; findItemRecursive writes the hit here instead of returning it.
     */
    public GroupItem foundItem = null;
    /**
     * Running total for countExpandedSubItems; removeSubItemsAt sets it to 0 before each count.
     */
    public int removedCount = 0;
    /**
     * Running total for countExpandedItems; onItemSelected sets it to 0 before each count, since
     * the method only adds to it.
     */
    public int expandIndex = -1;
    /**
     * Set by onItemMove when a row actually moves; onItemClear runs the re-parenting step only
     * when it is true and then clears it, so a press and release without moving skips that step.
     */
    public boolean needsReorder;//需要排序的标志位
    /**
     * The dragged row when its listing type is 2 and its type is 0, captured at drag start;
     * onItemClear checks whether it was dropped out of its parent and then clears this field.
     */
    public GroupItem pendingOpenItem;
    public int leftMarginBase;
    /**
     * Every group and sub holder adds its SlidingConsumer to this group; drag start and every
     * header click call markNoCurrent on it.
     */
    public SwipeConsumerExclusiveGroup swipeHelper;
    /**
     * Horizontal offset per tree level: the indent padding plus twice the extra title width. With
     * padding 8 px and extra width 12 px this is 32 px, so a level-3 row starts at leftMarginBase
     * + 64 px.
     */
    public final int indentWidth;
    /**
     * Header badge counts, set from outside and shown by the fixed-row bind; a count of 0 or less
     * shows an empty badge.
     */
    public int inboxCount, nearbyCount, doneCount, todayCount, weekCount, plannedCount, reviewCount;

    /**
     * Reads the indent dimensions once; later changes to those resources do not reach an adapter
     * that already exists.
     */
    public HomeDragAdapter(Context ctx, ArrayList<GroupItem> data) {
        this.items = data;
        this.context = ctx;
        this.gson = new Gson();
        this.pendingItems = new ArrayList<>();
        this.dbTool = new DBUpdateTool(ctx);
        this.swipeHelper = new SwipeConsumerExclusiveGroup(true);
        // getDimensionPixelSize rounds to whole pixels, while getDimensionPixelOffset on the next
        // line truncates.
        this.leftMarginBase = ctx.getResources().getDimensionPixelSize(R.dimen.item_base_margin);
        int padding = ctx.getResources().getDimensionPixelOffset(R.dimen.list_indent_padding);
        this.indentWidth = padding + (ctx.getResources().getDimensionPixelSize(R.dimen.title_width_extra) * 2);
    }

    /**
     * Called by the touch helper when a drag starts: it gives the row a white background and a
     * raised Z so it floats, remembers a leaf that may leave its parent, and folds an open group
     * so it moves as one row.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        // Calls markNoCurrent on the swipe group before the drag begins.
        this.swipeHelper.markNoCurrent();
        CommonUtils.vibrate(context, 45L);
        // The background stays white after the drop; onItemClear only resets the Z translation.
        holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.itemView.setTranslationZ(30f);
        // Drops any group left over from an earlier drag, so onItemClear sees a non-empty list
        // only when this drag folded a group.
        if (pendingItems.size() > 0) {
            pendingItems.clear();
        }
        // Uses the layout position, which is what the touch helper is showing for this holder.
        int pos = holder.getLayoutPosition();
        GroupItem item = this.items.get(pos);
        int type = item.getListingType();
        // Remembered so onItemClear can check whether this row was dropped out of its parent.
        if (type == 2 && item.getType() == 0) {
            pendingOpenItem = item;
        }
        String itemJson = new Gson().toJson(item);

        int clickPos = holder.getLayoutPosition();
        // Leaf rows have nothing to fold, so the drag goes on with the single row.
        if (item.getSubItems() == null) {
            return;
        }
        GroupItem clickedItem = this.items.get(clickPos);
        // Rows reaching this line have a non-null sub-item list, so this is 1 for every one of
        // them and only the item state decides what follows.
        int itemType = this.items.get(clickPos).getSubItems() == null ? 2 : 1;
        if (itemType == 1) {
            // Only an open group (state 1) is folded; a closed group already has no child rows
            // showing.
            if (clickedItem.getItemState() == 1) {
                // Resets the counter because countExpandedItems only adds to it.
                expandIndex = 0;
                pendingItems.add(clickedItem);
                ArrayList<GroupItem> subs = clickedItem.getSubItems();
                if (subs != null) {
                    if (subs.size() > 0) {
                        // Must run before the state change below, because countExpandedItems only
                        // adds sizes for items whose state is 1. Example: three children, one of
                        // them open with two children, gives 3 + 2 = 5 rows to remove.
                        int expandedCount = countExpandedItems(clickedItem);
                        int start = clickPos + 1;
                        // Marks the group closed (2); onItemClear sets it back to 1 when it puts
                        // the rows back.
                        clickedItem.setItemState(2);
                        // Removes from the last visible descendant back to the first so the lower
                        // indexes stay valid. With start 6 and a count of 5, rows 10, 9, 8, 7 and
                        // 6 are removed in that order.
                        for (int i = start + expandedCount - 1; i >= start; i--) {
                            this.items.remove(this.items.get(i));
                            notifyItemRemoved(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the drag ends. An open group of listing type 1 gets its folded rows back; any
     * other row runs the leave-parent check and placeholder upkeep. Then the data listener runs,
     * and if the row moved it takes the parent id of the row below it and the new parent's child
     * list is rebuilt from the rows on screen.
     */
    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationZ(0f);
        // 获取拖拽后的位置
        int draggedPos = holder.getLayoutPosition();
        // The row now at the drop position, which is the dragged row.
        GroupItem draggedItem = this.items.get(draggedPos);
        // 拖拽后位置的下一项
        int positionNow = draggedPos + 1;
        // The row directly below the drop, or null when the row was dropped last; its parent id is
        // copied in the re-parenting step.
        GroupItem draggedParent = null;
        if (positionNow < this.items.size()) {
            draggedParent = this.items.get(positionNow);
        }

        //先处理节点还原
        ArrayList<GroupItem> subItems = draggedItem.getSubItems();
        // Only a group of listing type 1 with children, the kind onItemSelected can fold, takes
        // this branch.
        if (subItems != null && draggedItem.getSubItems().size() > 0 && draggedItem.getListingType() == 1) {
            // A non-empty list means onItemSelected folded this group at drag start.
            if (pendingItems.size() > 0) {
                // Rebuilds the row sequence the group showed before folding, nested open groups
                // included.
                List<GroupItem> flattenedItems = flattenExpanded(draggedItem.getSubItems());
                // Skips the insert when all those rows are still in the list.
                if (!this.items.containsAll(flattenedItems)) {
                    this.items.addAll(positionNow, flattenedItems);
                }
                // Marks the group open again to match the re-inserted rows.
                draggedItem.setItemState(1);
                notifyItemRangeInserted(positionNow, flattenedItems.size());
            }
        } else { //普通拖动
            //被移出project或标签的拖走处理
            if (this.pendingOpenItem != null) {
                // Acts only when the dropped row is the one captured at drag start.
                if (this.pendingOpenItem.getId().equals(draggedItem.getId())) {
                    GroupItem parentItem = this.pendingOpenItem;
                    GroupItem removedParent = null;
                    // Finds the first listing-type-1 row whose child list contains the remembered
                    // item, using equals.
                    for (int i = 0; i < this.items.size(); i++) {
                        GroupItem candidate = this.items.get(i);
                        if (candidate.getListingType() != 1) {
                            continue;
                        }
                        ArrayList<GroupItem> candidateChildren = candidate.getSubItems();
                        if (candidateChildren == null || candidateChildren.size() <= 0) {
                            continue;
                        }
                        if (candidateChildren.contains(parentItem)) {
                            removedParent = candidate;
                            break;
                        }
                    }
                    // With no such parent row, the item keeps its parent data.
                    if (removedParent != null) {
                        int dragPos = holder.getLayoutPosition();
                        // The row index counted as leaving the parent: the parent's row plus its
                        // child count. A parent at row 4 with 3 children gives row 7.
                        int followingIndex = this.items.indexOf(removedParent) + removedParent.getSubItems().size();
                        if (dragPos == followingIndex) {
                            // Detaches the item: type 0, no parent id or parent name, and it is
                            // taken out of the parent's child list.
                            draggedItem.setType(0);
                            draggedItem.setBelongProId("");
                            draggedItem.setParentItemName("");
                            removedParent.getSubItems().remove(draggedItem);
                            String json = new Gson().toJson(this.items.get(dragPos));
                            String content = removedParent.getContent();
                        }
                    }
                }
                // Cleared whichever way the checks went, so a value from this drag cannot affect
                // the next drop.
                this.pendingOpenItem = null;
            }

            // Rebinds the dropped row so it shows its possibly changed data.
            notifyItemChanged(holder.getLayoutPosition());// 刷新节点
            //处理辅助节点-1的逻辑
            for (int index = 0; index < this.items.size(); index++) {
                GroupItem parentItem = this.items.get(index);
                ArrayList<GroupItem> groupChildren = parentItem.getSubItems();
                // A group with more than one child has gained a real child next to its
                // placeholder, so the "-1" row and its list entry are removed; the break stops
                // after the first placeholder found.
                if (groupChildren != null && groupChildren.size() > 1) {
                    for (GroupItem subItem : groupChildren) {
                        // Placeholders are the rows built with id "-1" and the empty-folder text.
                        if (subItem.getId().equals("-1")) {
                            GroupItem tempNode = subItem;
                            int placeholderRow = this.items.indexOf(tempNode);
                            if (placeholderRow != -1) {
                                this.items.remove(placeholderRow);
                                notifyItemRemoved(placeholderRow);
                            }
                            // Removing from the group's list right after the break is what keeps
                            // the for-each iteration from continuing over a changed list.
                            groupChildren.remove(tempNode);
                            break;
                        }
                    }
                } else if (groupChildren != null && groupChildren.size() == 0) {
                    GroupItem addItem = new GroupItem("-1", this.context.getString(R.string.folder_empty_placeholder), "", 0, null, false);
                    addItem.setType(1);
                    addItem.setBelongProId(parentItem.getId());
                    addItem.setParentItemName(parentItem.getContent());
                    addItem.setLevel(parentItem.getLevel() + 1);
                    // Inserting at index + 1 while the loop runs by index means the next pass
                    // visits the new placeholder row.
                    this.items.add(index + 1, addItem);
                    notifyItemInserted(index + 1);
                    notifyItemChanged(index + 1);
                    ArrayList<GroupItem> addItems = new ArrayList<>();
                    addItems.add(addItem);
                    // Replaces the group's child list with a new list holding only the
                    // placeholder.
                    parentItem.setSubItems(addItems);
                }
            }
        }
        //通知数据变化
        if (this.dataChangeListener != null) {
            this.dataChangeListener.onDataChanged();
        }
        // 更新新父级信息
        if (this.needsReorder) {
            this.needsReorder = false;
            // Dropped above another row, the item takes that row's parent id; dropped last, it
            // gets the empty id and becomes top level. Example: dropped just above a child of
            // group P, it becomes a child of P.
            if (positionNow < this.items.size()) {
                if (draggedParent != null) {
                    draggedItem.setBelongProId(draggedParent.getBelongProId());
                }
            } else {//拖到最后
                draggedItem.setBelongProId("");
            }
            // 获取新父级实体
            GroupItem newParent = findItemById(draggedItem.getBelongProId());
            if (newParent != null) {
                String newParentName = newParent.getContent();
                int newParentPos = -1;
                // 找到父级位置
                for (int i = 0; i < this.items.size(); i++) {
                    GroupItem listItem = this.items.get(i);
                    if (TextUtils.equals(listItem.getId(), newParent.getId())) {
                        newParentPos = i;
                        break;
                    }
                }
                // The new parent's children start on the row directly after it.
                int childrenStart = newParentPos + 1;
                // Reset because both the loop below and countUntilId add to this field.
                this.expandCount = 0;
                String draggedId = draggedItem.getId();
                String targetParentId = newParent.getId();
                // 统计直接子节点及其展开的子项
                for (int i = childrenStart; i < this.items.size(); i++) {
                    GroupItem child = this.items.get(i);
                    if (TextUtils.equals(child.getBelongProId(), targetParentId)) {
                        // countUntilId is called only for open children, whose descendants occupy
                        // rows below them.
                        if (child.getSubItems() != null && child.getItemState() == 1) {
                            countUntilId(child, draggedId);
                        }
                        this.expandCount++;
                    }
                }
                // End index (exclusive) of the block: with the parent at row 2 and a count of 4,
                // the block is rows 3 to 6.
                int childrenEnd = childrenStart + this.expandCount;
                // 更新子节点列表
                List<GroupItem> visibleChildren = this.items.subList(childrenStart, childrenEnd);
                ArrayList<GroupItem> updatedChildren = newParent.getSubItems();
                // Clears the parent's child list in place and refills it with the direct children
                // in their on-screen order, so the drag order becomes the stored order.
                updatedChildren.clear();
                for (GroupItem visibleChild : visibleChildren) {
                    if (TextUtils.equals(visibleChild.getBelongProId(), targetParentId)) {
                        updatedChildren.add(visibleChild);
                    }
                }
                this.items.set(newParentPos, newParent);
            }
            // Called only when a position listener is set.
            if (this.positionChangeListener != null) {
                if (draggedItem.getListingType() == 1) {
                    // Groups are reported through HomeDragGroupRunnable after 300 ms on the shared
                    // handler; other rows are reported straight away.
                    uiHandler.postDelayed(new HomeDragGroupRunnable(this, draggedItem), 300L);
                } else {
                    this.positionChangeListener.onPositionChanged(draggedItem);
                }
            }
        }
    }

    /**
     * Fixed header and placeholder rows return 0 and so cannot be dragged.
     */
    @Override
    public int getMovementFlags(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedHolder || holder instanceof TipsHolder) {
            return 0;
        }
        // Vertical dragging only; the swipe direction is 0, so horizontal swipes are left to each
        // holder's SlidingConsumer.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Called for each row the drag crosses. The move is refused when either end is a fixed row or
     * the dragged row is a placeholder, so the header stays at the top.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // Refusing here leaves the list unchanged and sends no notify call, so the adapter and the
        // touch helper stay in step.
        if (this.items.get(target.getLayoutPosition()).isFixed() || this.items.get(holder.getLayoutPosition()).isFixed() || this.items.get(holder.getLayoutPosition()).getId().equals("-1")) {
            return;
        }
        CommonUtils.vibrate(this.context, 45L);
        int fromPos = holder.getLayoutPosition();
        int toPos = target.getLayoutPosition();
        GroupItem targetItem = this.items.get(toPos);
        this.items.get(fromPos).getSubItems();
        // Set before the bounds check, so onItemClear re-parents once any move has been attempted.
        this.needsReorder = true;
        if (fromPos < this.items.size() && toPos < this.items.size()) {
            ArrayList<GroupItem> itemList = this.items;
            // Remove-then-insert moves one row and shifts the rows in between. Moving from 3 to 4
            // puts the dragged row at 4 and the old row 4 at 3.
            itemList.add(toPos, itemList.remove(fromPos));
            notifyItemMoved(fromPos, toPos);
        }
    }

    /**
     * Marks the folder icon selected and animates the arrow from 0 to 90 degrees over 250 ms for
     * state 1; any other state is animated back from 90 to 0.
     */
    public final void setGroupExpandState(DragGroupHolder holder, int state) {
        if (state == 1) {
            holder.groupIcon.setSelected(true);
            AppHelper.animateFloatProperty(holder.arrowView, "rotation", new float[]{0.0F, 90.0F}, 250L);
        } else {
            holder.groupIcon.setSelected(false);
            AppHelper.animateFloatProperty(holder.arrowView, "rotation", new float[]{90.0F, 0.0F}, 250L);
        }
    }

    /**
     * A null list shows no rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * View types: 0 fixed header, 3 placeholder, 1 any row with a non-null sub-item list (even an
     * empty one), 2 leaf. Checks run in that order, so a fixed row never counts as a placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder maps 0, 1 and 2 to their holders and every other value to TipsHolder.
        if (this.items.get(position).isFixed()) {
            return 0;
        }
        if (this.items.get(position).getId().equals("-1")) {
            return 3;
        }
        return this.items.get(position).getSubItems() != null ? 1 : 2;
    }

    /**
     * Binds by holder type. The row is read at the holder's layout position rather than the
     * position argument, and every bind sets the text size from AppUtils.getFontSize().
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row read in this method uses this layout position, not the position argument.
        int realPosition = holder.getLayoutPosition();
        GroupItem currentItem = this.items.get(realPosition);
        int indentLevel = currentItem.getLevel();
        float textSize = AppUtils.getFontSize();
        if (holder instanceof FixedHolder) {
            // Only the fixed row whose id equals the stored inbox listing id is bound; any other
            // fixed row keeps its inflated state.
            if (!currentItem.getId().equals(AppPrefs.getInboxListingId())) {
                return;
            }
            FixedHolder fixedHolder = (FixedHolder) holder;
            fixedHolder.inboxView.setTextSize(textSize);
            fixedHolder.nearbyView.setTextSize(textSize);
            fixedHolder.clockInView.setTextSize(textSize);
            fixedHolder.labelView.setTextSize(textSize);
            fixedHolder.plannedUpcomingView.setTextSize(textSize);
            fixedHolder.finishedView.setTextSize(textSize);
            fixedHolder.plannedTodayView.setTextSize(textSize);
            fixedHolder.doneView.setTextSize(textSize);
            fixedHolder.shareWithMeView.setTextSize(textSize);
            fixedHolder.archiveView.setTextSize(textSize);
            fixedHolder.recurrenceView.setTextSize(textSize);
            fixedHolder.reviewView.setTextSize(textSize);
            fixedHolder.companyView.setTextSize(textSize);
            fixedHolder.recycleBinView.setTextSize(textSize);
            fixedHolder.filterView.setTextSize(textSize);
            // The theme-12 branch uses the "_old" drawables with no tint; the other branch tints
            // every header icon with the alternate theme color and uses the current drawables.
            if (AppPrefs.isTheme12()) {
                fixedHolder.inboxView.setCompoundDrawableTintList(null);
                fixedHolder.nearbyView.setCompoundDrawableTintList(null);
                fixedHolder.clockInView.setCompoundDrawableTintList(null);
                fixedHolder.labelView.setCompoundDrawableTintList(null);
                fixedHolder.plannedUpcomingView.setCompoundDrawableTintList(null);
                fixedHolder.finishedView.setCompoundDrawableTintList(null);
                fixedHolder.plannedTodayView.setCompoundDrawableTintList(null);
                fixedHolder.doneView.setCompoundDrawableTintList(null);
                fixedHolder.shareWithMeView.setCompoundDrawableTintList(null);
                fixedHolder.archiveView.setCompoundDrawableTintList(null);
                fixedHolder.recurrenceView.setCompoundDrawableTintList(null);
                fixedHolder.reviewView.setCompoundDrawableTintList(null);
                fixedHolder.companyView.setCompoundDrawableTintList(null);
                fixedHolder.recycleBinView.setCompoundDrawableTintList(null);
                fixedHolder.filterView.setCompoundDrawableTintList(null);
                fixedHolder.inboxView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_inbox_list_old, 0, 0, 0);
                fixedHolder.nearbyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_nearby_list_old, 0, 0, 0);
                fixedHolder.clockInView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_clock_in_list_old, 0, 0, 0);
                fixedHolder.labelView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_tag_list_old, 0, 0, 0);
                fixedHolder.plannedUpcomingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_planned_list_old, 0, 0, 0);
                fixedHolder.finishedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_star_list_old, 0, 0, 0);
                fixedHolder.plannedTodayView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_past_list_old, 0, 0, 0);
                fixedHolder.doneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_finished_list_old, 0, 0, 0);
                fixedHolder.shareWithMeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_shared_list_old, 0, 0, 0);
                fixedHolder.archiveView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_archive_list_old, 0, 0, 0);
                fixedHolder.recurrenceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_recurrence_list_old, 0, 0, 0);
                fixedHolder.reviewView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_review_list_old, 0, 0, 0);
                fixedHolder.companyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_company_list_old, 0, 0, 0);
                fixedHolder.recycleBinView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_recyclebin_list_old, 0, 0, 0);
                fixedHolder.filterView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_filter_list_old, 0, 0, 0);
            } else {
                // The tint is set on each view, then the drawables are set, for all 15 header
                // entries.
                fixedHolder.inboxView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.nearbyView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.clockInView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.labelView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.plannedUpcomingView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.finishedView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.plannedTodayView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.doneView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.shareWithMeView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.archiveView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.recurrenceView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.reviewView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.companyView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.recycleBinView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.filterView.setCompoundDrawableTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
                fixedHolder.inboxView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_inbox, 0, 0, 0);
                fixedHolder.nearbyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_nearby, 0, 0, 0);
                fixedHolder.clockInView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_clock_in, 0, 0, 0);
                fixedHolder.labelView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_tag, 0, 0, 0);
                fixedHolder.plannedUpcomingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_planned, 0, 0, 0);
                fixedHolder.finishedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_star, 0, 0, 0);
                fixedHolder.plannedTodayView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_past, 0, 0, 0);
                fixedHolder.doneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_finished, 0, 0, 0);
                fixedHolder.shareWithMeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_shared, 0, 0, 0);
                fixedHolder.archiveView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_archive, 0, 0, 0);
                fixedHolder.recurrenceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_recurrence, 0, 0, 0);
                fixedHolder.reviewView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_review, 0, 0, 0);
                fixedHolder.companyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_company, 0, 0, 0);
                fixedHolder.recycleBinView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_recyclebin, 0, 0, 0);
                fixedHolder.filterView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_filter, 0, 0, 0);
            }
            // Each badge shows its count only when the count is above 0; 0 or less shows an empty
            // text.
            fixedHolder.inboxCountText.setText(todayCount > 0 ? String.valueOf(todayCount) : "");
            fixedHolder.nearbyCountText.setText(nearbyCount > 0 ? String.valueOf(nearbyCount) : "");
            fixedHolder.reviewCountText.setText(inboxCount > 0 ? String.valueOf(inboxCount) : "");
            fixedHolder.plannedUpcomingCountText.setText(plannedCount > 0 ? String.valueOf(plannedCount) : "");
            fixedHolder.finishedCountText.setText(weekCount > 0 ? String.valueOf(weekCount) : "");
            fixedHolder.doneCountText.setText(doneCount > 0 ? String.valueOf(doneCount) : "");
            fixedHolder.plannedTodayCountText.setText(reviewCount > 0 ? String.valueOf(reviewCount) : "");
            // Each preference switches a header entry and its badge between VISIBLE and GONE; GONE
            // also takes them out of the layout.
            if (AppPrefs.isNearbyShow()) {
                fixedHolder.nearbyView.setVisibility(View.VISIBLE);
                fixedHolder.nearbyCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.nearbyView.setVisibility(View.GONE);
                fixedHolder.nearbyCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isClockinShow()) {
                fixedHolder.clockInView.setVisibility(View.VISIBLE);
                fixedHolder.clockInCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.clockInView.setVisibility(View.GONE);
                fixedHolder.clockInCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isLabelShow()) {
                fixedHolder.labelView.setVisibility(View.VISIBLE);
                fixedHolder.labelCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.labelView.setVisibility(View.GONE);
                fixedHolder.labelCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isPlannedShow()) {
                fixedHolder.plannedUpcomingView.setVisibility(View.VISIBLE);
                fixedHolder.plannedUpcomingCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.plannedUpcomingView.setVisibility(View.GONE);
                fixedHolder.plannedUpcomingCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isMarkedShow()) {
                fixedHolder.finishedView.setVisibility(View.VISIBLE);
                fixedHolder.finishedCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.finishedView.setVisibility(View.GONE);
                fixedHolder.finishedCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isShareShow()) {
                fixedHolder.shareWithMeView.setVisibility(View.VISIBLE);
                fixedHolder.shareWithMeCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.shareWithMeView.setVisibility(View.GONE);
                fixedHolder.shareWithMeCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isPastShow()) {
                fixedHolder.plannedTodayView.setVisibility(View.VISIBLE);
                fixedHolder.doneCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.plannedTodayView.setVisibility(View.GONE);
                fixedHolder.doneCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isFinishedShow()) {
                fixedHolder.doneView.setVisibility(View.VISIBLE);
                fixedHolder.plannedTodayCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.doneView.setVisibility(View.GONE);
                fixedHolder.plannedTodayCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isArchiveShow()) {
                fixedHolder.archiveView.setVisibility(View.VISIBLE);
                fixedHolder.archiveCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.archiveView.setVisibility(View.GONE);
                fixedHolder.archiveCountText.setVisibility(View.GONE);
            }

            if (AppPrefs.isRecurrenceShow()) {
                fixedHolder.recurrenceView.setVisibility(View.VISIBLE);
                fixedHolder.recurrenceCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.recurrenceView.setVisibility(View.GONE);
                fixedHolder.recurrenceCountText.setVisibility(View.GONE);
            }
            if (AppPrefs.isReviewShow()) {
                fixedHolder.reviewView.setVisibility(View.VISIBLE);
                fixedHolder.reviewCountText.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.reviewView.setVisibility(View.GONE);
                fixedHolder.reviewCountText.setVisibility(View.GONE);
            }
            // The company entry is shown or hidden through a ConstraintLayout Group, and its name
            // is set from preferences only when shown.
            if (AppPrefs.isCompanyShow()) {
                fixedHolder.companyView.setText(AppPrefs.getCompanyName());
                fixedHolder.groupView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.groupView.setVisibility(View.GONE);
            }
            // The recycle bin and filter entries have no badge, so only the entry view is
            // switched.
            if (AppPrefs.isRecycleBinShow()) {
                fixedHolder.recycleBinView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.recycleBinView.setVisibility(View.GONE);
            }
            if (AppPrefs.isFilterBinShow()) {
                fixedHolder.filterView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.filterView.setVisibility(View.GONE);
            }
        } else if (holder instanceof DragGroupHolder) {
            // Group row binding: indent, folder icon by theme, title, swipe permissions, shared
            // badge, open state and click listeners.
            DragGroupHolder groupHolder = (DragGroupHolder) holder;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) groupHolder.groupIcon.getLayoutParams();
            // Level 1 sits at the base margin and each level after that adds one indentWidth;
            // level 3 with a 32 px indent gets base + 64 px.
            params.leftMargin = leftMarginBase + ((indentLevel - 1) * indentWidth);
            groupHolder.groupIcon.setLayoutParams(params);
            if (AppPrefs.isTheme12()) {
                groupHolder.groupIcon.setImageResource(R.drawable.ic_folder_close_old);
                groupHolder.groupIcon.setImageTintList(null);
            } else {
                groupHolder.groupIcon.setImageResource(R.drawable.ic_folder_close);
                groupHolder.groupIcon.setImageTintList(ContextCompat.getColorStateList(this.context, CommonUtils.getAltThemeResId()));
            }
            // The same row as currentItem, read again at the layout position.
            GroupItem group = this.items.get(holder.getLayoutPosition());
            groupHolder.titleView.setText(group.getContent());
            groupHolder.titleView.setTextSize(textSize);
            if (isEditMode) {//编辑模式不能分享，不能锁
                groupHolder.sharedIcon.setVisibility(View.GONE);

                // In edit mode the swipe consumer gets disableDirection(3) when the project may not be modified
                // and the user is not a manager, otherwise enableDirection(3). Outside edit mode it always gets
                // enableDirection(3).
                if (group.getModify_project() == 0 && AppPrefs.getIsManager() != 1) {
                    groupHolder.swipeConsumer.disableDirection(3);
                } else {
                    groupHolder.swipeConsumer.enableDirection(3);
                }
            } else {
                groupHolder.swipeConsumer.enableDirection(3);
                // Outside edit mode the shared badge shows only when the flag is 1.
                if (group.getIsShared() == 1) {//判断是否是共享
                    groupHolder.sharedIcon.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.sharedIcon.setVisibility(View.GONE);
                }
            }
            // State 1 shows the selected folder icon and the arrow at 90 degrees, with no
            // animation; any other state shows the unselected icon and the arrow at 0.
            if (items.get(holder.getLayoutPosition()).getItemState() == 1) {
                groupHolder.groupIcon.setSelected(true);
            } else {
                groupHolder.groupIcon.setSelected(false);
            }
            if (items.get(holder.getLayoutPosition()).getItemState() == 1) {
                groupHolder.arrowView.setRotation(90.0f);
            } else {
                groupHolder.arrowView.setRotation(0.0f);
            }

            // New listener objects are made on every bind, replacing those a recycled holder had
            // from its previous row; each gets this adapter and the holder.
            groupHolder.shareIcon.setOnClickListener(new HomeDragClickListener(this, holder));

            groupHolder.lockIcon.setOnClickListener(new HomeDragGroupExpandClickListener(this, holder));

            groupHolder.moreIcon.setOnClickListener(new HomeDragGroupEditClickListener(this, groupHolder));
            groupHolder.editIcon.setOnClickListener(new HomeDragChildClickListener(this, holder));
            groupHolder.deleteIcon.setOnClickListener(new HomeDragCheckListener(this, holder));
            groupHolder.contentLayout.setOnClickListener(new HomeDragGroupClickListener(this, holder, groupHolder));
        } else if (holder instanceof DragSubHolder) {
            // Leaf row binding: indent, icon and tint, title, swipe permissions, shared badge,
            // task count and click listeners.
            DragSubHolder subHolder = (DragSubHolder) holder;
            GroupItem listItem = this.items.get(holder.getLayoutPosition());
            ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) subHolder.iconView.getLayoutParams();
            iconParams.leftMargin = leftMarginBase + ((indentLevel - 1) * indentWidth);
            subHolder.iconView.setLayoutParams(iconParams);
            // No tint when the item asks for none or under theme 12; otherwise the alternate theme
            // color from the application context.
            if (!currentItem.isTint()) {
                subHolder.iconView.setImageTintList(null);
            } else if (AppPrefs.isTheme12()) {
                subHolder.iconView.setImageTintList(null);
            } else {
                subHolder.iconView.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
            }

            String listingId = listItem.getId();
            // Leaf rows never show the expand arrow.
            subHolder.expandIconView.setVisibility(View.GONE);
            // The "-2" row gets a fixed icon instead of an emoji, and its swipe consumer gets disableDirection(3)
            // in both modes.
            if (TextUtils.equals(listingId, "-2")) {
                subHolder.iconView.setImageResource(R.drawable.ic_at_mine);
            } else {
                // Other rows load their emoji icon from the item's icon value.
                app.presenter.AppUtils.loadEmojiImage(this.context, listItem.getIcon(), subHolder.iconView);
            }
            subHolder.titleView.setTextColor(ContextCompat.getColor(this.context, R.color.task_title_color));
            subHolder.titleView.setText(listItem.getContent());
            subHolder.titleView.setTextSize(textSize);
            if (isEditMode) {//编辑模式不能分享，不能锁
                subHolder.sharedIcon.setVisibility(View.GONE);
                // In edit mode, "-2" rows and rows where list modification is 0 for a non-manager
                // have swipe direction 3 disabled; all others have it enabled.
                if (TextUtils.equals(listingId, "-2")) {
                    subHolder.swipeConsumer.disableDirection(3);
                } else if (listItem.getModify_list_per() == 0 && AppPrefs.getIsManager() != 1) {
                    subHolder.swipeConsumer.disableDirection(3);
                } else {
                    subHolder.swipeConsumer.enableDirection(3);
                }
            } else {
                // Outside edit mode the "-2" row skips the shared-badge update, so its badge keeps
                // whatever visibility the holder last had.
                if (TextUtils.equals(listingId, "-2")) {
                    subHolder.swipeConsumer.disableDirection(3);
                } else {
                    subHolder.swipeConsumer.enableDirection(3);
                    if (listItem.getIsShared() == 1) {//判断是否是共用list
                        subHolder.sharedIcon.setVisibility(View.VISIBLE);
                    } else {
                        subHolder.sharedIcon.setVisibility(View.GONE);
                    }
                }
            }
            // A count of 0 or less shows an empty badge.
            int count = this.items.get(holder.getLayoutPosition()).getTaskCount();
            if (count > 0) {
                subHolder.countView.setText(String.valueOf(count));
            } else {
                subHolder.countView.setText("");
            }

            // The content listener also gets currentItem, the row that was bound here.
            subHolder.contentLayout.setOnClickListener(new HomeDragStarClickListener(this, holder, currentItem));

            subHolder.shareIcon.setOnClickListener(new HomeDragSwipeListener(this, subHolder));

            subHolder.lockIcon.setOnClickListener(new HomeDragTagListener(this, subHolder));

            subHolder.editIcon.setOnClickListener(new HomeDragItemDeleteClickListener(this, subHolder));

            subHolder.deleteIcon.setOnClickListener(new HomeDragSubItemClickListener(this, subHolder));


            subHolder.moreIcon.setOnClickListener(new HomeDragItemClickListener(this, subHolder));
        } else if (holder instanceof TipsHolder) {
            // Placeholder rows use the same indent formula and show the item's content, which is
            // the empty-folder text for rows built in this class.
            TipsHolder tipsHolder = (TipsHolder) holder;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tipsHolder.tipsText.getLayoutParams();
            // A placeholder is one level deeper than its group, so it lines up with the group's
            // children.
            params.leftMargin = leftMarginBase + ((indentLevel - 1) * indentWidth);
            tipsHolder.tipsText.setLayoutParams(params);
            tipsHolder.tipsText.setText(currentItem.getContent());
            tipsHolder.tipsText.setTextSize(textSize);
        }
    }

    /**
     * Returns the row's index inside its parent's child list; top-level rows return their list
     * position instead, and -1 means no row above holds it.
     */
    public int indexInParent(int position) {
        GroupItem currentItem = this.items.get(position);
        String belongProjId = currentItem.getBelongProId();

        // Rows with an empty parent id are treated as top level.
        if (TextUtils.isEmpty(belongProjId)) {// 是父级节点
            return position;
        }
        // 查找父级有子列表已展开的的父级pos
        List<GroupItem> upItems = this.items.subList(0, position);
        int size = upItems.size();
        for (int i = size - 1; i >= 0; i--) {
            GroupItem upItem = upItems.get(i);
            ArrayList<GroupItem> subItems = upItem.getSubItems();
            if (subItems == null || subItems.size() <= 0) {
                continue;
            }
            // contains and indexOf use equals, so the first equal child in that list gives the
            // index.
            if (subItems.contains(currentItem)) {
                return subItems.indexOf(currentItem);
            }
        }
        // Also returned when the parent row is not above this row in the list.
        return -1;
    }

    /**
     * Removes a row and takes it out of its parent's child list; if that empties the list, a
     * placeholder row is put in where the removed row was.
     */
    public void removeItemAt(int pos) {
        GroupItem currentItem = this.items.get(pos);
        // remove(Object) takes out the first element equal to it, then the removal is reported at
        // pos.
        this.items.remove(currentItem);
        notifyItemRemoved(pos);
        if (this.groupsWithSubItems == null) {
            this.groupsWithSubItems = new ArrayList<>();
        }
        if (this.groupsWithSubItems.size() > 0) {
            this.groupsWithSubItems.clear();
        }
        // Only groups that are rows right now are checked, so a group hidden under a closed parent
        // is not searched.
        for (GroupItem item : this.items) {
            if (item.getSubItems() != null) {
                this.groupsWithSubItems.add(item);
            }
        }
        // The break below leaves only the child loop; the remaining groups are still checked.
        for (int i = 0; i < this.groupsWithSubItems.size(); i++) {
            GroupItem parent = this.groupsWithSubItems.get(i);
            ArrayList<GroupItem> subItems = parent.getSubItems();
            if (subItems != null && subItems.size() > 0) {
                for (int childIndex = 0; childIndex < subItems.size(); childIndex++) {
                    GroupItem childItem = subItems.get(childIndex);
                    // Children are matched by id.
                    if (childItem.getId().equals(currentItem.getId())) {
                        subItems.remove(subItems.get(childIndex));
                        // Example: group at row 5 whose only child is at row 6; removing row 6
                        // empties the list and a placeholder is inserted at row 6, directly under
                        // the group.
                        if (subItems.size() <= 0) {
                            GroupItem newChild = new GroupItem("-1", this.context.getString(R.string.folder_empty_placeholder), "", 0, null, false);
                            newChild.setBelongProId(parent.getId());
                            newChild.setParentItemName(parent.getContent());
                            newChild.setLevel(parent.getLevel() + 1);
                            // pos now points just past the rows before the removed one, so the
                            // placeholder takes the removed row's place.
                            this.items.add(pos, newChild);
                            notifyItemInserted(pos);
                            subItems.add(newChild);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes a row and every visible descendant of it, then takes it out of its parent's child
     * list, putting in a placeholder if that list becomes empty.
     */
    public void removeSubItemsAt(int pos) {
        GroupItem groupItem = this.items.get(pos);
        // Reset because countExpandedSubItems only adds to it.
        this.removedCount = 0;
        int totalItems = countExpandedSubItems(groupItem);
        int end = pos + totalItems;
        // Removes total + 1 rows from the last back to pos. A group at row 3 with two children,
        // one of them open with one child, gives a total of 3, so rows 6, 5, 4 and 3 are removed.
        for (int i = end; i >= pos; i--) {// 从后往前删除
            this.items.remove(this.items.get(i));
            notifyItemRemoved(i);
        }

        // The parent lookup by id finds only groups; with an empty parent id it returns null and
        // nothing else changes.
        GroupItem parent = findItemById(groupItem.getBelongProId());
        if (parent != null) {
            String parentName = parent.getContent();
            ArrayList<GroupItem> siblings = parent.getSubItems();
            if (siblings != null) {
                for (int idx = 0; idx < siblings.size(); idx++) {
                    GroupItem child = siblings.get(idx);
                    String childId = child.getId();
                    // Only the first child with a matching id is handled, then the method returns.
                    if (TextUtils.equals(childId, groupItem.getId())) {
                        siblings.remove(child);
                        // parent的subItems为空时显示占位节点
                        if (siblings.size() <= 0) {
                            GroupItem placeholder = new GroupItem("-1", this.context.getString(R.string.folder_empty_placeholder), "", 0, null, false);
                            placeholder.setBelongProId(parent.getId());
                            placeholder.setParentItemName(parent.getContent());
                            placeholder.setLevel(parent.getLevel() + 1);
                            this.items.add(pos, placeholder);
                            notifyItemInserted(pos);
                            siblings.add(placeholder);
                        }
                        // Returns whether or not a placeholder was added.
                        return;
                    }
                }
            }
        }
    }


    /**
     * Writes task counts onto rows and onto children of closed groups, and removes each applied
     * entry from the caller's list, so the list passed in is changed.
     */
    public void applyTaskCounts(List<TaskNumModel> results) {
        // Walks the results backwards because applied entries are removed; removing the current
        // entry leaves the lower indexes in place.
        for (int i = results.size() - 1; i >= 0; i--) {
            TaskNumModel countData = results.get(i);
            int count = countData.getNum();
            // Negative counts are skipped; zero is applied like any other count.
            if (count < 0) {
                continue;
            }
            for (int itemIndex = 0; itemIndex < this.items.size(); itemIndex++) {
                GroupItem currentItemData = this.items.get(itemIndex);
                if (currentItemData.isFixed()) continue;

                // 如果列表未展开，检查是否有子项
                if (currentItemData.getItemState() == 2) {
                    // A closed group's children are not rows, so they are updated in the data
                    // only, with no notify call. Because of the else, a row in state 2 is checked
                    // only through its children, never against its own id.
                    ArrayList<GroupItem> subItems = currentItemData.getSubItems();
                    if (subItems != null && subItems.size() > 0) {
                        for (GroupItem subItem : subItems) {
                            if (subItem.getId().equals(countData.getListingId()) && subItem.getTaskCount() != countData.getNum()) {
                                subItem.setTaskCount(countData.getNum());
                                // The break ends only the child loop; the row loop keeps going
                                // with this entry, which is already removed from results.
                                results.remove(countData);
                                break;
                            }
                        }
                    }
                } else if (currentItemData.getListingType() == 2 && currentItemData.getSubItems() == null && currentItemData.getId().equals(countData.getListingId())) {
                    // A leaf row is updated and rebound only when its count differs; the break
                    // then moves on to the next result.
                    if (currentItemData.getTaskCount() != countData.getNum()) {
                        currentItemData.setTaskCount(countData.getNum());
                        notifyItemChanged(itemIndex);
                        results.remove(countData);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies the task count, title, shared flag and background from updatedItem onto the row at
     * pos, rebinding when a value changes.
     */
    public void updateItemAt(GroupItem updatedItem, int pos) {
        if (updatedItem.getTaskCount() == 0) {// 如果项目的任务数是0，则更新
            this.items.get(pos).setTaskCount(updatedItem.getTaskCount());
            notifyItemChanged(pos);
        }
        // 同步标题，共享状态
        GroupItem currentItem = this.items.get(pos);
        // The title is compared with equals, so a null current title throws here.
        if (!currentItem.getContent().equals(updatedItem.getContent())) {
            currentItem.setContent(updatedItem.getContent());
            notifyItemChanged(pos);
        }

        if (currentItem.getIsShared() != updatedItem.getIsShared()) {
            currentItem.setIsShared(updatedItem.getIsShared());
            notifyItemChanged(pos);
        }
        // 同步背景色
        if (updatedItem.getBackground() == null) {
            // A null incoming background leaves the current background as it is.
            return;
        }
        String currentBackground = currentItem.getBackground();
        String updatedBackground = updatedItem.getBackground();
        // A null current background always takes the incoming one.
        if (currentBackground == null || !currentBackground.equals(updatedBackground)) {
            currentItem.setBackground(updatedItem.getBackground());
            notifyItemChanged(pos);
        }
    }

    /**
     * Serialises the tree order as JSON: the top-level ids, each with a nested list of its
     * children's ids. Example: top-level P with children A and B, then leaf L, gives entries for P
     * and L, where P's child list holds A and B and L's is null.
     */
    public String buildOrderJson() {
        if (this.orderIds == null) {
            this.orderIds = new ArrayList<>();
        }
        if (this.orderIds.size() > 0) {
            this.orderIds.clear();
        }
        if (this.rootItems == null) {
            this.rootItems = new ArrayList<>();
        }
        if (this.rootItems.size() > 0) {
            this.rootItems.clear();
        }
        // 收集所有父级节点
        ArrayList<GroupItem> topLevel = getTopLevelItems();
        // Each top-level row is walked through its sub-item lists, so children of closed groups
        // are included even though they are not rows.
        for (GroupItem item : topLevel) {
            String belongProj = item.getBelongProId();
            if (TextUtils.isEmpty(belongProj)) {
                collectChildren(item, this.rootItems);
            }
        }
        // A local name for the same list the field holds.
        ArrayList<GroupItem> rootItems = this.rootItems;
        if (rootItems.size() > 0) {
            for (int i = 0; i < rootItems.size(); i++) {
                GroupItem project = rootItems.get(i);
                String belongTop = project.getBelongProId();
                if (TextUtils.isEmpty(belongTop)) {
                    // Only nodes with an empty parent id become top-level entries.
                    HomeOrderId orderId = new HomeOrderId(project.getId(), null);
                    this.orderIds.add(orderId);
                }
            }
            // 填充子节点数据
            for (HomeOrderId orderId : this.orderIds) {
                // Nests each top-level entry's descendants; buildOrderTree gives null where a node
                // has no children.
                orderId.setListingId(buildOrderTree(orderId.getId(), rootItems));
            }
        }
        // Gson leaves out null fields by default, so leaf entries carry no child-list field in the
        // JSON.
        return this.gson.toJson(orderIds);
    }

    /**
     * Copies the project's fields into a new ListingData and hands it to the storage helper; the
     * listing type goes to the type field and the parent id to the parent field.
     */
    public void saveProject(GroupItem project) {
        ListingData proj = new ListingData();
        proj.setUuid(project.getId());
        proj.setType(project.getListingType());
        proj.setParentId(project.getBelongProId());
        proj.setListingName(project.getContent());
        proj.setListingIcon(project.getIcon());
        proj.setIsShared(project.getIsShared());
        proj.setIsFirstPage(project.getIsFirstPage());
        proj.setReviewFreq(project.getReviewFreq());
        proj.setLastReviewDate(project.getLastReviewDate());
        proj.setNextReviewDate(project.getNextReviewDate());
        proj.setCreateTime(project.getCreateTime());
        this.dbTool.updateProject(proj);
    }

    /**
     * Has no methods; FixedHolder uses it only by casting it to HomeListFragment.
     */
    public interface FixedClickListener {
    }

    /**
     * Row action callbacks; each gets the GroupItem and its row position.
     */
    public interface ListClickListener {
        void onItemExpanded(GroupItem item, int pos);

        void onItemClicked(GroupItem item, int pos);

        void onItemOpened(GroupItem item, int pos);

        void onItemEdited(GroupItem item, int pos);

        void onItemDeleted(GroupItem item, int pos);

        void onItemMoved(GroupItem item, int pos);

        void onItemShared(GroupItem item, int pos);

        void onItemStarred(GroupItem item, int pos);

        void onItemChecked(GroupItem item, int pos);

        void onItemSwiped(GroupItem item, int pos);

        void onItemLongPressed(GroupItem item, int pos);
    }

    /**
     * onDataChanged runs at the end of each drop in onItemClear.
     */
    public interface DataChangeListener {
        void onDataChanged();

        void onEditModeChanged(boolean isEditMode);
    }

    /**
     * onItemClear calls this for a moved leaf at once; for a moved group the call goes through
     * HomeDragGroupRunnable after 300 ms.
     */
    public interface PositionChangeListener {
        void onPositionChanged(GroupItem item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the view itself.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_home_drag_fixed, parent, false);
            // The header holder takes the listener set at creation time.
            return new FixedHolder(itemView, this.fixedClickListener);
        } else if (viewType == 1) {
            View groupView = LayoutInflater.from(this.context).inflate(R.layout.item_home_drag_group, parent, false);
            return new DragGroupHolder(groupView);
        } else if (viewType == 2) {
            View subView = LayoutInflater.from(this.context).inflate(R.layout.item_home_drag_sub, parent, false);
            return new DragSubHolder(subView);
        } else {
            View tipView = LayoutInflater.from(this.context).inflate(R.layout.item_home_drag_tips, parent, false);
            return new TipsHolder(tipView);// 空数据视图
        }
    }

    // 递归计算拖拽时实际展开的子item总数（含所有层级）
    public final int countExpandedItems(GroupItem item) {
        // Adds an open item's child count, then recurses into each open child. The children are
        // walked even when the item itself is closed, unlike countExpandedSubItems. Example: open
        // group with [A(open, 2 children), B, C] adds 3, then 2, giving 5.
        if (item.getItemState() == 1) {
            int subCount = item.getSubItems().size();
            this.expandIndex += subCount;
        }
        ArrayList<GroupItem> subItems = item.getSubItems();
        // An open item with a null child list throws on the size call above before reaching this
        // check.
        if (subItems != null) {
            for (GroupItem child : subItems) {
                if (child.getItemState() == 1) {
                    countExpandedItems(child);
                }
            }
        }
        // Returns the field's running total, so the caller must have reset it.
        return this.expandIndex;
    }

    /**
     * 递归计算某个节点下所有已展开子项数量
     */
    public final int countExpandedSubItems(GroupItem item) {
        // Counts only when the item is open, adding its children and recursing into open children;
        // a closed item adds nothing. Example: open group with [X(open, 1 child), Y] gives 2 + 1 =
        // 3, and the total goes into removedCount.
        if (item.getItemState() == 1) {
            int subCount = item.getSubItems().size();
            removedCount += subCount;
            ArrayList<GroupItem> subItems = item.getSubItems();
            if (subItems != null) {
                for (GroupItem child : subItems) {
                    if (child.getItemState() == 1) {
                        countExpandedSubItems(child);
                    }
                }
            }
        }
        // Returns the field's running total; removeSubItemsAt resets it first.
        return removedCount;
    }

    /**
     * 从 Project+Tag 树中找第一个能直接添加任务的节点（add_todo_per==1 的叶子节点）
     */
    public GroupItem findFirstAddableItem() {
        // Walks the rows in order: a leaf row qualifies when its id is not "-1" or "-2" and
        // add_todo_per is 1, and a group row is searched through findAddableInList. Returns null
        // when nothing qualifies.
        for (GroupItem root : items) {
            ArrayList<GroupItem> subItems = root.getSubItems();
            // A row with a child list ends the search only when findAddableInList finds an item
            // there; otherwise the later rows are searched, as findAddableInList does.
            if (subItems == null) {
                // 根节点本身是叶子节点时判断，跳过占位节点（-1、-2）
                if (!TextUtils.equals("-1", root.getId())
                        && !TextUtils.equals("-2", root.getId())
                        && root.getAdd_todo_per() == 1) {
                    return root;
                }
            } else {
                // 有子节点，递归找
                GroupItem found = findAddableInList(subItems);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * For each item: a leaf qualifies under the same id and permission checks; a group is first
     * tried through its first child and then searched in full, depth first.
     */
    public GroupItem findAddableInList(ArrayList<GroupItem> list) {
        for (GroupItem item : list) {
            ArrayList<GroupItem> subItems = item.getSubItems();
            if (subItems == null) {
                if (!TextUtils.equals("-1", item.getId())
                        && !TextUtils.equals("-2", item.getId())
                        && item.getAdd_todo_per() == 1) {
                    return item;
                }
            } else {
                // 有子节点，先检查子节点
                if (subItems.get(0).getSubItems() == null
                        && subItems.get(0).getAdd_todo_per() == 1) {
                    // The first child is returned when it is a leaf with add_todo_per 1; its id is
                    // not checked here.
                    return subItems.get(0);
                }
                // 再递归
                GroupItem found = findAddableInList(subItems);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Gathers, in list order, the items whose parent id equals parentId, then fills each one's
     * children by recursion. Each call scans the whole list, so the build grows with the square of
     * the node count.
     */
    public final ArrayList<HomeOrderId> buildOrderTree(String parentId, ArrayList<GroupItem> allItems) {
        ArrayList<HomeOrderId> childList = new ArrayList<>();
        for (GroupItem item : allItems) {
            if (TextUtils.equals(item.getBelongProId(), parentId)) {
                HomeOrderId child = new HomeOrderId(item.getId(), null);
                childList.add(child);
            }
        }
        // Returns null rather than an empty list, which gives leaf entries a null child list.
        if (childList.size() <= 0) {
            return null;
        }
        // Fills each child's own children with another full scan of the list.
        for (HomeOrderId child : childList) {
            child.setListingId(buildOrderTree(child.getId(), allItems));
        }
        return childList;
    }

    /**
     * Adds to expandCount one for each child of an open parent, plus that child's counted
     * descendants, until it reaches the child with targetId. Example: open parent with [X, D, Z]
     * and target D counts X and X's visible descendants, then stops, so Z is not counted.
     */
    public final void countUntilId(GroupItem parent, String targetId) {
        String content = parent.getContent();
        ArrayList<GroupItem> subItems = parent.getSubItems();
        if (subItems != null) {
            for (GroupItem child : subItems) {
                String childId = child.getId();
                // A closed parent adds nothing, since its children are not rows.
                if (parent.getItemState() == 1) {
                    // Reaching the target returns from this level only; the parent levels keep
                    // counting their later children.
                    if (!TextUtils.equals(childId, targetId)) {
                        this.expandCount++;
                        countUntilId(child, targetId);
                    } else {
                        // 遇到目标ID节点，计数结束
                        return;
                    }
                }
            }
        }
    }

    /**
     * 扁平化展开节点项
     */
    public final List<GroupItem> flattenExpanded(ArrayList<GroupItem> nodes) {
        // Builds the row sequence a group shows when open: it starts from the given nodes and
        // inserts each open group's children right after it. Example: [A(open, [a1, a2]), B]
        // becomes [A, a1, a2, B].
        if (this.expandedItems == null) {
            this.expandedItems = new ArrayList<>();
        }
        if (this.expandedItems.size() > 0) {
            this.expandedItems.clear();
        }
        // The nodes are copied into the scratch list, so the caller's list is not changed.
        this.expandedItems.addAll(nodes);
        // 按索引遍历，遍历过程中列表会增长
        for (int idx = 0; idx < this.expandedItems.size(); idx++) {
            // The loop runs by index and re-reads the size, so children inserted after a node are
            // visited too and nested open groups open as well.
            GroupItem node = this.expandedItems.get(idx);
            // Only open groups with a child list are expanded.
            if (node.getSubItems() != null && node.getItemState() == 1) {
                expandChildren(node, idx, this.expandedItems);
            }
        }
        // The caller gets the field itself, which the next call clears.
        return this.expandedItems;
    }

    /**
     * Appends the group, then recurses into each child that has a child list, in pre-order; the
     * caller clears the list first.
     */
    public final void collectGroups(GroupItem group) {
        this.groupsWithSubItems.add(group);
        ArrayList<GroupItem> subItems = group.getSubItems();
        if (subItems != null) {
            for (GroupItem child : subItems) {
                // 跳过没有子项的节点
                if (child.getSubItems() != null) {
                    collectGroups(child);
                }
            }
        }
    }

    /**
     * Puts the parent's children right after parentIdx once any node in the list is open and the
     * parent has children, then returns.
     */
    public final void expandChildren(GroupItem parent, int parentIdx, ArrayList<GroupItem> nodes) {
        String parentContent = parent.getContent();
        // Going through nodes and adding to the same list is safe here only because the method
        // returns right after the add, before the loop moves on.
        if (nodes != null && nodes.size() > 0) {
            for (GroupItem listItem : nodes) {
                if (listItem.getItemState() == 1) {
                    ArrayList<GroupItem> children = parent.getSubItems();
                    if (children != null && children.size() > 0) {
                        // 将子列表插入到父级之后
                        this.expandedItems.addAll(parentIdx + 1, children);
                        // Returning right away is what stops the for-each from running over the
                        // list it just changed.
                        return;
                    }
                }
            }
        }
        // Reached only when no insert happened; recurses into open children, passing the child's
        // index in its parent's list.
        ArrayList<GroupItem> subItems = parent.getSubItems();
        if (subItems != null) {
            for (int i = 0; i < subItems.size(); i++) {
                GroupItem child = subItems.get(i);
                // Only open children with a child list are recursed into.
                if (child.getSubItems() != null && child.getItemState() == 1) {
                    // 递归展开
                    expandChildren(child, i, nodes);
                }
            }
        }
    }

    /**
     * Pre-order walk that appends each node and each descendant whose parent id matches the node
     * above it.
     */
    public final void collectChildren(GroupItem parent, ArrayList<GroupItem> result) {
        // Placeholders are not added, but their child lists are still walked.
        if (!TextUtils.equals("-1", parent.getId())) {
            parent.getContent();
            result.add(parent);
        }
        String parentId = parent.getId();
        ArrayList<GroupItem> subItems = parent.getSubItems();
        if (subItems != null) {
            for (GroupItem child : subItems) {
                // Children whose parent id does not match the node above them are left out with
                // all their descendants.
                String childParentId = child.getBelongProId();
                if (TextUtils.equals(childParentId, parentId)) {
                    // 递归收集子节点
                    collectChildren(child, result);
                }
            }
        }
    }

    /**
     * Returns the rows with an empty parent id that are not fixed, in row order, in the reused
     * field list.
     */
    public final ArrayList<GroupItem> getTopLevelItems() {
        if (this.topLevelItems == null) {
            this.topLevelItems = new ArrayList<>();
        }
        if (this.topLevelItems.size() > 0) {
            this.topLevelItems.clear();
        }
        for (GroupItem item : items) {
            String belongProj = item.getBelongProId();
            // The empty check also covers a null parent id.
            if (TextUtils.isEmpty(belongProj) && !item.isFixed()) {
                this.topLevelItems.add(item);
            }
        }
        return this.topLevelItems;
    }

    /**
     * Fills and returns the shared groups list with every group reachable from the top-level rows,
     * nested groups under closed parents included, because it walks sub-item lists rather than
     * rows.
     */
    public ArrayList<GroupItem> collectGroupItems() {
        if (this.groupsWithSubItems == null) {
            this.groupsWithSubItems = new ArrayList<>();
        }
        if (this.groupsWithSubItems.size() > 0) {
            this.groupsWithSubItems.clear();
        }
        // getTopLevelItems refills its own scratch list, not the one cleared above.
        for (GroupItem item : getTopLevelItems()) {
            if (item.getSubItems() != null) {
                collectGroups(item);
            }
        }
        return this.groupsWithSubItems;
    }

    /**
     * Finds a group by id; leaf lists are never returned, because the search starts only from rows
     * with a child list and descends only into children that have one.
     */
    public final GroupItem findItemById(String id) {
        this.foundItem = null;
        // TextUtils.isEmpty is true for null and "", so both return null here.
        if (TextUtils.isEmpty(id)) {
            return this.foundItem;
        }
        for (GroupItem item : items) {
            // 跳过没有子项的节点
            if (item.getSubItems() == null) {
                // Leaf rows are skipped as starting points.
                continue;
            }
            // The recursion does not stop at a hit, so with duplicate ids inside one tree the last
            // match visited is kept.
            findItemRecursive(id, item);
            if (this.foundItem != null) {
                break;
            }
        }
        return this.foundItem;
    }

    /**
     * Writes a hit to foundItem instead of returning it, so the caller resets that field first.
     */
    public final void findItemRecursive(String id, GroupItem item) {
        // A matching item's children are not searched.
        if (TextUtils.equals(item.getId(), id)) {
            this.foundItem = item;
            return;
        }
        ArrayList<GroupItem> subItems = item.getSubItems();
        if (subItems != null) {
            for (GroupItem child : subItems) {
                // 跳过没有子项的节点
                if (child.getSubItems() != null) {
                    findItemRecursive(id, child);
                }
            }
        }
    }

    /**
     * Holder for placeholder rows; it has only the text view.
     */
    public static class TipsHolder extends RecyclerView.ViewHolder {
        public final TextView tipsText;

        public TipsHolder(@NonNull View itemView) {
            super(itemView);
            this.tipsText = itemView.findViewById(R.id.tv_tips);
        }
    }

    /**
     * 自定义项目ViewHolder
     */
    public class DragGroupHolder extends RecyclerView.ViewHolder {
        /**
         * Inner class so the constructor can read the adapter's swipe group and mode flags.
         */
        public final ImageView groupIcon;
        public final TextView titleView;
        public final ImageView arrowView;
        public final ConstraintLayout contentLayout;
        public final ImageView moreIcon;
        public final ImageView sharedIcon;

        public final ImageView shareIcon;
        public final ImageView lockIcon;
        public final ImageView editIcon;
        public final ImageView deleteIcon;
        public final SlidingConsumer swipeConsumer;

        /**
         * Icon visibility comes from isEditMode, isReadOnly and the manager preference at creation
         * only; bind does not change these icons, so a mode change reaches only holders created
         * afterwards.
         */
        public DragGroupHolder(@NonNull View itemView) {
            super(itemView);
            this.groupIcon = itemView.findViewById(R.id.drag_group_icon);
            this.titleView = itemView.findViewById(R.id.drag_group_title);
            this.arrowView = itemView.findViewById(R.id.drag_group_arrow);
            this.contentLayout = itemView.findViewById(R.id.drag_group_content);
            this.moreIcon = itemView.findViewById(R.id.iv_copy_pro);
            this.sharedIcon = itemView.findViewById(R.id.iv_me_share_pro);
            this.shareIcon = itemView.findViewById(R.id.item_group_share_iv);
            this.lockIcon = itemView.findViewById(R.id.item_group_lock_iv);
            this.editIcon = itemView.findViewById(R.id.item_group_edit_iv);
            this.deleteIcon = itemView.findViewById(R.id.item_group_del_iv);

            // Each holder's sliding consumer joins the adapter's exclusive group and is added to
            // this row's swipe wrapper.
            SmartSwipeWrapper swipeWrapper = itemView.findViewById(R.id.drag_group_swipe);
            this.swipeConsumer = new SlidingConsumer();
            this.swipeConsumer.addToExclusiveGroup(HomeDragAdapter.this.swipeHelper);
            swipeWrapper.addConsumer(this.swipeConsumer).setRelativeMoveFactor(1.0f);
            // In edit mode managers keep delete and share, non-managers lose both, and lock is
            // hidden for everyone.
            if (HomeDragAdapter.this.isEditMode) {//编辑模式不能分享，不能锁
                if (AppPrefs.getIsManager() == 1) {
                    this.deleteIcon.setVisibility(View.VISIBLE);
                    this.shareIcon.setVisibility(View.VISIBLE);
                } else {
                    this.deleteIcon.setVisibility(View.GONE);
                    this.shareIcon.setVisibility(View.GONE);
                }
                this.lockIcon.setVisibility(View.GONE);
            }
            // Runs after the edit-mode rules, so read-only hides share even for a manager in edit
            // mode.
            if (isReadOnly) {
                this.shareIcon.setVisibility(View.GONE);
                this.lockIcon.setVisibility(View.GONE);
                this.editIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 自定义子项ViewHolder
     */
    public class DragSubHolder extends RecyclerView.ViewHolder {

        /**
         * Holds a leaf list row's views; like DragGroupHolder, it is an inner class so its
         * constructor can read the adapter's fields.
         */
        public final ImageView shareIcon;
        public final ImageView lockIcon;
        public final ImageView editIcon;
        public final ImageView deleteIcon;
        public final View expandIconView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView countView;
        public final ConstraintLayout contentLayout;
        public final ImageView moreIcon;
        public final ImageView sharedIcon;
        public final SlidingConsumer swipeConsumer;

        /**
         * Same set-up as DragGroupHolder: the views are looked up and the swipe consumer is joined
         * to the shared group.
         */
        public DragSubHolder(@NonNull View itemView) {
            super(itemView);
            this.expandIconView = itemView.findViewById(R.id.item_sub_expand);
            this.iconView = itemView.findViewById(R.id.item_sub_icon);
            this.titleView = itemView.findViewById(R.id.item_sub_title);
            this.shareIcon = itemView.findViewById(R.id.item_sub_archive_iv);
            this.lockIcon = itemView.findViewById(R.id.item_sub_shared_iv);
            this.editIcon = itemView.findViewById(R.id.item_sub_edit_iv);
            this.deleteIcon = itemView.findViewById(R.id.item_sub_del_iv);
            this.contentLayout = itemView.findViewById(R.id.item_sub_content);
            LinearLayout layout = itemView.findViewById(R.id.delete_layout_inner);
            this.moreIcon = itemView.findViewById(R.id.iv_copy_list);
            this.countView = itemView.findViewById(R.id.item_task_count);
            this.sharedIcon = itemView.findViewById(R.id.iv_me_share_list);

            // The consumer joins the adapter's exclusive group like those of the group rows.
            SmartSwipeWrapper swipeWrapper = itemView.findViewById(R.id.item_sub_swipe);
            this.swipeConsumer = new SlidingConsumer();
            this.swipeConsumer.addToExclusiveGroup(HomeDragAdapter.this.swipeHelper);
            swipeWrapper.addConsumer(this.swipeConsumer).setRelativeMoveFactor(1.0f);

            // Same edit-mode rules as DragGroupHolder, read once when the holder is created.
            if (HomeDragAdapter.this.isEditMode) {//编辑模式不能分享，不能锁
                if (AppPrefs.getIsManager() == 1) {
                    this.deleteIcon.setVisibility(View.VISIBLE);
                    this.shareIcon.setVisibility(View.VISIBLE);
                } else {
                    this.deleteIcon.setVisibility(View.GONE);
                    this.shareIcon.setVisibility(View.GONE);
                }
                this.lockIcon.setVisibility(View.GONE);
            }
            // Applied after edit mode, so read-only wins.
            if (HomeDragAdapter.this.isReadOnly) {
                this.shareIcon.setVisibility(View.GONE);
                this.lockIcon.setVisibility(View.GONE);
                this.editIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 自定义固定项ViewHolder
     */
    public class FixedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The 15 header entries; each one routes its clicks to onClick.
         */
        public final TextView inboxView, nearbyView, clockInView, labelView, plannedUpcomingView, finishedView,
                shareWithMeView, doneView, plannedTodayView, archiveView, recurrenceView, reviewView, companyView, recycleBinView, filterView;
        /**
         * The 12 badge texts; onBindViewHolder fills seven of them and switches the visibility of
         * ten.
         */
        public final TextView inboxCountText, nearbyCountText, clockInCountText, labelCountText, plannedUpcomingCountText,
                finishedCountText, shareWithMeCountText, doneCountText, plannedTodayCountText, archiveCountText, recurrenceCountText,
                reviewCountText;
        /**
         * ConstraintLayout Group for the company entry, used to show or hide it.
         */
        public final Group groupView;
        /**
         * Captured at creation; each click casts it to HomeListFragment.
         */
        public FixedClickListener clickListener;

        /**
         * Looks up all header views and makes this holder the click handler for each entry.
         */
        public FixedHolder(@NonNull View itemView, FixedClickListener listener) {
            super(itemView);
            this.clickListener = listener;

            this.inboxView = itemView.findViewById(R.id.top_inbox_tv);//内置收集箱
            this.nearbyView = itemView.findViewById(R.id.top_nearby_tv);
            this.clockInView = itemView.findViewById(R.id.top_clock_in_tv);
            this.labelView = itemView.findViewById(R.id.top_label_tv);
            this.plannedUpcomingView = itemView.findViewById(R.id.top_planned_tv);
            this.finishedView = itemView.findViewById(R.id.top_stared_tv);
            this.shareWithMeView = itemView.findViewById(R.id.top_share_tv);
            this.doneView = itemView.findViewById(R.id.top_finished_tv);
            this.plannedTodayView = itemView.findViewById(R.id.top_past_tv);
            this.archiveView = itemView.findViewById(R.id.top_archive_tv);
            this.recurrenceView = itemView.findViewById(R.id.top_recurrence_tv);
            this.reviewView = itemView.findViewById(R.id.top_review_tv);
            this.companyView = itemView.findViewById(R.id.top_company_tv);
            this.recycleBinView = itemView.findViewById(R.id.top_recyclebin_tv);
            this.filterView = itemView.findViewById(R.id.top_filter_tv);

            // All 15 entries share one handler, which branches on the view id.
            this.inboxView.setOnClickListener(this);
            this.nearbyView.setOnClickListener(this);
            this.clockInView.setOnClickListener(this);
            this.labelView.setOnClickListener(this);
            this.plannedUpcomingView.setOnClickListener(this);
            this.finishedView.setOnClickListener(this);
            this.shareWithMeView.setOnClickListener(this);
            this.doneView.setOnClickListener(this);
            this.plannedTodayView.setOnClickListener(this);
            this.archiveView.setOnClickListener(this);
            this.recurrenceView.setOnClickListener(this);
            this.reviewView.setOnClickListener(this);
            this.companyView.setOnClickListener(this);
            this.recycleBinView.setOnClickListener(this);
            this.filterView.setOnClickListener(this);

            // The badges are looked up after the listeners are set; the order makes no difference.
            this.inboxCountText = itemView.findViewById(R.id.top_inbox_count_tv);
            this.nearbyCountText = itemView.findViewById(R.id.top_nearby_count_tv);
            this.clockInCountText = itemView.findViewById(R.id.top_clock_in_count_tv);
            this.labelCountText = itemView.findViewById(R.id.top_label_count_tv);
            this.plannedUpcomingCountText = itemView.findViewById(R.id.top_planned_count_tv);
            this.finishedCountText = itemView.findViewById(R.id.top_stared_count_tv);
            this.shareWithMeCountText = itemView.findViewById(R.id.top_share_count_tv);
            this.doneCountText = itemView.findViewById(R.id.top_past_count_tv);
            this.plannedTodayCountText = itemView.findViewById(R.id.top_finished_count_tv);
            this.archiveCountText = itemView.findViewById(R.id.top_archive_count_tv);
            this.recurrenceCountText = itemView.findViewById(R.id.top_recurrence_count_tv);
            this.reviewCountText = itemView.findViewById(R.id.top_review_count_tv);
            this.groupView = itemView.findViewById(R.id.top_company_group);

        }

        /**
         * Handles header clicks: calls markNoCurrent on the swipe group, then opens the screen for
         * the clicked entry. Each branch does nothing when no listener is set.
         */
        @Override
        public void onClick(View v) {
            // Calls markNoCurrent before any screen is opened.
            HomeDragAdapter.this.swipeHelper.markNoCurrent();
            int viewId = v.getId();
            // Started for a result through the fragment with request code 7.
            if (viewId == R.id.top_archive_tv) {//归档
                if (this.clickListener != null) {
                    // Depends on the listener being a HomeListFragment.
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    fragment.startActivityForResult(new Intent(fragment.getContext(), ArchiveActivity.class), 7);
                }
            } else if (viewId == R.id.top_clock_in_tv) {//打卡
                if (this.clickListener != null) {
                    Context context = ((HomeListFragment) this.clickListener).getContext();
                    context.startActivity(new Intent(context, ClockInActivity.class));
                }
            } else if (viewId == R.id.top_company_tv) {//公司
                if (this.clickListener != null) {
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    // The company, review and share branches go on only when
                    // AppUtils.isClickAllowed() returns true.
                    if (AppUtils.isClickAllowed()) {
                        fragment.startActivity(new Intent(fragment.getContext(), CompanyActivity.class));
                    }
                }
            } else if (viewId == R.id.top_filter_tv) {//过滤
                if (this.clickListener != null) {
                    Context context = ((HomeListFragment) this.clickListener).getContext();
                    context.startActivity(new Intent(context, FilterActivity.class));
                }
            } else if (viewId == R.id.top_finished_tv) {
                if (this.clickListener != null) {
                    FinishedActivity.launch(((HomeListFragment) this.clickListener).getContext(), 1);
                }
            } else if (viewId == R.id.top_inbox_tv) {// 收集箱
                if (this.clickListener != null) {
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    // Records position 0 and opens the first entry of the fragment's own
                    // rootItems, which is not this adapter's list, with request code 7.
                    fragment.clickedPosition = 0;
                    GroupItem inboxItem = fragment.rootItems.get(0);
                    InboxActivity.openInbox(fragment.getActivity(), inboxItem, 7);
                }
            } else if (viewId == R.id.top_label_tv) {//标签
                if (this.clickListener != null) {
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    fragment.startActivity(new Intent(fragment.getContext(), LabelActivity.class));
                }
            } else if (viewId == R.id.top_nearby_tv) {
                if (this.clickListener != null) {
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    // Goes on only when the fragment is attached to an activity.
                    if ((HomeActivity) fragment.getActivity() != null) {
                        fragment.startActivity(new Intent(fragment.getContext(), NearbyActivity.class));
                    }
                }
            } else if (viewId == R.id.top_past_tv) {
                if (this.clickListener != null) {
                    // The past and planned entries both open PlannedActivity, with the two integer
                    // arguments the other way round.
                    PlannedActivity.startPlanned(((HomeListFragment) this.clickListener).getContext(), 1, 0, null);
                }
            } else if (viewId == R.id.top_planned_tv) {
                if (this.clickListener != null) {
                    PlannedActivity.startPlanned(((HomeListFragment) this.clickListener).getContext(), 0, 1, null);
                }
            } else if (viewId == R.id.top_recurrence_tv) {// 重复
                if (this.clickListener != null) {
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    fragment.startActivity(new Intent(fragment.getContext(), RecurrenceActivity.class));
                }
            } else if (viewId == R.id.top_recyclebin_tv) {//回收站
                if (this.clickListener != null) {
                    Context context = ((HomeListFragment) this.clickListener).getContext();
                    context.startActivity(new Intent(context, RecycleBinActivity.class));
                }
            } else if (viewId == R.id.top_review_tv) {// review
                if (this.clickListener != null) {
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    if (AppUtils.isClickAllowed()) {
                        // Sets the fragment's reload flag before opening the review screen.
                        fragment.needsReload = true;
                        fragment.startActivity(new Intent(fragment.getContext(), ReviewListingActivity.class));
                    }
                }
            } else if (viewId == R.id.top_share_tv) {// 共享给我的
                if (this.clickListener != null) {
                    HomeListFragment fragment = (HomeListFragment) this.clickListener;
                    if (AppUtils.isClickAllowed()) {
                        // The share screen opens only with a network; otherwise a centered toast
                        // shows the network message.
                        if (AppUtils.isNetworkAvailable(fragment.getContext())) {
                            fragment.startActivity(new Intent(fragment.getContext(), ShareWithMeActivity.class));
                        } else {
                            CommonUtils.showCenteredToast(fragment.getString(R.string.network_unavailable_check));
                        }
                    }
                }
            } else if (viewId == R.id.top_stared_tv) {
                if (this.clickListener != null) {
                    FinishedActivity.launch(((HomeListFragment) this.clickListener).getContext(), 0);
                }
            }
        }

    }

}
