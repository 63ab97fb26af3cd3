/*
 * Turns a tap on a comment into reply mode on the task detail screen. It finds the tapped comment
 * by layout position and reaches the activity through the adapter's click listener. It then
 * records the comment author's id as the reply target and opens the comment box with a reply hint
 * and the keyboard.
 */
package app.company.detail.comment;

import android.view.View;

import app.company.detail.CommentActionListener;
import app.util.AppUtils;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CommentModel;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.company.adapter.CommentAdapter;

public final class CommentReplyClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder viewHolder;

    public CommentReplyClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        int position = viewHolder.getLayoutPosition();
        CommentAdapter.OnItemClickListener listener = adapter.onItemClickListener;
        // With no item click listener set, the tap does nothing. A listener that is not a
        // CommentActionListener throws ClassCastException at the cast below.
        if (listener != null) {
            CommentModel model = (CommentModel) adapter.items.get(position);
            CompanyTaskDetailActivity activity = ((CommentActionListener) listener).activity;
            // When offline, replyMode and replyTarget stay untouched and only a toast appears.
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.replyMode = true;
                activity.replyTarget = String.valueOf(model.getU_id());
                if (activity.layoutAddComment.getVisibility() == View.GONE) {
                    activity.layoutAddComment.setVisibility(View.VISIBLE);
                }
                activity.etComment.requestFocus();
                activity.etComment.setHint("回复" + model.getNickname());
                CommonUtils.showSoftInput(activity, activity.etComment);
            } else {
                CommonUtils.showCenteredToast(activity.getString(R.string.network_unavailable_check));
            }
        }
    }
}
