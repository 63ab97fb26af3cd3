/*
 * LiveData observer that shows each delivered TaskNumModel count on the fragment's nearbyView as
 * text. For example, a count of 7 is shown as "7".
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridFragment;

public final class TaskCountObserver implements Observer {
    public final HomeGridFragment fragment;

    @Override
    public final void onChanged(Object taskNum) {
        TaskNumModel taskNumModel = (TaskNumModel) taskNum;
        fragment.nearbyView.setCount(String.valueOf(taskNumModel.getNum()));
    }

    public TaskCountObserver(HomeGridFragment fragment) {
        this.fragment = fragment;
    }
}
