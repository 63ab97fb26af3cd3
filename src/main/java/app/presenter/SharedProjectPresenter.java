package app.presenter;

import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.base.BasePresenter;
import app.util.CommonUtils;
import app.view.SharedPullTaskView;

import com.rallarex.todolist.params.SharedParams;

import java.util.List;

public class SharedProjectPresenter extends BasePresenter<SharedPullTaskView> {

    /**
     * Created on the first fetch and reused afterwards. Each call overwrites uuid, so every
     * request is given this same params object.
     */
    public SharedParams sharedParams;
    public TodoApi api;

    public SharedProjectPresenter(TodoApi api) {
        this.api = api;
    }

    public void fetchSharedProject(String uuid) {
        if (sharedParams == null) {
            sharedParams = new SharedParams();
        }
        sharedParams.uuid = uuid;
        subscribe(api.cancelInvite(sharedParams), new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                List sharedModels = (List) result;
                view.showPullTaskEmpty();
            }

            @Override
            public void showError(int code, String msg) {
                view.onFail();
                CommonUtils.showCenteredToast(msg);
            }
        });
    }
}
