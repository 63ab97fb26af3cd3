/*
 * Orders FinishedModel items by their belongDate, parsed with the pattern yyyy-MM-dd HH:mm. The
 * class exposes one shared instance, so callers can sort without creating a comparator.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import app.util.DateUtils;

import java.util.Comparator;

public final class FinishedDateComparator implements Comparator {
    public static final FinishedDateComparator instance;

    @Override
    public final int compare(final Object o1, final Object o2) {
        final FinishedModel first = (FinishedModel) o1;
        final FinishedModel second = (FinishedModel) o2;
        final int zero = Level1TaskAllActivity.ZERO;
        try {
            final String firstDate = first.getBelongDate();
            final String secondDate = second.getBelongDate();
            final DateUtils instance = DateUtils.getInstance();
            final String pattern = "yyyy-MM-dd HH:mm";
            final long firstMillis = instance.parseMillis(firstDate, pattern);
            final long secondMillis = DateUtils.getInstance().parseMillis(secondDate, pattern);
            // When both times are nonzero they are compared in ascending order. For example, 100
            // against 200 gives -1.
            if (firstMillis != 0L && secondMillis != 0L) {
                return Long.compare(firstMillis, secondMillis);
            }
            // If either time is 0, the order is reversed, which puts the zero item last. For
            // example, first 0 and second 500 gives compare(500, 0) = 1, so first sorts after
            // second.
            return Long.compare(secondMillis, firstMillis);
        }
        catch (Exception ex) {
            // Any failure while parsing makes the two items compare as equal.
            ex.printStackTrace();
            return 0;
        }
    }

    static {
        instance = new FinishedDateComparator();
    }
}
