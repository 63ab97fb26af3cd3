package app.company.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;

import com.google.gson.Gson;

import app.company.view.ScheduleView;

/**
 * Presenter for ScheduleView. Only the api is kept as a field.
 */
public class SchedulePresenter extends BasePresenter<ScheduleView> {
    public TodoApi api;

    public SchedulePresenter(TodoApi api) {
        this.api = api;
        new Gson();
    }
}
