package app.presenter;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.MainView;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.PhoneParams;

public class DataPullPresenter extends BasePresenter<MainView> {

    public TodoApi api;
    public OrderByParams orderParams;
    public PhoneParams phoneParams;

    public DataPullPresenter(TodoApi todoApi) {
        this.api = todoApi;
    }

    public void pullDatasPaged(String uuid, final int page) {
        // Created on first use and then kept, so later calls overwrite only uuid and leave any
        // other fields as they were.
        if (orderParams == null) {
            orderParams = new OrderByParams();
        }
        // The loading indicator is hidden before the request is sent, not when it returns.
        view.hideLoading();
        orderParams.uuid = uuid;
        subscribe(api.copyProject(orderParams), new ResultCallback() {
            @Override
            public void showError(int errorCode, String msg) {
                CommonUtils.showCenteredToast(msg);
                view.initData();
            }

            @Override
            public void onSuccess(Object result) {
                PullDatasModel data = (PullDatasModel) result;
                view.showPullDatasPage(data,page);
                view.initData();
            }
        });
    }

    public void loadPhonePage(final int page) {
        PhoneParams phoneParams = new PhoneParams();
        // The last pull time from AppPrefs and the page number are both sent as strings; appending
        // an empty string turns each number into text.
        phoneParams.setLast_time(AppPrefs.getPullDataLastTime()+"");
        phoneParams.page = page+"";
        subscribe(api.pullProjectListNew(phoneParams), new ResultCallback() {
            @Override
            public void showError(int errorCode, String msg) {
               // Any failure of this pull logs the user out, whatever the error code.
               view.onLogout();
            }

            @Override
            public void onSuccess(Object result) {
                PullDatasModel data = (PullDatasModel) result;
                view.showPullDatas(data);
            }
        });
    }

}
