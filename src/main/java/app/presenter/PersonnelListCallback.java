/*
 * Shows the users inside a SharedUserListModel on a SharedUserPresenter's view, cast to
 * SharedUserView; an error becomes a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SharedUserView;
import com.rallarex.todolist.model.SharedUserListModel;
import com.rallarex.todolist.model.SharedUserModel;

import java.util.List;

public class PersonnelListCallback extends ResultCallback<SharedUserListModel> {

    public final SharedUserPresenter presenter;

    public PersonnelListCallback(SharedUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(SharedUserListModel result) {
        // A null result skips the view call entirely; a non-null one passes getList to
        // showSharedUsers as returned.
        if (result != null) {
            List<SharedUserModel> list = result.getList();
            ((SharedUserView) presenter.view).showSharedUsers(list);
        }
    }

}
