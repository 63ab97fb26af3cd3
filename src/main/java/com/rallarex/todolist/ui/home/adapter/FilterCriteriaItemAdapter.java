/*
 * Shows one card's filter criteria as rows with a title, an optional sub text, an optional edit
 * button and a check icon. Row and icon clicks go to listener objects built from this adapter, the
 * item and the holder. bindDateRange and bindRelativeDays write the chosen values back into the
 * model, clear every row's checked flag, mark only the chosen row, and refresh the whole list.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.dialog.DayPickerDialog;
import app.ui.dialog.DateRangeDialog;
import app.ui.dialog.TagSelectDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.CustomInputPopup;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.ui.home.listener.FilterCriteriaClickListener;
import app.ui.home.listener.FilterCriteriaItemClickListener;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

import java.lang.ref.WeakReference;

/**
 * 过滤项每项适配器
 */
public class FilterCriteriaItemAdapter extends BaseQuickAdapter<FilterCriteriaModel, BaseViewHolder> {
    /**
     * These dialog and popup fields are public and are never assigned inside this class.
     */
    public DateRangeDialog startDateHelper;
    public DateRangeDialog endDateHelper;
    public DayPickerDialog pastDaysHelper;
    public DayPickerDialog futureDaysHelper;
    public TagSelectDialog weekHelper;
    public CustomInputPopup yearHelper;
    public GroupListPresenter dateRangeHelper;
    public WeakReference<Activity> activityRef;
    public boolean editable;


    public FilterCriteriaItemAdapter(WeakReference<Activity> activityRef, boolean editable) {
        super(R.layout.group_list_item, null);
        this.activityRef = activityRef;
        this.editable = editable;
    }


    /**
     * Each millisecond value is formatted twice: once in the Chinese display pattern for the sub
     * text, and once as yyyy-MM-dd for the start and end dates stored in the model. The display
     * text is joined with a dash.
     */
    public final void bindDateRange(@NonNull BaseViewHolder holder, long startDate, long endDate, FilterCriteriaModel item) {
        String startTxt = DateUtils.getInstance().formatMillis(startDate, "yyyy年MM月dd日");
        String endTxt = DateUtils.getInstance().formatMillis(endDate, "yyyy年MM月dd日");
        holder.setText(R.id.sub_text, startTxt + "-" + endTxt);
        holder.setVisible(R.id.sub_text, true);
        item.setStartDate(DateUtils.getInstance().formatMillis(startDate, "yyyy-MM-dd"));
        item.setEndDate(DateUtils.getInstance().formatMillis(endDate, "yyyy-MM-dd"));
        item.setSubText(startTxt + "-" + endTxt);
        for (FilterCriteriaModel info : getData()) {
            info.setChecked(false);
        }
        item.setChecked(true);
        // A full refresh is needed because every row's checked flag may have changed, not just
        // this one.
        notifyDataSetChanged();
    }

    /**
     * A checked icon is tinted with the alternate theme colour. An unchecked icon has its tint
     * cleared, because a recycled icon would otherwise keep the tint from its earlier item.
     */
    public final void updateCheckIcon(FilterCriteriaModel item, ImageView checkedIcon) {
        if (item.isChecked()) {
            checkedIcon.setImageResource(R.drawable.baseline_check_circle_24);
            ColorStateList tintList = ContextCompat.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId());
            checkedIcon.setImageTintList(tintList);
        } else {
            checkedIcon.setImageResource(R.drawable.baseline_not_selected_circle_24);
            checkedIcon.setImageTintList(null);
        }
    }

    /**
     * Stores the days as prefix plus count, for example "-" and 7 give "-7" while an empty prefix
     * gives "7". It does not notify, so the caller has to refresh the list.
     */
    public final void updateDaysSelection(int days, FilterCriteriaModel item, StringBuilder daysTxt, String prefix) {
        item.setDays(prefix + days);
        item.setSubText(daysTxt.toString());
        for (FilterCriteriaModel info : getData()) {
            info.setChecked(false);
        }
        item.setChecked(true);
    }

    /**
     * oldMax picks the direction: 1 means past and adds a "-" prefix, 0 means future, and any
     * other value adds no direction word and no prefix. For example, oldMax 1 and max 7 give the
     * sub text 过去7天 and the stored days "-7".
     */
    public final void bindRelativeDays(@NonNull BaseViewHolder holder, int oldMax, int max, FilterCriteriaModel item) {
        StringBuilder daysTxt = new StringBuilder();
        String prefix = "";
        if (oldMax == 1) {
            // 过去N天
            daysTxt.append("过去");
            prefix = "-";
        } else if (oldMax == 0) {
            // 未来N天
            daysTxt.append("未来");
        }
        daysTxt.append(max).append("天");
        holder.setText(R.id.sub_text, daysTxt.toString());
        holder.setVisible(R.id.sub_text, true);
        updateDaysSelection(max, item, daysTxt, prefix);
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilterCriteriaModel item) {
        ImageView checkedIcon = holder.getView(R.id.checked_icon);
        TextView editBtn = holder.getView(R.id.edit_btn);
        // A zero resource id leaves the title text unchanged.
        if (item.getTextRes() != 0) holder.setText(R.id.title_text, MyApplication.instance.getString(item.getTextRes()));
        holder.setText(R.id.sub_text, item.getSubText());
        // TextUtils.isEmpty treats null as empty, so a missing sub text hides the view.
        holder.setGone(R.id.sub_text, TextUtils.isEmpty(item.getSubText()));
        holder.setGone(R.id.edit_btn, !item.isEnableEdit());
        updateCheckIcon(item, checkedIcon);

        // 编辑按钮背景着色为主题色
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(MyApplication.appContext.getResources(), R.drawable.check_btn_bg, null);
        if (drawable != null)
            drawable.setTint(MyApplication.instance.getResources().getColor(CommonUtils.getThemeResId()));
        editBtn.setBackground(drawable);

        // 设置点击条件事件
        View rootLayout = holder.getView(R.id.item_layout);
        // New listeners are made on every bind so they refer to the current item and holder, not
        // to an item the recycled view showed before.
        rootLayout.setOnClickListener(new FilterCriteriaClickListener(this, item, holder, checkedIcon));
        checkedIcon.setOnClickListener(new FilterCriteriaItemClickListener(this, item, holder));
    }
}
