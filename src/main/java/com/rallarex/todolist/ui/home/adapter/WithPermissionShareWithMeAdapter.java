/*
 * Shows lists and list groups in a RecyclerView as one flat list of fixed header, group, list and
 * "-1" placeholder rows, with an expanded group's children placed right after it in items. Drags
 * arrive as onItemSelected, then onItemMove once per step, then onItemClear. At the start open
 * groups are folded away, each step rewrites row order and subItems membership and in many
 * branches saves the new parent through updateListingInDb, and the drop either reopens folded
 * groups or detaches a standalone item and repairs placeholders. Delete helpers remove rows and
 * give an emptied group a placeholder child. Fields such as collapsedGroups, standaloneItem,
 * expandedCount and foundParent carry state between these calls.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.presenter.AppUtils;
import app.ui.home.listener.DragSubTextLayouter;
import app.ui.home.listener.GroupExpandClickListener;
import app.ui.home.listener.ShareItemClickListener;
import app.ui.home.listener.ShareWithMeConfirmListener;
import app.ui.home.listener.ShareWithMeDeleteClickListener;
import app.ui.home.listener.ShareWithMeDeleteConfirmClickListener;
import app.ui.home.listener.ShareWithMeDeleteListener;
import app.ui.home.listener.ShareWithMeEditListener;
import app.ui.home.listener.ShareWithMeNewListClickListener;
import app.ui.home.touch.DragTouchListener;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.ui.widget.AppHelper;

import android.content.Context;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One object is both the RecyclerView adapter and the DragTouchListener that receives drag events.
 * So items is the data the holders bind from and also the list the drag handlers rewrite, and
 * structural changes to it are paired with notify calls so adapter positions stay in step. Group
 * rows keep their children in subItems; onItemClear shows how a group is opened: itemState 1 plus
 * its children inserted after the group row.
 */
public class WithPermissionShareWithMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragTouchListener {

    public Context context;
    /**
     * The rows in adapter order, one entry per position. The constructor stores the caller's list
     * itself, so additions and removals made here are visible to whoever passed it in, and the
     * reverse.
     */
    public ArrayList<GroupItem> items;
    public ArrayList<GroupItem> backupItems;
    /**
     * Filled by removeItemAt from the rows of items that have a subItems list and created lazily
     * there; collectGroups appends to it and needs it to exist already.
     */
    public ArrayList<GroupItem> groupsWithSubItems; //包含子项item的分组
    /**
     * Target of collectFlatChildren, which inserts into it and needs it assigned before the call.
     */
    public ArrayList<GroupItem> flattenedItems; //将分组展开
    /**
     * Groups folded by the current drag. onItemSelected clears it and adds each group whose
     * children it pulls out of items; onItemClear matches rows to it by id to put the children
     * back. Its contents stay after the drop until the next drag starts.
     */
    public ArrayList<GroupItem> collapsedGroups; //保存折疊分組的数据集合
    /**
     * Set at drag start only for a row with listingType 2 and type 0; onItemClear checks it
     * against the dropped row and then sets it back to null.
     */
    public GroupItem standaloneItem; // 当拖动结束时，保存状态为独立item

    public OnFixedClickListener fixedClickListener;
    public OnListClickListener listClickListener;
    public OnDataChangeListener dataChangeListener;

    /**
     * Pixels added to the left margin of a row's icon or title for each level beyond 1.
     */
    public final int indentStep;
    /**
     * Left margin for level-1 rows, read from a dimension resource in the constructor.
     */
    public int baseMargin;

    /**
     * Writes group-membership changes to local storage; see updateListingInDb.
     */
    public DBUpdateTool dbUpdateTool;
    /**
     * One exclusive group shared by the sliding consumer of every group and list row.
     * markNoCurrent is called on it when a drag starts and when a header entry is clicked, before
     * anything else happens.
     */
    public SwipeConsumerExclusiveGroup swipeHelper;

    public WithPermissionShareWithMeAdapter(Context context, ArrayList<GroupItem> items) {
        this.items = items;
        this.context = context;
        Gson gson = new Gson();
        collapsedGroups = new ArrayList<>();
        dbUpdateTool = new DBUpdateTool(context);
        //创建swipe 对象
        swipeHelper = new SwipeConsumerExclusiveGroup(true);

        // getDimensionPixelSize rounds while getDimensionPixelOffset truncates, so indentStep
        // mixes both rules: resources of 10.6 px and 1.4 px would give 10 + 1 = 11 px per level.
        baseMargin = context.getResources().getDimensionPixelSize(R.dimen.share_item_base_margin);
        int baseMarginDp = context.getResources().getDimensionPixelOffset(R.dimen.margin_10);
        int extraIndent = context.getResources().getDimensionPixelSize(R.dimen.margin_1);
        indentStep = baseMarginDp + extraIndent;
    }

    /**
     * Drag start. The row is raised and a short vibration is played, and when the dragged row is a
     * group every expanded group is folded so no open children remain in items while the group is
     * dragged.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        //拖拽item时的动画
        swipeHelper.markNoCurrent();
        CommonUtils.vibrate(context, 45L);

        // Elevation 30 lifts the row visually; onItemClear resets it to 0.
        viewHolder.itemView.setTranslationZ(30.0F);

        // Groups remembered from an earlier drag are forgotten here, so only groups folded by this
        // drag are reopened at the drop.
        if (collapsedGroups.size() > 0) {
            collapsedGroups.clear();
        }

        int layoutPosition = viewHolder.getLayoutPosition();
        // Positions come from getLayoutPosition, so this index refers to items as currently laid
        // out.
        GroupItem groupItem = items.get(layoutPosition);

        // Remembers a list row with listingType 2 and type 0 so onItemClear can check whether it
        // was dropped on the last child slot of a group.
        if (groupItem.getListingType() == 2 && groupItem.getType() == 0) {
            standaloneItem = groupItem;
        }

        new Gson().toJson(groupItem);

        //当进行拖拽时，将所有展开分组的子项折叠起来（从后往前处理，避免索引错乱）
        layoutPosition = viewHolder.getLayoutPosition();
        // Dragging a row without subItems, a list row, stops here, leaving open groups and their
        // child rows in place.
        if (groupItem.getSubItems() == null)
            return;
        // Walking from the last row keeps the indices of earlier rows valid while later rows are
        // removed. An expanded group with n children is treated as owning rows i+1 through i+n:
        // for a group at index 3 with 2 children, start is 4 and end is 5, and rows 5 then 4 are
        // removed. Each folded group gets itemState 2 and is kept in collapsedGroups.
        for (int i = items.size() - 1; i >= 0; i--) {
            GroupItem currentGroup = items.get(i);

            int itemState = currentGroup.getItemState();
            ArrayList<GroupItem> subItems = currentGroup.getSubItems();
            if (subItems != null && subItems.size() > 0 && itemState == 1) {
                int start = i + 1;
                //通过与当前下标i相加，找到子项的个数
                int end = i + subItems.size();
                //保存当前分组数据，当拖动结束时展开
                collapsedGroups.add(currentGroup);
                //设置状态为折叠
                currentGroup.setItemState(2);
                //将自己的子项暂时从集合中删除
                for (int j = end; j >= start; j--) {
                    // remove(Object) takes out the first element equal to the row at j, and
                    // notifyItemRemoved(j) reports position j to the adapter.
                    items.remove(items.get(j));
                    notifyItemRemoved(j);
                }
            }
        }
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        // Drop. The elevation raised in onItemSelected is cleared first.
        viewHolder.itemView.setTranslationZ(0);
        int layoutPosition = viewHolder.getLayoutPosition();
        GroupItem groupItem = items.get(layoutPosition);

        ArrayList<GroupItem> subgroupItems = groupItem.getSubItems();

        // A dropped group list (listingType 1) with children reopens the groups folded at drag
        // start; any other drop goes to the standalone check and the placeholder repair in the
        // else branch.
        if (subgroupItems != null && groupItem.getSubItems().size() > 0 && groupItem.getListingType() == 1) {
            // items grows while this loop runs, so i later reaches the children just inserted, and
            // one of them that was itself folded is reopened when the loop gets to it. Rows are
            // matched to collapsedGroups by id.
            for (int i = 0; i < items.size(); i++) {
                GroupItem currentGroup = items.get(i);

                ArrayList<GroupItem> subItems = currentGroup.getSubItems();

                if (subItems != null && subItems.size() > 0) {

                    for (GroupItem collapsedGroup : collapsedGroups) {
                        if (currentGroup.getId().equals(collapsedGroup.getId())) {
                            //更改item状态为展开（确保在循环内部修改当前项的状态）
                            currentGroup.setItemState(1);

                            //更新 UI
                            notifyItemChanged(i);

                            // 插入子项
                            items.addAll(i + 1, subItems);

                            // 更新插入的子项位置
                            notifyItemRangeInserted(i + 1, subItems.size());
                            break; // 一旦找到匹配项，就可以退出循环
                        }
                    }
                }
            }
        } else {
            // Runs only when the drag began on a standalone list row; the drop check applies when
            // the dropped row has the same id.
            if (standaloneItem != null) {
                if (standaloneItem.getId().equals(groupItem.getId())) {
                    GroupItem currentTarget = standaloneItem;

                    // 查找包含该项的分组
                    GroupItem foundItem = null;
                    // Looks for the first group list row (listingType 1) whose subItems contains
                    // the item; rows of other listing types are skipped.
                    for (GroupItem item : items) {
                        if (item.getListingType() != 1) {
                            continue;
                        }
                        if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                            if (item.getSubItems().contains(currentTarget)) {
                                foundItem = item;
                                break;
                            }
                        }
                    }

                    if (foundItem != null) {
                        // The last child slot of the group is its index plus its child count: a
                        // group at index 4 with 3 children gives 4 + 3 = 7, and a drop at position
                        // 7 takes the item out of the group, clears its parent fields, removes it
                        // from subItems and saves it.
                        int dropPosition = viewHolder.getLayoutPosition();
                        int foundItemIndex = items.indexOf(foundItem);
                        ArrayList<GroupItem> subItems = foundItem.getSubItems();
                        int lastIndexOfYourMethod = foundItemIndex + subItems.size();

                        // 放置在该分组的最后一个位置时，从分组中移出
                        if (dropPosition == lastIndexOfYourMethod) {
                            groupItem.setType(0);
                            groupItem.setBelongProId("");
                            groupItem.setParentItemName("");

                            // Uses equals, removing the first matching entry from the group's
                            // subItems.
                            subItems.remove(groupItem);

                            updateListingInDb(groupItem);

                            GroupItem lastItem = items.get(dropPosition);
                            new Gson().toJson(lastItem);

                            foundItem.getContent();
                        }
                    }
                }
                // Cleared whether or not the ids matched, so the next drag starts without a stale
                // value.
                standaloneItem = null;
            }

            // Redraws the dropped row, whose group fields may have been changed during the drag.
            notifyItemChanged(viewHolder.getLayoutPosition());


            // 遍历 items 集合
            for (int i = 0; i < items.size(); i++) {
                GroupItem currentGroup = items.get(i);
                ArrayList<GroupItem> subItems = currentGroup.getSubItems();

                // 检查子项数量是否大于 1
                if (subItems != null && subItems.size() > 1) {
                    // 查找并移除占位符
                    GroupItem placeholderToRemove = null;
                    // Only the first entry with id "-1" is taken out per group.
                    for (GroupItem subItem : subItems) {
                        if (subItem.getId().equals("-1")) {
                            placeholderToRemove = subItem;
                            break; // 找到占位符后跳出循环
                        }
                    }
                    if (placeholderToRemove != null) {
                        // The placeholder is removed from items only if it is present there as a
                        // row; it is removed from subItems in either case.
                        int index = items.indexOf(placeholderToRemove);
                        if (index != -1) {
                            items.remove(index); // 从 items 集合中删除占位符
                            notifyItemRemoved(index); // 更新 UI
                        }
                        subItems.remove(placeholderToRemove); // 从 subItems 中删除占位符
                    }
                } else if (subItems != null && subItems.size() == 0) { // 检查当前组的子项数量
                    // 在 items 集合中为当前组添加占位符
                    GroupItem emptyPlaceholder = new GroupItem("-1", context.getString(R.string.move_contents), "", 0, null, false);
                    emptyPlaceholder.setType(1);
                    items.add(i + 1, emptyPlaceholder); // 在当前组的下方添加占位符
                    notifyItemInserted(i + 1); // 通知适配器插入新项
                    notifyItemChanged(i + 1); // 更新新插入的占位符

                    // 以只含占位符的新集合作为当前组的子项
                    subItems = new ArrayList<>();
                    subItems.add(emptyPlaceholder);
                    currentGroup.setSubItems(subItems);
                }
            }
        }
    }


    /**
     * Returns no flags for the fixed header and for placeholder rows, so they cannot be picked up;
     * every other row may move up or down and gets no swipe direction.
     */
    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        //禁止拖拽item
        if (viewHolder instanceof FixedHolder || viewHolder instanceof TipsHolder) {
            return 0;
        } else {
            //上下拖拽
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    /**
     * Called once per drag step with the dragged row (src) and the row it is passing (target). A
     * step touching a fixed row, or dragging a "-1" placeholder, changes nothing. A list row first
     * has its group membership rewritten by the branches below and is then moved in items with
     * notifyItemMoved when both positions are in range; a group row is handed to moveGroupItem
     * instead.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        if (items.get(target.getLayoutPosition()).isFixed() || items.get(src.getLayoutPosition()).isFixed()) {
            return;
        } else {
            //如果拖拽项SRC为占位符 则无法进行移动
            String srcItemId = items.get(src.getLayoutPosition()).getId();
            if (srcItemId.equals("-1"))
                return;
            int srcPosition = src.getLayoutPosition();
            int targetPosition = target.getLayoutPosition();
            int dstPosition = targetPosition;
            //1:一级分组 2：二级分组
            int srcType;
            GroupItem targetItem = items.get(targetPosition);
            // Membership follows the subItems list: a src row with null subItems is a list row
            // (2), and any list, even an empty one, marks a group (1).
            if (items.get(srcPosition).getSubItems() == null) {
                srcType = 2;
            } else {
                srcType = 1;
            }
            items.get(targetPosition).getSubItems();
            //触发拖拽的项如果为二级分组，则注意排除无效的拖拽情况
            if (srcType != 1) {
                GroupItem movedItem = items.get(srcPosition);
                GroupItem dst = items.get(dstPosition);

                // Set by the id search below to the group whose subItems held movedItem before
                // this step.
                GroupItem oldParentGroup = null;  //原属分组

                if (srcPosition > targetPosition) {  //向上
                    //处理拖动到第一个之前的情况
                    if (targetPosition <= 0) {
                        //如果属于某分组，则从其所属分组中移除
                        if (movedItem.getType() == 1) {
                            // 遍历 items 集合，查找包含该项的父项
                            int ss = -1;
                            // Only the first group row whose subItems contains movedItem is used;
                            // the item's parent fields are cleared and it is saved with an empty
                            // parent id.
                            for (int i = 0; i < items.size(); i++) {
                                GroupItem parentGroup = items.get(i);
                                if (parentGroup.getSubItems() != null && parentGroup.getSubItems().contains(movedItem)) {
                                    ss = i;
                                    break;
                                }
                            }
                            // 如果找到父项，从其 subItems 中移除该项并更新类型
                            if (ss != -1) {
                                GroupItem oldSubgroups = items.get(ss);
                                oldSubgroups.getSubItems().remove(movedItem);
                                movedItem.setType(0);
                                movedItem.setBelongProId("");
                                movedItem.setParentItemName("");
                                updateListingInDb(movedItem);
                            }
                        }
                    } else {

                        // Rows above the target, scanned from nearest to farthest; the nearest row
                        // with a subItems list decides which group, if any, holds the item after
                        // this step. The sublist is a view over items and is only read before
                        // items itself is changed after the loop.
                        List<GroupItem> subList = items.subList(0, dstPosition);

                        if (subList.size() > 0) {
                            for (int i = subList.size() - 1; i >= 0; i--) {
                                GroupItem currentPreItem = subList.get(i);

                                ArrayList<GroupItem> subgoups = currentPreItem.getSubItems();
                                if (subgoups != null) {
                                    // Both are indices in the nearest group's list; srcIndex is
                                    // then replaced by the item's position inside whichever group
                                    // really holds it, matched by id.
                                    int srcIndex = subgoups.indexOf(movedItem);
                                    int dstIndex = subgoups.indexOf(dst);

                                    //遍历查找当前项原先所属分组对象和下标
                                    for (GroupItem candidateGroup : items) {
                                        ArrayList<GroupItem> oldSubgroups = candidateGroup.getSubItems();
                                        if (oldSubgroups != null && oldSubgroups.size() > 0) {
                                            for (int j = 0; j < oldSubgroups.size(); j++) {
                                                if (oldSubgroups.get(j).getId().equals(movedItem.getId())) {
                                                    oldParentGroup = candidateGroup;
                                                    srcIndex = j;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (oldParentGroup != null) {

                                        // Same group, and the target is one of its children: the
                                        // item takes the target's slot. With children [A, B, C],
                                        // dragging C at index 2 onto A at index 0 gives [C, A, B].
                                        if (oldParentGroup.getId().equals(currentPreItem.getId()) && dstIndex != -1) { //同分组内移动
                                            // 交换项目位置
                                            subgoups.add(dstIndex, subgoups.remove(srcIndex));

                                            movedItem.setType(1);
                                            movedItem.setBelongProId(currentPreItem.getId());
                                            movedItem.setParentItemName(currentPreItem.getContent());

                                            break;
                                        } else {
                                            // Different group and the nearest group is expanded:
                                            // the row just above the target decides. A standalone
                                            // list row there keeps movedItem standalone, while a
                                            // list row that belongs to a group, or a row with any
                                            // other listing type, makes movedItem the last child
                                            // of currentPreItem.
                                            if (currentPreItem.getItemState() == 1) {  //该分组为展开状态时

                                                // dstPosition is at least 1 here because a target at
                                                // position 0 took the earlier branch, so the row
                                                // above always exists.
                                                GroupItem targetSibling = items.get(dstPosition - 1);
                                                if (targetSibling.getListingType() == 2) {
                                                    if (targetSibling.getType() == 0) {

                                                        //移除该项的原先位置
                                                        oldParentGroup.getSubItems().remove(srcIndex);

                                                        movedItem.setType(0);
                                                        movedItem.setBelongProId("");
                                                        movedItem.setParentItemName("");

                                                    } else {

                                                        //移除该项的原先位置并取出返回
                                                        GroupItem toMove = oldParentGroup.getSubItems().remove(srcIndex);

                                                        // 将项目添加到新的子列表中
                                                        subgoups.add(toMove);

                                                        movedItem.setType(1);
                                                        movedItem.setBelongProId(currentPreItem.getId());
                                                        movedItem.setParentItemName(currentPreItem.getContent());
                                                    }
                                                    //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                                    updateListingInDb(movedItem);

                                                    String targetSiblingName = targetSibling.getContent();
                                                    break;
                                                }
                                                //移除该项的原先位置并取出返回
                                                GroupItem toMove = oldParentGroup.getSubItems().remove(srcIndex);
                                                // 将项目添加到新的子列表中
                                                subgoups.add(toMove);

                                                movedItem.setType(1);
                                                movedItem.setBelongProId(currentPreItem.getId());
                                                movedItem.setParentItemName(currentPreItem.getContent());

                                                //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                                updateListingInDb(movedItem);
                                                break;
                                            } else {
                                                //新的父分组与原父分组不同，且新分组为收起状态
                                                //移除该项的原先位置
                                                oldParentGroup.getSubItems().remove(srcIndex);


                                                // Nearest group collapsed: the item leaves its old
                                                // group and becomes standalone instead of joining
                                                // that group.
                                                movedItem.setType(0);
                                                movedItem.setBelongProId("");
                                                movedItem.setParentItemName("");

                                                //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                                updateListingInDb(movedItem);
                                                break;
                                            }


                                        }
                                    }
                                    //未找到原属分组时
                                    else {
                                        // No group holds movedItem, so it was standalone before this
                                        // move. The && pairs bind before the ||, so either the
                                        // target or the row above it being standalone keeps movedItem
                                        // standalone.
                                        GroupItem targetSibling = items.get(dstPosition - 1);

                                        //目标项或其上方项为独立项时，重置为无分组
                                        if (dst.getListingType() == 2 && dst.getType() == 0
                                                || targetSibling.getListingType() == 2 && targetSibling.getType() == 0) {
                                            // Both sides are standalone, so movedItem stays
                                            // standalone with its parent fields cleared.
                                            movedItem.setType(0);
                                            movedItem.setBelongProId("");
                                            movedItem.setParentItemName("");
                                            break;
                                        }

                                        //分组为展开状态时，插入到该分组子项的倒数第二个位置
                                        if (currentPreItem.getItemState() == 1) {
                                            dst.getContent();

                                            // Example: with 3 children newIndex is 2, placing the
                                            // item before the current last child; with none it is
                                            // 0. Only an expanded group takes the item; for a
                                            // collapsed one nothing changes here.
                                            int subgoupSize = currentPreItem.getSubItems().size();
                                            int newIndex = (subgoupSize > 0) ? subgoupSize - 1 : 0;
                                            currentPreItem.getSubItems().add(newIndex, movedItem);
                                            movedItem.setType(1);
                                            movedItem.setBelongProId(currentPreItem.getId());
                                            movedItem.setParentItemName(currentPreItem.getContent());
                                            //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                            updateListingInDb(movedItem);
                                        }
                                        // The scan stops at the nearest group in either case.
                                        break;
                                    }
                                }
                                //上方没有分组时，从原展开分组中移除，且重置类型
                                if (i == 0) {
                                    GroupItem srcItem = items.get(srcPosition);
                                    boolean removed = false; // 标志是否已经移除 srcItem
                                    for (int j = 0; j < items.size(); j++) {
                                        GroupItem currentItem = items.get(j);
                                        // Only expanded groups are searched, by id, and both loops
                                        // stop at the first match.
                                        if (currentItem.getItemState() == 1) {
                                            ArrayList<GroupItem> srcSubItems = currentItem.getSubItems();
                                            if (srcSubItems != null && srcSubItems.size() > 0) {

                                                // 遍历 srcSubItems
                                                for (int k = 0; k < srcSubItems.size(); k++) {
                                                    GroupItem fx = srcSubItems.get(k);

                                                    if (fx.getId().equals(srcItem.getId())) {
                                                        srcSubItems.remove(k); // 删除源匹配项

                                                        srcItem.setType(0);
                                                        srcItem.setBelongProId("");
                                                        srcItem.setParentItemName("");

                                                        //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                                        updateListingInDb(srcItem);

                                                        removed = true; // 设置标志为已删除
                                                        break; // 停止循环以防止进一步迭代
                                                    }
                                                }

                                                // 如果 srcItem 被删除，停止外层循环
                                                if (removed) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else if (srcPosition < targetPosition) {
                    //向下
                    List<GroupItem> subList = items.subList(0, dstPosition + 1);
                    // Downward step. The sublist includes the target row, so when the target is a
                    // group header that group is the first candidate.
                    if (subList.size() > 0) {
                        for (int i = subList.size() - 1; i >= 0; i--) {
                            GroupItem currentPreItem = subList.get(i);

                            ArrayList<GroupItem> subgoups = currentPreItem.getSubItems();
                            if (subgoups != null) {
                                // As in the upward branch, srcIndex is replaced by the position
                                // found in the group that actually holds movedItem.
                                int srcIndex = subgoups.indexOf(movedItem);
                                int dstIndex = subgoups.indexOf(dst);

                                //遍历查找当前项原先所属分组对象和下标
                                for (GroupItem candidateGroup : items) {
                                    ArrayList<GroupItem> oldSubgroups = candidateGroup.getSubItems();
                                    if (oldSubgroups != null && oldSubgroups.size() > 0) {
                                        for (int j = 0; j < oldSubgroups.size(); j++) {
                                            if (oldSubgroups.get(j).getId().equals(movedItem.getId())) {
                                                oldParentGroup = candidateGroup;
                                                srcIndex = j;
                                                break;
                                            }
                                        }
                                    }
                                    // Unlike the upward branch, the search stops at the first
                                    // group holding movedItem.
                                    if (oldParentGroup != null) {
                                        break; // 跳出外层循环
                                    }
                                }

                                if (oldParentGroup != null) {

                                    if (oldParentGroup.getId().equals(currentPreItem.getId())) {
                                        // Once dstIndex is not -1 it can never exceed the list
                                        // size, so this is true exactly when the target is a child
                                        // of the same group; otherwise the item is detached and
                                        // made standalone.
                                        if (dstIndex != -1 && dstIndex <= subgoups.size()) { //同分组内移动
                                            // 交换项目位置
                                            subgoups.add(dstIndex, subgoups.remove(srcIndex));
                                            movedItem.setType(1);
                                            movedItem.setBelongProId(currentPreItem.getId());
                                            movedItem.setParentItemName(currentPreItem.getContent());
                                        } else { //移出原分组，变为没有父项
                                            // 移除该项的原先位置
                                            oldParentGroup.getSubItems().remove(srcIndex);
                                            movedItem.setType(0);
                                            movedItem.setBelongProId("");
                                            movedItem.setParentItemName("");

                                            //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                            updateListingInDb(movedItem);
                                        }
                                        break;
                                    } else {
                                        //新的父分组与原父分组不同，且新分组为展开状态时
                                        if (currentPreItem.getItemState() == 1) {
                                            //移除该项的原先位置并取出返回
                                            GroupItem toMove = oldParentGroup.getSubItems().remove(srcIndex);
                                            // 将项目添加到新的 subgroups 中
                                            subgoups.add(dstIndex + 1, toMove);

                                            // The insert above uses dstIndex + 1, placing the item
                                            // after the target child; when the target is not in
                                            // this group's list, as when it is the header row,
                                            // dstIndex is -1 and the item becomes child 0.
                                            movedItem.setType(1);
                                            movedItem.setBelongProId(currentPreItem.getId());
                                            movedItem.setParentItemName(currentPreItem.getContent());

                                            //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                            updateListingInDb(movedItem);
                                        } else {
                                            // Nearest group collapsed: the item is detached from
                                            // its old group and made standalone.
                                            oldParentGroup.getSubItems().remove(srcIndex);

                                            movedItem.setType(0);
                                            movedItem.setBelongProId("");
                                            movedItem.setParentItemName("");

                                            //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                            updateListingInDb(movedItem);
                                        }
                                        break;
                                    }
                                }
                                //未找到原属分组时
                                else {
                                    //目标项为独立项时，重置为无分组
                                    if (dst.getListingType() == 2 && dst.getType() == 0) {
                                        // A standalone list row as target keeps movedItem
                                        // standalone, and the cleared parent is saved.
                                        movedItem.getContent();
                                        dst.getContent();
                                        movedItem.setType(0);
                                        movedItem.setBelongProId("");
                                        movedItem.setParentItemName("");

                                        //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                        updateListingInDb(movedItem);
                                        break;
                                    }
                                    //分组为展开状态时，插入到该分组子项的第一个位置
                                    if (currentPreItem.getItemState() == 1) {
                                        currentPreItem.getContent();
                                        // Coming from no group into an expanded group while moving
                                        // down, the item becomes its first child; a collapsed
                                        // group leaves the item unchanged.
                                        currentPreItem.getSubItems().add(0, movedItem);
                                        movedItem.setType(1);
                                        movedItem.setBelongProId(currentPreItem.getId());
                                        movedItem.setParentItemName(currentPreItem.getContent());

                                        //同步到sqlite中（用到的id为当前id，上级分组id，上级分组名）
                                        updateListingInDb(movedItem);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                //交换两个索引位置 上移或下移数据
                // 确保 srcPosition 和 dstPosition 都在有效范围内
                if (srcPosition < items.size() && dstPosition < items.size()) {
                    // 上移或下移数据
                    items.add(dstPosition, items.remove(srcPosition));
                    // 通知数据集改变
                    notifyItemMoved(srcPosition, dstPosition);
                }
            } else {
                //移动拖拽的分组对象到  目标集合中相应的下标
                moveGroupItem(srcPosition, dstPosition, targetItem, srcType);
            }
        }
    }

    /**
     * Shows an expand-state change by animating the arrow's rotation between 0 and 90 with a
     * duration of 250 and setting the icon's selected state; directionState 1 opens and any other
     * value closes. onBindViewHolder sets the same end angles without animation.
     */
    public final void animateArrow(DragGroupHolder vh, int directionState) {
        if (directionState == 1) {
            vh.icon.setSelected(true);
            AppHelper.animateFloatProperty(vh.arrow, "rotation", new float[]{0f, 90f}, 250L);
        } else {
            vh.icon.setSelected(false);
            AppHelper.animateFloatProperty(vh.arrow, "rotation", new float[]{90f, 0f}, 250L);
        }
    }

    /**
     * Rows are read by getLayoutPosition rather than the position argument. Indentation is
     * baseMargin + (level - 1) * indentStep, so a level-1 row gets baseMargin and, with baseMargin
     * 16 and indentStep 11, a level-3 row gets 16 + 2 * 11 = 38 px.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        GroupItem item = items.get(viewHolder.getLayoutPosition());

        //获取当前item所处的层级
        int itemLevel = item.getLevel();
        // One font size is applied to the titles of group, list and placeholder rows.
        float fontSize = app.util.AppUtils.getFontSize();
        if (viewHolder instanceof FixedHolder) {
            FixedHolder vh = (FixedHolder) viewHolder;
            // Header texts and visibility are set only when this fixed row's id equals the stored
            // inbox listing id; other fixed rows are left as inflated or recycled.
            if (items.get(viewHolder.getLayoutPosition()).getId().equals(AppPrefs.getInboxListingId())) {
                vh.countInbox.setText("");
                vh.labelToday.setText("");
                vh.labelStar.setText("");
                vh.labelCalendar.setText("");
                vh.labelSearch.setText("");

                // Each count view and its label are shown or hidden together by one preference
                // check, so a recycled header always gets both set.
                if (AppPrefs.isNearbyShow()) {
                    vh.countToday.setVisibility(View.VISIBLE);
                    vh.labelToday.setVisibility(View.VISIBLE);
                } else {
                    vh.countToday.setVisibility(View.GONE);
                    vh.labelToday.setVisibility(View.GONE);
                }
                if (AppPrefs.isPlannedShow()) {
                    vh.countStar.setVisibility(View.VISIBLE);
                    vh.labelStar.setVisibility(View.VISIBLE);
                } else {
                    vh.countStar.setVisibility(View.GONE);
                    vh.labelStar.setVisibility(View.GONE);
                }

                if (AppPrefs.isMarkedShow()) {
                    vh.countCalendar.setVisibility(View.VISIBLE);
                    vh.labelCalendar.setVisibility(View.VISIBLE);
                } else {
                    vh.countCalendar.setVisibility(View.GONE);
                    vh.labelCalendar.setVisibility(View.GONE);
                }

                if (AppPrefs.isShareShow()) {
                    vh.countCompleted.setVisibility(View.VISIBLE);
                    vh.labelCompleted.setVisibility(View.VISIBLE);
                } else {
                    vh.countCompleted.setVisibility(View.GONE);
                    vh.labelCompleted.setVisibility(View.GONE);
                }

                if (AppPrefs.isFinishedShow()) {
                    vh.countSearch.setVisibility(View.VISIBLE);
                    vh.labelSearch.setVisibility(View.VISIBLE);
                } else {
                    vh.countSearch.setVisibility(View.GONE);
                    vh.labelSearch.setVisibility(View.GONE);
                }
            }
        } else if (viewHolder instanceof DragGroupHolder) {
            GroupItem groupItem = items.get(viewHolder.getLayoutPosition());
            final DragGroupHolder dragViewholder = (DragGroupHolder) viewHolder;
            // Group rows indent their drag icon by level.
            ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) dragViewholder.icon.getLayoutParams();
            iconParams.leftMargin = baseMargin + (itemLevel - 1) * indentStep;
            dragViewholder.icon.setLayoutParams(iconParams);
            // One theme uses the untinted drawable; every other theme uses the background variant
            // tinted with the alternate theme color list.
            if (AppPrefs.isTheme12()) {
                dragViewholder.icon.setImageResource(R.drawable.ic_drag_new);
                dragViewholder.icon.setImageTintList(null);
            } else {
                dragViewholder.icon.setImageResource(R.drawable.ic_drag_new_bg);
                dragViewholder.icon.setImageTintList(ContextCompat.getColorStateList(context, CommonUtils.getAltThemeResId()));
            }
            ArrayList<GroupItem> subItems = groupItem.getSubItems();
            // A group with an empty, non-null list is still bound as a group but shows no arrow.
            if (subItems != null && subItems.size() > 0) {
                dragViewholder.arrow.setVisibility(View.VISIBLE);
            } else {
                dragViewholder.arrow.setVisibility(View.GONE);
            }
            // Edit and delete icons are always hidden on group rows.
            dragViewholder.editIcon.setVisibility(View.GONE);
            dragViewholder.deleteIcon.setVisibility(View.GONE);

            //只有级数为1时才显示该图标
            if (itemLevel == 1) {
                dragViewholder.topLevelIcon.setVisibility(View.VISIBLE);
            } else {
                dragViewholder.topLevelIcon.setVisibility(View.GONE);
            }

            dragViewholder.title.setTextSize(fontSize);
            dragViewholder.title.setText(groupItem.getContent());
            //根据展开状态设置图标
            dragViewholder.icon.setSelected(items.get(viewHolder.getLayoutPosition()).getItemState() == 1);
            if (items.get(viewHolder.getLayoutPosition()).getItemState() == 1) {
                dragViewholder.arrow.setRotation(90f);
            } else {
                dragViewholder.arrow.setRotation(0f);
            }
            // New listener objects holding this adapter and the holder are attached on every bind,
            // replacing those left by the row previously bound to the holder.
            dragViewholder.topLevelIcon.setOnClickListener(new ShareWithMeDeleteConfirmClickListener(WithPermissionShareWithMeAdapter.this, viewHolder));
            dragViewholder.editIcon.setOnClickListener(new ShareWithMeEditListener(WithPermissionShareWithMeAdapter.this, viewHolder));
            dragViewholder.deleteIcon.setOnClickListener(new ShareWithMeDeleteClickListener(WithPermissionShareWithMeAdapter.this, viewHolder));

            dragViewholder.groupLayout.setOnClickListener(new GroupExpandClickListener(WithPermissionShareWithMeAdapter.this, viewHolder, dragViewholder));
        } else if (viewHolder instanceof DragSubHolder) {
            String listingId = item.getId();
            final DragSubHolder dragViewholder = (DragSubHolder) viewHolder;
            //左边距
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dragViewholder.icon.getLayoutParams();
            int baseIndent = baseMargin;
            // The chained assignment keeps the level indent in leftMargin for the
            // DragSubTextLayouter posted below, even when the "-2" case later resets the icon
            // margin to baseIndent.
            int leftMargin = marginLayoutParams.leftMargin = baseIndent + (itemLevel - 1) * indentStep;
            dragViewholder.icon.setLayoutParams(marginLayoutParams);

            // Everything below is skipped for a "-1" id, leaving the holder's views as they were.
            if (!listingId.equals("-1")) {
                GroupItem groupItem = items.get(dragViewholder.getLayoutPosition());
                groupItem.getIsShared();

                // The "-2" row has swipe direction 3 disabled and keeps its top-level, edit and
                // delete icons as last set; every other row re-enables that direction.
                if (listingId.equals("-2")) {
                    dragViewholder.swipeConsumer.disableDirection(3);
                } else {
                    dragViewholder.swipeConsumer.enableDirection(3);
                    //只有级数为1时才显示该图标
                    if (itemLevel == 1) {
                        dragViewholder.topLevelIcon.setVisibility(View.VISIBLE);
                    } else {
                        dragViewholder.topLevelIcon.setVisibility(View.GONE);
                    }
                    // Permission 1 hides both edit and delete. Permission 2 shows each icon only
                    // when its own flag is 1 and hides it when the flag is 0; other flag values
                    // leave the icon's visibility as it was.
                    int listingType = groupItem.getPermission();
                    if (listingType == 1) {
                        dragViewholder.editIcon.setVisibility(View.GONE);
                        dragViewholder.deleteIcon.setVisibility(View.GONE);
                    } else if (listingType == 2) {
                        int modify_list_per = groupItem.getModify_list_per();
                        int del_list_per = groupItem.getDel_list_per();
                        if (modify_list_per == 0) {
                            dragViewholder.editIcon.setVisibility(View.GONE);
                        } else if (modify_list_per == 1) {
                            dragViewholder.editIcon.setVisibility(View.VISIBLE);
                        }

                        if (del_list_per == 0) {
                            dragViewholder.deleteIcon.setVisibility(View.GONE);
                        } else if (del_list_per == 1) {
                            dragViewholder.deleteIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }

                //取消收起图标
                dragViewholder.bottomView.setVisibility(View.GONE);
                // A standalone "-2" row gets a fixed share icon at the level-1 margin; every other
                // row loads its own emoji icon.
                if (items.get(dragViewholder.getLayoutPosition()).getType() == 0) {
                    if (TextUtils.equals(listingId, "-2")) {
                        ViewGroup.MarginLayoutParams standaloneIconParams = (ViewGroup.MarginLayoutParams) dragViewholder.icon.getLayoutParams();
                        standaloneIconParams.leftMargin = baseIndent;
                        dragViewholder.icon.setLayoutParams(standaloneIconParams);
                        dragViewholder.icon.setImageResource(R.drawable.ic_share_me);
                    } else {
                        AppUtils.loadEmojiImage(context, items.get(viewHolder.getLayoutPosition()).getIcon(), dragViewholder.icon);
                    }

                } else {
                    AppUtils.loadEmojiImage(context, items.get(viewHolder.getLayoutPosition()).getIcon(), dragViewholder.icon);
                }

                // The tint rule matches the group rows, using the application context for the
                // color list.
                if (AppPrefs.isTheme12())
                    dragViewholder.icon.setImageTintList(null);
                else {
                    dragViewholder.icon.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
                }

                dragViewholder.title.setTextColor(ContextCompat.getColor(context, R.color.itemTextColor));
                dragViewholder.title.setText(items.get(viewHolder.getLayoutPosition()).getContent());
                dragViewholder.title.setTextSize(fontSize);
                // A count of 0 or less shows an empty string instead of a number.
                int taskCount = items.get(viewHolder.getLayoutPosition()).getTaskCount();
                if (taskCount > 0) {
                    dragViewholder.taskCount.setText(String.valueOf(taskCount));
                } else {
                    dragViewholder.taskCount.setText("");
                }
                // Posted so it runs after the item has been laid out, with the indent computed
                // above.
                dragViewholder.itemLayout.post(new DragSubTextLayouter(WithPermissionShareWithMeAdapter.this, dragViewholder, leftMargin));
                // ShareItemClickListener also receives item, the row read at the start of this
                // bind.
                dragViewholder.itemLayout.setOnClickListener(new ShareItemClickListener(WithPermissionShareWithMeAdapter.this, dragViewholder, item));
                dragViewholder.topLevelIcon.setOnClickListener(new ShareWithMeConfirmListener(WithPermissionShareWithMeAdapter.this, dragViewholder));

                dragViewholder.editIcon.setOnClickListener(new ShareWithMeNewListClickListener(WithPermissionShareWithMeAdapter.this, dragViewholder));

                dragViewholder.deleteIcon.setOnClickListener(new ShareWithMeDeleteListener(WithPermissionShareWithMeAdapter.this, dragViewholder));
            }
        } else if (viewHolder instanceof TipsHolder) {
            TipsHolder dragViewholder = (TipsHolder) viewHolder;
            // Placeholder rows indent their text with the same level rule as the other rows.
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) dragViewholder.title.getLayoutParams();
            titleParams.leftMargin = baseMargin + (itemLevel - 1) * indentStep;
            dragViewholder.title.setLayoutParams(titleParams);
            dragViewholder.title.setText(item.getContent());
            dragViewholder.title.setTextSize(fontSize);
        }
    }

    @Override
    public int getItemCount() {
        // A null items list shows zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so a fixed row is type 0 even with an id of "-1" or a subItems
        // list, and a placeholder is type 3 even if it has children. The numbers must match the
        // branches in onCreateViewHolder.
        if (items.get(position).isFixed()) {
            return 0;
        } else if (items.get(position).getId().equals("-1")) {
            //添加新占位符
            return 3;
        } else if (items.get(position).getSubItems() != null) {
            //是否为分组
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Accumulator for countVisibleChildren; removeGroupAt resets it to 0 before counting.
     */
    public int expandedCount = 0;


    /**
     * Deletes the list row at position, then looks for its id in the subItems of rows that are
     * groups and removes it there. Only groups present as rows are searched, so a parent nested
     * inside a collapsed group is not reached. If the parent's list becomes empty, a placeholder
     * one level deeper is inserted at the vacated position and added as its only child.
     */
    public void removeItemAt(int position) {
        GroupItem clickItem = null;
        int currentTargetPosition = position;


        clickItem = items.get(position);
        items.remove(clickItem);
        notifyItemRemoved(position);

        if (groupsWithSubItems == null) {
            groupsWithSubItems = new ArrayList<>();
        }
        if (groupsWithSubItems.size() > 0) {
            groupsWithSubItems.clear();
        }

        //获取所有有子任务的分组对象
        for (GroupItem tempItem : items) {
            if (tempItem.getSubItems() != null) {
                groupsWithSubItems.add(tempItem);
            }
        }

        ArrayList<GroupItem> groupItems = groupsWithSubItems;
        //for循环中进行删除子任务操作
        for (int i = 0; i < groupItems.size(); i++) {
            GroupItem currentTempGroup = groupItems.get(i);
            ArrayList<GroupItem> subItems = currentTempGroup.getSubItems();
            if (subItems != null && subItems.size() > 0) {
                for (int j = 0; j < subItems.size(); j++) {
                    GroupItem subItem = subItems.get(j);

                    if (subItem.getId().equals(clickItem.getId())) {
                        //在子项中找到了对应的子项，删除之
                        subItems.remove(subItems.get(j));
                        if (subItems.size() <= 0) {
                            // The placeholder carries the group's id and name and sits one level
                            // below it: a level-2 group yields a level-3 placeholder.
                            GroupItem emptyPlaceholder = new GroupItem("-1", context.getString(R.string.move_contents), "", 0, null, false);
                            emptyPlaceholder.setBelongProId(currentTempGroup.getId()); // 使用分组变量
                            emptyPlaceholder.setParentItemName(currentTempGroup.getContent()); // 使用分组变量
                            emptyPlaceholder.setLevel(currentTempGroup.getLevel() + 1); // 占位符级别
                            items.add(currentTargetPosition, emptyPlaceholder);
                            notifyItemInserted(currentTargetPosition); // 通知适配器插入新项
                            subItems.add(emptyPlaceholder); // 将占位符添加到当前分组的子项
                        }
                        // Stops scanning this group's children; other groups are still visited by
                        // the outer loop.
                        break; // 结束遍历
                    }
                }
            }
        }
    }

    /**
     * Deletes a group row together with all its visible descendant rows, then removes the group
     * from its parent's subItems and adds a placeholder if that list empties. Example: a group at
     * 5 whose 2 children include one expanded with 1 child gives range 3, so rows 8, 7, 6 and 5
     * are removed.
     */
    public void removeGroupAt(int position) {
        GroupItem clickItem = items.get(position);

        expandedCount = 0;

        //删除clickItem 以及自己的子项分组
        int range = countVisibleChildren(clickItem);

        // Removing from the highest index down keeps the lower indices valid.
        int itemPosition = position + range;
        while (itemPosition >= position) {
            items.remove(items.get(itemPosition));
            notifyItemRemoved(itemPosition);
            itemPosition--;
        }


        // The parent is looked up by belongProId among the remaining rows, searching each row's
        // tree of sub-groups.
        String currentTargetId = clickItem.getBelongProId();
        GroupItem group = null;
        //找到 当前id 对应分组对象
        foundParent = null;
        // An empty belongProId marks a top-level group; group then takes foundParent, which was
        // just set to null, so no parent list is changed.
        if (!TextUtils.isEmpty(currentTargetId)) {
            for (GroupItem groupItem : items) {
                if (groupItem.getSubItems() == null) {
                    continue;
                }
                // findParentById writes into foundParent; the loop stops at the first row whose
                // tree contains a match.
                findParentById(currentTargetId, groupItem);
                if (foundParent != null) {
                    group = foundParent;
                    break;
                }
            }
        } else {
            group = foundParent;
        }
        if (group != null) {
            String name = group.getContent();
            ArrayList<GroupItem> subItems = group.getSubItems();
            if (subItems != null) {
                for (int i = 0; i < subItems.size(); i++) {
                    GroupItem item = subItems.get(i);

                    if (TextUtils.equals(item.getId(), clickItem.getId())) {
                        // 删除
                        subItems.remove(item);
                        if (subItems.size() <= 0) {
                            GroupItem emptyPlaceholder = new GroupItem("-1", context.getString(R.string.move_contents), "", 0, null, false);
                            emptyPlaceholder.setBelongProId(group.getId()); // 使用分组变量
                            emptyPlaceholder.setParentItemName(group.getContent()); // 使用分组变量
                            emptyPlaceholder.setLevel(group.getLevel() + 1); // 占位符级别
                            // Inserted at the deleted group's first position, where its rows used
                            // to start.
                            items.add(position, emptyPlaceholder);
                            notifyItemInserted(position); // 通知适配器插入新项
                            subItems.add(emptyPlaceholder); // 将占位符添加到当前分组的子项
                        }
                        break; // 结束遍历
                    }
                }
            }
        }
    }

    //统计所有以展开分组的子分组（递归）
    public final int countVisibleChildren(GroupItem group) {
        // Adds to expandedCount the child count of group when it is expanded, then that of each
        // expanded child, recursively, and returns the running total; the caller resets
        // expandedCount first. An expanded group must have a non-null subItems list. Collapsed
        // children add nothing, even if they have children.
        if (group.getItemState() == 1) {
            int subCount = group.getSubItems().size();
            expandedCount = expandedCount + subCount;

            //检查是否有子分组需要递归进去
            ArrayList<GroupItem> subGroup = group.getSubItems();
            if (subGroup != null) {
                for (GroupItem child : subGroup) {
                    if (child.getItemState() == 1) {
                        countVisibleChildren(child);
                    }
                }
            }
        }
        return expandedCount;
    }

    /**
     * Accumulator for countExpandedChildren, starting at -1.
     */
    public int expandedTotal = -1;

    //统计所有以展开分组的子分组（递归）
    public final int countExpandedChildren(GroupItem group) {
        // Works like countVisibleChildren but adds into expandedTotal, and recurses into expanded
        // children even when group itself is collapsed. Starting from -1, an expanded group with 3
        // collapsed children returns -1 + 3 = 2. The caller must reset expandedTotal between uses.
        if (group.getItemState() == 1) {
            int subCount = group.getSubItems().size();
            expandedTotal = expandedTotal + subCount;
        }
        //检查是否有子分组需要递归进去
        ArrayList<GroupItem> subGroup = group.getSubItems();
        if (subGroup != null) {
            for (GroupItem item : subGroup) {
                if (item.getItemState() == 1) {
                    countExpandedChildren(item);
                }
            }
        }
        return expandedTotal;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types from getItemViewType: 0 fixed header, 1 group, 2 list row, and any other
        // value, which is 3, a placeholder tip.
        if (viewType == 0) {
            View fixView = LayoutInflater.from(context).inflate(R.layout.item_dragfixed, parent, false);
            // The header holder takes fixedClickListener as it is at creation time, so a listener
            // set later reaches only headers created after it.
            return new FixedHolder(fixView, fixedClickListener);
        } else if (viewType == 1) {
            View groupView = LayoutInflater.from(context).inflate(R.layout.item_dragpro, parent, false);
            return new DragGroupHolder(groupView);
        } else if (viewType == 2) {
            View subView = LayoutInflater.from(context).inflate(R.layout.item_dragsub, parent, false);
            return new DragSubHolder(subView);
        } else {
            //占位提示
            View TipsView = LayoutInflater.from(context).inflate(R.layout.item_dragtips, parent, false);
            return new TipsHolder(TipsView);
        }
    }

    //内部更新本地列表项
    public final void updateListingInDb(GroupItem groupItem) {
        // Builds a new ListingData from the row's id, listing type, parent id, name, icon, sharing
        // flag, review and creation fields and passes it to dbUpdateTool.updateProject. Callers
        // that detach an item set belongProId to "" first, so the stored parent id is then empty.
        ListingData listing = new ListingData();
        listing.setUuid(groupItem.getId());
        listing.setType(groupItem.getListingType());
        listing.setParentId(groupItem.getBelongProId());
        listing.setListingName(groupItem.getContent());
        listing.setListingIcon(groupItem.getIcon());
        listing.setIsShared(groupItem.getIsShared());
        listing.setReviewFreq(groupItem.getReviewFreq());
        listing.setLastReviewDate(groupItem.getLastReviewDate());
        listing.setNextReviewDate(groupItem.getNextReviewDate());
        listing.setCreateTime(groupItem.getCreateTime());

        //内部更新
        dbUpdateTool.updateProject(listing);
    }

    /**
     * Adds group and, depth-first, every descendant that has a subItems list to
     * groupsWithSubItems, parents before their children. groupsWithSubItems must already exist,
     * and it is appended to, not cleared.
     */
    public final void collectGroups(GroupItem group) {
        String name = group.getContent();
        groupsWithSubItems.add(group);
        //递归查找含有子项的分组并放入集合中
        ArrayList<GroupItem> subItems = group.getSubItems();
        if (subItems != null) {
            for (GroupItem child : subItems) {
                if (child.getSubItems() != null) { //仅当子项有subItems时递归
                    collectGroups(child);
                }
            }
        }
    }

    /**
     * If any entry of the given subItems is expanded and group has children, group's children are
     * inserted into flattenedItems just after startIndex and the method returns. Otherwise it
     * recurses into each expanded child group of group, passing that child's index as startIndex
     * and the same subItems list. flattenedItems must be set beforehand.
     */
    public final void collectFlatChildren(GroupItem group, int startIndex, ArrayList<GroupItem> subItems) {
        String name = group.getContent();
        // 遍历子分组集合
        if (subItems != null && subItems.size() > 0) {
            for (GroupItem item : subItems) {
                if (item.getItemState() == 1) {
                    ArrayList<GroupItem> itemSubgoups = group.getSubItems();
                    if (itemSubgoups != null && itemSubgoups.size() > 0) {
                        flattenedItems.addAll(startIndex + 1, itemSubgoups);
                        return;
                    }
                }
            }
        }
        ArrayList<GroupItem> currentGroups = group.getSubItems();
        if (currentGroups != null) {
            for (int i = 0; i < currentGroups.size(); i++) {
                GroupItem itemm = currentGroups.get(i);
                if (itemm.getSubItems() != null && itemm.getItemState() == 1) {
                    collectFlatChildren(itemm, i, subItems);
                }
            }
        }
    }

    /**
     * Result slot of findParentById; callers set it to null before a search.
     */
    public GroupItem foundParent = null; //当前分组对象

    /**
     * Depth-first search that sets foundParent when currentGroup has the given id. It descends
     * only into children that have a subItems list and keeps going after a hit, so with duplicate
     * ids the last match visited wins; when nothing matches, foundParent keeps its earlier value.
     */
    public final void findParentById(String parentId, GroupItem currentGroup) {
        // 如果找到匹配的组
        if (TextUtils.equals(currentGroup.getId(), parentId)) {
            foundParent = currentGroup;
            return;
        }

        ArrayList<GroupItem> subItems = currentGroup.getSubItems();
        if (subItems != null) {
            for (GroupItem item : subItems) {
                if (item.getSubItems() != null) {
                    // 递归查找子项中的父分组
                    findParentById(parentId, item);
                }
            }
        }
    }

    /**
     * Moves a group row; only dstType 1 is handled and other values do nothing. When the target
     * group is expanded and the drag goes down, the destination is pushed past the target's
     * children.
     */
    public final void moveGroupItem(int srcPosition, int targetPosition, GroupItem targetItem, int dstType) {
        switch (dstType) {
            case 1:
                if (targetItem.getItemState() == 1) {
                    if (srcPosition < items.size() && targetPosition < items.size()) {
                        // 如果拖动向下，计算新的目标位置
                        if (srcPosition < targetPosition) {
                            // Example: moving from 2 onto an expanded group at 3 with 2 children
                            // gives a destination of 3 + 2 = 5, after those children.
                            targetPosition = targetPosition + targetItem.getSubItems().size(); // 更新目标位置
                        }

                        // 上移或下移数据
                        items.add(targetPosition, items.remove(srcPosition));
                        // 通知数据集改变
                        notifyItemMoved(srcPosition, targetPosition);
                    }
                } else {
                    // For a collapsed target the row is moved straight into the target position.
                    if (srcPosition < items.size() && targetPosition < items.size()) {
                        // 上移或下移数据
                        items.add(targetPosition, items.remove(srcPosition));
                        // 通知数据集改变
                        notifyItemMoved(srcPosition, targetPosition);
                    }
                }
        }
    }

    //设置数据变换监听
    public interface OnDataChangeListener {
    }
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.dataChangeListener = onDataChangeListener;
    }

    /**
     * Callbacks for the six clickable parts of the fixed header.
     */
    public interface OnFixedClickListener {
        void onInboxClick();

        void onTodayClick();

        void onStarClick();

        void onCalendarClick();

        void onCompletedClick();

        void onSearchClick();
    }

    public void setOnFixedClickListener(OnFixedClickListener listener) {
        this.fixedClickListener = listener;
    }

    /**
     * Holder for the fixed header row; it listens to its own clickable views and forwards each
     * click to clickListener.
     */
    public class FixedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView labelToday;
        public final TextView countToday;
        public final TextView labelStar;
        public final TextView countStar;
        public final TextView labelCalendar;
        public final TextView countCalendar;
        public final TextView labelCompleted;
        public final TextView countCompleted;
        public final TextView labelSearch;
        public final TextView countSearch;
        public final TextView countInbox;

        public OnFixedClickListener clickListener;

        public FixedHolder(@NonNull View view, OnFixedClickListener listener) {
            super(view);
            this.clickListener = listener;

            TextView clickInbox = view.findViewById(R.id.clickInbox);
            countToday = view.findViewById(R.id.countToday);
            countStar = view.findViewById(R.id.countStar);
            countCalendar = view.findViewById(R.id.countCalendar);
            countCompleted = view.findViewById(R.id.countCompleted);
            countSearch = view.findViewById(R.id.countSearch);

            // Six views forward clicks here: clickInbox and the five count views; the label views
            // get no click listener from this holder.
            clickInbox.setOnClickListener(this);
            countToday.setOnClickListener(this);
            countStar.setOnClickListener(this);
            countCalendar.setOnClickListener(this);
            countCompleted.setOnClickListener(this);
            countSearch.setOnClickListener(this);

            countInbox = view.findViewById(R.id.countInbox);
            labelToday = view.findViewById(R.id.label_nearby);
            labelStar = view.findViewById(R.id.label_planned);
            labelCalendar = view.findViewById(R.id.label_marked);
            labelCompleted = view.findViewById(R.id.label_share);
            labelSearch = view.findViewById(R.id.label_search);
        }

        @Override
        public void onClick(View view) {
            // The shared swipe group is told there is no current row before the click is handled.
            swipeHelper.markNoCurrent();
            // Each view id maps to one listener method as listed; a null clickListener makes the
            // click a no-op.
            switch (view.getId()) {
                case R.id.clickInbox:
                    if (clickListener != null) {
                        clickListener.onStarClick();
                    }
                    break;
                case R.id.countToday:
                    if (clickListener != null) {
                        clickListener.onSearchClick();
                    }
                    break;
                case R.id.countStar:
                    if (clickListener != null) {
                        clickListener.onCalendarClick();
                    }
                    break;
                case R.id.countCalendar:
                    if (clickListener != null) {
                        clickListener.onInboxClick();
                    }
                    break;
                case R.id.countCompleted:
                    if (clickListener != null) {
                        clickListener.onTodayClick();
                    }
                    break;
                case R.id.countSearch:
                    if (clickListener != null) {
                        clickListener.onCompletedClick();
                    }
                    break;
            }
        }
    }

    public interface OnListClickListener {

    }

    //设置在线列表点击事件监听
    public void setOnListClickListener(OnListClickListener listener) {
        this.listClickListener = listener;
    }

    /**
     * Holder for group rows; its sliding consumer joins swipeHelper so its swipe is coordinated
     * with the other rows.
     */
    public class DragGroupHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final ImageView arrow;
        public final ConstraintLayout groupLayout;
        public final ImageView topLevelIcon;
        public final ImageView editIcon;
        public final ImageView deleteIcon;
        public DragGroupHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.categoryIcon);
            title = view.findViewById(R.id.drag_group_title);
            arrow = view.findViewById(R.id.drag_group_arrow);
            groupLayout = view.findViewById(R.id.dragItemGroupLayout);
            topLevelIcon = view.findViewById(R.id.item_group_top_iv);
            editIcon = view.findViewById(R.id.item_group_edit_iv);
            deleteIcon = view.findViewById(R.id.item_group_del_iv);

            SmartSwipeWrapper wrapper = view.findViewById(R.id.drag_group_swipe);
            SlidingConsumer leftConsumer = new SlidingConsumer();
            leftConsumer.addToExclusiveGroup(swipeHelper);
            wrapper.addConsumer(leftConsumer).setRelativeMoveFactor(1f);
        }
    }

    /**
     * Holder for list rows; swipeConsumer is kept as a field so onBindViewHolder can turn
     * direction 3 off for the "-2" row and back on for the others.
     */
    public class DragSubHolder extends RecyclerView.ViewHolder {
        public final View bottomView;
        public final ImageView icon;
        public final TextView title;
        public final ImageView topLevelIcon;
        public final ImageView editIcon;
        public final ImageView deleteIcon;
        public final ConstraintLayout itemLayout;
        public final TextView taskCount;
        public final SlidingConsumer swipeConsumer;
        public DragSubHolder(@NonNull View view) {
            super(view);
            bottomView = view.findViewById(R.id.item_sub_expand);
            icon = view.findViewById(R.id.dragItemImage);
            title = view.findViewById(R.id.dragItemText);
            topLevelIcon = view.findViewById(R.id.item_sub_unshare_iv);
            editIcon = view.findViewById(R.id.item_sub_edit_iv);
            deleteIcon = view.findViewById(R.id.item_sub_del_iv);
            itemLayout = view.findViewById(R.id.dragItemSubLayout);
            LinearLayout s2Layout = view.findViewById(R.id.dragItemSubLayoutS2);
            taskCount = view.findViewById(R.id.drag_item_task_count);

            SmartSwipeWrapper wrapper = view.findViewById(R.id.item_sub_swipe);
            swipeConsumer = new SlidingConsumer();
            swipeConsumer.addToExclusiveGroup(swipeHelper);
            wrapper.addConsumer(swipeConsumer).setRelativeMoveFactor(1f);
        }
    }

    /**
     * Static because it uses no adapter state; it only holds the placeholder text view.
     */
    public static class TipsHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public TipsHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.tv_tips);
        }
    }
}
