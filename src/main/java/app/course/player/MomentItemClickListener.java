/*
 * Opens a detail screen for a tapped item in the moment list. Items of type "moment" go to the
 * video detail through AppUtils.startVideoDetail with their id, title and subtitle. Items of type
 * "template" start TemplateDetailActivity with the item attached, and any other type does nothing.
 */
package app.course.player;

import app.presenter.AppUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.ui.moment.MomentActivity;
import com.rallarex.todolist.ui.moment.TemplateDetailActivity;
import com.rallarex.todolist.widget.alivideo.DragPlayView;

public class MomentItemClickListener implements OnItemClickListener, DragPlayView.DragPlayListener {
    public final MomentActivity activity;

    public MomentItemClickListener(MomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter's current data list.
        CourseModel item = ((BaseQuickAdapter<CourseModel, ?>) adapter).getData().get(position);
        // A null entry in the list is ignored.
        if (item == null) {
            return;
        }
        // TextUtils.equals accepts a null type without throwing, and a null type matches neither
        // branch.
        if (TextUtils.equals(item.getType(), "moment")) {
            AppUtils.startVideoDetail(activity, item.getId(), item.getTitle(), item.getSubtitle());
        } else if (TextUtils.equals(item.getType(), "template")) {
            Intent intent = new Intent(activity, TemplateDetailActivity.class);
            // The whole item travels in the intent under the key templateData, which the putExtra
            // overload requires to be Parcelable or Serializable.
            intent.putExtra("templateData", item);
            activity.startActivity(intent);
        }
    }
}
