package app.presenter;

import app.network.TodoApi;
import app.view.SharedListView;

import app.base.BasePresenter;

/**
 * Presenter for SharedListView; SharedUserCallback reads its view to show results.
 */
public class ShareMemberPresenter extends BasePresenter<SharedListView> {
    public TodoApi todoApi;

    public ShareMemberPresenter(TodoApi todoApi) {
        this.todoApi = todoApi;
    }
}
