/*
 * Writes each emitted task count, as text, onto the fragment's inbox view; every new emission
 * replaces the shown number.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridFragment;

public final class HomeGridTaskCountObserver implements Observer {
    public final HomeGridFragment fragment;

    public HomeGridTaskCountObserver(HomeGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel model = (TaskNumModel) o;
        // The count is read directly from the emission, with no null check.
        fragment.inboxView.setCount(String.valueOf(model.getNum()));
    }
}
