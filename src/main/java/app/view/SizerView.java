/*
 * View contract that receives one SizerModel to display.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.sizer.SizerModel;

public interface SizerView extends BaseView {
    void showSizer(SizerModel sizerModel);
}
