/*
 * Passes a successful response to the presenter's view through showPullDatas. The data is cast to
 * PullDatasModel, so any other type throws. Errors show as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PullDatasModel;

public class PullDatasCallback extends ResultCallback {
    public final TaskPresenter presenter;

    public PullDatasCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        PullDatasModel model = (PullDatasModel) data;
        this.presenter.view.showPullDatas(model);
    }
}
