/*
 * Orders inbox items by getTodoTitle with a Collator for Locale.CHINA, so titles follow that
 * locale's collation rules rather than raw character codes.
 */
package app.util;

import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 按标题排序（中文排序规则）
 */
public final class InboxTitleComparator implements Comparator<InboxItemModel> {
    public static final InboxTitleComparator INSTANCE = new InboxTitleComparator();

    @Override
    public int compare(InboxItemModel lhs, InboxItemModel rhs) {
        // A collator is fetched on every comparison, so the shared INSTANCE holds no state.
        Collator collator = Collator.getInstance(Locale.CHINA);
        int result = collator.compare(lhs.getTodoTitle(), rhs.getTodoTitle());
        return result < 0 ? -1 : (result > 0 ? 1 : 0);
    }
}
