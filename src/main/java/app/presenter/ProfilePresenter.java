package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.CalendarListView;

public class ProfilePresenter extends BasePresenter<CalendarListView> {

    public TodoApi api;

    public ProfilePresenter(TodoApi api) {
        this.api = api;
    }
}
