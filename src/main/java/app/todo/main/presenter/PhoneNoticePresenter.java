package app.todo.main.presenter;

import app.base.BasePresenter;
import app.network.TodoApi;
import app.todo.main.contract.PhoneNoticeView;

/**
 * Holds the API for the phone reminder screen; the PhoneNotice observers reach its view.
 */
public class PhoneNoticePresenter extends BasePresenter<PhoneNoticeView> {

    public TodoApi apiService;

    public PhoneNoticePresenter(TodoApi apiService) {
        this.apiService = apiService;
    }
}
