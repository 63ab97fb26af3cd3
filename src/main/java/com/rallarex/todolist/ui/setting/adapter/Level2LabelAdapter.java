/*
 * Lists labels in two kinds. A row with a non-empty PId shows "parent：label" with a color strip
 * and icons, and can be dragged up or down. A row with an empty PId cannot be dragged and cannot
 * be a drop target, so it splits the list into separate drag zones. Every row also gets a
 * SmartSwipe sliding menu, and all of these menus share one exclusive group. The constructor
 * connects the drag callback to the draggable module through an ItemTouchHelper.
 */
package com.rallarex.todolist.ui.setting.adapter;

import app.ui.setting.listener.option.Level2LabelSwipeListener;
import app.util.AppUtils;

import com.chad.library.adapter.base.module.DraggableModule;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LabelListModel;

/***
 * @description 二级标签适配器，不同级别标签有不同功能
 */
public class Level2LabelAdapter extends BaseQuickAdapter<LabelListModel, BaseViewHolder> implements DraggableModule {
    /**
     * As a field initializer, this runs before the constructor body, so the callback already
     * exists when the constructor wraps it in an ItemTouchHelper.
     */
    public DragAndSwipeCallback dragSwipeCallback = new DragAndSwipeCallback(getDraggableModule()) {
        /**
         * 拖动、侧滑效果，这里是控制可拖动的位置的
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int flag;
            int itemPosition = viewHolder.getAdapterPosition();
            // A negative position means the holder is no longer bound to an adapter row, so it
            // gets no movement.
            if (itemPosition < 0 || getData().isEmpty()) {
                return makeMovementFlags(0, 0);
            }
            // Positions at or past the end of getData() are clamped to the last index. For example, with
            // 5 items, position 6 reads index 4.
            if (itemPosition >= getData().size()) {
                itemPosition = getData().size() - 1;
            }
            LabelListModel labelListModel = getData().get(itemPosition);
            // The swipe flags are 0 in both branches, so ItemTouchHelper never swipes. Side
            // swiping comes only from the SlidingConsumer added in convert.
            if (TextUtils.isEmpty(labelListModel.getPId())) {
                flag = makeMovementFlags(0, 0);
            } else {
                flag = makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
            return flag;
        }

        /**
         * 拖动、侧滑效果，这里是控制可以和哪些位置的item进行交换
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // The target position is clamped like the source in getMovementFlags. Returning false
            // rejects dropping onto a label with an empty PId.
            int targetPosition = target.getAdapterPosition();
            if (targetPosition >= getData().size()) {
                targetPosition = getData().size() - 1;
            }
            LabelListModel labelListModel = getData().get(targetPosition);
            return !TextUtils.isEmpty(labelListModel.getPId());
        }
    };
    /**
     * One group is shared by every row, so all swipe consumers across the list belong to it.
     */
    public SwipeConsumerExclusiveGroup swipeHelper = new SwipeConsumerExclusiveGroup(true);

    public Level2LabelAdapter() {
        super(R.layout.item_label_level_2_rv, null);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragSwipeCallback);
        getDraggableModule().setItemTouchHelper(itemTouchHelper);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelListModel item) {
        SmartSwipeWrapper mySwipeWrapper = helper.getView(R.id.swipe_wrapper);
        // A recycled holder keeps its wrapper, so this check prevents stacking a second sliding
        // consumer on every rebind.
        if (mySwipeWrapper.getConsumerByType(SlidingConsumer.class) == null) {
            SwipeConsumer swipeBehavior = new SlidingConsumer();
            swipeBehavior.addListener(new Level2LabelSwipeListener(this));
            swipeBehavior.addToExclusiveGroup(swipeHelper);
            SlidingConsumer mySwipeConsumer = (SlidingConsumer) mySwipeWrapper.addConsumer(swipeBehavior);
            mySwipeConsumer.setRelativeMoveFactor(1f);
        }
        ImageView dragImgView = helper.getView(R.id.img_drag_sort);
        ImageView imgLabelIconLevel1 = helper.getView(R.id.img_label_icon_level_1);
        ImageView imgLabelIconLevel2 = helper.getView(R.id.img_label_icon_level_2);
        TextView txtTaskNumber = helper.getView(R.id.txt_label_task_number);
        LinearLayout ltLabelColor = helper.getView(R.id.lt_label_list_lalbel_color);
        // The task count is shown by default, then hidden here when both PId and PIdName are
        // empty, and hidden again below when the count is 0.
        txtTaskNumber.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getPId()) && TextUtils.isEmpty(item.getPIdName())) {
            txtTaskNumber.setVisibility(View.GONE);
        }
        // This text is overwritten for labels with a PId. For example, PIdName "工作" and label "会议"
        // end up as "工作：会议".
        helper.setText(R.id.txt_label_name, new StringBuilder("显示 ").append(item.getLabelName()).append(" 的内容").toString())
                .setText(R.id.txt_label_task_number, item.getTaskNum() + "");

        TextView txtLabelName = helper.getView(R.id.txt_label_name);
        getContext();
        // The font size from AppUtils is applied on every bind, so rows follow the current setting
        // when the list refreshes.
        txtLabelName.setTextSize(AppUtils.getFontSize());

        if (!TextUtils.isEmpty(item.getPId())) {
            helper.setText(R.id.txt_label_name, item.getPIdName() + "：" + item.getLabelName());
            ltLabelColor.setVisibility(View.VISIBLE);
            imgLabelIconLevel1.setVisibility(View.VISIBLE);
            imgLabelIconLevel2.setVisibility(View.VISIBLE);
        } else {
            ltLabelColor.setVisibility(View.GONE);
            imgLabelIconLevel1.setVisibility(View.GONE);
            imgLabelIconLevel2.setVisibility(View.GONE);
        }

        // This check comes after the earlier visibility settings, so a count of 0 hides the number
        // for every kind of label.
        if (item.getTaskNum() == 0) {
            txtTaskNumber.setVisibility(View.GONE);
        }
    }
}
