/*
 * Title dialog with a 0.9 height ratio that shows a timeline of LogModel entries or an empty
 * state. onContentReady hides the action views, sets the title text and colour, prepares a
 * vertical list, and registers the dialog for its own title clicks. Confirm closes the dialog and
 * cancel does nothing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LogModel;
import com.rallarex.todolist.widget.dialog.adapter.TaskNewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskNewsDialog extends BaseTitleDialog implements BaseTitleDialog.TitleClickListener{

    public RecyclerView recyclerView;
    public Group emptyGroup;
    public TaskNewsAdapter adapter;
    /**
     * Read by refreshList. An empty list shows the empty-state group instead of the recycler.
     */
    public List<LogModel> logs = new ArrayList<>();

    public TaskNewsDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public double getHeightRatio() {
        return 0.9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_news;
    }

    @Override
    public void onContentReady() {
        hideActions();
        String title = activity.getString(R.string.label_events);
        titleView.setText(title);
        setTitleColor(CommonUtils.getAltThemeResId());

        recyclerView = findViewById(R.id.recycler_view);
        emptyGroup = findViewById(R.id.group_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        setOnTitleClickListener(this);
        refreshList();
    }

    /**
     * onContentReady must run first, because this method uses the views found there. Each
     * non-empty call builds a new adapter over logs.
     */
    public final void refreshList() {
        if(logs.size() <= 0){
            emptyGroup.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else{
            emptyGroup.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new TaskNewsAdapter(activity, logs);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public String getTitleText() {
        return "事件动态时间轴";
    }

    /**
     * A title confirm closes the dialog, while onCancel is left empty.
     */
    @Override
    public void onConfirm() {
        dismiss();
    }

    @Override
    public void onCancel() {

    }
}
