/*
 * Loads the unfinished tasks of the inbox listing for a DeskTopWidgetThree_ and redraws every
 * widget id with that list, trimmed to its first five entries when it is longer.
 */
package app.widget;

import app.util.AppPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.rallarex.todolist.widget.desktop.DeskTopWidgetThree_;

import java.util.List;

public final class DeskTopWidgetThreeAltUpdater implements Runnable {
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager localAppWidgetManager;
    public final DeskTopWidgetThree_ widget;

    public DeskTopWidgetThreeAltUpdater(DeskTopWidgetThree_ widget, int[] appWidgetIds, Context context, AppWidgetManager localAppWidgetManager) {
        this.widget = widget;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.localAppWidgetManager = localAppWidgetManager;
    }

    @Override
    public final void run() {
        DeskTopWidgetThree_ deskTopWidgetThree_ = this.widget;
        int[] ids = this.appWidgetIds;
        List selectNoFinishTaskListByListingId = deskTopWidgetThree_.dbSelectTool.selectNoFinishTaskListByListingId(AppPrefs.getInboxListingId());
        // Show at most five tasks and remember how many were left out
        if (selectNoFinishTaskListByListingId != null && selectNoFinishTaskListByListingId.size() > 0) {
            if (selectNoFinishTaskListByListingId.size() > 5) {
                deskTopWidgetThree_.overflowCount = selectNoFinishTaskListByListingId.size() - 5;
                // Example: 8 tasks give overflowCount 3 and the first five; subList is a view over
                // the query result, not a copy.
                selectNoFinishTaskListByListingId = selectNoFinishTaskListByListingId.subList(0, 5);
            } else {
                deskTopWidgetThree_.overflowCount = 0;
            }
        }
        int length = ids.length;
        int index = 0;
        while (index < length) {
            // The same trimmed list is passed for each id.
            deskTopWidgetThree_.updateWidget(context, localAppWidgetManager, ids[index], selectNoFinishTaskListByListingId);
            index++;
        }
    }
}
