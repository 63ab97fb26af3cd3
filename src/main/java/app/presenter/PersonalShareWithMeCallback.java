/*
 * Passes a ShareWithMeAndTaskModel result to showPullShare on the view of the
 * SharedProjectPresenter given at construction; a failure leaves the view unchanged and only shows
 * the message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import com.rallarex.todolist.model.ShareWithMeAndTaskModel;

public class PersonalShareWithMeCallback extends ResultCallback<ShareWithMeAndTaskModel> {
    public final SharedProjectPresenter presenter;

    public PersonalShareWithMeCallback(SharedProjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(ShareWithMeAndTaskModel data) {
        presenter.view.showPullShare(data);
    }
}
