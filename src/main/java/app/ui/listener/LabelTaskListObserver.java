/*
 * Rebuilds the activity's label-grouped task list whenever the observed task data changes, but
 * only while the activity has needsRefresh set. Tasks are copied through a Gson round trip, and
 * one group header is made per entry in activity.labelList. Each task is attached through
 * addTaskToGroup to every group whose label it carries, empty groups are dropped, and a trailing
 * empty-layout entry is appended. The RecyclerView is set up on the first pass and only notified
 * on later passes.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.widget.decoration.FinishedItemDecoration;

import java.util.ArrayList;
import java.util.List;

public final class LabelTaskListObserver implements Observer {
    public final Level1TaskAllActivity activity;
    public LabelTaskListObserver(Level1TaskAllActivity activity){this.activity = activity;}
    @Override
    public final void onChanged(Object listpullTaskModels) {
        List<TaskListModel> data = (List<TaskListModel>)listpullTaskModels;
        // The flag is cleared first, so later emissions are ignored until the activity sets it
        // again.
        if (activity.needsRefresh) {
            activity.needsRefresh = false;
            // --- 转换数据 ---
            Gson gson = activity.gson;
            // Serializing and parsing back gives the activity new TaskListModel objects, separate
            // from the ones held in the observed data.
            String json = gson.toJson(data);
            List<TaskListModel> taskModels = gson.fromJson(json, new LabelTaskListTypeToken(activity).getType());
            activity.taskModels = taskModels;

            // 必须要清空一下
            if (activity.finishedModels.size() > 0) {
                activity.finishedModels.clear();
            }
            for (LabelListModel labelListModel : activity.labelList) {
                String label = labelListModel.getLabelName();
                // 获取此标签的 父标签
                if (!labelListModel.getPIdName().equals("ddd")) {
                    label = labelListModel.getPIdName() + "："
                            + labelListModel.getLabelName();
                }
                // Each header starts with an empty list of models and is filled below by matching
                // label ids.
                FinishedModel finishedModel = new FinishedModel("0",
                        labelListModel.getLabelId(), label, 0, "", 0, null, false);
                activity.finishedModels.add(finishedModel);
            }


            for (int i = 0; i < activity.finishedModels.size(); i++) {
                FinishedModel model = activity.finishedModels.get(i);
                ArrayList<FinishedModel> models = new ArrayList<>();
                String finishId = model.getListingId();
                for (int j = 0; j < taskModels.size(); j++) {
                    TaskListModel sourceModel = taskModels.get(j);
                    sourceModel.getListingId();
                    // The break stops at the first matching label, so a task is added to a given
                    // group at most once even if its label list repeats that id.
                    for (int g = 0; g < sourceModel.getLabelList().size(); g++) {
                        if (TextUtils.equals(finishId,
                                ((LabelData) sourceModel.getLabelList().get(g)).getLabelId())) {
                            activity.addTaskToGroup(model, models, sourceModel);
                            break;
                        }
                    }
                }
                // Whether a group is empty is read from model.getModels(), not from the local
                // list. After removing a group, i is stepped back so the element that shifted into
                // slot i is not skipped.
                if (model.getModels() == null || model.getModels().size() <= 0) {
                    activity.finishedModels.remove(model);
                    i--;
                }
            }

            // The entry with id "-4" and the flag true is appended after the groups on every
            // refresh.
            activity.finishedModels.add(new FinishedModel("-4", "",
                    "空布局", -1, "", 0, null, true));

            // The decoration and the adapter receive the finishedModels list itself. Later passes
            // change that same list in place and then call notifyDataSetChanged.
            if (activity.adapter == null) {
                FinishedItemDecoration decoration = new FinishedItemDecoration(activity,
                        activity.finishedModels);
                activity.finishedRecycler.addItemDecoration(decoration);
                // 创建一个LinearLayoutManager
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                        LinearLayoutManager.VERTICAL, false);
                activity.finishedRecycler.setLayoutManager(layoutManager);
                // 创建适配器并设置给recyclerView
                activity.adapter = new Level1TaskAllAdapter(activity,
                        activity.finishedModels);
                activity.finishedRecycler.setAdapter(activity.adapter);
                // 设置监听
                activity.adapter.actionListener = activity;
            } else {
                // 刷新列表
                activity.adapter.notifyDataSetChanged();
            }
            // viewMode and group expansion are applied both after the first setup and after every
            // refresh.
            activity.adapter.viewMode = activity.paramType;
            activity.adapter.expandGroups();
        }
    }

}
