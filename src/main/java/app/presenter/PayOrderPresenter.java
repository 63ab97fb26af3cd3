package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.ActivityPayView;

public class PayOrderPresenter extends BasePresenter<ActivityPayView> {

    public TodoApi api;

    public PayOrderPresenter(TodoApi api) {
        this.api = api;
    }
}
