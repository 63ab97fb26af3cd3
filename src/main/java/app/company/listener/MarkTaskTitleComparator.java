/*
 * Orders tasks by title using a Collator for Locale.CHINA, so titles follow that locale's
 * collation rules instead of raw char codes. All callers share the one INSTANCE, and both
 * arguments must be PullTaskModel or the casts throw.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.model.PullTaskModel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class MarkTaskTitleComparator implements Comparator {
    public static final MarkTaskTitleComparator INSTANCE = new MarkTaskTitleComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        PullTaskModel pullTaskModel = (PullTaskModel) o1;
        PullTaskModel otherTaskModel = (PullTaskModel) o2;
        int i = CompanyMarkTaskListActivity.DEFAULT_VALUE;
        String title = pullTaskModel.getTitle();
        String otherTitle = otherTaskModel.getTitle();
        Collator instance = Collator.getInstance(Locale.CHINA);
        // The collator result is narrowed to exactly -1, 0 or 1.
        return instance.compare(title, otherTitle) < 0 ? -1 :
                instance.compare(title, otherTitle) > 0 ? 1 : 0;
    }
}
