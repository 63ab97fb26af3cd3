/*
 * A Runnable that, when run, deletes one filter listing through the given DbDeleteTool, looked up
 * by its filter_uuid. The database call happens on whichever thread runs it.
 */
package app.ui.listener;

import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.ui.home.FilterActivity;

public class FilterDeleteTask implements Runnable {
    public final DbDeleteTool tool;
    public final FilterListingTb filterTb;
    public FilterDeleteTask(FilterActivity activity,DbDeleteTool tool, FilterListingTb filterTb) { this.tool = tool;this.filterTb = filterTb; }
    @Override
    public void run() {
        tool.deleteFilterListingById(filterTb.getFilter_uuid());
    }
}
