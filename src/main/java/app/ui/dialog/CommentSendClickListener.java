/*
 * Handles a tap on the comment dialog's send button. It reads the dialog's target fields and typed
 * text, then dispatches through the CommentFragment's presenter. Type 1 builds a CommentParam and
 * subscribes to commentTalk or commentMoment, depending on presenter.mode, with a
 * CommentEditCallback. Types 2 and 3 reply to the comment at the dialog's position. After dispatch
 * the input is cleared and the dialog dismissed.
 */
package app.ui.dialog;

import android.view.View;

import app.presenter.CommentEditCallback;
import app.presenter.CommentPresenter;

import com.rallarex.todolist.params.CommentParam;
import com.rallarex.todolist.ui.moment.fragment.CommentFragment;

public class CommentSendClickListener implements View.OnClickListener{
    public CommentSendClickListener(CommentDialog dialog){this.dialog=dialog;}
    public final CommentDialog dialog;

    @Override
    public void onClick(View view) {
        // With no listener set the tap is ignored entirely: no request is made, nothing is cleared
        // and the dialog stays open.
        if(dialog.sendListener!=null){
            int type=dialog.commentType;
            String content=dialog.inputView.getText().toString();
            int pos=dialog.position;
            String subContent=dialog.content;
            // sendListener must be a CommentFragment, or this cast throws ClassCastException; the
            // fragment supplies the presenter, the ids and the adapter.
            CommentFragment fragment=(CommentFragment)dialog.sendListener;
            if (type == 1) {
                CommentPresenter presenter = fragment.presenter;
                String talkId = fragment.talkId;
                String courseId = fragment.courseId;
                CommentParam param = new CommentParam();
                param.talk_id = talkId;
                param.course_id = courseId;
                param.content = content;
                int sourceType = presenter.mode;
                presenter.subscribe(sourceType == 1 ? presenter.api.commentTalk(param) : sourceType == 2 ? presenter.api.commentMoment(param) : null, new CommentEditCallback(presenter, content));
            } else if (type == 2) {
                CommentPresenter presenter = fragment.presenter;
                String talkId = fragment.talkId;
                String courseId = fragment.courseId;
                // pos must be a valid index into the adapter's data, or get throws
                // IndexOutOfBoundsException.
                String commentId = fragment.commentsAdapter.getData().get(pos).getId();
                presenter.replyComment(talkId, courseId, commentId, subContent, content, pos);
            } else if (type == 3) {
                CommentPresenter presenter = fragment.presenter;
                String talkId = fragment.talkId;
                String courseId = fragment.courseId;
                String commentId = fragment.commentsAdapter.getData().get(pos).getId();
                presenter.replyComment(talkId, courseId, commentId, subContent, content, pos);
            }
            // The input is cleared before dismissing, so a reused dialog starts empty.
            dialog.inputView.setText("");
            dialog.dismiss();
        }
    }
}
