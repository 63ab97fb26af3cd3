package app.company.listener;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import app.util.DateUtils;

import java.util.Comparator;

/**
 * 按所属日期排序比较器。
 * 无所属日期的数据排在底部。
 */
public final class FinishedByBelongDateComparator implements Comparator<FinishedModel> {

    public static final FinishedByBelongDateComparator instance = new FinishedByBelongDateComparator();

    @Override
    public final int compare(FinishedModel lhs, FinishedModel rhs) {
        int type = Level1LabelTaskListActivity.defaultIndex;
        try {
            String time1 = lhs.getBelongDate();
            String time2 = rhs.getBelongDate();
            long t1 = DateUtils.getInstance().parseMillis(time1, "yyyy-MM-dd HH:mm");
            long t2 = DateUtils.getInstance().parseMillis(time2, "yyyy-MM-dd HH:mm");
            // A parsed 0 reverses the order, so the dated side comes first. For example, t1=0 and
            // t2=5 gives compare(5,0)=1, which puts lhs later. Two zeros compare equal.
            if (t1 == 0 || t2 == 0) {
                return Long.compare(t2, t1);
            }
            return Long.compare(t1, t2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
