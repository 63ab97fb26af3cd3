/*
 * Forwards long-poster data to an AccountPresenter's view, cast to PosterDataView, through
 * showLongPoster; a failed request leads to neither a toast nor a view call.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.PosterDataView;
import com.rallarex.todolist.model.poster.LongDataModel;

public class LongDataCallback extends ResultCallback<LongDataModel> {

    public final AccountPresenter presenter;

    public LongDataCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
    }

    @Override
    public void onSuccess(LongDataModel result) {
        ((PosterDataView) presenter.view).showLongPoster(result);
    }

}
