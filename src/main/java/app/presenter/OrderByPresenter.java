package app.presenter;

import com.google.gson.Gson;
import com.rallarex.todolist.params.OrderByParams;
import app.network.TodoApi;
import app.view.ShareDetailView;
import app.base.BasePresenter;

/**
 * Holds the API and order-by params for a ShareDetailView; OrderListCallback2 reports to it.
 */
public class OrderByPresenter extends BasePresenter<ShareDetailView> {

    public TodoApi api;

    public OrderByPresenter(TodoApi api) {
        new Gson();
        this.api = api;
    }

    public OrderByParams params;
}
