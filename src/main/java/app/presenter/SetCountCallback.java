/*
 * Applies a comment-count change to the CommentView. Success calls updateCommentCount with the
 * stored from and to values, then initData. Failure calls initData and toasts the message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.CommentView;

import java.util.List;

public class SetCountCallback extends ResultCallback<List<Object>> {

    public final CommentPresenter presenter;
    /**
     * from and to are kept until the response arrives and are passed to the view unchanged.
     */
    public final int from;
    public final int to;

    public SetCountCallback(CommentPresenter commentPresenter, int from, int to) {
        presenter = commentPresenter;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onSuccess(List<Object> model) {
        ((CommentView) presenter.view).updateCommentCount(from, to);
        ((CommentView) presenter.view).initData();
    }

    @Override
    public void showError(int pos, String msg) {
            ((CommentView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }
}
