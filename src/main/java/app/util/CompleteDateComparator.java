/*
 * Orders FinishedModel entries by parsing each completeDate with the pattern yyyy-MM-dd HH:mm:ss
 * into millis and comparing the pair in reverse. An empty date becomes 0.
 */
package app.util;

import android.text.TextUtils;

import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.Comparator;

/**
 * 按完成时间排序，最近完成的在前；没有完成时间的排在最后
 */
public final class CompleteDateComparator implements Comparator<FinishedModel> {
    public static final CompleteDateComparator INSTANCE = new CompleteDateComparator();

    @Override
    public int compare(FinishedModel first, FinishedModel second) {
        // The arguments are swapped to get descending order: millis 5000 and 3000 give
        // Long.compare(3000, 5000) < 0, so the 5000 item sorts first.
        return Long.compare(completeMillis(second.getModel().getCompleteDate()), completeMillis(first.getModel().getCompleteDate()));
    }

    private static long completeMillis(String completeDate) {
        if (TextUtils.isEmpty(completeDate)) {
            return 0;
        }
        return DateUtils.getInstance().parseMillis(completeDate, "yyyy-MM-dd HH:mm:ss");
    }
}
