/*
 * View contract that receives either short poster data or long poster data, each through its own
 * method.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.poster.LongDataModel;
import com.rallarex.todolist.model.poster.ShortCTDataModel;

public interface PosterDataView extends BaseView {
    void showShortPoster(ShortCTDataModel posterDataModel);

    void showLongPoster(LongDataModel dataModel);
}
