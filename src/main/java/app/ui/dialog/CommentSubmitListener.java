/*
 * Load-more handler for the reply dialog's list. It asks the owning CommentFragment's presenter
 * for comments under the dialog's commentId, using the dialog's current sortMode and the
 * fragment's talkId and courseId.
 */
package app.ui.dialog;

import com.rallarex.todolist.ui.moment.fragment.CommentFragment;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class CommentSubmitListener implements OnLoadMoreListener {
    public final CommentReplyDialog dialog;

    public CommentSubmitListener(CommentReplyDialog commentReplyDialog) {
        this.dialog = commentReplyDialog;
    }

    @Override
    public void onLoadMore() {
        CommentReplyDialog commentReplyDialog = this.dialog;
        // Without a replyListener, the load-more event is ignored.
        if (commentReplyDialog.replyListener != null) {
            int sortMode = commentReplyDialog.sortMode;
            String commentId = commentReplyDialog.commentId;
            CommentFragment fragment = (CommentFragment) commentReplyDialog.replyListener;
            fragment.presenter.loadComments(fragment.talkId, fragment.courseId, sortMode, commentId);
        }
    }
}
