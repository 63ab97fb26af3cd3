/*
 * Handles a ShareDetailModel response for OrderByPresenter. It passes the model to the
 * ShareDetailView's showShareDetail, or toasts the message on error.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareDetailView;

import com.rallarex.todolist.model.ShareDetailModel;

public class ShareDetailCallback extends ResultCallback<ShareDetailModel> {

    public final OrderByPresenter presenter;

    public ShareDetailCallback(OrderByPresenter orderByPresenter) {
        presenter = orderByPresenter;
    }

    @Override
    public void showError(int pos, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(ShareDetailModel model) {
        ShareDetailView shareDetailView = (ShareDetailView) presenter.view;
        shareDetailView.showShareDetail(model);
    }
}
