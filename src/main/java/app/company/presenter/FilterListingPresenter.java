package app.company.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.tool.DBSelectTool;

import app.company.view.FilterListingView;

/**
 * Holds the api that LoadFilterCallback uses to request the company filter list.
 */
public class FilterListingPresenter extends BasePresenter<FilterListingView> {
    public TodoApi api;

    public FilterListingPresenter(TodoApi api) {
        new DBSelectTool(MyApplication.appContext);
        this.api = api;
    }
}
