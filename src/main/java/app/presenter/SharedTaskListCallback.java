/*
 * Forwards the List that a success carries to showCdkeys on the view of the PhonePresenter given
 * at construction; a failure only shows the message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import java.util.List;

public class SharedTaskListCallback extends ResultCallback<List> {
    public final PhonePresenter presenter;

    public SharedTaskListCallback(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showCdkeys(data);
    }
}
