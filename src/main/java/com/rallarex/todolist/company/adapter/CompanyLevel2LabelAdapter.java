/*
 * Shows a parent label's second-level labels as CompanyLabelModel rows in a BaseQuickAdapter, with
 * drag-to-reorder and a sliding swipe panel per row. A row with an empty parent id is the parent
 * row: it cannot be dragged, cannot be a drop target and hides its drag and icon controls, while
 * child rows show the parent name joined to their own. The drag callback is built in the
 * constructor and installed on the draggable module, and convert adds a swipe consumer to each
 * row's wrapper only once, joining one shared exclusive group.
 */
package com.rallarex.todolist.company.adapter;

import app.company.listener2.Level2LabelSwipeCallback;
import app.util.AppUtils;
import app.ui.widget.AppHelper;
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
import com.rallarex.todolist.model.company.CompanyLabelModel;

//公司二级标签
public class CompanyLevel2LabelAdapter extends BaseQuickAdapter implements DraggableModule {

    /**
     * Read in convert only before a row's consumer is first added; rows that already carry a
     * consumer keep it when this is turned off.
     */
    public boolean swipeEnabled = true;

    //父标签，其名称拼在子标签名称之前
    public CompanyLabelModel parentLabel;
    /**
     * Shared by every row's sliding consumer. parentLabel above must be set before any row with a
     * parent id is bound, since convert reads its name.
     */
    public SwipeConsumerExclusiveGroup swipeHelper;
    public DragAndSwipeCallback dragCallback;


    public CompanyLevel2LabelAdapter() {
        super(R.layout.item_manager_label_sublabel, null);
        //拖拽交换Position
        dragCallback = new DragAndSwipeCallback(getDraggableModule()) {
            @Override
            public int getMovementFlags(
                    @NonNull RecyclerView recyclerView,
                    @NonNull RecyclerView.ViewHolder viewHolder) {
                // Out-of-range positions are clamped to the last row; e.g. with 4 rows, position 4
                // reads row 3.
                int addPosition = viewHolder.getAdapterPosition();
                int source = addPosition >= CompanyLevel2LabelAdapter.this.getData().size() ?
                        CompanyLevel2LabelAdapter.this.getData().size() - 1 : addPosition;
                //没有父ID的项不可拖拽
                CompanyLabelModel item = (CompanyLabelModel) CompanyLevel2LabelAdapter.this.getData().get(source);
                // An empty parent id returns no drag and no swipe flags, which pins the parent
                // row.
                if (TextUtils.isEmpty(item.getP_id())) {
                    return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
                }

                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // swipe
                int swipeFlags = 0;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder sourceDrag, @NonNull
                    RecyclerView.ViewHolder targetDrag) {
                // The target is clamped the same way, and any move onto a row with an empty parent
                // id is refused, so a child cannot be dropped over the parent row.
                int targetPosition = targetDrag.getAdapterPosition();
                // 越界时取最后一项
                if (targetPosition >= CompanyLevel2LabelAdapter.this.getData().size()) {
                    targetPosition = CompanyLevel2LabelAdapter.this.getData().size() - 1;
                }
                CompanyLabelModel targetItem = (CompanyLabelModel) CompanyLevel2LabelAdapter.this.getData().get(targetPosition);
                boolean isNull = TextUtils.isEmpty(targetItem.getP_id());
                if (isNull) {
                    return false;
                }
                return true;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        getDraggableModule().setItemTouchHelper(itemTouchHelper);
        swipeHelper = new SwipeConsumerExclusiveGroup(true);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CompanyLabelModel value = (CompanyLabelModel) item;
        SmartSwipeWrapper mSwipeWrapper = helper.getView(R.id.swipe_layout_company_label_sub);
        // The getConsumerByType check keeps a recycled wrapper from gaining a second consumer on
        // rebind.
        if (swipeEnabled && mSwipeWrapper.getConsumerByType(SlidingConsumer.class) == null) {
            SwipeConsumer swipeConsumer = new SlidingConsumer();
            swipeConsumer.addListener(new Level2LabelSwipeCallback(this));
            swipeConsumer.addToExclusiveGroup(swipeHelper);
            ((SlidingConsumer) mSwipeWrapper.addConsumer(swipeConsumer)).setRelativeMoveFactor(1.0F);
        }
        ImageView drag_level2_label_ic = helper.getView(R.id.drag_level2_label_ic);//拖拽用组件
        ImageView iv_colse_icon = helper.getView(R.id.iv_colse_icon);
        ImageView iv_add_icon = helper.getView(R.id.iv_add_icon);
        TextView labelCount = helper.getView(R.id.tv_item_sublabel_count);
        LinearLayout llSubLabel = helper.getView(R.id.ll_drag_label);
        labelCount.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(value.getP_id()) && TextUtils.isEmpty(value.getName())) {
            labelCount.setVisibility(View.GONE);
        }
        int selfTodoCount = value.getTodo_count();
        int allCount = selfTodoCount + value.getChild_todo_count();
        // The name is first set inside fixed surrounding text; child rows overwrite it below with
        // the parent name, a separator and their own name.
        helper.setText(R.id.tv_item_content_name, (AppHelper.newStringBuilder("\u663e\u793a ").append
                (value.getName()).append(" \u7684\u5185\u5bb9").toString()))
                .setText(R.id.tv_item_sublabel_count, allCount + "").setGone(R.id
                .tv_item_sublabel_count, allCount <= 0);
        TextView labelContentName = helper.getView(R.id.tv_item_content_name);
        getContext();
        labelContentName.setTextSize(AppUtils.getFontSize());
        // Child rows show the drag panel and both icons; the parent row hides all three.
        if (!TextUtils.isEmpty(value.getP_id())) {//子标签拖拽功能
            helper.setText(R.id.tv_item_content_name, parentLabel.getName() + "\uff1a" + value.getName());
            llSubLabel.setVisibility(View.VISIBLE);
            iv_colse_icon.setVisibility(View.VISIBLE);
            iv_add_icon.setVisibility(View.VISIBLE);
        } else {//父标签
            llSubLabel.setVisibility(View.GONE);
            iv_colse_icon.setVisibility(View.GONE);
            iv_add_icon.setVisibility(View.GONE);
        }
    }
}
