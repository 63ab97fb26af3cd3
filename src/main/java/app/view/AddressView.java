/*
 * Extends BaseView with one callback that receives an AddressModel to display.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.AddressModel;

public interface AddressView extends BaseView {

    void showAddress(AddressModel model);

}
