/*
 * Orders inbox items by parsing each model's completeDate with the pattern yyyy-MM-dd HH:mm:ss
 * into millis and comparing the pair in reverse. An empty date counts as 0.
 */
package app.util;

import android.text.TextUtils;

import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Comparator;

/**
 * 按完成时间排序，最近完成的在前；没有完成时间的排在最后
 */
public final class CompleteDateTimeComparator implements Comparator<InboxItemModel> {
    public static final CompleteDateTimeComparator INSTANCE = new CompleteDateTimeComparator();

    @Override
    public int compare(InboxItemModel lhs, InboxItemModel rhs) {
        // rhs comes first for descending order: millis 5000 and 3000 give Long.compare(3000, 5000)
        // < 0, so the item with 5000 is placed first.
        return Long.compare(completeMillis(rhs.getModel().getCompleteDate()), completeMillis(lhs.getModel().getCompleteDate()));
    }

    private static long completeMillis(String completeDate) {
        if (TextUtils.isEmpty(completeDate)) {
            return 0;
        }
        return DateUtils.getInstance().parseMillis(completeDate, "yyyy-MM-dd HH:mm:ss");
    }
}
