/*
 * Applies tags picked in the tag dialog to every checked item in multi-select. Each checked task
 * gets a LabelSyncObserver that links only the tags it lacks, the batch is recorded with
 * saveBatchParams, and the adapter's checked rows merge the tags in memory and redraw. The
 * selection is then cleared, a toast shown and a refresh posted on the event bus. With nothing
 * checked the call does nothing.
 */
package app.ui.listener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import app.ui.dialog.TagSelectDialog;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.adapter.MultiSelectAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagSelectionHandler implements TagSelectDialog.OnTagsConfirmListener {

    public final MultiSelectActivity activity;

    public TagSelectionHandler(MultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed(ArrayList tags) {
        if (activity.checkedItems.size() > 0) {
            for (InboxItemModel itemModel : activity.checkedItems) {
                String taskId = itemModel.getEntity().getTodoId();
                // One observer per checked task; each compares against that task's stored labels,
                // so the writes happen only when its label list is delivered.
                activity.selectTool.getLabelListByTaskId(taskId).observe(activity, new LabelSyncObserver(activity, tags, taskId));
            }
            // Runs before the checked list is cleared further down, since it reads that list.
            activity.saveBatchParams("update", activity.checkedItems, tags, "", "", "");
            MultiSelectAdapter adapter = activity.adapter;
            if (adapter != null) {
                // The tags are converted to LabelData once, and the same objects are shared by
                // every checked row.
                List<LabelData> labels = new ArrayList<>();
                Iterator iterator = tags.iterator();
                while (iterator.hasNext()) {
                    TagModel tag = (TagModel) iterator.next();
                    LabelData labelData = new LabelData();
                    labelData.setLabelId(tag.gettId());
                    labelData.setLabelName(tag.getContent());
                    labelData.setLocation(tag.getLocation());
                    labelData.setStructuredLocation(tag.getStructuredLocation());
                    labels.add(labelData);
                }
                int i = 0;
                // An index-based loop, because the index is needed to redraw each changed row.
                while (i < adapter.getData().size()) {
                    InboxItemModel item = adapter.getData().get(i);
                    if (item.isChecked()) {
                        List<LabelData> itemLabels = item.getLabelList();
                        if ((itemLabels == null) || (itemLabels.size() <= 0)) {
                            if (itemLabels == null) {
                                itemLabels = new ArrayList<>();
                            }
                            itemLabels.addAll(labels);
                        } else {
                            // Merging is by label id: with row labels {a} and tags {a, b}, only b
                            // is added, so repeated confirms add no duplicates.
                            for (LabelData label : labels) {
                                Iterator<LabelData> labelIterator = itemLabels.iterator();
                                boolean contain = false;
                                while (true) {
                                    if (!labelIterator.hasNext()) {
                                        break;
                                    } else if (!labelIterator.next().getLabelId().equals(label.getLabelId())) {
                                        contain = false;
                                    } else {
                                        contain = true;
                                        break;
                                    }
                                }
                                if (!contain) {
                                    itemLabels.add(label);
                                }
                            }
                        }
                        adapter.notifyItemChanged(i);
                    }
                    i++;
                }
                // Selection is cleared in both the adapter and the activity and the bottom buttons
                // are disabled, so a later action starts from nothing checked.
                adapter.clearChecked();
                activity.checkedItems.clear();
                activity.setBottomButtonsEnabled(false);
            }
            // The toast, button reset and refresh event happen even when the adapter is null.
            CommonUtils.showCenteredToast(activity.getString(R.string.multi_select_saved));
            activity.setBottomButtonsEnabled(false);
            // Posts 'refresh' under the task-list refresh key for whatever observes it.
            LiveEventBus.get("live_event_bus_refresh_TaskList").post("refresh");
        }
    }
}
