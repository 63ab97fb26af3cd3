package app.company.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;

import com.google.gson.Gson;

import app.company.view.TaskQueryView;

/**
 * Presenter for TaskQueryView. Each instance creates its own Gson.
 */
public class TaskListPresenter extends BasePresenter<TaskQueryView> {
    public TodoApi api;
    public Gson gson;

    public TaskListPresenter(TodoApi api) {
        this.api = api;
        this.gson = new Gson();
    }
}
