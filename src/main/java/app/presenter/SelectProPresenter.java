/*
 * Loads the projects the user holds privileges on for a ShareWithMeListView. loadPrivilegeProjects
 * fills CommentParams, subscribes to the multi-project request, and passes the returned list to
 * showShareWithMe or shows a toast on failure.
 */
package app.presenter;

import android.text.TextUtils;

import com.rallarex.todolist.params.CommentParams;

import java.util.List;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeListView;
import app.base.BasePresenter;

public class SelectProPresenter extends BasePresenter<ShareWithMeListView> {

    public TodoApi api;

    public SelectProPresenter(TodoApi api) {
        this.api = api;
    }

    public void loadPrivilegeProjects(String uuid) {
        CommentParams params = new CommentParams();
        // A null or empty uuid leaves params.uuid unset, so the request goes without it.
        if (!TextUtils.isEmpty(uuid)) {
            params.uuid = uuid;
        }
        subscribe(api.getMyPrivilegeProjectsMulti(params), new ResultCallback<List>() {
            @Override
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(List result) {
                view.showShareWithMe(result);
            }
        });
    }

}
