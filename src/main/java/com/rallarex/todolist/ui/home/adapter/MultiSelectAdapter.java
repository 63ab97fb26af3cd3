/*
 * Binds inbox items into rows for a multi-select list and applies batch edits to the rows the user
 * has checked. The batch methods change items in getData() in place and refresh each changed
 * position with notifyItemChanged. Each then calls clearChecked, so the selection is always empty
 * after a move or a date change. convert reads each item's checked flag, finish state, belong
 * date, listing name, child counts, labels and planned count. From these it sets the visibility
 * and style of the row's views.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.util.AppUtils;
import app.util.DateUtils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectAdapter extends BaseQuickAdapter<InboxItemModel, BaseViewHolder> {

    public MultiSelectAdapter(List<InboxItemModel> data) {
        super(R.layout.item_multi_select, data);
    }
    
    /** 重置选中状态*/
    public void clearChecked(){
        // Loops by index so each changed row can be refreshed by its position. Rows that are
        // already unchecked are skipped and not redrawn.
        for (int i = 0;i < getData().size();i ++){
            InboxItemModel model = getData().get(i);
            if (model.isChecked()){
                model.setChecked(false);
                notifyItemChanged(i);
            }
        }
    }
    
    /** 移动选中的事项至新清单*/
    public void moveCheckedToList(ArrayList<InboxItemModel> checkedModel, String listId, String listName){
        List<InboxItemModel> models = getData();
        for (int i = 0;i < models.size();i ++){
            InboxItemModel model = models.get(i);
            for (int j = 0;j < checkedModel.size();j ++){
                InboxItemModel itemModel = checkedModel.get(j);
                if (model.getTodoId().equals(itemModel.getTodoId())){
                    // The list id goes on the wrapped entity and the display name on the model,
                    // which convert shows as the listing label.
                    model.getEntity().setListingId(listId);
                    model.setListingName(listName);
                    notifyItemChanged(i);
                }
            }
        }
        // clearChecked makes a second pass, so a moved row that is still checked gets a second
        // change notification.
        clearChecked();
    }
    
    /** 设置选中事项的日期*/
    public void setCheckedBelongDate(String belongDate){
        // Only checked rows get the new date. In convert, an empty date hides or blanks the date
        // view.
        for (int i = 0;i < getData().size();i ++){
            InboxItemModel model = getData().get(i);
            if (model.isChecked()){
                model.setBelongDate(belongDate);
                notifyItemChanged(i);
            }
        }
        // The checked flags are false after this, so callers must read the selection before
        // calling.
        clearChecked();
    }
    
    @Override
    public void convert(BaseViewHolder helper, InboxItemModel item) {
        ImageView checkImg;           // LeftIconView
        TextView  titleTxt;          // TitleView
        TextView  dateTxt;   // DateView
        TextView  todoChildNumText;    // ChildCountView
        TextView  listingName;    // ListingView
        MyFlowLayout  labelLayout;    // LabelsLayout
        ImageView repeatSignImg; // RecurIconView
        StarView  starView;    // StarView
        
        checkImg = helper.getView(R.id.complete_iv);
        titleTxt = helper.getView(R.id.title_tv);
        dateTxt = helper.getView(R.id.belong_date_tv);
        todoChildNumText = helper.getView(R.id.todo_task_count_tv);
        listingName = helper.getView(R.id.todo_listing_name_tv);
        labelLayout = helper.getView(R.id.todo_labels_layout_tv);
        repeatSignImg = helper.getView(R.id.iv_inbox_going_to_repeat);
        starView = helper.getView(R.id.star_view);
        
        getContext();
        // The font size is read again on every bind, so a changed size setting takes effect as
        // rows rebind.
        titleTxt.setTextSize(AppUtils.getFontSize());
        
        // The counts stay zero when the item has no task model, which hides the child counter.
        int childNum = 0;
        int childFinishNum = 0;
        if (item.getModel() != null) {
            childNum = item.getModel().getTotalChildNum();
            childFinishNum = item.getModel().getFinishChildNum();
        }
        if (childNum == 0){
            todoChildNumText.setVisibility(View.GONE);
        }else {
            todoChildNumText.setVisibility(View.VISIBLE);
            // For example, 2 of 5 finished shows "2/5". At 5 of 5 the finish icon is drawn at the
            // end of the text.
            todoChildNumText.setText(childFinishNum + "/" + childNum);
            if (childNum == childFinishNum){
                todoChildNumText.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(getContext(), R.drawable.text_finish_icon),null);
            }else {
                // The drawable is cleared because a recycled view may still carry the icon from a
                // fully finished row.
                todoChildNumText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
        }
        titleTxt.setText(item.getTodoTitle());
        // 待办事项完成状态
        if (item.getIsFinish() == 1){
            titleTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.main_gray_9));
            // OR adds strike-through, and the AND with the inverted flag removes it, so other
            // paint flags are kept. Only the values 1 and 0 are handled; any other value leaves
            // the title style and repeat icon as the recycled view had them.
            titleTxt.setPaintFlags(titleTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            repeatSignImg.setVisibility(View.GONE);
        }else if (item.getIsFinish() == 0){
            titleTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.main_gray_4));
            titleTxt.setPaintFlags(titleTxt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            if (!TextUtils.isEmpty(item.getRecurrenceRule())){
                repeatSignImg.setVisibility(View.VISIBLE);
            }else {
                repeatSignImg.setVisibility(View.GONE);
            }
        }
        // The left icon's selected state shows the multi-select check, not completion.
        checkImg.setSelected(item.isChecked());
        
        // 待办事项归属日期
        String time_str = item.getBelongDate();
        if (!TextUtils.isEmpty(time_str)){
            dateTxt.setVisibility(View.VISIBLE);
            // DateUtils turns the stored string into display text and a future flag.
            TimeModel timeModel = DateUtils.getInstance().buildTimeModelFromString(time_str);
            String timeShow;
            timeShow = timeModel.getShowTime();
            dateTxt.setText(timeShow);
            // Open tasks use dateTxtColor when the date is not in the future and dateTxtColor2
            // when it is. Finished tasks always use dateTxtFinishColor.
            if (item.getIsFinish() == 0){
                if (!timeModel.isFuture()){
                    // 如果是旧日期
                    dateTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.dateTxtColor));
                }else {
                    dateTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.dateTxtColor2));
                }
            }else {
                dateTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.dateTxtFinishColor));
            }
        }else {
            // With no date, the listing name is checked first, then the child count. INVISIBLE
            // keeps the view's space and GONE collapses it.
            dateTxt.setText("");
            if (!TextUtils.isEmpty(item.getListingName())){
                // 有清单时日期不会消失
                dateTxt.setVisibility(View.INVISIBLE);
            }else if (childNum > 0){ // 没清单有子任务情况下，仍然不会消失
                dateTxt.setVisibility(View.INVISIBLE);
            }else {
                dateTxt.setVisibility(View.GONE);
            }
        }
        
        if (!TextUtils.isEmpty(item.getListingName())) {
            listingName.setVisibility(View.VISIBLE);
            listingName.setText(item.getListingName());
        } else {
            listingName.setVisibility(View.GONE);
        }
        
        TaskListModel model = item.getModel();
        
        // The top margin is set on every bind, so a recycled row does not keep a margin from a row
        // with labels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleTxt.getLayoutParams();
        // Labels show only when the task model is present, even if the item has a label list.
        if (model != null) {
            List<LabelData> labelDataList = item.getLabelList();
            if (labelDataList != null && labelDataList.size() > 0) {
                layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.size_2);
                titleTxt.setLayoutParams(layoutParams);
                labelLayout.setVisibility(View.VISIBLE);
                labelLayout.addLabels(labelDataList);
            } else {
                layoutParams.topMargin = 0;
                titleTxt.setLayoutParams(layoutParams);
                labelLayout.setVisibility(View.GONE);
            }
        } else {
            layoutParams.topMargin = 0;
            titleTxt.setLayoutParams(layoutParams);
            labelLayout.setVisibility(View.GONE);
        }
        
        // The star view appears only when the planned count is above zero, and it gets both the
        // planned and the finished counts.
        if (model != null && model.getPlan_tomato() > 0) {
            starView.setVisibility(View.VISIBLE);
            starView.setStarCounts(model.getPlan_tomato(), model.getFinish_tomato());
        } else {
            starView.setVisibility(View.GONE);
        }
    }
    
}
