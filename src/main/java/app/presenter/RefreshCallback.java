package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TaskListView;

import java.util.List;

public class RefreshCallback extends ResultCallback<List<Object>> {

    public final PlannedTaskPresenter presenter;

    public RefreshCallback(PlannedTaskPresenter plannedTaskPresenter) {
        presenter=plannedTaskPresenter;
    }

    /**
     * Success calls onCompanyTaskFinished on the task list view. A failure only toasts the message.
     */
    @Override
    public void onSuccess(List<Object> model) {
            ((TaskListView) presenter.view).onCompanyTaskFinished();
    }

    @Override
    public void showError(int code, String message) {
        CommonUtils.showCenteredToast(message);
    }
}
