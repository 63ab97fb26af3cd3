/*
 * Extends BaseView with one callback that receives a PTPModel to display.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ptp.PTPModel;

public interface PtpView extends BaseView {

    void showPtp(PTPModel model);

}
