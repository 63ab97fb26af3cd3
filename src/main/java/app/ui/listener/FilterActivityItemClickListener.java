/*
 * Handles child-view clicks on a filter list row. It reads the row's FilterListingTb from the
 * adapter data and picks an action by the clicked view's ID: open the filter result screen, queue
 * a delete task on the shared thread pool, or close the row's swipe menu and open the filter
 * editor. Any other ID does nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.util.ThreadPools;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.ui.FilterResultActivity;
import com.rallarex.todolist.ui.home.CreateNewFilterActivity;
import com.rallarex.todolist.ui.home.FilterActivity;

/**
 * Routes clicks on a filter row by view ID: open results, delete, or edit.
 */
public final class FilterActivityItemClickListener implements OnItemChildClickListener {
    public final FilterActivity activity;
    /**
     * Passed to each FilterDeleteTask that performs a deletion.
     */
    public final DbDeleteTool dbDeleteTool;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter supplies the position, so this is the filter behind the clicked row.
        FilterListingTb filter = (FilterListingTb) baseQuickAdapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.cl_all) {
            // The result screen gets the filter's name, uuid and first-page flag.
            FilterResultActivity.start(activity, filter.getFilter_name(), filter.getFilter_uuid(), filter.getIs_first_page());
        } else if (id == R.id.iv_delete) {
            // Deletion runs on the shared executor, off the UI thread.
            ThreadPools.getInstance().executor.execute(new FilterDeleteTask(activity, dbDeleteTool, filter));
        } else if (id == R.id.iv_edit) {
            // 关闭侧滑菜单后进入编辑页
            SmartSwipeWrapper wrapper = (SmartSwipeWrapper) baseQuickAdapter.getViewByPosition(position, com.rallarex.todolist.R.id.filter_view_container_wrapper);
            // getViewByPosition returns null when the row's view cannot be found, and then there
            // is no swipe menu to close.
            if (wrapper != null) {
                for (SwipeConsumer consumer : wrapper.getAllConsumers()) {
                    consumer.close(true);
                }
            }
            // The filter to edit is handed to the editor through the event bus, not the Intent.
            LiveEventBus.get("event_edit_filter").post(filter);
            // The event is posted before startActivity, so the post comes before the editor is
            // created.
            activity.startActivity(new Intent(activity, CreateNewFilterActivity.class));
        }
    }

    public FilterActivityItemClickListener(FilterActivity filterActivity, DbDeleteTool dbDeleteTool) {
        activity = filterActivity;
        this.dbDeleteTool = dbDeleteTool;
    }
}
