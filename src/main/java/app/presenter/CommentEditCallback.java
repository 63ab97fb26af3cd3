/*
 * Reports the outcome of a comment edit to the CommentView. On success the edited text goes to
 * showCommentError and then initData runs. On failure initData runs and the message is toasted.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.CommentView;

import java.util.List;

public class CommentEditCallback extends ResultCallback<List<Object>> {

    public final CommentPresenter presenter;
    public final String text;

    public CommentEditCallback(CommentPresenter commentPresenter, String text) {
        presenter = commentPresenter;
        // Kept so the text is still at hand when the asynchronous success arrives.
        this.text = text;
    }

    @Override
    public void onSuccess(List<Object> model) {
        ((CommentView) presenter.view).showCommentError(text);
        ((CommentView) presenter.view).initData();
    }

    /**
     * initData runs on both outcomes, so the view is refreshed whether or not the edit went
     * through.
     */
    @Override
    public void showError(int pos, String msg) {
        ((CommentView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }
}
