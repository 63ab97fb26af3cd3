/*
 * Sends share permission changes for a ShareView. updatePermission puts the item id and the
 * permission value in SharedParams. It calls changePrivilege and only reacts on failure, with a
 * toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.util.CommonUtils;
import app.view.ShareView;

import com.rallarex.todolist.params.SharedParams;

import java.util.List;

public class SharePresenter extends BasePresenter<ShareView> {

    public TodoApi api;

    public SharePresenter(TodoApi todoApi) {
        api = todoApi;
    }

    public void updatePermission(String id, String type) {
        SharedParams sharedParams = new SharedParams();
        sharedParams.id = id;
        // The caller's type string is sent as the permission value.
        sharedParams.permission = type;
        subscribe(api.changePrivilege(sharedParams),new ResultCallback<List<Object>>() {
            // A successful change leaves the view untouched.
            @Override
            public void onSuccess(List<Object> model) {

            }

            @Override
            public void showError(int pos, String msg) {
                CommonUtils.showCenteredToast(msg);
            }
        });
    }
}
