/*
 * Handles taps on child views of comment rows in the reply dialog's list. The praise icon toggles
 * a like on that comment, and the reply text opens the shared input dialog aimed at that comment.
 * All work is handed to the CommentFragment stored as the dialog's replyListener. With no listener
 * set, taps do nothing.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CommentsModel;
import com.rallarex.todolist.ui.moment.fragment.CommentFragment;

public class CommentItemClickListener implements OnItemChildClickListener {
    public final CommentReplyDialog owner;

    public CommentItemClickListener(CommentReplyDialog commentReplyDialog) {
        this.owner = commentReplyDialog;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The adapter's data must hold CommentsModel items, and position indexes that list.
        CommentsModel commentsModel = (CommentsModel) baseQuickAdapter.getData().get(position);
        int id = view.getId();
        // Any child id other than the two handled here is ignored.
        if (id != R.id.ic_comment_reply) {
            if (id == R.id.tv_comment_reply_request) {
                // replyListener must be a CommentFragment whose sendDialog is already
                // created.
                if (this.owner.replyListener != null) {
                    String nickname = commentsModel.getNickname();
                    int replyCount = this.owner.replyCount;
                    // String concatenation turns the id into text, so 42 becomes "42".
                    String commentId = "" + commentsModel.getId();
                    CommentFragment fragment = (CommentFragment) this.owner.replyListener;
                    // The hint is 回复 followed by the nickname and a full-width colon; for example,
                    // nickname abc gives 回复abc：.
                    fragment.sendDialog.setHint("回复" + nickname + "：");
                    fragment.sendDialog.setCommentTarget(3, replyCount, commentId);
                    fragment.sendDialog.show();
                }
            }
        } else if (this.owner.replyListener != null) {
            // 2 cancels an existing praise, 1 adds one
            if (commentsModel.getIs_praise() == 1) {
                ((CommentFragment) this.owner.replyListener).sendComment(2, this.owner.commentId, commentsModel.getId(), position);
            } else {
                ((CommentFragment) this.owner.replyListener).sendComment(1, this.owner.commentId, commentsModel.getId(), position);
            }
        }
    }
}
