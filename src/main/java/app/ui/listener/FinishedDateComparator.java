package app.ui.listener;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import app.util.DateUtils;

import java.util.Comparator;

/**
 * Orders finished items by belongDate.
 */
public final class FinishedDateComparator implements Comparator {
    public static final FinishedDateComparator instance;

    @Override
    public final int compare(final Object o, final Object o2) {
        final FinishedModel finishedModel = (FinishedModel) o;
        final FinishedModel finishedModel2 = (FinishedModel) o2;
        final int zero = Level1TaskAllActivity.ZERO;
        try {
            final String belongDate = finishedModel.getBelongDate();
            final String belongDate2 = finishedModel2.getBelongDate();
            final DateUtils instance = DateUtils.getInstance();
            final String pattern = "yyyy-MM-dd HH:mm";
            final long parseMillis = instance.parseMillis(belongDate, pattern);
            final long parseMillis2 = DateUtils.getInstance().parseMillis(belongDate2, pattern);
            // When both dates are non-zero, the order is ascending. A 0 result puts that item
            // after dated items, and two 0 results compare equal. For example, (0, t) returns 1.
            if (parseMillis != 0L && parseMillis2 != 0L) {
                return Long.compare(parseMillis, parseMillis2);
            }
            return Long.compare(parseMillis2, parseMillis);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any parse failure counts as equal rather than breaking the sort.
            return 0;
        }
    }

    static {
        instance = new FinishedDateComparator();
    }
}
