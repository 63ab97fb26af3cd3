package app.presenter;

import app.network.TodoApi;
import app.view.AccountView;
import app.base.BasePresenter;

/**
 * Backs an AccountView; the login and account-change callbacks report to it.
 */
public class ScheduleListPresenter extends BasePresenter<AccountView> {

    public TodoApi api;

    public ScheduleListPresenter(TodoApi api) {
        this.api = api;
    }

}
