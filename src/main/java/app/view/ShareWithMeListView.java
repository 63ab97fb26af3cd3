/*
 * Extends BaseView with one callback that receives a list of ShareWithMeModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ShareWithMeModel;

import java.util.List;

public interface ShareWithMeListView extends BaseView {

    void showShareWithMe(List<ShareWithMeModel> list);

}
