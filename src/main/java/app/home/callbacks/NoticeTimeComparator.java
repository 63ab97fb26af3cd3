/*
 * Orders task list models by ascending notice time, using the notice time's own compareTo, and
 * exposes one shared stateless instance through INSTANCE.
 */
package app.home.callbacks;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.Comparator;

public final class NoticeTimeComparator implements Comparator {
    public static final NoticeTimeComparator INSTANCE = new NoticeTimeComparator();

    @Override
    public final int compare(Object first, Object second) {
        boolean showFinishedFirst = ArrangePagerFragment.showFinishedFirst;
        // A null notice time on the first argument throws NullPointerException.
        return ((TaskListModel) first).getNoticeTime().compareTo(((TaskListModel) second).getNoticeTime());
    }
}
