package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.ShareListView;

/**
 * Holds the API client; ProjectRefreshCallback reaches the view through this presenter.
 */
public class ShareTaskWithMePresenter extends BasePresenter<ShareListView> {
    public TodoApi api;

    public ShareTaskWithMePresenter(TodoApi api) {
        this.api = api;
    }

}
