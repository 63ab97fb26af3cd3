/*
 * Opens the reply input when the reply control of a CommentReplyDialog is clicked. It reads the
 * dialog's replyCount as a position in the comment fragment's adapter, puts that comment's
 * nickname into the input hint, targets the input at that position and shows it.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.todolist.ui.moment.fragment.CommentFragment;

public class CommentReplyClickListener implements View.OnClickListener {
    public final CommentReplyDialog commentDialog;

    public CommentReplyClickListener(CommentReplyDialog commentReplyDialog) {
        this.commentDialog = commentReplyDialog;
    }

    @Override
    public void onClick(View view) {
        CommentReplyDialog commentDialog = this.commentDialog;
        CommentReplyDialog.CommentReplyListener replyListener = commentDialog.replyListener;
        if (replyListener != null) {
            // replyCount is used as an index into commentsAdapter data, so it must be a valid
            // position there.
            int position = commentDialog.replyCount;
            // The listener is the comment fragment, whose input dialog is opened for a reply
            CommentFragment fragment = (CommentFragment) replyListener;
            fragment.sendDialog.setHint("回复"
                    + fragment.commentsAdapter.getData().get(position).getNickname() + "：");
            // The target is set before show(), so the input opens already bound to this position.
            fragment.sendDialog.setCommentTarget(2, position, "");
            fragment.sendDialog.show();
        }
    }
}
