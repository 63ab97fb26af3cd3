/*
 * Opens a detail screen for a tapped item in the my-course list. Type "moment" starts the video
 * detail through AppUtils.startVideoDetail with the item's id, title and subtitle. Type "template"
 * starts TemplateDetailActivity with the item under templateData, and other types do nothing.
 */
package app.course.player;

import app.presenter.AppUtils;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.ui.moment.MyCourseActivity;
import com.rallarex.todolist.ui.moment.TemplateDetailActivity;

public class MyCourseItemClickListener implements OnItemClickListener {
    public final MyCourseActivity activity;

    public MyCourseItemClickListener(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter's current data list.
        CourseModel item = ((BaseQuickAdapter<CourseModel, ?>) adapter).getData().get(position);
        // The item and its type must not be null here, because getType().equals is called on them
        // directly.
        if(item.getType().equals("moment")){
            AppUtils.startVideoDetail(activity, item.getId(), item.getTitle(), item.getSubtitle());
        }else if(item.getType().equals("template")){
            Intent intent = new Intent(activity, TemplateDetailActivity.class);
            intent.putExtra("templateData", item);
            activity.startActivity(intent);
        }

    }
}
