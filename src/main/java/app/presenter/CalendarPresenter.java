package app.presenter;

import app.network.TodoApi;
import app.view.ErrorView;
import app.base.BasePresenter;

/**
 * Backs an ErrorView; StringListCallback reports its results.
 */
public class CalendarPresenter extends BasePresenter<ErrorView> {

    public TodoApi api;

    public CalendarPresenter(TodoApi api) {
        this.api = api;
    }

}
