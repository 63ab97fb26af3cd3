/*
 * Shows one flat RecyclerView list of rows whose taskId string picks the row kind: "0" is a group
 * header, "-1" a section header, "-2" a footer, and anything else a task row. getItemViewType and
 * createItemHolder turn that code into a holder, and onBindItem fills it in. Labels and child
 * counts are loaded on a thread pool until the model reports isLoadSQL, and after that
 * bindFinishedDetails binds them directly. Group headers also keep their own child lists, and
 * removeItem, removeModelFromGroups and moveToListing update the flat list, those child lists and
 * the RecyclerView notifications together. Task rows can be swiped, and mark and finish changes
 * are written to the database through DBUpdateTool.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.FinishedCheckClickListener;
import app.ui.home.listener.FinishedClickListener;
import app.ui.home.listener.FinishedItemActionListener;
import app.ui.home.listener.FinishedItemClickListener;
import app.ui.home.listener.FinishedMoreClickListener;
import app.ui.home.listener.FinishedDateClickListener;
import app.ui.home.listener.FinishedLabelListener;
import app.ui.home.listener.FinishedLoadRunnable;
import app.ui.home.listener.FinishedRootClickListener;
import app.ui.home.listener.FinishedRowClickListener;
import app.ui.home.listener.FinishedTextWidthTask;
import app.ui.widget.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class FinishedAdapter extends BaseAdapter<FinishedModel, RecyclerView.ViewHolder> {

    /**
     * Reused buffer for getInboxItems: each call clears and refills this same instance, so a list
     * returned earlier changes on the next call.
     */
    public ArrayList<InboxItemModel> inboxItems;
    public final DBSelectTool selectTool;
    public final DBUpdateTool updateTool;
    public FinishedListener listener;
    /**
     * One group shared by the swipe consumer of every ItemHolder, so the library treats their
     * swipes as one exclusive set.
     */
    public final SwipeConsumerExclusiveGroup swipeConfig;
    /**
     * View type codes that getItemViewType returns. createItemHolder only compares against group,
     * section and footer, so any other value, typeItem included, gets an ItemHolder.
     */
    public int typeGroup = 1;
    public int typeItem = 2;
    public int typeSection = -1;
    public int typeFoot = -2;
    /**
     * Group status meaning expanded (1), as opposed to 0 for collapsed. New headers, expandGroups
     * and moveToListing all use it.
     */
    public int defaultStatus = 1;
    /**
     * Set only by enableFilter. While true, task rows with a location and a non-negative distance
     * show the listing name and formatted distance.
     */
    public boolean filterType;
    public Activity activity;
    /**
     * Value 2 hides the arrow on one fixed group title and keeps an undated row's divider
     * INVISIBLE rather than GONE. Value 1 leaves the repeat icon's visibility untouched for
     * recurring tasks.
     */
    public int listingType;

    public FinishedAdapter(Activity activity, ArrayList<FinishedModel> items) {
        super(activity, items);
        this.activity = activity;
        new ArrayList<>();
        selectTool = new DBSelectTool(context);
        updateTool = new DBUpdateTool(context);
        swipeConfig = new SwipeConsumerExclusiveGroup(true);
    }


    /**
     * Dispatches on the row's taskId using the same codes as getItemViewType, so each cast matches
     * the holder that createItemHolder made for that position.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "0")) {
            final GroupHolder finishedHolder = (GroupHolder) holder;
            finishedHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTaskName());
            if (listingType == 2 && TextUtils.equals("1000米以内", items.get(position).getTaskName())) {
                finishedHolder.arrowIcon.setVisibility(View.GONE);
            } else {
                finishedHolder.arrowIcon.setVisibility(View.VISIBLE);
                // Status 1 shows the arrow at 0 degrees and status 0 at -90 degrees, the same end
                // angles rotateArrow animates to. Any other status keeps whatever rotation the
                // recycled view already had.
                if (items.get(holder.getLayoutPosition()).getStatus() == 1) {//展开
                    finishedHolder.arrowIcon.setRotation(0);
                } else if (items.get(holder.getLayoutPosition()).getStatus() == 0) {//关闭
                    finishedHolder.arrowIcon.setRotation(-90);
                }
            }

            // Queued with post instead of run inline, so the task runs on a later UI-thread pass
            // after this bind returns.
            finishedHolder.itemView.post(new FinishedTextWidthTask(FinishedAdapter.this, finishedHolder));
            finishedHolder.itemView.setOnClickListener(new FinishedItemClickListener(FinishedAdapter.this, finishedHolder));

        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-1")) {
            SectionHolder sectionHolder = (SectionHolder) holder;
            sectionHolder.titleText.setText(items.get(holder.getLayoutPosition()).getTaskName());
        } else if (TextUtils.equals(items.get(holder.getLayoutPosition()).getTaskId(), "-2")) {
            // footer row: nothing to bind
        } else {
            final ItemHolder itemHolder = (ItemHolder) holder;
            FinishedModel finishedModel = items.get(holder.getLayoutPosition());
            TaskListModel taskListModel = finishedModel.getModel();

            // The repeat icon appears only for recurring tasks that are not finished. A task with
            // no rule always hides it, so a recycled view cannot keep a stale icon.
            if (!TextUtils.isEmpty(taskListModel.getRecurrenceRule())) {
                if (listingType != 1) {
                    if (taskListModel.getIsFinish() == 0) {
                        itemHolder.repeatIcon.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.repeatIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                itemHolder.repeatIcon.setVisibility(View.GONE);
            }

            // The swipe-revealed button offers the opposite action: an unmarked task shows the
            // mark text with the layout selected, and a marked task shows the unmark text with it
            // unselected.
            if (finishedModel.getIsMark() == 0) {//未标记
                itemHolder.markLayout.setSelected(true);
                itemHolder.markButton.setSelected(true);
                itemHolder.markButton.setText(context.getString(R.string.mark));
            } else if (finishedModel.getIsMark() == 1) {//已标记
                itemHolder.markLayout.setSelected(false);
                itemHolder.markButton.setSelected(false);
                itemHolder.markButton.setText(context.getString(R.string.unMark));

            }

            itemHolder.titleText.setTextSize(AppUtils.getFontSize());
            itemHolder.titleText.setText(finishedModel.getTaskName());
            // taskType 0 is the unfinished state (updateFinishState stores it as isFinish).
            // setFlags replaces every paint flag, so the first branch also clears a strike-through
            // left on a recycled view.
            if (finishedModel.getTaskType() == 0) {
                itemHolder.titleText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                itemHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.textTitle2));
            } else {
                itemHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.primary_text_disabled_material_light));
                itemHolder.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            itemHolder.checkIcon.setSelected(finishedModel.getTaskType() == 0);
            itemHolder.markIcon.setSelected(finishedModel.getIsMark() == 1);

            String taskId = finishedModel.getTaskId();
            String belongDate = finishedModel.getBelongDate();
            // On the first bind the label, count and date lookup goes to the shared executor along
            // with this holder and model. Once the model is marked loaded, the cached labels and
            // counts are bound here on the UI thread.
            if (!finishedModel.isLoadSQL()) {
                //分线程加载标签
                ThreadPools.getInstance().executor.execute(new FinishedLoadRunnable(FinishedAdapter.this, taskId, finishedModel, itemHolder, belongDate));
            } else {
                //显示 数量 标签 时间
                bindFinishedDetails(itemHolder, finishedModel, finishedModel.getLabelList(), belongDate, finishedModel.getTotalChildNum(), finishedModel.getFinishChildNum());
            }
            //坐标
            int meter = finishedModel.getDistance();
            // All three conditions must hold. The else branch hides only location and distance and
            // leaves the divider to bindFinishedDetails, which decides it from the date and
            // children.
            if (filterType && !TextUtils.isEmpty(finishedModel.getLocation()) && meter >= 0) {
                itemHolder.timeDivider.setVisibility(View.VISIBLE);
                itemHolder.locationText.setVisibility(View.VISIBLE);
                itemHolder.distanceText.setVisibility(View.VISIBLE);
                itemHolder.locationText.setText(finishedModel.getModel().getListingName());
                itemHolder.distanceText.setText(CommonUtils.formatDistance(finishedModel.getDistance()));
            } else {
                itemHolder.locationText.setVisibility(View.GONE);
                itemHolder.distanceText.setVisibility(View.GONE);
            }
            // Fresh listener objects are made on every bind, each holding the adapter and this
            // holder, so a recycled row never keeps listeners tied to an earlier model.
            itemHolder.labelLayout.setOnFlowItemClickListener(new FinishedLabelListener(FinishedAdapter.this));
            itemHolder.checkIcon.setOnClickListener(new FinishedCheckClickListener(FinishedAdapter.this, itemHolder, holder));
            itemHolder.moreIcon.setOnClickListener(new FinishedMoreClickListener(FinishedAdapter.this, finishedModel, holder));
            itemHolder.editIcon.setOnClickListener(new FinishedItemActionListener(FinishedAdapter.this, finishedModel, holder));
            itemHolder.deleteIcon.setOnClickListener(new FinishedDateClickListener(FinishedAdapter.this, holder));
            itemHolder.moveIcon.setOnClickListener(new FinishedRowClickListener(FinishedAdapter.this, finishedModel, holder));
            itemHolder.rootLayout.setOnClickListener(new FinishedRootClickListener(FinishedAdapter.this, holder));
            itemHolder.markIcon.setOnClickListener(new FinishedClickListener(FinishedAdapter.this, itemHolder, holder));

            // The star view shows planned against finished tomato counts, and only when the plan
            // is above zero. For example, a plan of 4 with 1 finished passes (4, 1).
            if (taskListModel.getPlan_tomato() > 0) {
                itemHolder.countTime.setVisibility(View.VISIBLE);
                itemHolder.countTime.setStarCounts(taskListModel.getPlan_tomato(), taskListModel.getFinish_tomato());

            } else {
                itemHolder.countTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == typeGroup) {
            return new GroupHolder(inflateItem(R.layout.item_home_finished_title, parent));
        } else if (viewType == typeSection) {
            return new SectionHolder(inflateItem(R.layout.item_home_finished_section, parent));
        } else if (viewType == typeFoot) {
            // The footer reuses InboxAdapter's holder class and is inflated directly with
            // attachToRoot false, as RecyclerView requires.
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_home_footer, parent, false);
            return new InboxAdapter.FootHolder(footerView);
        } else {
            return new ItemHolder(inflateItem(R.layout.item_home_finished, parent));
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (TextUtils.equals(items.get(position).getTaskId(), "-1")) {
            return typeSection;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "-2")) {
            return typeFoot;
        } else if (TextUtils.equals(items.get(position).getTaskId(), "0")) {
            return typeGroup;
        } else {
            return typeItem;
        }
    }


    /**
     * Non-static so the swipe listener can reach the adapter's listener, items and shared
     * swipeConfig.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView timeDivider;
        public final ConstraintLayout rootLayout;
        public final ImageView checkIcon;
        public final TextView titleText;
        public final BgTextView timeText;
        public final BgTextView locationText;
        public final BgTextView distanceText;
        public final MyFlowLayout labelLayout;
        public final BgTextView countText;
        public final ImageView moreIcon;
        public final ImageView editIcon;
        public final ImageView deleteIcon;
        public final ImageView moveIcon;
        public final ImageView markIcon;
        public final StarView countTime;
        public final LinearLayout markLayout;
        public final TextView markButton;
        public final ImageView repeatIcon;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            timeDivider = itemView.findViewById(R.id.timeDivider);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            checkIcon = itemView.findViewById(R.id.checkIcon);
            titleText = itemView.findViewById(R.id.titleText);
            timeText = itemView.findViewById(R.id.timeText);
            locationText = itemView.findViewById(R.id.locationText);
            distanceText = itemView.findViewById(R.id.distanceText);
            labelLayout = itemView.findViewById(R.id.labelLayout);
            countText = itemView.findViewById(R.id.countText);
            moreIcon = itemView.findViewById(R.id.moreIcon);
            editIcon = itemView.findViewById(R.id.editIcon);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);
            moveIcon = itemView.findViewById(R.id.moveIcon);
            markIcon = itemView.findViewById(R.id.markIcon);
            countTime = itemView.findViewById(R.id.countTime);
            markLayout = itemView.findViewById(R.id.markLayout);
            markButton = itemView.findViewById(R.id.markButton);
            repeatIcon = itemView.findViewById(R.id.repeatIcon);
            // Captured once and changed in place on every swipe step, then reapplied so the button
            // moves.
            ViewGroup.MarginLayoutParams markButtonLayoutParams = (ViewGroup.MarginLayoutParams) markButton.getLayoutParams();
            SmartSwipeWrapper smartSwipeWrapper = itemView.findViewById(R.id.smartSwipeWrapper);
            SlidingConsumer swipeConsumer = new SlidingConsumer();
            swipeConsumer.addListener(new SimpleSwipeListener() {
                boolean isVibrated = false;
                int scrollState = 0;

                @Override
                public void onSwipeProcess(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeBehavior, int swipeProcess, boolean ii, float v) {
                    // Handles only a first int argument of 1. The other directions do nothing
                    // here.
                    if (swipeProcess == 1) {
                        int itemWith = markButton.getWidth();
                        int contentLeft = smartSwipeWrapper.getContentView().getLeft();
                        // vibrate once when the swipe passes the halfway point
                        if (v > 0.41f && v < 0.58f) {
                            if (scrollState == 1) {
                                if (v > 0.5 && !isVibrated) {
                                    isVibrated = true;
                                    CommonUtils.vibrate(MyApplication.appContext, 45L);
                                } else if (v < 0.5 && isVibrated) {
                                    isVibrated = false;
                                    CommonUtils.vibrate(MyApplication.appContext, 45L);
                                }
                            }
                        }
                        // Once the revealed width passes the button width, the end margin is set
                        // to half the excess, which centres the button in the gap. For example, a
                        // 100 px button with content left at 300 gets a margin of 100, leaving 100
                        // px on each side.
                        if (contentLeft > itemWith) {
                            markButtonLayoutParams.setMarginEnd((contentLeft - itemWith) / 2);
                            markButton.setLayoutParams(markButtonLayoutParams);
                        }
                    }
                }

                @Override
                public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int scrollState, int swipeProcess, float percent) {
                    // Kept so onSwipeProcess can limit vibration to one scroll state.
                    this.scrollState = scrollState;
                }

                @Override
                public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int swipeProcess) {
                    // Clears the flag at the start of each drag so the first crossing of the
                    // midpoint always vibrates.
                    if (swipeProcess == 1) {
                        isVibrated = false;
                    }
                }

                @Override
                public void onSwipeOpened(final SmartSwipeWrapper wrapper, SwipeConsumer behavior, int i) {

                    if (i == 1) {

                        // Fires only when a listener exists, the swipe is fully open (progress
                        // exactly 1), and the holder still has a position (getLayoutPosition is -1
                        // once detached). If clicks are currently throttled, the row is rebound
                        // instead of reporting the swipe.
                        if (outerAdapter().listener != null && behavior.getProgress() == 1f && getLayoutPosition() >= 0) {
                            if (!AppUtils.isClickAllowed()) {
                                outerAdapter().notifyItemChanged(getLayoutPosition());
                                return;
                            }
                            FinishedAdapter outerAdapter = outerAdapter();
                            outerAdapter.listener.onSwipeComplete(outerAdapter.items.get(getLayoutPosition()), getLayoutPosition());
                        }
                    }
                }
            });
            swipeConsumer.addToExclusiveGroup(swipeConfig);
            SlidingConsumer consumer = (SlidingConsumer) smartSwipeWrapper.addConsumer(swipeConsumer);
            consumer.setRelativeMoveFactor(1.0f);
        }

        final FinishedAdapter outerAdapter() {
            return FinishedAdapter.this;
        }
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView arrowIcon;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
            arrowIcon = itemView.findViewById(R.id.arrowIcon);
        }
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public SectionHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dateText);
        }

    }

    /**
     * Animates over 250 ms toward the angle onBindItem would set for the new status: 0 goes from 0
     * to -90, and any other value from -90 to 0. A later rebind therefore does not make the arrow
     * jump.
     */
    public final void rotateArrow(ImageView arrowIcon, int status) {
        if (status == 0) {
            AppHelper.animateFloatProperty(arrowIcon, "rotation", new float[]{0, -90}, 250L);
        } else {
            AppHelper.animateFloatProperty(arrowIcon, "rotation", new float[]{-90, 0}, 250L);
        }
    }


    /**
     * Callbacks for the host screen. onListChanged is called from removeItem with the adapter's
     * live list, and onSwipeComplete is called from the swipe listener.
     */
    public interface FinishedListener {
        void onItemClick(FinishedModel finishedModel, int position);

        void onItemMore(FinishedModel finishedModel, int position);

        void onItemAction(FinishedModel finishedModel, int position);

        void onItemDelete(FinishedModel finishedModel, int position);

        void onListChanged(List<FinishedModel> items);

        void onCheckClick(FinishedModel finishedModel, int position);

        void onSwipeComplete(FinishedModel finishedModel, int position);

        void onDateClick(FinishedModel finishedModel, int position);

        void onLabelClick(LabelData labelData);


    }

    //标记或取消标记事项
    public void toggleMark(FinishedModel finishedModel, int position) {
        // 1 minus the flag switches 0 and 1. The model is updated and the row rebound before the
        // database write, which runs on the calling thread.
        finishedModel.setIsMark(1 - finishedModel.getIsMark());
        notifyItemChanged(position);
        updateTool.updateTaskIsMark(finishedModel.getTaskId(), finishedModel.getIsMark());
    }

    //移除一个事项
    public void removeItem(int position) {
        // The row is dropped from the flat list first, then from whichever group's child list
        // holds it. If that empties the group, its header row is removed as well.
        FinishedModel finishedModel = items.get(position);
        items.remove(finishedModel);
        notifyItemRemoved(position);
        removeModelFromGroups(finishedModel);
        if (listener != null) {
            listener.onListChanged(items);
        }

    }

    /**
     * Checks every row's child list for a child with the same taskId, removing at most one match
     * per row. When a list becomes empty its header is removed and i steps back to cover the
     * shift. For example, a header at index 3 with one child is removed, i becomes 2, and the loop
     * next visits the row that moved up to index 3.
     */
    public final void removeModelFromGroups(FinishedModel finishedModel) {
        for (int i = 0; i < this.items.size(); i++) {
            List<FinishedModel> models = this.items.get(i).getModels();
            if (models != null && models.size() > 0) {
                for (int j = 0; j < models.size(); j++) {
                    FinishedModel childModel = models.get(j);
                    if (finishedModel.getTaskId().equals(childModel.getTaskId())) {
                        models.remove(childModel);
                        if (models.size() <= 0) {
                            this.items.remove(this.items.get(i));
                            notifyItemRemoved(i);
                            i--;
                        }
                        break;
                    }
                }
            }
        }
    }

    //获取可转换为待办事项的集合
    public ArrayList<InboxItemModel> getInboxItems() {
        if (inboxItems == null) {
            inboxItems = new ArrayList<>();
        }
        if (inboxItems.size() > 0) {
            inboxItems.clear();
        }
        for (FinishedModel finishedModel : items) {
            if ((!TextUtils.equals(finishedModel.getTaskId(), "0")) && (!TextUtils.equals(finishedModel.getTaskId(), "-2"))) {
                TaskListModel model = finishedModel.getModel();
                InboxItemModel itemModel = new InboxItemModel(model.getTodoId(), false, model.getIsFinish(), model.getTodoTitle(), model.getBelongDate(), "", null, 0);
                itemModel.setRecurrenceRule(finishedModel.getRecurrenceRule());
                itemModel.setRecurrenceEndDate(finishedModel.getRecurrenceEndDate());
                TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(model);
                itemModel.setListingName(model.getListingName());
                itemModel.setEntity(todoEntity);
                itemModel.setModel(finishedModel.getModel());
                inboxItems.add(itemModel);
            }
        }
        return inboxItems;
    }

    //展开所有分组
    public void expandGroups() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(defaultStatus);
            List<FinishedModel> models = items.get(i).getModels();
            if (models != null && models.size() > 0) {
                items.addAll(i + 1, models);
            }
        }
    }

    //接受定位过滤的数据
    public void enableFilter() {
        // One-way switch: nothing in this adapter sets filterType back to false.
        filterType = true;
    }

    //更新任务的时间
    public void updateBelongDate(String belongDate, int position) {
        // Both copies of the date are updated: the row shows the FinishedModel's own copy, while
        // getInboxItems reads the nested TaskListModel. No database write happens here.
        FinishedModel finishedModel = items.get(position);
        finishedModel.getModel().setBelongDate(belongDate);
        finishedModel.setBelongDate(belongDate);
        notifyItemChanged(position);
    }

    //移动拖动任务到指定清单下
    public void moveToListing(GroupItem groupItem, int position) {
        FinishedModel groupModel = null;
        boolean hasGroup = false;
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            FinishedModel model = items.get(i);
            if (model.getTaskId().equals("0") && model.getListingId().equals(groupItem.getId())) {
                hasGroup = true;
                groupModel = model;
                //找到所对应的分组 和第一个子元素所对应的的位置
                index = i + 1;
                break;
            }
        }

        if (hasGroup) {
            // Removing the row first shifts every later row up by one. For example, with the row
            // at 2 and the header at 5, index 6 becomes 5, which is the slot right after the
            // header once it has moved to 4.
            if (index > position) {
                index--;//插入对象移除之前的index位置
            }
            FinishedModel transferModel = items.get(position);
            transferModel.getModel().setListingId(groupItem.getId());
            notifyItemChanged(position);
            //按状态决定移动方式。 status 0：表示关闭 1：表示展开
            if (groupModel.getStatus() == defaultStatus) {
                //将事项移到匹配分组的第一个位置
                FinishedModel target = items.remove(position);
                items.add(index, target);
                notifyItemMoved(position, index);
                // The row leaves its old group before joining the new one, so the taskId match in
                // removeModelFromGroups cannot hit the new group. In the list it sits first under
                // the header, but it is appended to the end of the child list.
                removeModelFromGroups(target);
                groupModel.getModels().add(target);
            } else if (groupModel.getStatus() == 0) {
                //移除原始位置，再插入到匹配分组尾部
                FinishedModel target = items.remove(position);
                notifyItemRemoved(position);
                removeModelFromGroups(target);
                groupModel.getModels().add(target);
            }
        } else {
            //没有对应的分组，创建一个分组
            FinishedModel headModel = new FinishedModel("0", groupItem.getId(), groupItem.getContent(), 1, "", defaultStatus, new ArrayList<>(), false);
            items.add(items.size(), headModel);
            notifyItemInserted(items.size() - 1);


            //将其移到该分组下
            FinishedModel target = items.remove(position);
            target.getModel().setListingId(groupItem.getId());
            items.add(items.size(), target);
            notifyItemMoved(position, items.size() - 1);
            notifyItemChanged(items.size() - 1);

            removeModelFromGroups(target);
            headModel.getModels().add(target);
        }
    }

    //匹配事项的数量、时间、标签
    public final void bindFinishedDetails(ItemHolder itemHolder, FinishedModel finishedModel, List<LabelData> labels, String belongDate, int totalChildCount, int finishChildCount) {
        if (totalChildCount == 0) {//没有子级项目隐藏子级项目
            itemHolder.countText.setVisibility(View.GONE);
        } else {
            itemHolder.countText.setVisibility(View.VISIBLE);
            itemHolder.countText.setText(finishChildCount + "/" + totalChildCount);
            if (totalChildCount == finishChildCount) {
                itemHolder.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.shape_state_half_select), null);
            } else {
                itemHolder.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//去图标
            }
        }


        // Dated unfinished rows are red unless the date is in the future. Finished rows are always
        // grey.
        if (!TextUtils.isEmpty(belongDate)) {//有时间
            itemHolder.timeDivider.setVisibility(View.VISIBLE);
            itemHolder.timeText.setVisibility(View.VISIBLE);
            TimeModel timeModel = DateUtils.getInstance().buildTimeModelFromString(belongDate);
            itemHolder.timeText.setText(timeModel.getShowTime());
            if (finishedModel.getTaskType() == 0) {
                if (!timeModel.isFuture()) {
                    itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
                }
            } else {
                itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.primary_text_disabled_material_light2));
            }
        } else {//没有时间
            // Without a date, the divider stays INVISIBLE so it keeps its space when the row has
            // children or listingType is 2. Otherwise it becomes GONE.
            if (totalChildCount > 0) {//有子级项目 隐藏时间布局
                itemHolder.timeText.setVisibility(View.GONE);
                itemHolder.timeDivider.setVisibility(View.INVISIBLE);
            } else {//隐藏时间布局
                itemHolder.timeText.setVisibility(View.GONE);
                if (listingType == 2) {
                    itemHolder.timeDivider.setVisibility(View.INVISIBLE);
                } else {
                    itemHolder.timeDivider.setVisibility(View.GONE);
                }
            }
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemHolder.titleText.getLayoutParams();
        // The title only gets the dp_7 top margin when labels are present, and the margin is reset
        // to 0 otherwise so a recycled row does not keep it.
        if (labels != null && labels.size() > 0) {
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_7);
            itemHolder.titleText.setLayoutParams(layoutParams);
            itemHolder.labelLayout.setVisibility(View.VISIBLE);
            itemHolder.labelLayout.addLabels(labels);
        } else {
            layoutParams.topMargin = 0;
            itemHolder.titleText.setLayoutParams(layoutParams);
            itemHolder.labelLayout.setVisibility(View.GONE);
        }


        // Runs after the date block on purpose: a finished task with a completion date replaces
        // any due date shown with the completion time, in grey.
        if (finishedModel.getModel().getIsFinish() == 1 && !TextUtils.isEmpty(finishedModel.getModel().getCompleteDate())) {
            itemHolder.timeText.setVisibility(View.VISIBLE);
            itemHolder.timeDivider.setVisibility(View.VISIBLE);
            itemHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.primary_text_disabled_material_light2));
            itemHolder.timeText.setText(AppHelper.newStringBuilder("完成时间:").append(DateUtils.getInstance().convertToDotFormat(finishedModel.getModel().getCompleteDate())).toString());
        }

    }

    public void updateFinishState(FinishedModel finishedModel) {
        //更新数据库
        TaskListModel model = finishedModel.getModel();
        if (model != null) {
            TodoEntity todoEntity = new TodoEntity();
            todoEntity.setIsMark(model.getIsMark());
            todoEntity.setLocation(model.getLocation());
            todoEntity.setStructuredLocation(model.getStructuredLocation());
            todoEntity.setTodoId(model.getTodoId());
            todoEntity.setTodoTitle(model.getTodoTitle());
            todoEntity.setRemark(model.getRemark());
            todoEntity.setParentId(model.getParentId());
            todoEntity.setListingId(model.getListingId());
            todoEntity.setBelongDate(model.getBelongDate());
            todoEntity.setNoticeTime(model.getNoticeTime());
            todoEntity.setFiles(model.getFiles());
            todoEntity.setIsFinish(finishedModel.getTaskType());
            todoEntity.setCreateTime(model.getCreateTime());
            todoEntity.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            todoEntity.setIsSkipHoliday(finishedModel.getIsSkipHoliday());
            todoEntity.setIsSkipWeekend(finishedModel.getIsSkipWeekend());
            todoEntity.setRecurrenceRule(finishedModel.getRecurrenceRule());
            todoEntity.setRecurrenceEndDate(finishedModel.getRecurrenceEndDate());
            updateTool.updateTaskFinish(todoEntity.getTodoId(), todoEntity.getIsFinish(), todoEntity);

        }
    }
}
