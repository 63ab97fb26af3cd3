package app.presenter;

import app.base.BasePresenter;
import app.network.TodoApi;
import app.view.PtpView;

/**
 * Holds only the API. This class makes no requests.
 */
public class PtpPresenter extends BasePresenter<PtpView> {

    public TodoApi api;

    public PtpPresenter(TodoApi api) {
        this.api = api;
    }
}
