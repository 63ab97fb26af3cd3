package app.presenter;

import app.base.BasePresenter;
import app.network.TodoApi;
import app.view.ActivityDetailView;

/**
 * Holds the API for the activity detail screen. ActivityCallback3 reaches its view.
 */
public class ShareViewPresenter extends BasePresenter<ActivityDetailView> {

    public TodoApi api;

    public ShareViewPresenter(TodoApi todoApi) {
        api = todoApi;
    }

}
