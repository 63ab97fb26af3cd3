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
            String lhsDate = lhs.getBelongDate();
            String rhsDate = rhs.getBelongDate();
            long lhsMillis = DateUtils.getInstance().parseMillis(lhsDate, "yyyy-MM-dd HH:mm");
            long rhsMillis = DateUtils.getInstance().parseMillis(rhsDate, "yyyy-MM-dd HH:mm");
            // A parsed 0 reverses the order, so the dated side comes first. For example, lhsMillis=0 and
            // rhsMillis=5 gives compare(5,0)=1, which puts lhs later. Two zeros compare equal.
            if (lhsMillis == 0 || rhsMillis == 0) {
                return Long.compare(rhsMillis, lhsMillis);
            }
            return Long.compare(lhsMillis, rhsMillis);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
