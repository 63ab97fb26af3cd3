package app.home.callbacks;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PastFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class PastGroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {

    public final PastFragment fragment;
    public final PlannedModel model;
    public final int position;

    public PastGroupSelectListener(PastFragment fragment, PlannedModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onGroupItemSelected(GroupItem item) {
        if (item != null) {
            TaskListModel taskListModel = model.getModel();
            String listingId = taskListModel.getListingId();
            // Picking the group the task already belongs to does nothing.
            if (!listingId.equals(item.getId())) {
                TodoEntity entity = CommonUtils.toTodoEntityFromTask(taskListModel);
                AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(item, entity), "yyyy-MM-dd HH:mm:ss", entity);
                fragment.updateTool.updateTask(entity);
                StringBuilder builder = new StringBuilder(taskListModel.getTodoId());
                String id = item.getId();
                // Cleared so that PastOrderSettingObserver acts on the value it receives; it sets
                // the flag back to true after writing.
                fragment.hasSelection = false;
                // Bound to the fragment's lifecycle, and the observer is removed after it receives
                // its first value.
                observeOnce(fragment.dbSelectTool.getOrderSetting(id), fragment, new PastOrderSettingObserver(fragment, builder, id));
                ArrayList<PlannedModel> list = new ArrayList<>();
                list.add(model);
                fragment.submitBatch("move", list, item.getId(), "", listingId);
                PlannedAdapter adapter = fragment.adapter;
                // Without an adapter the row is not redrawn, but the save and the batch above
                // still happen.
                if (adapter != null) {
                    adapter.changeListing(item, position);
                }
                CommonUtils.showCenteredToast(fragment.getString(R.string.move_success));
            }
        }
    }

    /**
     * The wrapper removes itself before forwarding, so it is detached even if the forwarded
     * observer throws.
     */
    static <T> void observeOnce(final LiveData<T> data, LifecycleOwner owner, final Observer<? super T> observer) {
        data.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                data.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
