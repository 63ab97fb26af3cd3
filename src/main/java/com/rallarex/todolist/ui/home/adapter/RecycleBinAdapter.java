/*
 * Lists recycle-bin items with load-more paging. Rows have swipe actions outside edit mode and
 * selection marks inside it. All rows' SlidingConsumers join the shared swipeStateTracker group,
 * which setList empties whenever the data is replaced. selectAll sets every model's selected flag
 * and redraws all rows. convert picks the icons, tint and swipe state from editMode and rebuilds
 * the label chips on each bind.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.common.ItemViewProvider;
import app.util.CommonUtils;
import app.util.AppUtils;
import app.util.DateUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.home.model.RecycleBinModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;

import java.util.Collection;
import java.util.List;

/**
*
* 回收站
* 
*/
public class RecycleBinAdapter extends BaseQuickAdapter<RecycleBinModel,BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row's sliding consumer is added to this one exclusive group.
     */
    public SwipeConsumerExclusiveGroup swipeStateTracker = new SwipeConsumerExclusiveGroup(true);
    /**
     * When true, rows show selection marks and hide the delete and restore icons.
     */
    public boolean editMode;
    
    public RecycleBinAdapter() {
        super(R.layout.item_recycle_bin_view,null);
        // The load-more view is set once, here. getLoadMoreModule is available because the class
        // implements LoadMoreModule.
        BaseLoadMoreModule module = getLoadMoreModule();
        ItemViewProvider provider = new ItemViewProvider();
        module.setLoadMoreView(provider);
    }
    
    @Override
    public void setList(@Nullable Collection<? extends RecycleBinModel> newData) {
        // The new data is set first, then the tracker is emptied so the old rows' consumers are
        // dropped from the group.
        super.setList(newData);
        if (swipeStateTracker != null){
            swipeStateTracker.clear();
        }
    }

    /**
     * 全选
     * @param selected 是否选中
     */
    public void selectAll(boolean selected) {
        // Every model is changed, then one full redraw follows; with empty data only the redraw
        // happens.
        for (RecycleBinModel model : getData()) {
            model.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecycleBinModel item) {
        SmartSwipeWrapper wrapper = helper.getView(R.id.item_recycle_bin_container);
        ImageView delIv = helper.getView(R.id.delete_view);
        ImageView resumeIv = helper.getView(R.id.resume_view);

        // editMode is read at bind time, so changing it needs a redraw. Outside edit mode the
        // delete and restore icons show and the row gets its one swipe consumer, tied to the
        // shared tracker, if it has none yet. In edit mode the row's consumer is disabled.
        SlidingConsumer slidingConsumer = wrapper.getConsumerByType(SlidingConsumer.class);
        if (!editMode) {
            delIv.setVisibility(View.VISIBLE);
            resumeIv.setVisibility(View.VISIBLE);
            if (slidingConsumer == null) {
                // A consumer is created only the first time a wrapper is bound and then stays on
                // that wrapper.
                SwipeConsumer lineSwipeBehavior = new SlidingConsumer();
                lineSwipeBehavior.addToExclusiveGroup(swipeStateTracker);
                ((SlidingConsumer) wrapper.addConsumer(lineSwipeBehavior)).setRelativeMoveFactor(1f);
            } else {
                // setList clears the tracker, so a kept consumer joins it again.
                slidingConsumer.enableDirection(3).addToExclusiveGroup(swipeStateTracker);
            }
        } else {
            delIv.setVisibility(View.GONE);
            resumeIv.setVisibility(View.GONE);
            if (slidingConsumer != null) {
                // The consumer is kept but disabled with the same direction value that
                // enableDirection uses, so leaving edit mode turns it back on.
                slidingConsumer.disableDirection(3);
            }
        }

        TextView belongDateText = helper.getView(R.id.todo_belong_date_tv);
        TextView titleTv = helper.getView(R.id.todo_title_tv);
        TextView taskCountTv = helper.getView(R.id.todo_task_count_tv);
        TextView listingNameTv = helper.getView(R.id.todo_listing_name_tv);
        MyFlowLayout labelsLayout = helper.getView(R.id.todo_labels_layout_tv);
        ImageView selectImg = helper.getView(R.id.todo_complete_iv);
        ImageView markIcon = helper.getView(R.id.mark_iv);
        getContext();
        titleTv.setTextSize(AppUtils.getFontSize());

        titleTv.setText(item.getTitle());
        listingNameTv.setText(item.getProject_name());
        // The total is a string parsed with parseInt, so a null or non-numeric total throws
        // NumberFormatException. For example, "1" finished of "3" shows "1/3".
        if (item.getChilddata() != null && Integer.parseInt(item.getChilddata().getTotal()) > 0) {
            taskCountTv.setVisibility(View.VISIBLE);
            taskCountTv.setText(item.getChilddata().getFinished() + "/" + item.getChilddata().getTotal());
        } else {
            taskCountTv.setVisibility(View.GONE);
        }
        String time_str = item.getBelong_date();
        // The repeat icon shows only for an open item that has a recurrence rule.
        if (!TextUtils.isEmpty(item.getRecurrence_rule())) {
            if (item.getIs_finish() == 0) {
                helper.setVisible(R.id.iv_inbox_going_to_repeat, true);
            } else {
                helper.setGone(R.id.iv_inbox_going_to_repeat, true);
            }
        } else {
            helper.setGone(R.id.iv_inbox_going_to_repeat, true);
        }

        if (editMode) {
            // The tint is reset outside edit mode because recycled views keep their last tint. In
            // edit mode the drawable shows selection; outside it, the selector shows completion.
            selectImg.setImageTintList(ContextCompat.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
            if (item.isSelected()) {
                selectImg.setImageResource(R.drawable.complete_select_bg);
            } else {
                selectImg.setImageResource(R.drawable.un_check);
            }
        } else {
            selectImg.setImageTintList(null);
            selectImg.setSelected(item.getIs_finish() == 1);
            selectImg.setImageResource(R.drawable.selector_complete_item);
        }
        markIcon.setSelected(item.getIs_mark() == 1);
        // Date colors follow the finish state and future flag, as in the other list rows.
        if (!TextUtils.isEmpty(time_str)) {
            belongDateText.setVisibility(View.VISIBLE);
            TimeModel timeModel = DateUtils.getInstance().buildTimeModelFromString(time_str);
            String timeShow;
            timeShow = timeModel.getShowTime();
            belongDateText.setText(timeShow);
            if (item.getIs_finish() == 0) {
                if (!timeModel.isFuture()) {
                    // 如果是旧日期
                    belongDateText.setTextColor(ContextCompat.getColor(MyApplication.appContext, R.color.dateTxtColor));
                } else {
                    belongDateText.setTextColor(ContextCompat.getColor(MyApplication.appContext, R.color.dateTxtColor2));
                }
            } else {
                belongDateText.setTextColor(ContextCompat.getColor(MyApplication.appContext, R.color.dateTxtFinishColor));
            }
        } else {
            belongDateText.setText("");
            // With no date, this view is always GONE.
            belongDateText.setVisibility(View.GONE);
        }
        // Only finish values 1 and 0 restyle the title; any other value keeps the recycled view's
        // color and strike-through.
        if (item.getIs_finish() == 1) {
            titleTv.setText(item.getTitle());
            titleTv.setTextColor(ContextCompat.getColor(MyApplication.appContext, R.color.main_gray_9));
            titleTv.setPaintFlags(titleTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (item.getIs_finish() == 0) {
            titleTv.setText(item.getTitle());
            titleTv.setTextColor(ContextCompat.getColor(MyApplication.appContext, R.color.main_gray_4));
            titleTv.setPaintFlags(titleTv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        List<RecycleBinModel.Label> labels = item.getLabels();
        // Old labels are removed before adding new ones so a recycled row does not keep them.
        labelsLayout.clearViews();
        if (labels != null) {
            // Labels with empty names are skipped.
            for (RecycleBinModel.Label label : labels) {
                BgTextView bgTextView = new BgTextView(labelsLayout.getContext());
                String labelName = label.getLabel_name();
                if (TextUtils.isEmpty(labelName)) {
                    continue;
                }
                bgTextView.setText(labelName);
                // Each chip uses 10 sp text and 6 dp side and 1 dp vertical padding converted
                // through dpToPx. The radius is passed as a dimension resource id.
                bgTextView.setTextSize(10);
                bgTextView.setRadius(R.dimen.label_corner_radius);
                bgTextView.setlAndRPadding(labelsLayout.dpToPx(6));
                bgTextView.setPadding(labelsLayout.dpToPx(6), labelsLayout.dpToPx(1), labelsLayout.dpToPx(6), labelsLayout.dpToPx(1));
                bgTextView.setTextColor(ContextCompat.getColor(labelsLayout.getContext(), R.color.main_gray_9));
                bgTextView.setBg(ContextCompat.getColor(labelsLayout.getContext(), R.color.label_bg_color));
                labelsLayout.addView(bgTextView);
            }
        }
    }
}
