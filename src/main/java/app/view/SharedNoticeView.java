/*
 * Extends BaseView with a SharedNoticeModel list callback and a pair of calls that show and hide
 * loading.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.SharedNoticeModel;

import java.util.List;

public interface SharedNoticeView extends BaseView {

    void showNotices(List<SharedNoticeModel> list);

    void showNoticeLoading();

    void hideNoticeLoading();
}
