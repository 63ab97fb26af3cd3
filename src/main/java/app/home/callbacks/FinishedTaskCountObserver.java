/*
 * Shows the finished-task count on the home grid: each emission is cast to TaskNumModel and its
 * number is written as text into the fragment's finishedView.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridFragment;

public final class FinishedTaskCountObserver implements Observer {
    public final HomeGridFragment fragment;

    public FinishedTaskCountObserver(HomeGridFragment f) {
        this.fragment = f;
    }

    /**
     * Runs for every emission and overwrites the count shown before.
     */
    @Override public final void onChanged(Object o) {
        HomeGridFragment f = this.fragment;
        // The count is shown as text; a null result would throw.
        TaskNumModel taskNumModel = (TaskNumModel) o;
        f.finishedView.setCount(String.valueOf(taskNumModel.getNum()));
    }

}
