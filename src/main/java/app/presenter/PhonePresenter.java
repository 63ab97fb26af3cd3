package app.presenter;

import android.text.TextUtils;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.view.CdkeyView;

import com.rallarex.todolist.params.PhoneParams;

import java.util.List;

import app.base.BasePresenter;

public class PhonePresenter extends BasePresenter<CdkeyView> {
    public TodoApi todoApi;

    public PhonePresenter(TodoApi todoApi) {
        this.todoApi = todoApi;
    }

    public void loadPhones(String isUsed, String type) {
        PhoneParams phoneParams = new PhoneParams();
        // A null or empty type is left unset on the params, while is_used is copied as given.
        if (!TextUtils.isEmpty(type)) {
            phoneParams.setType(type);
        }
        phoneParams.is_used = isUsed;
        subscribe(todoApi.getCodeListByProductAndGroup(phoneParams), new ResultCallback<List>() {
            // Errors are ignored, so the view is not updated on failure.
            @Override
            public void showError(int code, String msg) {

            }

            @Override
            public void onSuccess(List data) {
                ((CdkeyView) view).showCdkeyList(data);
            }
        });
    }
}
