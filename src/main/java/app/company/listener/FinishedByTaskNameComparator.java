/*
 * Orders finished tasks by name with a Collator for the China locale, so Chinese names follow that
 * locale's collation instead of raw char codes.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 按任务名排序比较器，使用中文 Collator。
 */
public final class FinishedByTaskNameComparator implements Comparator<FinishedModel> {

    public static final FinishedByTaskNameComparator instance = new FinishedByTaskNameComparator();

    @Override
    public final int compare(FinishedModel lhs, FinishedModel rhs) {
        int type = Level1LabelTaskListActivity.defaultIndex;
        String lhsName = lhs.getTaskName();
        String rhsName = rhs.getTaskName();
        // A new Collator instance is obtained on every comparison.
        Collator collator = Collator.getInstance(Locale.CHINA);
        int resNum = collator.compare(lhsName, rhsName);
        // Any negative or positive collator result is reduced to -1 or 1, and equal names give 0.
        if (resNum < 0) {
            return -1;
        } else if (resNum > 0) {
            return 1;
        }
        return 0;
    }
}
