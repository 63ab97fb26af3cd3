/*
 * Passes a PullDatasModel to the PayView's showPullResult. On error it calls showPayEmpty instead,
 * showing no message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.PayView;

import com.rallarex.todolist.model.PullDatasModel;

public class PullDataSyncCallback extends ResultCallback<PullDatasModel> {

    public final PendingTaskPresenter presenter;

    public PullDataSyncCallback(PendingTaskPresenter initDataPresenter) {
        presenter = initDataPresenter;
    }

    @Override
    public void onSuccess(PullDatasModel model) {
        ((PayView) presenter.view).showPullResult(model);
    }

    @Override
    public void showError(int pos, String msg) {
        ((PayView) presenter.view).showPayEmpty();
    }
}
