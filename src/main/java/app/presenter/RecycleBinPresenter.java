package app.presenter;

import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.base.BasePresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.view.RecycleBinView;

import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.home.model.RecycleBinModels;

public class RecycleBinPresenter extends BasePresenter<RecycleBinView> {

    public TodoApi api;

    public RecycleBinPresenter(TodoApi api) {
        this.api = api;
    }

    /**
     * A new PhoneParams is built on each call, so separate fetches share no request state. Page
     * and size are stored in it as strings.
     */
    public void fetchRecycleBin(int page, int size) {
        PhoneParams params = new PhoneParams();
        params.page = AppHelper.concatIntString(page, "");
        params.size = AppHelper.concatIntString(size, "");
        // The response must be a RecycleBinModels. Only its getList() reaches the view, and it is
        // passed as returned, even when null or empty.
        subscribe(api.getRecycleTodoList(params), new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                RecycleBinModels taskModels = (RecycleBinModels) result;
                view.showRecycleBin(taskModels.getList());
            }

            @Override
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }
        });
    }
}
