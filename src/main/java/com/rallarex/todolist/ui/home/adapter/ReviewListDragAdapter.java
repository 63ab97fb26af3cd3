/*
 * Drives a RecyclerView that shows a tree of review lists as a flat list of rows: a fixed header
 * row, group rows that own a sub-item list, leaf list rows and "-1" placeholder rows for empty
 * groups. items holds the visible rows in display order, while each group's getSubItems holds its
 * children, so every edit must keep both in step and send the matching notify call. A drag needs
 * onItemSelected first, then onItemMove per step, then onItemClear, because state set in one
 * (draggedChildren, pendingItem, positionChanged) is read by the next. Pickup collapses an
 * expanded group; drop re-expands it, repairs placeholders, takes the new parent from the row
 * below and rebuilds that parent's child list. Recursive helpers write into shared counter and
 * result fields that each caller resets first, so no two uses of the same field may overlap.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.widget.AppHelper;
import app.presenter.AppUtils;
import app.ui.home.listener.ReviewDeleteClickListener;
import app.ui.home.listener.ReviewDragNewProListener;
import app.ui.home.listener.ReviewGroupClickListener;
import app.ui.home.listener.ReviewGroupLayoutRunnable;
import app.ui.home.listener.ReviewGroupRunnable;
import app.ui.home.listener.ReviewItemClickListener;
import app.ui.home.listener.ReviewListDeleteClickListener;
import app.ui.home.listener.ReviewListGroupExpandClickListener;
import app.ui.home.listener.ReviewListTaskOpenClickListener;
import app.ui.home.listener.ReviewNewListListener;
import app.ui.home.listener.ReviewOpenListener;
import app.ui.home.listener.ReviewSubClickListener;
import app.ui.home.listener.ReviewSubHolderCheckListener;
import app.ui.home.listener.ReviewSubHolderClickListener;
import app.ui.home.listener.ReviewSubLayoutRunnable;
import app.ui.home.touch.DragTouchListener;
import app.util.AppPrefs;
import app.util.CommonUtils;

import android.content.Context;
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
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Row behaviour is chosen per view type, and drag handling comes through the DragTouchListener
 * methods further down.
 */
public class ReviewListDragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragTouchListener {

    /**
     * Horizontal step added per nesting level: the level indent plus the icon size. Example: a
     * 12px indent and a 24px icon shift each deeper level by 36px.
     */
    public final int levelIndent;
    /**
     * Static, so every adapter instance shares it; the no-argument Handler constructor binds it to
     * the looper of the thread that initializes this class. onItemClear posts delayed group
     * updates through it.
     */
    public static Handler uiHandler = new Handler() {};
    /**
     * Visible rows in display order; adapter positions index straight into this list. Each method
     * that edits it sends the matching notify call right after the edit, and group rows also list
     * their children in getSubItems, which must be kept in step.
     */
    public ArrayList<GroupItem> items;
    /**
     * Scratch list that removeItem rebuilds with every row that has a sub-item list;
     * collectExpanded appends to it and needs it already allocated.
     */
    public ArrayList<GroupItem> groupItems;
    public Context context;
    public int baseIndent;
    public DBUpdateTool dbUpdateTool;
    /**
     * Set at pickup when the dragged row has listing type 2 and type 0; onItemClear compares it
     * with the dropped row and clears it afterwards.
     */
    public GroupItem pendingItem;
    /**
     * One exclusive group that every row's SlidingConsumer joins; markNoCurrent is called on it
     * when a drag starts and on each fixed-row click.
     */
    public SwipeConsumerExclusiveGroup swipeHelper;
    /**
     * Holds the dragged group only when it was expanded at pickup; a non-empty list tells
     * onItemClear to insert the group's descendant rows again.
     */
    public ArrayList<GroupItem> draggedChildren;
    /**
     * Running total for onItemClear and countSubItemsUntil; onItemClear resets it to 0 before
     * counting.
     */
    public int foundCount = 0;
    /**
     * Result slot written by findItemRecursive and returned by findParentById, which clears it
     * first.
     */
    public GroupItem foundItem = null;
    /**
     * Running total for countExpandedSub; removeSubItem resets it to 0 before counting.
     */
    public int subCount = 0;
    /**
     * Reused output of flattenExpanded, which clears and refills it on each call; collectChildren
     * inserts into it.
     */
    public ArrayList<GroupItem> expandedItems;
    public ArrayList<GroupItem> tempItems;
    /**
     * Running total for countExpandedItems; it starts at -1, but onItemSelected sets it to 0
     * before each count.
     */
    public int expandedCount = -1;
    /**
     * Set by onItemMove once its fixed and placeholder checks pass, then read and reset by
     * onItemClear, so parent repair runs only after such a move.
     */
    public boolean positionChanged;
    public OnFixedClickListener fixedClickListener;
    public OnDataChangeListener dataChangeListener;
    public OnListClickListener listClickListener;
    public OnPositionChangeListener positionChangeListener;

    /**
     * The caller's list is kept by reference, so the adapter edits that same list in place; indent
     * sizes are read once here.
     */
    public ReviewListDragAdapter(Context context, ArrayList<GroupItem> items) {
        this.items = items;
        this.context = context;
        new Gson();
        draggedChildren = new ArrayList<>();
        dbUpdateTool = new DBUpdateTool(context);
        swipeHelper = new SwipeConsumerExclusiveGroup(true);
        baseIndent = context.getResources().getDimensionPixelSize(R.dimen.side_list_view_base_indent);
        // getDimensionPixelOffset truncates, while getDimensionPixelSize rounds and keeps at least
        // one pixel for a non-zero size; their sum is the per-level step.
        levelIndent = context.getResources().getDimensionPixelOffset(R.dimen.side_list_view_level_indent) + context.getResources().getDimensionPixelSize(R.dimen.side_list_view_image_size);
    }

    @Override
    public int getItemCount() {
        ArrayList<GroupItem> arrayList = items;
        // A null list counts as empty, so the adapter can be attached before data exists.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Maps rows to view types in priority order: fixed rows 0, rows with id "-1" 3, rows with a
     * sub-item list (even an empty one) 1, all others 2. Fixed is tested first, so a fixed row
     * with id "-1" still gets type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isFixed()) {
            return 0;
        }
        if (items.get(position).getId().equals("-1")) {
            return 3;
        }
        return items.get(position).getSubItems() != null ? 1 : 2;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate;
        // Any view type other than 0, 1 or 2 gets a TipsHolder. FixedHolder captures
        // fixedClickListener when it is created, so setOnFixedClickListener must run before the
        // first fixed row is inflated.
        if (viewType == 0) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_side_fixed, viewGroup, false);
            return new FixedHolder(inflate, fixedClickListener);
        } else if (viewType == 1) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_side_drag_group_tag, viewGroup, false);
            return new DragGroupHolder(inflate);
        } else if (viewType == 2) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_side_drag_list_tag, viewGroup, false);
            return new DragSubHolder(inflate);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_side_drag_tips_tag, viewGroup, false);
            return new TipsHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Each branch reads the row through the holder's layout position rather than the position
        // argument.
        int layoutPosition = viewHolder.getLayoutPosition();
        GroupItem currentItem = items.get(layoutPosition);
        // Level 1 gets exactly baseIndent; each deeper level adds levelIndent.
        int level = currentItem.getLevel();
        if (viewHolder instanceof FixedHolder) {

            // Only the fixed row whose id equals the inbox listing id is bound; any other fixed
            // row keeps whatever its recycled views last showed.
            if (!currentItem.getId().equals(AppPrefs.getInboxListingId())) {
                return;
            }

            FixedHolder fixedHolder = (FixedHolder) viewHolder;
            // Count texts are emptied on every bind, so counts from an earlier bind never stay on
            // screen.
            fixedHolder.todayCountView.setText("");
            fixedHolder.tomorrowCountView.setText("");
            fixedHolder.settingsCountView.setText("");
            fixedHolder.trashCountView.setText("");
            fixedHolder.allCountView.setText("");
            fixedHolder.noteCountView.setText("");
            fixedHolder.statisticsCountView.setText("");
            // Each preference below toggles the two views named in its branch together, using GONE
            // rather than INVISIBLE so hidden entries take no space.
            if (AppPrefs.isNearbyShow()) {
                fixedHolder.inboxTitleView.setVisibility(View.VISIBLE);
                fixedHolder.tomorrowCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.inboxTitleView.setVisibility(View.GONE);
                fixedHolder.tomorrowCountView.setVisibility(View.GONE);
            }

            if (AppPrefs.isLabelShow()) {
                fixedHolder.weekTitleView.setVisibility(View.VISIBLE);
                fixedHolder.calendarCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.weekTitleView.setVisibility(View.GONE);
                fixedHolder.calendarCountView.setVisibility(View.GONE);
            }

            if (AppPrefs.isPlannedShow()) {
                fixedHolder.tagTitleView.setVisibility(View.VISIBLE);
                fixedHolder.trashCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.tagTitleView.setVisibility(View.GONE);
                fixedHolder.trashCountView.setVisibility(View.GONE);
            }

            if (AppPrefs.isMarkedShow()) {
                fixedHolder.filterTitleView.setVisibility(View.VISIBLE);
                fixedHolder.allCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.filterTitleView.setVisibility(View.GONE);
                fixedHolder.allCountView.setVisibility(View.GONE);
            }

            if (AppPrefs.isShareShow()) {
                fixedHolder.completedTitleView.setVisibility(View.VISIBLE);
                fixedHolder.completedCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.completedTitleView.setVisibility(View.GONE);
                fixedHolder.completedCountView.setVisibility(View.GONE);
            }

            if (AppPrefs.isPastShow()) {
                fixedHolder.noteTitleView.setVisibility(View.VISIBLE);
                fixedHolder.noteCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.noteTitleView.setVisibility(View.GONE);
                fixedHolder.noteCountView.setVisibility(View.GONE);
            }

            if (AppPrefs.isFinishedShow()) {
                fixedHolder.statisticsTitleView.setVisibility(View.VISIBLE);
                fixedHolder.statisticsCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.statisticsTitleView.setVisibility(View.GONE);
                fixedHolder.statisticsCountView.setVisibility(View.GONE);
            }


            if (AppPrefs.isArchiveShow()) {
                fixedHolder.trashTitleView.setVisibility(View.VISIBLE);
                fixedHolder.tagCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.trashTitleView.setVisibility(View.GONE);
                fixedHolder.tagCountView.setVisibility(View.GONE);
            }

            if (AppPrefs.isRecurrenceShow()) {
                fixedHolder.weekCountView.setVisibility(View.VISIBLE);
                fixedHolder.calendarTitleView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.weekCountView.setVisibility(View.GONE);
                fixedHolder.calendarTitleView.setVisibility(View.GONE);
            }

            if (AppPrefs.isReviewShow()) {
                fixedHolder.filterCountView.setVisibility(View.VISIBLE);
                fixedHolder.settingsCountView.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.filterCountView.setVisibility(View.GONE);
                fixedHolder.settingsCountView.setVisibility(View.GONE);
            }

            // When enabled, the company name is written into tomorrowTitleView and the whole
            // constraint Group is shown; when disabled only the Group is hidden and the text is
            // left as it was.
            if (AppPrefs.isCompanyShow()) {
                fixedHolder.tomorrowTitleView.setText(AppPrefs.getCompanyName());
                fixedHolder.group.setVisibility(View.VISIBLE);
            } else {
                fixedHolder.group.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof DragGroupHolder) {

            DragGroupHolder dragGroupHolder = (DragGroupHolder) viewHolder;
            // The icon's layout params must be MarginLayoutParams for this cast. Example:
            // baseIndent 16 and levelIndent 36 give a margin of 16 at level 1 and 16 + 2 * 36 = 88
            // at level 3.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dragGroupHolder.groupIconView.getLayoutParams();
            int leftMargin = baseIndent + ((level - 1) * levelIndent);
            layoutParams.leftMargin = leftMargin;
            dragGroupHolder.groupIconView.setLayoutParams(layoutParams);

            GroupItem groupItem = items.get(viewHolder.getLayoutPosition());
            dragGroupHolder.groupTitleView.setText(groupItem.getContent());
            dragGroupHolder.swipeConsumer.enableDirection(3);
            if (groupItem.getIsShared() == 1) {
                dragGroupHolder.sharedView.setVisibility(View.VISIBLE);
            } else {
                dragGroupHolder.sharedView.setVisibility(View.GONE);
            }


            // Posted so it runs after the current layout pass, with the margin computed here
            // passed along.
            dragGroupHolder.groupRootLayout.post(new ReviewGroupLayoutRunnable(this, dragGroupHolder, leftMargin));


            // Item state 1 draws the expanded form: icon selected and arrow at 90 degrees; any
            // other state draws the collapsed form. Rotation is set directly here, while
            // updateGroupArrow animates the same change.
            dragGroupHolder.groupIconView.setSelected(items.get(viewHolder.getLayoutPosition()).getItemState() == 1);
            if (items.get(viewHolder.getLayoutPosition()).getItemState() == 1) {
                dragGroupHolder.arrowView.setRotation(90);
            } else {
                dragGroupHolder.arrowView.setRotation(0);
            }

            // New listener objects are built on every bind, each given this adapter and the
            // holder.
            dragGroupHolder.editView.setOnClickListener(new ReviewSubHolderCheckListener(this, viewHolder));
            dragGroupHolder.deleteView.setOnClickListener(new ReviewItemClickListener(this, viewHolder));
            dragGroupHolder.pinView.setOnClickListener(new ReviewGroupClickListener(this, dragGroupHolder));
            dragGroupHolder.moveUpView.setOnClickListener(new ReviewDragNewProListener(this, viewHolder));
            dragGroupHolder.moveDownView.setOnClickListener(new ReviewDeleteClickListener(this, viewHolder));
            dragGroupHolder.groupRootLayout.setOnClickListener(new ReviewListGroupExpandClickListener(this, viewHolder, dragGroupHolder));


        } else if (viewHolder instanceof DragSubHolder) {
            DragSubHolder dragMenuHolder = (DragSubHolder) viewHolder;
            GroupItem groupItem = items.get(viewHolder.getLayoutPosition());

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dragMenuHolder.iconView.getLayoutParams();
            int leftMargin = baseIndent + ((level - 1) * levelIndent);
            layoutParams.leftMargin = leftMargin;
            dragMenuHolder.iconView.setLayoutParams(layoutParams);


            // Tint is cleared for untinted items and when AppPrefs.isTheme12() is true; otherwise
            // a color state list from the alternate theme resource is applied. Setting null
            // explicitly matters because holders are recycled between tinted and untinted rows.
            if (!currentItem.isTint()) {
                dragMenuHolder.iconView.setImageTintList(null);
            } else {
                if (AppPrefs.isTheme12()) {
                    dragMenuHolder.iconView.setImageTintList(null);
                } else {
                    dragMenuHolder.iconView.setImageTintList(AppCompatResources.getColorStateList(MyApplication.instance, CommonUtils.getAltThemeResId()));
                }
            }


            String id = groupItem.getId();
            // Hidden on every bind in this adapter.
            dragMenuHolder.moreView.setVisibility(View.GONE);

            // Id "-2" rows get a fixed drawable and disableDirection(3) instead of enableDirection(3). All other rows load
            // their emoji icon.
            if (TextUtils.equals(id, "-2")) {
                dragMenuHolder.iconView.setImageResource(R.drawable.ic_task_review_16);
            } else {
                AppUtils.loadEmojiImage(context, groupItem.getIcon(), dragMenuHolder.iconView);
            }

            dragMenuHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.nav_icon_dark));
            dragMenuHolder.titleView.setText(groupItem.getContent());
            dragMenuHolder.titleView.setTextSize(app.util.AppUtils.getFontSize());
            // A fixed label prefix followed by the item's next review date.
            dragMenuHolder.dateView.setText(AppHelper.newStringBuilder("检视时间：").append(groupItem.getNextReviewDate()).toString());
            // Both branches set the swipe direction because a recycled holder keeps whatever the
            // last row it showed had set.
            if (TextUtils.equals(id, "-2")) {
                dragMenuHolder.swipeConsumer.disableDirection(3);
                dragMenuHolder.shareView.setVisibility(View.GONE);
            } else {
                dragMenuHolder.swipeConsumer.enableDirection(3);
                if (groupItem.getIsShared() == 1) {
                    dragMenuHolder.shareView.setVisibility(View.VISIBLE);
                } else {
                    dragMenuHolder.shareView.setVisibility(View.GONE);
                }
            }

            int taskCount = items.get(viewHolder.getLayoutPosition()).getTaskCount();
            // A zero or negative count shows empty text instead of a number.
            if (taskCount > 0) {
                dragMenuHolder.taskCountView.setText(String.valueOf(taskCount));
            } else {
                dragMenuHolder.taskCountView.setText("");
            }


            // Posted to run after layout with the computed margin, as for group rows.
            dragMenuHolder.rootLayout.post(new ReviewSubLayoutRunnable(this, dragMenuHolder, leftMargin));

            // The root click listener gets the item read at bind time, not one looked up at click
            // time.
            dragMenuHolder.rootLayout.setOnClickListener(new ReviewOpenListener(this, viewHolder, currentItem));
            dragMenuHolder.flagView1.setOnClickListener(new ReviewSubHolderClickListener(this, dragMenuHolder));
            dragMenuHolder.flagView2.setOnClickListener(new ReviewListTaskOpenClickListener(this, dragMenuHolder));
            dragMenuHolder.flagView3.setOnClickListener(new ReviewNewListListener(this, dragMenuHolder));
            dragMenuHolder.flagView4.setOnClickListener(new ReviewListDeleteClickListener(this, dragMenuHolder));
            dragMenuHolder.sharedIconView.setOnClickListener(new ReviewSubClickListener(this, dragMenuHolder));

        } else if (viewHolder instanceof TipsHolder) {
            TipsHolder tipsHolder = (TipsHolder) viewHolder;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tipsHolder.tipsView.getLayoutParams();
            // Same indent rule as the other row types, so placeholder text lines up with its
            // siblings.
            layoutParams.leftMargin = baseIndent + ((level - 1) * levelIndent);
            tipsHolder.tipsView.setLayoutParams(layoutParams);

            tipsHolder.tipsView.setText(currentItem.getContent());
        }
    }

    public void setOnFixedClickListener(OnFixedClickListener onFixedClickListener) {
        this.fixedClickListener = onFixedClickListener;
    }

    /**
     * onItemClear casts this listener to ReviewListingActivity, so any other implementation throws
     * ClassCastException there.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.dataChangeListener = onDataChangeListener;
    }

    public void setOnListClickListener(OnListClickListener onListClickListener) {
        this.listClickListener = onListClickListener;
    }

    /**
     * Used after a drop that moved a row; for non-group rows it is cast to ReviewListingActivity
     * before onDataChangeEvent is called.
     */
    public void setOnPositionChangeListener(OnPositionChangeListener onPositionChangeListener) {
        this.positionChangeListener = onPositionChangeListener;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        // Clears the swipe group's current consumer before the drag begins; the 45 ms vibration
        // and a translationZ of 30 mark the picked-up row, and onItemClear resets the elevation.
        swipeHelper.markNoCurrent();
        CommonUtils.vibrate(context, 45L);
        viewHolder.itemView.setTranslationZ(30.0f);
        // Each drag starts with an empty list, so only the group picked up now can trigger
        // re-expansion on drop.
        if (draggedChildren.size() > 0) {
            draggedChildren.clear();
        }

        int layoutPosition = viewHolder.getLayoutPosition();
        GroupItem groupItem = items.get(layoutPosition);
        // Recorded before the leaf check below, so leaf rows can become pending too.
        if (groupItem.getListingType() == 2 && groupItem.getType() == 0) {
            pendingItem = groupItem;
        }
        new Gson().toJson(groupItem);
        int groupPosition = viewHolder.getLayoutPosition();
        ArrayList<GroupItem> subItems = groupItem.getSubItems();
        // Rows without a sub-item list are leaves and have nothing to collapse.
        if (subItems == null) {
            return;
        }
        // subItems is non-null at this point, so the flag is 1 and parentItem is the dragged row
        // itself.
        int subItemsFlag = items.get(layoutPosition).getSubItems() == null ? 2 : 1;
        GroupItem parentItem;
        if (subItemsFlag == 1) {
            parentItem = items.get(layoutPosition);
        } else {
            parentItem = null;
        }
        // Collapse an expanded group while it is being dragged
        if (parentItem != null && parentItem.getItemState() == 1) {
            // countExpandedItems adds onto expandedCount, so it is zeroed first.
            expandedCount = 0;
            draggedChildren.add(parentItem);
            ArrayList<GroupItem> sub = parentItem.getSubItems();
            if (sub != null && sub.size() > 0) {
                // Counted before the state changes to 2, because countExpandedItems only counts
                // items in state 1. Example: 2 children, one of them expanded with 3, gives 5 rows
                // below the group.
                int countExpandedItems = countExpandedItems(parentItem);
                int firstChildRow = groupPosition + 1;
                parentItem.setItemState(2);
                // Removes from the last descendant row back to the first so earlier indexes stay
                // valid. Example: a group at row 4 with 5 descendant rows loses rows 9 down to 5,
                // each with its own notifyItemRemoved.
                for (int i = countExpandedItems + firstChildRow - 1; i >= firstChildRow; i--) {
                    items.remove(items.get(i));
                    notifyItemRemoved(i);
                }
            }
        }
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        // Undoes the elevation raised at pickup.
        viewHolder.itemView.setTranslationZ(0f);
        int layoutPosition = viewHolder.getLayoutPosition();
        GroupItem groupItem = items.get(layoutPosition);
        // The row just below the drop decides the new parent further down; item is null when the
        // row was dropped last.
        int i = layoutPosition + 1;
        GroupItem item;
        if (i < items.size()) {
            item = items.get(i);
        } else {
            item = null;
        }
        // Empty icon for placeholder rows created below.
        String icon = "";
        // Group rows of listing type 1 with children take this branch; the pending-item and
        // placeholder work below runs only for other drops.
        if (groupItem.getSubItems() != null && groupItem.getSubItems().size() > 0 && groupItem.getListingType() == 1) {
            // Non-empty only when this group was expanded at pickup. flattenExpanded rebuilds the
            // descendant rows, addAll copies them in right after the dropped row, and the group is
            // marked expanded again.
            if (draggedChildren.size() > 0) {
                List<GroupItem> flattenExpanded = flattenExpanded(groupItem.getSubItems());
                items.addAll(i, flattenExpanded);
                groupItem.setItemState(1);
                notifyItemRangeInserted(i, flattenExpanded.size());
            }

        } else {

            // Only acts when the pending row is the one dropped; the scan takes the first
            // listing-type-1 row whose sub-item list contains it.
            if (pendingItem != null) {

                if (pendingItem.getId().equals(groupItem.getId())) {
                    GroupItem pendingItem = this.pendingItem;
                    Iterator<GroupItem> it = items.iterator();
                    GroupItem next = null;
                    while (it.hasNext()) {
                        GroupItem candidate = it.next();
                        if (candidate.getListingType() != 1) {
                            continue;
                        }
                        ArrayList<GroupItem> sub = candidate.getSubItems();
                        if (sub == null || sub.size() <= 0 || !sub.contains(pendingItem)) {
                            continue;
                        }
                        next = candidate;
                        break;
                    }
                    if (next != null) {
                        int dropPosition = viewHolder.getLayoutPosition();
                        // Detaches the row only when it lands at the owning group's index plus its
                        // sub-item count. Example: a group at row 2 with 3 sub items whose
                        // children fill rows 3 to 5; a drop at row 5 clears the row's parent
                        // fields and takes it out of the group's list.
                        if (dropPosition == (items.indexOf(next) + next.getSubItems().size()) - 1 + 1) {

                            groupItem.setType(0);
                            groupItem.setBelongProId("");
                            groupItem.setParentItemName("");
                            next.getSubItems().remove(groupItem);
                            new Gson().toJson(items.get(dropPosition));
                            next.getContent();
                        }
                    }
                }
                // Cleared after every drop, matched or not.
                pendingItem = null;
            }


            // Rebinds the dropped row so its new indent and content are drawn.
            notifyItemChanged(viewHolder.getLayoutPosition());
            // Repairs placeholders for every row with a sub-item list: an empty list gets a "-1"
            // row right below the group and becomes a list holding only that row; a list of two or
            // more loses its first "-1" entry; a list of exactly one is left alone. Insertions
            // grow items while the loop runs, so the new row is visited next.
            for (int row = 0; row < items.size(); row++) {
                GroupItem group = items.get(row);
                ArrayList<GroupItem> subItems = group.getSubItems();
                if (subItems != null) {
                    if (subItems.size() <= 1) {
                        if (subItems != null && subItems.size() == 0) {
                            // Placeholder row shown for a list without sub items
                            GroupItem placeholder = new GroupItem("-1", context.getString(R.string.no_sub_reminder), icon, 0, null, false);
                            placeholder.setType(1);
                            int placeholderRow = row + 1;
                            items.add(placeholderRow, placeholder);
                            notifyItemInserted(placeholderRow);
                            notifyItemChanged(placeholderRow);
                            ArrayList<GroupItem> arrayList = new ArrayList<>();
                            arrayList.add(placeholder);
                            group.setSubItems(arrayList);
                        }

                    } else {
                        // Iterator.remove keeps the sub-item list valid during iteration, and the
                        // break stops after the first placeholder.
                        Iterator<GroupItem> subIterator = subItems.iterator();
                        while (subIterator.hasNext()) {
                            GroupItem child = subIterator.next();
                            if (child.getId().equals("-1")) {
                                // The placeholder is removed from items only if it is currently a
                                // visible row.
                                int indexOf = items.indexOf(child);
                                if (indexOf != -1) {
                                    items.remove(indexOf);
                                    notifyItemRemoved(indexOf);
                                }

                                subIterator.remove();
                                break;

                            }
                        }

                    }
                }
            }
        }
        // Any non-null data listener must be a ReviewListingActivity; the cast throws
        // ClassCastException for other types.
        OnDataChangeListener onDataChangeListener = dataChangeListener;
        if (onDataChangeListener != null) {
            ReviewListingActivity listingActivity = (ReviewListingActivity) onDataChangeListener;
            Objects.requireNonNull(listingActivity);
        }
        // Reparenting runs only after a move. The dropped row takes the parent id of the row now
        // below it, or none when it is last. Example: dropped at row 6 with row 7 belonging to
        // project P, the row becomes a child of P.
        if (positionChanged) {
            positionChanged = false;
            if (i < items.size()) {
                if (item != null) {
                    groupItem.setBelongProId(item.getBelongProId());
                }
            } else {
                groupItem.setBelongProId("");
            }
            // Looks for the new parent among rows, and their descendants, that have sub-item
            // lists.
            GroupItem parent = findParentById(groupItem.getBelongProId());
            if (parent != null) {
                parent.getContent();
                // parentRow stays -1 if the parent is not itself a visible row; the rebuild below relies
                // on it being one.
                int parentRow = -1;
                for (int row = 0; row < items.size(); row++) {
                    if (TextUtils.equals(items.get(row).getId(), parent.getId())) {
                        parentRow = row;
                        break;
                    }
                }
                int firstChildRow = parentRow + 1;
                foundCount = 0;
                String droppedId = groupItem.getId();
                String parentId = parent.getId();
                // Counts the rows under the parent: each direct child adds one, and an expanded
                // child group also adds its visible descendants through countSubItemsUntil. The
                // scan runs to the end of items. Example: parent at row 3, child A at 4, expanded
                // group B at 5 with two collapsed children at 6 and 7, child C at 8: 1 + 2 + 1 + 1
                // = 5.
                for (int index = firstChildRow; index < items.size(); index++) {
                    GroupItem laterItem = items.get(index);
                    if (TextUtils.equals(laterItem.getBelongProId(), parentId)) {
                        if (laterItem.getSubItems() != null && laterItem.getItemState() == 1) {
                            countSubItemsUntil(laterItem, droppedId);
                        }
                        foundCount++;
                    }
                }
                // Exclusive end of the span; in the example 4 + 5 = 9, so rows 4 to 8 are
                // examined.
                int childrenEnd = foundCount + firstChildRow;
                List<GroupItem> subList = items.subList(firstChildRow, childrenEnd);
                ArrayList<GroupItem> children = parent.getSubItems();
                // subList is a view into items; its rows that belong directly to the parent are
                // copied into the parent's own list.
                children.clear();
                for (GroupItem child : subList) {
                    if (TextUtils.equals(child.getBelongProId(), parentId)) {
                        children.add(child);
                    }
                }
                // Writes the parent back at its own row without sending a notify call.
                items.set(parentRow, parent);
            }
            // Listing-type-1 rows are reported 300 ms later on uiHandler through
            // ReviewGroupRunnable; other rows go straight to onDataChangeEvent, which needs the
            // position listener to be a ReviewListingActivity.
            OnPositionChangeListener onPositionChangeListener = positionChangeListener;
            if (onPositionChangeListener != null) {
                if (groupItem.getListingType() == 1) {
                    uiHandler.postDelayed(new ReviewGroupRunnable(this, groupItem), 300L);
                } else {
                    ReviewListingActivity listingActivity = (ReviewListingActivity) onPositionChangeListener;
                    listingActivity.onDataChangeEvent(groupItem);
                }
            }
        }
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Fixed and tips rows cannot be picked up; every other row gets drag flags 3 and swipe
        // flags 0, so the touch helper never swipes rows away.
        if ((viewHolder instanceof FixedHolder) || (viewHolder instanceof TipsHolder)) {
            return 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder targetHolder) {
        // A move is ignored when either end is fixed or when the moved row is a placeholder; a
        // placeholder can still be the target, so rows can be dragged across it.
        if (items.get(targetHolder.getLayoutPosition()).isFixed() || items.get(viewHolder.getLayoutPosition()).isFixed() || items.get(viewHolder.getLayoutPosition()).getId().equals("-1")) {
            return;
        }
        int layoutPosition = viewHolder.getLayoutPosition();
        int targetPosition = targetHolder.getLayoutPosition();


        GroupItem groupItem = items.get(targetPosition);
        ArrayList<GroupItem> subItems = items.get(layoutPosition).getSubItems();


        // Set before the bounds check, so onItemClear still reparents even if this step is then
        // skipped.
        positionChanged = true;
        if (layoutPosition >= items.size() || targetPosition >= items.size()) {
            return;
        }
        // Remove-then-insert shifts the rows in between by one. Example: moving row 5 to row 3
        // turns old rows 3 and 4 into 4 and 5, matching notifyItemMoved(5, 3).
        items.add(targetPosition, items.remove(layoutPosition));
        notifyItemMoved(layoutPosition, targetPosition);
    }

    /**
     * Declares no methods; the adapter casts the listener to ReviewListingActivity before using
     * it.
     */
    public interface OnDataChangeListener {
    }

    /**
     * Declares no methods; onItemClear casts the listener to ReviewListingActivity for non-group
     * rows.
     */
    public interface OnPositionChangeListener {
    }

    /**
     * Each method is fired by exactly one of the twelve clickable views in FixedHolder.
     */
    public interface OnFixedClickListener {
        void onAllClick();

        void onCalendarClick();

        void onCompletedClick();

        void onFilterClick();

        void onInboxClick();

        void onNoteClick();

        void onStatisticsClick();

        void onTagClick();

        void onTodayClick();

        void onTomorrowClick();

        void onTrashClick();

        void onWeekClick();
    }

    /**
     * Declares no methods; the adapter only stores the listener.
     */
    public interface OnListClickListener {
    }

    /**
     * Animates the arrow over 250 ms: 0 to 90 degrees with the icon selected when state is 1, 90
     * to 0 with it deselected otherwise. onBindViewHolder draws the same end states without
     * animation.
     */
    public final void updateGroupArrow(DragGroupHolder dragGroupHolder, int state) {
        if (state == 1) {
            dragGroupHolder.groupIconView.setSelected(true);
            AppHelper.animateFloatProperty(dragGroupHolder.arrowView, "rotation", new float[]{0.0f, 90.0f}, 250L);
            return;
        }
        dragGroupHolder.groupIconView.setSelected(false);
        AppHelper.animateFloatProperty(dragGroupHolder.arrowView, "rotation", new float[]{90.0f, 0.0f}, 250L);
    }

    /**
     * Removes only row i, not its descendant rows, then drops the item by id from the sub-item
     * list of each visible group row that lists it. A group left empty gets a "-1" placeholder one
     * level below it, inserted at row i where the removed row was.
     */
    public void removeItem(int i) {
        GroupItem groupItem = items.get(i);
        items.remove(groupItem);
        notifyItemRemoved(i);
        // Allocated on first use and emptied on each call, then refilled from the rows left after
        // the removal.
        if (groupItems == null) {
            groupItems = new ArrayList<>();
        }
        if (groupItems.size() > 0) {
            groupItems.clear();
        }

        // Only rows with a sub-item list are searched; nested groups that are not rows are not
        // visited.
        for (GroupItem row : items) {
            if (row.getSubItems() != null) {
                groupItems.add(row);
            }
        }
        ArrayList<GroupItem> arrayList = groupItems;
        for (int groupIndex = 0; groupIndex < arrayList.size(); groupIndex++) {
            GroupItem group = arrayList.get(groupIndex);
            ArrayList<GroupItem> subItems = group.getSubItems();
            if (subItems != null && subItems.size() > 0) {
                int childIndex = 0;
                while (true) {
                    if (childIndex >= subItems.size()) {
                        break;
                    } else if (subItems.get(childIndex).getId().equals(groupItem.getId())) {
                        subItems.remove(subItems.get(childIndex));
                        // The placeholder keeps the group's id and name so later lookups by
                        // belongProId find the right parent.
                        if (subItems.size() <= 0) {
                            GroupItem placeholder = new GroupItem("-1", context.getString(R.string.no_sub_reminder), "", 0, null, false);
                            placeholder.setBelongProId(group.getId());
                            placeholder.setParentItemName(group.getContent());
                            placeholder.setLevel(group.getLevel() + 1);
                            items.add(i, placeholder);
                            notifyItemInserted(i);
                            subItems.add(placeholder);
                        }
                        break;
                    } else {
                        childIndex++;
                    }
                }
            }
        }
    }


    /**
     * Removes row i together with its visible descendant rows, from the last back to row i.
     * Example: an expanded item with 2 children, one expanded with 3, gives a count of 5, so rows
     * i + 5 down to i are removed. The item is then dropped by id from its parent's sub-item list,
     * found through belongProId, and an emptied parent gets a placeholder at row i.
     */
    public void removeSubItem(int i) {
        GroupItem item = items.get(i);
        // countExpandedSub adds onto subCount, so it is zeroed first.
        subCount = 0;
        int countExpandedSub = countExpandedSub(item) + i;
        for (int row = countExpandedSub; row >= i; row--) {
            items.remove(items.get(row));
            notifyItemRemoved(row);
        }
        GroupItem findParentById = findParentById(item.getBelongProId());
        if (findParentById != null) {
            findParentById.getContent();
            ArrayList<GroupItem> subItems = findParentById.getSubItems();
            if (subItems != null) {
                int childIndex = 0;
                while (true) {
                    if (childIndex >= subItems.size()) {
                        break;
                    } else if (TextUtils.equals(subItems.get(childIndex).getId(), item.getId())) {
                        subItems.remove(subItems.get(childIndex));
                        if (subItems.size() <= 0) {
                            GroupItem groupItem = new GroupItem("-1", context.getString(R.string.no_sub_reminder), "", 0, null, false);
                            groupItem.setBelongProId(findParentById.getId());
                            groupItem.setParentItemName(findParentById.getContent());
                            groupItem.setLevel(findParentById.getLevel() + 1);
                            items.add(i, groupItem);
                            notifyItemInserted(i);
                            subItems.add(groupItem);
                        }
                        break;
                    } else {
                        childIndex++;
                    }
                }
            }
        }
    }


    /**
     * Adds the child count of an expanded item to subCount and recurses into each expanded child;
     * a collapsed item adds nothing and its children are not visited. An item in state 1 needs a
     * non-null sub-item list, since size is read before the null check. The return value is the
     * running total.
     */
    public final int countExpandedSub(GroupItem groupItem) {
        if (groupItem.getItemState() == 1) {
            subCount += groupItem.getSubItems().size();
            ArrayList<GroupItem> sub = groupItem.getSubItems();
            if (sub != null) {
                Iterator<GroupItem> it = sub.iterator();
                while (it.hasNext()) {
                    GroupItem next = it.next();
                    if (next.getItemState() == 1) {
                        countExpandedSub(next);
                    }
                }
            }
            return subCount;
        }
        return subCount;
    }


    /**
     * Returns the first row with subItems, or a descendant with subItems, whose id equals parentId.
     * Returns null for a null or empty parentId. Items without subItems never match. The result is also
     * left in foundItem.
     */
    public final GroupItem findParentById(String parentId) {
        // Cleared first because findItemRecursive only ever writes it on a match.
        foundItem = null;
        if (TextUtils.isEmpty(parentId)) {
            return foundItem;
        }
        for (GroupItem groupItem : items) {
            if (groupItem.getSubItems() != null) {
                findItemRecursive(parentId, groupItem);
                // Stops at the first row whose subtree held a match.
                if (foundItem != null) {
                    break;
                }
            }
        }
        return foundItem;
    }

    /**
     * Adds the child count of each expanded item to expandedCount and recurses into expanded
     * children; unlike countExpandedSub, it visits children even when the item itself is
     * collapsed. Example: from a zeroed count, 2 children with one expanded holding 3 returns 5.
     * Items in state 1 need a non-null sub-item list.
     */
    public final int countExpandedItems(GroupItem groupItem) {
        if (groupItem.getItemState() == 1) {
            expandedCount += groupItem.getSubItems().size();
        }
        ArrayList<GroupItem> sub = groupItem.getSubItems();

        if (sub != null) {
            for (GroupItem next : sub) {
                if (next.getItemState() == 1) {
                    countExpandedItems(next);
                }
            }
        }
        return expandedCount;
    }

    /**
     * Appends the item and, depth first, every descendant with a sub-item list, whatever its
     * state, to groupItems, which must already be allocated.
     */
    public final void collectExpanded(GroupItem groupItem) {
        groupItems.add(groupItem);
        ArrayList<GroupItem> sub = groupItem.getSubItems();
        if (sub != null) {
            for (GroupItem next : sub) {
                if (next.getSubItems() != null) {
                    collectExpanded(next);
                }
            }
        }
    }

    /**
     * Inserts the direct children of an expanded item into expandedItems right after index i. The
     * scan only checks that some entry is in state 1; flattenExpanded passes expandedItems, which
     * holds this item, so a non-empty child list is always inserted. Returning right after addAll
     * means the iterator over the same list is never advanced after the change. Otherwise it
     * recurses into expanded children, passing each child's index within its parent.
     */
    public final void collectChildren(GroupItem groupItem, int i, ArrayList<GroupItem> list) {
        groupItem.getContent();
        if (list != null && list.size() > 0) {
            Iterator<GroupItem> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                GroupItem next = it.next();
                if (next.getItemState() == 1) {
                    ArrayList<GroupItem> sub = groupItem.getSubItems();
                    if (sub != null && sub.size() > 0) {
                        expandedItems.addAll(i + 1, sub);
                        return;
                    }
                }
            }
        }
        ArrayList<GroupItem> children = groupItem.getSubItems();
        if (children != null) {
            for (int childIndex = 0; childIndex < children.size(); childIndex++) {
                GroupItem child = children.get(childIndex);
                if (child.getSubItems() != null && child.getItemState() == 1) {
                    collectChildren(child, childIndex, list);
                }
            }
        }
    }

    // Counts the rows below an expanded item up to the item with the given id
    public final void countSubItemsUntil(GroupItem groupItem, String stopId) {
        // For an expanded item, adds one per child in order and recurses into each child. Counting
        // at that level stops at the child whose id is stopId; enclosing levels keep counting.
        groupItem.getContent();
        // Example: an expanded item with children X, Y and Z and stopId Y adds 1 for X plus
        // whatever X's own subtree adds, then returns at Y.
        ArrayList<GroupItem> sub = groupItem.getSubItems();
        if (sub != null) {
            Iterator<GroupItem> it = sub.iterator();
            while (it.hasNext()) {
                GroupItem next = it.next();
                if (groupItem.getItemState() == 1) {
                    if (TextUtils.equals(next.getId(), stopId)) {
                        return;
                    }
                    foundCount++;
                    countSubItemsUntil(next, stopId);
                }
            }
        }
    }

    /**
     * Depth-first search that writes foundItem on an id match and does not descend below the
     * match; only children with a sub-item list are visited, and remaining siblings are still
     * searched after a match lower down. foundItem is left untouched when nothing matches.
     */
    public final void findItemRecursive(String id, GroupItem groupItem) {
        if (TextUtils.equals(groupItem.getId(), id)) {
            foundItem = groupItem;
            return;
        }
        ArrayList<GroupItem> sub = groupItem.getSubItems();
        if (sub != null) {
            Iterator<GroupItem> it = sub.iterator();
            while (it.hasNext()) {
                GroupItem next = it.next();
                if (next.getSubItems() != null) {
                    findItemRecursive(id, next);
                }
            }
        }
    }

    /**
     * Copies list into the reused expandedItems and walks it by index while it grows: each
     * expanded item with sub items gets its children inserted right after it, and the loop then
     * reaches those children, so nested expanded groups open in turn. Example: [A expanded with a1
     * and a2, B] becomes [A, a1, a2, B]. The result is the shared field, so callers must copy it
     * before the next call.
     */
    public final List<GroupItem> flattenExpanded(ArrayList<GroupItem> list) {
        if (expandedItems == null) {
            expandedItems = new ArrayList<>();
        }
        if (expandedItems.size() > 0) {
            expandedItems.clear();
        }
        expandedItems.addAll(list);
        for (int i = 0; i < expandedItems.size(); i++) {
            GroupItem groupItem = expandedItems.get(i);
            if (groupItem.getSubItems() != null && groupItem.getItemState() == 1) {
                collectChildren(groupItem, i, expandedItems);
            }
        }
        return expandedItems;
    }

    /**
     * An inner class so onClick can reach swipeHelper; the listener captured at creation receives
     * all clicks.
     */
    public class FixedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView allCountView;
        public final TextView calendarCountView;
        public final TextView calendarTitleView;
        public final TextView completedCountView;
        public final TextView completedTitleView;
        public final TextView filterCountView;
        public final TextView filterTitleView;
        public final Group group;
        public final TextView inboxTitleView;
        public OnFixedClickListener listener;
        public final TextView noteCountView;
        public final TextView noteTitleView;
        public final TextView settingsCountView;
        public final TextView statisticsCountView;
        public final TextView statisticsTitleView;
        public final TextView tagCountView;
        public final TextView tagTitleView;
        public final TextView todayCountView;
        public final TextView tomorrowCountView;
        public final TextView tomorrowTitleView;
        public final TextView trashCountView;
        public final TextView trashTitleView;
        public final TextView weekCountView;
        public final TextView weekTitleView;


        public FixedHolder(@NonNull View view, OnFixedClickListener onFixedClickListener) {
            super(view);
            listener = onFixedClickListener;

            // The today title is wired for clicks but not kept as a field.
            TextView todayTitleView = view.findViewById(R.id.fixed_today_title);
            this.inboxTitleView = view.findViewById(R.id.fixed_inbox_title);
            this.weekTitleView = view.findViewById(R.id.fixed_week_title);
            this.tagTitleView = view.findViewById(R.id.fixed_tag_title);
            this.filterTitleView = view.findViewById(R.id.fixed_filter_title);
            this.completedTitleView = view.findViewById(R.id.fixed_completed_title);
            this.statisticsTitleView = view.findViewById(R.id.fixed_statistics_title);
            this.noteTitleView = view.findViewById(R.id.fixed_note_title);
            this.trashTitleView = view.findViewById(R.id.fixed_trash_title);
            this.weekCountView = view.findViewById(R.id.fixed_week_count);
            this.filterCountView = view.findViewById(R.id.fixed_filter_count);
            this.tomorrowTitleView = view.findViewById(R.id.fixed_tomorrow_title);
            todayTitleView.setOnClickListener(this);
            inboxTitleView.setOnClickListener(this);
            weekTitleView.setOnClickListener(this);
            tagTitleView.setOnClickListener(this);
            filterTitleView.setOnClickListener(this);
            completedTitleView.setOnClickListener(this);

            statisticsTitleView.setOnClickListener(this);
            noteTitleView.setOnClickListener(this);
            trashTitleView.setOnClickListener(this);

            weekCountView.setOnClickListener(this);
            filterCountView.setOnClickListener(this);

            tomorrowTitleView.setOnClickListener(this);
            this.todayCountView = (TextView) view.findViewById(R.id.fixed_today_count);
            this.tomorrowCountView = (TextView) view.findViewById(R.id.fixed_tomorrow_count);
            this.calendarCountView = (TextView) view.findViewById(R.id.fixed_calendar_count);
            this.trashCountView = (TextView) view.findViewById(R.id.fixed_trash_count);
            this.allCountView = (TextView) view.findViewById(R.id.fixed_all_count);
            this.completedCountView = (TextView) view.findViewById(R.id.fixed_completed_count);

            this.noteCountView = (TextView) view.findViewById(R.id.fixed_note_count);
            this.statisticsCountView = (TextView) view.findViewById(R.id.fixed_statistics_count);
            this.tagCountView = (TextView) view.findViewById(R.id.fixed_tag_count);

            this.calendarTitleView = (TextView) view.findViewById(R.id.fixed_calendar_title);
            this.settingsCountView = (TextView) view.findViewById(R.id.fixed_settings_count);

            this.group = view.findViewById(R.id.fixed_group);
        }

        @Override
        public void onClick(View view) {
            // Clears the swipe group's current consumer before dispatching; ids without a case,
            // and any click when no listener was given, do nothing.
            swipeHelper.markNoCurrent();

            switch (view.getId()) {

                case R.id.fixed_trash_title:
                    if (listener != null) {
                        listener.onTrashClick();
                        return;
                    }
                    return;
                case R.id.fixed_tomorrow_title:
                    if (listener != null) {
                        listener.onTomorrowClick();
                        return;
                    }
                    return;
                case R.id.fixed_statistics_title:
                    if (listener != null) {
                        listener.onStatisticsClick();
                        return;
                    }
                    return;
                case R.id.fixed_today_title:
                    if (listener != null) {
                        listener.onTodayClick();
                        return;
                    }
                    return;
                case R.id.fixed_week_title:
                    if (listener != null) {
                        listener.onWeekClick();
                        return;
                    }
                    return;
                case R.id.fixed_inbox_title:
                    if (listener != null) {
                        listener.onInboxClick();
                        return;
                    }
                    return;
                case R.id.fixed_note_title:
                    if (listener != null) {
                        listener.onNoteClick();
                        return;
                    }
                    return;
                case R.id.fixed_tag_title:
                    if (listener != null) {
                        listener.onTagClick();
                        return;
                    }
                    return;
                case R.id.fixed_week_count:
                    if (listener != null) {
                        listener.onCalendarClick();
                        return;
                    }
                    return;
                case R.id.fixed_filter_count:
                    if (listener != null) {
                        listener.onAllClick();
                        return;
                    }
                    return;
                case R.id.fixed_completed_title:
                    if (listener != null) {
                        listener.onCompletedClick();
                        return;
                    }
                    return;
                case R.id.fixed_filter_title:
                    if (listener != null) {
                        listener.onFilterClick();
                        return;
                    }
                    return;
                default:
            }
        }
    }

    /**
     * An inner class so its SlidingConsumer can join the adapter's shared swipeHelper group.
     */
    public class DragGroupHolder extends RecyclerView.ViewHolder {

        public final ImageView arrowView;
        public final ConstraintLayout groupRootLayout;
        public final ImageView groupIconView;
        public final TextView groupTitleView;
        public final ImageView sharedView;
        public final ImageView editView;
        public final ImageView deleteView;
        public final ImageView moveUpView;
        public final ImageView moveDownView;
        public final ImageView pinView;
        public final SlidingConsumer swipeConsumer;


        public DragGroupHolder(@NonNull View view) {
            super(view);
            this.groupIconView = view.findViewById(R.id.iv_group_icon);
            this.groupTitleView = view.findViewById(R.id.tv_group_title);
            this.arrowView = view.findViewById(R.id.iv_arrow);
            this.groupRootLayout = view.findViewById(R.id.drag_group_content);
            this.pinView = view.findViewById(R.id.task_pin_tag);
            this.sharedView = view.findViewById(R.id.iv_me_share_pro);
            this.editView = view.findViewById(R.id.item_group_share_iv);
            this.deleteView = view.findViewById(R.id.item_group_lock_iv);
            this.moveUpView = view.findViewById(R.id.item_group_edit_iv);
            this.moveDownView = view.findViewById(R.id.item_group_del_iv);
            // The wrapper hosts this row's SlidingConsumer; onBindViewHolder enables its direction
            // on every bind.
            SmartSwipeWrapper smartSwipeWrapper = view.findViewById(R.id.group_swipe_wrapper);
            swipeConsumer = new SlidingConsumer();
            swipeConsumer.addToExclusiveGroup(swipeHelper);
            smartSwipeWrapper.addConsumer(swipeConsumer).setRelativeMoveFactor(1.0f);
        }
    }

    public class DragSubHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final View moreView;
        public final ConstraintLayout rootLayout;

        public final TextView dateView;


        public final ImageView flagView4;
        public final ImageView flagView3;
        public final ImageView flagView2;
        public final ImageView flagView1;
        public final ImageView shareView;
        public final TextView taskCountView;
        public final ImageView sharedIconView;

        public final SlidingConsumer swipeConsumer;


        /**
         * An inner class for the same reason as DragGroupHolder: its consumer joins swipeHelper.
         */
        public DragSubHolder(@NonNull View view) {
            super(view);
            this.moreView = view.findViewById(R.id.iv_more);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.dateView = (TextView) view.findViewById(R.id.tv_date);

            this.flagView1 = (ImageView) view.findViewById(R.id.flag1);
            this.flagView2 = (ImageView) view.findViewById(R.id.flag2);
            this.flagView3 = (ImageView) view.findViewById(R.id.flag3);
            this.flagView4 = (ImageView) view.findViewById(R.id.flag4);
            this.rootLayout = (ConstraintLayout) view.findViewById(R.id.menu_root_item_layout);

            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.container);

            this.sharedIconView = (ImageView) view.findViewById(R.id.iv_shared_id);
            this.taskCountView = (TextView) view.findViewById(R.id.task_list_count);
            this.shareView = (ImageView) view.findViewById(R.id.task_share_tag);
            // The consumer's direction is disabled for "-2" rows and enabled for all others on
            // each bind.
            SmartSwipeWrapper smartSwipeWrapper = view.findViewById(R.id.swipe_wrapper);
            swipeConsumer = new SlidingConsumer();
            swipeConsumer.addToExclusiveGroup(swipeHelper);
            smartSwipeWrapper.addConsumer(swipeConsumer).setRelativeMoveFactor(1.0f);
        }
    }


    /**
     * Static because it uses no adapter state, unlike the other holders, which reach swipeHelper.
     */
    public static class TipsHolder extends RecyclerView.ViewHolder {


        public final TextView tipsView;


        public TipsHolder(@NonNull View view) {
            super(view);
            this.tipsView = (TextView) view.findViewById(R.id.content);
        }
    }


}
