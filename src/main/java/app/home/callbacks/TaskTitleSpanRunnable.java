/*
 * Builds the grid fragment's marquee text from a task list. Each task adds its title, a space, the
 * time part of its belong date and four spaces. Each time part is then colored with
 * task_title_finished. The offsets are collected while the plain string is built and applied as
 * spans afterwards.
 */
package app.home.callbacks;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskTitleSpanRunnable implements Runnable {
    public final HomeGridDragFragment fragment;
    public final List tasks;

    public TaskTitleSpanRunnable(HomeGridDragFragment gridFragment, List list) {
        this.fragment = gridFragment;
        this.tasks = list;
    }

    @Override
    public final void run() {
        HomeGridDragFragment gridFragment = this.fragment;
        List list = this.tasks;
        StringBuilder sb = new StringBuilder();
        ArrayList arrayList = new ArrayList();
        // Each belong date needs a space, or split(" ")[1] throws ArrayIndexOutOfBoundsException.
        for (TaskListModel taskListModel : (List<TaskListModel>) list) {
            taskListModel.getTodoTitle();
            taskListModel.getBelongDate();
            sb.append(taskListModel.getTodoTitle());
            sb.append(" ");
            // Start of the time part, which gets colored below
            arrayList.add(Integer.valueOf(sb.length()));
            sb.append(taskListModel.getBelongDate().split(" ")[1]);
            sb.append("    ");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.toString());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int intValue = ((Integer) it.next()).intValue();
            // The span covers five characters from each offset, the width of an HH:mm time. E.g. a
            // first title "Buy" gives offset 4 and a span from 4 to 9. SPAN_EXCLUSIVE_INCLUSIVE
            // lets text inserted at the span's end join it.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(gridFragment.getActivity().getColor(R.color.task_title_finished)), intValue, intValue + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The view is hidden for an empty list. Its text is still replaced.
        gridFragment.marqueeText.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        gridFragment.marqueeText.setText(spannableStringBuilder);
    }
}
