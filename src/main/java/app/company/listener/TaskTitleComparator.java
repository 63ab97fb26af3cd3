/*
 * Sorts PullTaskModel items by title and is shared through INSTANCE as a stateless comparator. The
 * DEFAULT_INDEX start value is always overwritten, because every path ends in -1, 1 or 0.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.model.PullTaskModel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class TaskTitleComparator implements Comparator {
    public static final TaskTitleComparator INSTANCE = new TaskTitleComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        PullTaskModel first = (PullTaskModel) o1;
        PullTaskModel second = (PullTaskModel) o2;
        int i = Level2LabelTaskListActivity.DEFAULT_INDEX;
        int index = i;
        String firstTitle = first.getTitle();
        String secondTitle = second.getTitle();
        // titles are ordered by Chinese collation
        Collator c = Collator.getInstance(Locale.CHINA);
        // The collator may be asked twice, and its sign is mapped to exactly -1, 0 or 1; titles
        // that the collator treats as equal return 0.
        if (c.compare(firstTitle, secondTitle) < 0) {
            index = -1;
        } else if (c.compare(firstTitle, secondTitle) > 0) {
            index = 1;
        } else {
            index = 0;
        }
        return index;
    }
}
