/*
 * Binds task rows for a multi-select list in which each row's check mark mirrors the model's
 * checked flag, and bulk operations walk the adapter's data to change flags or dates. convert
 * fills one recycled row from a task. It styles the title by finish state, colors a date chip by
 * overdue state, and shows a finished/total subtask counter, a project chip and a label flow. Left
 * and top margins depend on which of these chips are present. moveCheckedToDate relies on
 * clearChecked to reset the selection after it reassigns dates.
 */
package com.rallarex.todolist.company.adapter;

import app.util.AppUtils;
import app.util.DateUtils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.StarView;

import java.util.List;

public class CompanyMultiSelectAdapter extends BaseQuickAdapter<PullTaskModel, BaseViewHolder> {

    public CompanyMultiSelectAdapter() {
        super(R.layout.item_todo_multi_view, null);
    }

    /**
     * Unchecks every checked row and refreshes only the positions that changed, so rows that were
     * already unchecked are not rebound.
     */
    public void clearChecked() {
        for (int i = 0; i < getData().size(); i++) {
            PullTaskModel pullTaskModel = getData().get(i);
            if (pullTaskModel.isChecked()) {
                pullTaskModel.setChecked(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Each checked task gets the new date and is refreshed. The trailing clearChecked then
     * unchecks those same rows, so each moved row is notified twice and ends up unselected. An
     * empty list does nothing.
     */
    public void moveCheckedToDate(String date) {
        for (int i = 0; i < getData().size(); i++) {
            PullTaskModel pullTaskModel = getData().get(i);
            if (pullTaskModel.isChecked()) {
                pullTaskModel.setBelong_date(date);
                notifyItemChanged(i);
            }
        }
        clearChecked();

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PullTaskModel item) {
        ImageView checkIv = helper.getView(R.id.iv_check);
        TextView todoNameTv = helper.getView(R.id.tv_todo_name);
        BgTextView todoTimeTv = helper.getView(R.id.tv_todo_time);
        BgTextView subtaskTotalTv = helper.getView(R.id.tv_todo_subtask_total);
        BgTextView projectItem = helper.getView(R.id.project_flag);
        MyFlowLayout labelLayout = helper.getView(R.id.rv_todo_label);
        ImageView iv_repeat = helper.getView(R.id.iv_repeat);
        StarView star_view = helper.getView(R.id.star_view);
        float fontSize = AppUtils.getFontSize();
        todoNameTv.setTextSize(fontSize);
        int total = 0;
        int finish = 0;
        // Subtask counts arrive as strings, and both must parse as decimal integers or parseInt
        // throws. Without child data both counts stay 0, which hides the counter below.
        if (item.getChildData() != null) {
            total = Integer.parseInt(item.getChildData().getTotal());
            finish = Integer.parseInt(item.getChildData().getFinished());
        }

        todoNameTv.setText(item.getTitle());
        // is_finish 1 greys the title, strikes it through and hides the repeat icon. 0 restores
        // the normal color and clears only the strike-through bit with a mask, so other paint
        // flags survive; it shows the repeat icon only when a recurrence rule is set.
        if (item.getIs_finish() == 1) {
            todoNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_color_gray_6));
            todoNameTv.setPaintFlags(todoNameTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            iv_repeat.setVisibility(View.GONE);

        } else {

            if (item.getIs_finish() == 0) {
                todoNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
                todoNameTv.setPaintFlags(todoNameTv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                if (!TextUtils.isEmpty(item.getRecurrence_rule())) {
                    iv_repeat.setVisibility(View.VISIBLE);
                } else {
                    iv_repeat.setVisibility(View.GONE);
                }
            }
        }
        checkIv.setSelected(item.isChecked());
        String belong_date = item.getBelong_date();
        if (!TextUtils.isEmpty(belong_date)) {
            todoTimeTv.setVisibility(View.VISIBLE);
            TimeModel timeModel = DateUtils.getInstance().buildTimeModelFromString(belong_date);
            todoTimeTv.setText(timeModel.getShowTime());
            // Unfinished tasks whose date is not in the future are shown in red and future ones in
            // translucent black. Finished tasks are grey whatever their date.
            if (item.getIs_finish() == 0) {
                if (!timeModel.isFuture()) {
                    todoTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_default_text_red_FF3B47));
                } else {
                    todoTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_alpha_40));
                }

            } else {
                todoTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9b));
            }

        } else {
            // Without a date the chip is emptied. INVISIBLE keeps its space when a project or
            // subtask chip follows, while GONE collapses it when neither does.
            todoTimeTv.setText("");
            if (!TextUtils.isEmpty(item.getProject_name())) {
                todoTimeTv.setVisibility(View.INVISIBLE);
            } else if (total > 0) {
                todoTimeTv.setVisibility(View.INVISIBLE);
            } else {

                todoTimeTv.setVisibility(View.GONE);
            }
        }

        if (total == 0) {
            subtaskTotalTv.setVisibility(View.GONE);

        } else {
            subtaskTotalTv.setVisibility(View.VISIBLE);
            subtaskTotalTv.setText(finish + "/" + total);
            // The completion drawable shows only when all subtasks are done, e.g. 3/3. It is
            // cleared otherwise, e.g. 2/3, so a recycled row does not keep it.
            if (total == finish) {
                subtaskTotalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.selector_subtask_complete), null);
            } else {
                subtaskTotalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) subtaskTotalTv.getLayoutParams();
            // The counter gets an 8dp gap only when a date chip sits before it.
            if (TextUtils.isEmpty(item.getBelong_date())) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);

            }
            subtaskTotalTv.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(item.getProject_name())) {
            projectItem.setVisibility(View.VISIBLE);
            projectItem.setText(item.getProject_name());

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) projectItem.getLayoutParams();
            // The project chip sits flush left only when neither a date chip nor a subtask chip
            // precedes it. For example, no date with total 2 still gives the 8dp gap.
            if (TextUtils.isEmpty(item.getBelong_date()) && total == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);

            }
            projectItem.setLayoutParams(layoutParams);
        } else {
            projectItem.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) todoNameTv.getLayoutParams();
        List<PullTaskLabelModel> labels = item.getLabels();

        // Labels push the title down by 8dp. Otherwise the margin is reset to 0, so a recycled row
        // does not keep the earlier offset.
        if (labels != null && labels.size() > 0) {
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
            todoNameTv.setLayoutParams(layoutParams);

            labelLayout.setVisibility(View.VISIBLE);
            labelLayout.setLabelModels(labels);
        } else {
            layoutParams.topMargin = 0;
            todoNameTv.setLayoutParams(layoutParams);
            labelLayout.setVisibility(View.GONE);
        }

        // The star is hidden on every row of this list.
        star_view.setVisibility(View.GONE);
    }
}
