/*
 * Shows the activity's top shadow image while the list is dragged or settling after a fling, and
 * hides it once scrolling stops. While mImgShadowTop is null, scroll events change nothing.
 */
package app.course.player;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.moment.MomentActivity;

public class MomentScrollListener extends RecyclerView.OnScrollListener {
    public final MomentActivity activity;

    public MomentScrollListener(MomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Each case returns early when mImgShadowTop is null; any other state falls to default and
        // changes nothing.
        switch (newState){
            case RecyclerView.SCROLL_STATE_IDLE:
                if(activity.mImgShadowTop == null){
                    return;
                }
                activity.mImgShadowTop.setVisibility(View.GONE);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if(activity.mImgShadowTop == null){
                    return;
                }
                activity.mImgShadowTop.setVisibility(View.VISIBLE);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if(activity.mImgShadowTop == null){
                    return;
                }
                activity.mImgShadowTop.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
