/*
 * Presenter that only builds a DBSelectTool on the application context when constructed, and keeps
 * no reference to it.
 */
package app.presenter;

import app.base.BasePresenter;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.tool.DBSelectTool;

public class DataCachePresenter extends BasePresenter<Object> {

    public DataCachePresenter() {
        new DBSelectTool(MyApplication.appContext);
    }

}
