/*
 * Applies the tags confirmed in the tag dialog to every checked task on the multi-select screen.
 * It first submits an "update" batch with the raw tag list, then mirrors the change locally. Each
 * TagModel becomes a PullTaskLabelModel, and each checked row gains the labels it lacks before it
 * is redrawn. Afterwards the selection is cleared, a saved toast is shown and a refresh is posted
 * on the task-list event bus. With no checked tasks, nothing happens.
 */
package app.company.listener;

import app.ui.dialog.TagSelectDialog;
import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.adapter.CompanyMultiSelectAdapter;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.home.model.TagModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiSelectTagCallback implements TagSelectDialog.OnTagsConfirmListener {
    public final CompanyMultiSelectActivity activity;

    public MultiSelectTagCallback(CompanyMultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed(ArrayList list) {
        CompanyMultiSelectActivity multiSelectActivity = activity;
        if (multiSelectActivity.checkedTasks.size() > 0) {
            multiSelectActivity.submitBatchOperation("update", multiSelectActivity.checkedTasks, list, "", "");
            if (multiSelectActivity.multiSelectAdapter != null) {
                // The label copies are built once, and all checked tasks receive these same
                // objects.
                ArrayList labelModels = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    TagModel tagModel = (TagModel) list.get(i);
                    PullTaskLabelModel pullTaskLabelModel = new PullTaskLabelModel();
                    pullTaskLabelModel.setLabel_uuid(tagModel.gettId());
                    pullTaskLabelModel.setLabel_name(tagModel.getContent());
                    labelModels.add(pullTaskLabelModel);
                }
                CompanyMultiSelectAdapter companyMultiSelectAdapter = multiSelectActivity.multiSelectAdapter;
                for (int position = 0; position < companyMultiSelectAdapter.getData().size(); position++) {
                    PullTaskModel pullTaskModel = companyMultiSelectAdapter.getData().get(position);
                    if (pullTaskModel.isChecked()) {
                        List<PullTaskLabelModel> labels = pullTaskModel.getLabels();
                        // Existing labels are merged by label uuid: a chosen label is appended
                        // only when no current label has that uuid. For example, current {A, B}
                        // with chosen {B, C} gives {A, B, C}.
                        if (labels != null && labels.size() > 0) {
                            for (int index = 0; index < labelModels.size(); index++) {
                                PullTaskLabelModel chosenLabel = (PullTaskLabelModel) labelModels.get(index);
                                // exists starts true and becomes false only when the iterator runs
                                // out without a match; a match breaks early and leaves it true.
                                boolean exists = true;
                                Iterator it = labels.iterator();
                                boolean matched = false;
                                while (true) {
                                    if (it.hasNext()) {
                                        if (((PullTaskLabelModel) it.next()).getLabel_uuid().equals(chosenLabel.getLabel_uuid())) {
                                            matched = true;
                                            break;
                                        }
                                    } else {
                                        exists = matched;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    labels.add(chosenLabel);
                                }
                            }
                        } else {
                            // A null list is replaced by a new list stored on the task, while an
                            // empty list is filled in place; both receive every chosen label.
                            if (labels == null) {
                                labels = new ArrayList<>();
                                pullTaskModel.setLabels(labels);
                            }
                            labels.addAll(labelModels);
                        }
                        companyMultiSelectAdapter.notifyItemChanged(position);
                    }
                }
                // The local reset happens only when an adapter exists; the toast, the disabling
                // and the bus post below run either way.
                companyMultiSelectAdapter.clearChecked();
                multiSelectActivity.checkedTasks.clear();
                multiSelectActivity.setBottomActionsEnabled(false);
            }
            CommonUtils.showCenteredToast(multiSelectActivity.getString(R.string.saved_suc));
            multiSelectActivity.setBottomActionsEnabled(false);
            LiveEventBus.get("live_event_bus_refresh_TaskList").post("refresh");
        }
    }
}
