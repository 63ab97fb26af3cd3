package app.ui.listeners.edit.adapter;

import android.widget.TextView;

import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.action.adapter.ActionAdapter;

import java.util.List;

/** Loads an action's labels and then shows them in the label view on its UI thread. */
public class LabelLoadTask implements Runnable {
    public final TextView labelView;
    public final List actionIds;
    public final ActionModel action;
    public final ActionAdapter adapter;

    public LabelLoadTask(ActionAdapter adapter, List list, ActionModel model, TextView view) {
        this.adapter = adapter;
        this.actionIds = list;
        this.action = model;
        this.labelView = view;
    }

    @Override
    public void run() {
        // The query runs in run(); only the view update below is posted to the view's thread.
        List<LabelEntity> labels = adapter.dbSelectTool.selectActionLabelList(actionIds);
        // Labels are stored on the model first, so the posted block reads them back from the
        // action.
        action.setLabelList(labels);
        // post() moves setText onto the view's UI thread, wherever run() is executing.
        labelView.post(new Runnable() {
            @Override
            public void run() {
                // A reused row now showing another action keeps its own text.
                if (labelView.getTag() != action) {
                    return;
                }
                List<LabelEntity> labelList = action.getLabelList();
                labelView.setText(adapter.labelNamesText(labelList));
            }
        });
    }
}
