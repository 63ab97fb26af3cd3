/*
 * Binds course entries with a title, a chosen or unchosen marker and, in viewMode 1, the course's
 * count. The model's isSelect flag drives the title, the info layout and the count's enabled state
 * together.
 */
package com.rallarex.todolist.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CourseModel;

/**
 * 发送课程适配器
 */
public class SendCourseAdapter extends BaseQuickAdapter<CourseModel, BaseViewHolder> {

    // 为 1 时显示课程数量
    public int viewMode = 0;

    public SendCourseAdapter() {
        super(R.layout.recycler_item_send_course, null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, CourseModel item) {
        CourseModel courseModel = (CourseModel) item;

        ConstraintLayout courseInfoLayout = helper.getView(R.id.courseInfoLayout);
        TextView courseTitle = helper.getView(R.id.courseTitle);
        ImageView courseChoose = helper.getView(R.id.courseChoose);
        ImageView courseChooseNone = helper.getView(R.id.courseChooseNone);

        courseTitle.setText(courseModel.getTitle());
        // The marker icons swap with INVISIBLE rather than GONE, so switching them never shifts
        // the row's layout.
        if (courseModel.isSelect()){
            courseTitle.setSelected(true);
            courseInfoLayout.setSelected(true);
            courseChoose.setVisibility(View.VISIBLE);
            courseChooseNone.setVisibility(View.INVISIBLE);
            helper.setEnabled(R.id.courseCount, true);
        }else{
            courseTitle.setSelected(false);
            courseInfoLayout.setSelected(false);
            courseChoose.setVisibility(View.INVISIBLE);
            courseChooseNone.setVisibility(View.VISIBLE);
            helper.setEnabled(R.id.courseCount, false);
        }

        // Only mode 1 shows the count and fills it from the model, and this method leaves the
        // count view alone in other modes.
        if (viewMode == 1){
            helper.setVisible(R.id.courseCount, true);
            helper.setText(R.id.courseCount, "" + courseModel.getCount());
        }

    }

}
