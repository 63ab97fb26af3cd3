/*
 * Extends BaseView with one callback that receives a list of SharedUserModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.SharedUserModel;

import java.util.List;

public interface SharedUserView extends BaseView {

    void showSharedUsers(List<SharedUserModel> list);

}
