/*
 * A singleton raw Comparator over task titles. Callers must pass InboxItemModel instances, because
 * compare casts both arguments and throws ClassCastException otherwise.
 */
package app.ui.home.listener;

import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.text.Collator;
import java.util.Locale;

/** Orders tasks by title using Chinese collation. */
public final class TodoTitleComparator implements java.util.Comparator {
    /**
     * A shared instance created once in the static initializer; the comparator keeps no state of
     * its own.
     */
    public static final TodoTitleComparator INSTANCE;

    static {
        INSTANCE = new TodoTitleComparator();
    }

    @java.lang.Override
    public final int compare(java.lang.Object model, java.lang.Object otherModel) {
        String title = ((InboxItemModel) model).getTodoTitle();
        String otherTitle = ((InboxItemModel) otherModel).getTodoTitle();
        Collator collator = Collator.getInstance(Locale.CHINA);
        // Reduces the collator's result to -1, 0 or 1; for example, equal titles give 0.
        return collator.compare(title, otherTitle) < 0 ? -1 : collator.compare(title, otherTitle) > 0 ? 1 : 0;
    }

}
