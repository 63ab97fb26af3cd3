/*
 * Presenter with no view type of its own that builds database add and update tools and a Gson
 * instance. The fields are set when the presenter is constructed, so MyApplication.appContext is
 * read at that moment.
 */
package app.presenter;

import app.base.BasePresenter;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;

public class LocalDataPresenter extends BasePresenter<Object> {

    public DBAddTool addTool = new DBAddTool(MyApplication.appContext);
    public DBUpdateTool updateTool = new DBUpdateTool(MyApplication.appContext);
    public Gson gson = new Gson();
}
