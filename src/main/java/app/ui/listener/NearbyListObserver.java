/*
 * Rebuilds the nearby-tasks list when new task data arrives, but only while the activity's
 * shouldReload flag is set, and clears the flag so one request gives one rebuild. Each task
 * becomes a FinishedModel. Tasks within 1000 m of the activity's coordinates go into finishedList
 * under a header row, and farther ones are gathered inside a footer row; each group is sorted with
 * DistanceComparator. The adapter and RecyclerView are set up on the first rebuild and only
 * notified afterwards.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.LocationModel;
import com.rallarex.todolist.widget.decoration.FinishedItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NearbyListObserver implements Observer {
    public final NearbyActivity activity;

    @Override
    public final void onChanged(Object o) {
        NearbyActivity nearbyActivity = this.activity;
        List list = (List)o;
        if (nearbyActivity.shouldReload) {
            nearbyActivity.shouldReload = false;
            if (nearbyActivity.finishedList.size() > 0) {
                nearbyActivity.finishedList.clear();
            }
            // With an empty list, the placeholder is dismissed, the adapter is notified of the
            // cleared finishedList and the empty view is shown.
            if (list.size() > 0) {
                // This header row goes above the near tasks and is inserted only when at least one
                // near task was counted.
                FinishedModel finishedModel = new FinishedModel("0", "", "1000\u7c73\u4ee5\u5185", -1, "", 0, null, false);
                // The footer is kept on the activity and holds the far tasks in its models.
                nearbyActivity.footerModel = new FinishedModel("0", "", "1000\u7c73\u4ee5\u5916", -1, "", 0, null, false);
                ArrayList<FinishedModel> farModels = new ArrayList<FinishedModel>();
                for (TaskListModel taskListModel : (List<TaskListModel>) list) {
                    FinishedModel model = new FinishedModel(taskListModel.getTodoId(), taskListModel.getListingId(), taskListModel.getTodoTitle(), taskListModel.getIsFinish(), taskListModel.getBelongDate(), 0, null, false);
                    model.setLocation(taskListModel.getLocation());
                    model.setStructuredLocation(taskListModel.getStructuredLocation());
                    model.setModel(taskListModel);
                    model.setEntity(CommonUtils.toTodoEntityFromTask(taskListModel));
                    model.setIsMark(taskListModel.getIsMark());
                    List<LabelData> labelList = taskListModel.getLabelList();
                    if (labelList != null) {
                        model.setLabelList(labelList);
                    }
                    model.setIsSkipHoliday(taskListModel.getIsSkipHoliday());
                    model.setIsSkipWeekend(taskListModel.getIsSkipWeekend());
                    model.setRecurrenceRule(taskListModel.getRecurrenceRule());
                    model.setRecurrenceEndDate(taskListModel.getRecurrenceEndDate());
                    // With no selected uuid, or with a latitude or longitude not above zero, no
                    // distance can be computed, and the task is left out of both groups.
                    if (TextUtils.isEmpty(nearbyActivity.selectedUuid) || !(nearbyActivity.latitude > 0.0) || !(nearbyActivity.longitude > 0.0)) continue;
                    // The task's structured location JSON supplies its coordinates, and
                    // DistanceUtil returns the distance in meters.
                    LocationModel locationModel = nearbyActivity.gson.fromJson(taskListModel.getStructuredLocation(), LocationModel.class);
                    double d = locationModel.getLatitude();
                    double d2 = locationModel.getLongitude();
                    d = DistanceUtil.getDistance(new LatLng(d, d2), new LatLng(nearbyActivity.latitude, nearbyActivity.longitude));
                    // Exactly 1000.0 counts as near. A task 850.7 m away gets distance 850,
                    // because intValue truncates.
                    if (d <= 1000.0) {
                        model.setDistance(Double.valueOf(d).intValue());
                        nearbyActivity.finishedList.add(model);
                        // Here pageIndex and pageSize act as counts of near and far tasks, and
                        // they decide whether the header and footer rows are added.
                        nearbyActivity.pageIndex = nearbyActivity.pageIndex + 1;
                        continue;
                    }
                    // A NaN distance fails both comparisons, so that task is dropped.
                    if (!(d > 1000.0)) continue;
                    model.setDistance(Double.valueOf(d).intValue());
                    farModels.add(model);
                    nearbyActivity.pageSize = nearbyActivity.pageSize + 1;
                }
                Collections.sort(nearbyActivity.finishedList, DistanceComparator.INSTANCE);
                if (nearbyActivity.pageIndex > 0) {
                    // The header is inserted after sorting, so it stays at index 0 and is not
                    // sorted in among the tasks.
                    nearbyActivity.finishedList.add(0, finishedModel);
                }
                if (nearbyActivity.pageSize > 0) {
                    Collections.sort(farModels, DistanceComparator.INSTANCE);
                    nearbyActivity.footerModel.setModels(farModels);
                    nearbyActivity.footerModel.setStatus(0);
                    nearbyActivity.finishedList.add(nearbyActivity.footerModel);
                }
                nearbyActivity.placeholderHelper.dismiss();
                if (TextUtils.isEmpty(nearbyActivity.selectedUuid)) {
                    // This failure row, with id "-1", ends up above the header at the very top.
                    FinishedModel failedModel = new FinishedModel("-1", "", "\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u5b9a\u4f4d\u662f\u5426\u6253\u5f00", 1, "", 0, null, false);
                    nearbyActivity.finishedList.add(0, failedModel);
                }
                if (nearbyActivity.adapter == null) {
                    // The decoration receives the same finishedList instance, so later in-place
                    // rebuilds reach it without reattaching.
                    nearbyActivity.rvNearby.addItemDecoration(new FinishedItemDecoration(nearbyActivity, nearbyActivity.finishedList));
                    nearbyActivity.rvNearby.setLayoutManager(new LinearLayoutManager(nearbyActivity, 1, false));
                    FinishedAdapter newAdapter = nearbyActivity.adapter = new FinishedAdapter(nearbyActivity, nearbyActivity.finishedList);
                    nearbyActivity.rvNearby.setAdapter(newAdapter);
                    nearbyActivity.adapter.listener = nearbyActivity;
                } else {
                    nearbyActivity.adapter.notifyDataSetChanged();
                }
                // Because a failure row may have been added, the list can be visible even when no
                // task landed in either group.
                nearbyActivity.rvNearby.setVisibility(nearbyActivity.finishedList.size() > 0 ? View.VISIBLE : View.GONE);
                nearbyActivity.emptyView.setVisibility(nearbyActivity.finishedList.size() > 0 ? View.GONE : View.VISIBLE);
                FinishedAdapter finishedAdapter = nearbyActivity.adapter;
                // Listing type 2 and the location filter are applied after every rebuild,
                // including the first one once the adapter exists.
                finishedAdapter.listingType = 2;
                finishedAdapter.enableFilter();
            } else {
                nearbyActivity.placeholderHelper.dismiss();
                if (nearbyActivity.adapter != null) {
                    nearbyActivity.adapter.notifyDataSetChanged();
                }
                nearbyActivity.rvNearby.setVisibility(View.GONE);
                nearbyActivity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public NearbyListObserver(NearbyActivity nearbyActivity) {
        this.activity = nearbyActivity;
    }
}
