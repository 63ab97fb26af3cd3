/*
 * Shows the activity's top shadow image while the list is dragged or settling, and hides it when
 * scrolling becomes idle; any other state changes nothing.
 */
package app.course.player;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.moment.MyCourseActivity;

public class MyCourseScrollListener extends RecyclerView.OnScrollListener {
    public final MyCourseActivity activity;

    public MyCourseScrollListener(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // mImgShadowTop must be set before the first scroll event, because it is used here with no
        // null check.
        switch (newState){
            case RecyclerView.SCROLL_STATE_IDLE:
                activity.mImgShadowTop.setVisibility(View.GONE);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                activity.mImgShadowTop.setVisibility(View.VISIBLE);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                activity.mImgShadowTop.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
