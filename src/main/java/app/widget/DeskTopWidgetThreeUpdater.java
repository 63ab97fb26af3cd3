/*
 * Loads the unfinished tasks of the inbox listing for a DeskTopWidgeThree and redraws every widget
 * id with that list, trimmed to its first two entries when it is longer.
 */
package app.widget;

import app.util.AppPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.rallarex.todolist.widget.desktop.DeskTopWidgeThree;

import java.util.List;

public final class DeskTopWidgetThreeUpdater implements Runnable {
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager localAppWidgetManager;
    public final DeskTopWidgeThree widget;

    public DeskTopWidgetThreeUpdater(DeskTopWidgeThree widget, int[] appWidgetIds, Context context, AppWidgetManager localAppWidgetManager) {
        this.widget = widget;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.localAppWidgetManager = localAppWidgetManager;
    }

    @Override
    public final void run() {
        DeskTopWidgeThree deskTopWidgeThree = this.widget;
        int[] ids = this.appWidgetIds;
        List selectNoFinishTaskListByListingId = deskTopWidgeThree.dbSelectTool.selectNoFinishTaskListByListingId(AppPrefs.getInboxListingId());
        // Show at most two tasks and remember how many were left out
        if (selectNoFinishTaskListByListingId != null && selectNoFinishTaskListByListingId.size() > 0) {
            if (selectNoFinishTaskListByListingId.size() > 2) {
                deskTopWidgeThree.hiddenCount = selectNoFinishTaskListByListingId.size() - 2;
                // Example: 5 tasks give hiddenCount 3 and the first two; subList is a view over
                // the query result, not a copy.
                selectNoFinishTaskListByListingId = selectNoFinishTaskListByListingId.subList(0, 2);
            } else {
                deskTopWidgeThree.hiddenCount = 0;
            }
        }
        int length = ids.length;
        int index = 0;
        while (index < length) {
            // The same trimmed list is passed for each id.
            deskTopWidgeThree.updateWidget(context, localAppWidgetManager, ids[index], selectNoFinishTaskListByListingId);
            index++;
        }
    }
}
