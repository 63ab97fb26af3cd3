/*
 * Extends BaseView with a RecycleBinModel list callback, an empty-state call and a call that hides
 * loading.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.ui.home.model.RecycleBinModel;

import java.util.List;

public interface RecycleBinView extends BaseView {

    void showRecycleBin(List<RecycleBinModel> list);
    void showRecycleEmpty();
    void hideRecycleLoading();

}
