/*
 * Orders inbox items by belongDate parsed with the pattern "yyyy-MM-dd HH:mm". The order is
 * ascending when both dates parse to non-zero values, and any exception makes the two items
 * compare equal.
 */
package app.ui.home.listener;

import app.util.DateUtils;

import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Comparator;

/**
 * 按归属日期排序；任一日期解析结果为 0 时反向比较
 */
public final class InboxDateComparator implements Comparator<InboxItemModel> {
    public static final InboxDateComparator INSTANCE = new InboxDateComparator();
    @Override
    public int compare(InboxItemModel item1, InboxItemModel item2) {
        int result;
        try {
            String time1 = item1.getBelongDate();
            String time2 = item2.getBelongDate();
            // 解析 String → long
            long t1 = DateUtils.getInstance().parseMillis(time1, "yyyy-MM-dd HH:mm");
            long t2 = DateUtils.getInstance().parseMillis(time2, "yyyy-MM-dd HH:mm");
            // A 0 flips the order: t1 0 and t2 500 gives compare(500, 0) = 1, so items whose date
            // gives 0 sort last, and two zeros compare equal.
            result = (t1 != 0 && t2 != 0)
                    ? Long.compare(t1, t2)
                    : Long.compare(t2, t1);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }
}
