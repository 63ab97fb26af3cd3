/*
 * Extends BaseView with two callbacks that take MyCDkeyModel lists and one for the empty case.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.MyCDkeyModel;

import java.util.List;

public interface CdkeyView extends BaseView {

    void showCdkeys(List<MyCDkeyModel> list);
    void showCdkeyEmpty();
    void showCdkeyList(List<MyCDkeyModel> list);

}
