/*
 * Sorts finished tasks by name with a Chinese-locale Collator and maps its result to -1, 0 or 1.
 * The shared instance holds no state.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class TaskNameComparator implements Comparator<FinishedModel> {

    public static final TaskNameComparator instance = new TaskNameComparator();

    /*
     * <p>Orders task names by the Chinese collator.</p>
     * */
    @Override
    public final int compare(FinishedModel textOne, FinishedModel textTwo) {
        String one = textOne.getTaskName();
        String two = textTwo.getTaskName();
        // A Collator is fetched on every call, and compare may run twice for one pair of names.
        Collator cmp = Collator.getInstance(Locale.CHINA);
        if (cmp.compare(one, two) < 0) {
            return -1;
        } else {
            return cmp.compare(one, two) > 0 ? 1 : 0;
        }
    }

}
