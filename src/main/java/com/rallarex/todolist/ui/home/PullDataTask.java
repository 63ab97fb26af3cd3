/*
 * Applies one page of pulled server data on a pool thread. It stores the sync timestamp and the
 * order settings, deletes the records the server lists as removed, and writes new and changed
 * records through the activity's DB tools. It then posts PullDataFinishTask to the UI thread. It
 * reads and writes HomeActivity fields directly (isNewUser, pullProLastingNum and the DB tools),
 * so the tools created in initView2 must exist. Deletions always run before inserts within a page.
 */
package com.rallarex.todolist.ui.home;

import app.util.AppPrefs;

import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.db.entity.ClockInSituationTb;
import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PullDataTask implements Runnable {
    public final HomeActivity activity;
    public final PullDatasModel model;

    public PullDataTask(HomeActivity activity, PullDatasModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        //判断是否是新用户
        if (AppPrefs.getPullDataLastTime() == 0) {
            activity.isNewUser = false;
        } else {
            activity.isNewUser = true;
        }
        // 保存首页模式
        // A page without a home order keeps the stored one, as PullDataFinishTask does.
        if (model.getHome_order() != null) {
            AppPrefs.saveHomeOrder(model.getHome_order());
        }
        // 保存时间戳
        long last_time = model.getLast_time();
        // Written on every page to the user's MMKV store under pulldata_lasttime, so after the
        // last page it holds that page's value.
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("pulldata_lasttime", last_time);
        // 保存标签排序
        AppPrefs.saveLabelOrder(model.getLabels_order());
        // 保存网格模式排序
        AppPrefs.saveGridHomeOrder(model.getFirst_order_settings(),false);
        // 保存网格模式任务排序
        AppPrefs.saveGridHomeOrderSort(model.getFirst_order_layout_settings(),false);
        // 保存行动模式排序
        AppPrefs.saveActionOrder(model.getAction_order_settings(),false);
        // 保存情景模式排序
        AppPrefs.setSituationOrder(model.getSituation_order_settings(),false);

        //常规数据
        //删除数据
        List<String> delete_project_ids = model.getDel_projects();
        List<String> delete_listings_ids = model.getDel_lists();
        List<String> delete_task_ids = model.getDel_todos();
        List<String> delete_label_ids = model.getDel_labels();
        List<String> delete_action_ids = model.getDel_actions();
        List<String> delete_filter_listings_ids = model.getDel_filter_lists();
        List<String> delete_clock_ids = model.getDel_clock_ins();
        List<String> delete_situation_ids = model.getDel_clock_in_situations();

        //新增及更新的数据
        List<PullProjectModel> projects = model.getProjects();
        List<PullProjectModel> pullListingModel = model.getLists();
        List<PullLabelModel> pullLabeModel = model.getLabels();
        List<PullTaskModel> pullTaskModel = model.getTodos();
        List<PullOrderSettingModel> orderSettingModels = model.getOrder_settings();
        List<ActionEntity> actionModels = model.getActions();
        List<FilterListingTb> filterModels = model.getFilter_lists();
        List<ClockInTb> clock2Models = model.getClock_ins();
        List<ClockInLogTb> clockLogModels = model.getClock_in_logs();
        List<ClockInSituationTb> situationModels = model.getClock_in_situations();

        // 2.1 删除被删除的项目
        if (delete_project_ids != null && delete_project_ids.size() > 0) {
            activity.dbDeleteTool.deletePullProOrListingNoThread(delete_project_ids);
        }

        // 2.2 删除被删除的列表
        if (delete_listings_ids != null && delete_listings_ids.size() > 0) {
            // Lists are removed with the same method as projects.
            activity.dbDeleteTool.deletePullProOrListingNoThread(delete_listings_ids);
        }

        // 2.3 删除被删除的任务(每300条分段删除)
        if (delete_task_ids != null && delete_task_ids.size() > 0) {
            // Task ids are deleted in slices of 300. With 650 ids, size is 2, so slices 0-300 and
            // 300-600 go first and the tail call deletes 600-650. Below 300 ids a single call
            // takes the whole list. When the count is an exact multiple of 300, the tail call gets
            // an empty sublist.
            int size = delete_task_ids.size() / 300;
            if (size == 0) {
                activity.dbDeleteTool.deletePullTaskNoThread(delete_task_ids);
            } else {
                for (int i = 0; i < size; i++) {
                    activity.dbDeleteTool.deletePullTaskNoThread(delete_task_ids.subList(i * 300, (i + 1) * 300));
                }
                activity.dbDeleteTool.deletePullTaskNoThread(delete_task_ids.subList(size * 300, delete_task_ids.size()));
            }

        }
        // 2.4 删除被删除的标签
        if (delete_label_ids != null && delete_label_ids.size() > 0) {
            activity.dbDeleteTool.deletePullLabelNoThread(delete_label_ids);
        }
        // 2.5 删除被删除的操作
        if (delete_action_ids != null && delete_action_ids.size() > 0) {
            activity.dbDeleteTool.deletePullActionNoThread(delete_action_ids);
        }
        // 2.6 删除被删除的筛选列表
        if (delete_filter_listings_ids != null && delete_filter_listings_ids.size() > 0) {
            activity.dbDeleteTool.deletePullFilterNoThread(delete_filter_listings_ids);
        }
        // 2.7 删除被删除的情景
        if (delete_clock_ids != null && delete_clock_ids.size() > 0) {
            activity.dbDeleteTool.deletePullClockInNoThread(delete_clock_ids);
        }
        if (delete_situation_ids != null && delete_situation_ids.size() > 0) {
            activity.dbDeleteTool.deletePullSituationNoThread(delete_situation_ids);
        }

        // 3.1 拉取到了项目
        if (projects != null && projects.size() > 0) {
            // Projects and lists are written with the same method, and both add to
            // pullProLastingNum, which keeps growing across pages of the pull.
            activity.dbAddTool.addPullProjectsNoThread(projects);
            activity.pullProLastingNum += projects.size();
        }
        // 3.2 拉取到了列表
        if (pullListingModel != null && pullListingModel.size() > 0) {
            activity.dbAddTool.addPullProjectsNoThread(pullListingModel);
            activity.pullProLastingNum += pullListingModel.size();
        }
        // 3.3 拉取到了标签
        if (pullLabeModel != null && pullLabeModel.size() > 0) {
            activity.dbAddTool.addPullLabelsNoThread(pullLabeModel);
        }
        // 3.4 拉取到了任务
        if (pullTaskModel != null && pullTaskModel.size() > 0) {
            // Tasks are written with the isNewUser value chosen at the start of this run.
            activity.dbAddTool.addPullTaskNoThread(pullTaskModel, activity.isNewUser);
        }
        // 3.5 新增模式排序
        if (orderSettingModels != null && orderSettingModels.size() > 0) {
            activity.dbAddTool.addPullOrderSettingNoThread(orderSettingModels);
        }
        // 3.6 新增各类型操作
        if (actionModels != null && actionModels.size() > 0) {
            activity.dbAddTool.addPullActionNoThread(actionModels);
        }
        // 3.7 新增拉取到了筛选列表
        if (filterModels != null && filterModels.size() > 0) {
            activity.dbAddTool.addPullFilterNoThread(filterModels);
        }
        // 3.8 新增拉取到了情景
        if (clock2Models != null && clock2Models.size() > 0) {
            activity.dbAddTool.addPullClockInNoThread(clock2Models);
        }
        // 3.9 新增拉取到了情景日志
        if (clockLogModels != null && clockLogModels.size() > 0) {
            activity.dbAddTool.addPullClockInLogNoThread(clockLogModels);
        }
        // 3.10新增拉取到情景的情境行动
        if (situationModels != null && situationModels.size() > 0) {
            activity.dbAddTool.addPullClockInSituationNoThread(situationModels);
        }
        // 存储项目列表总数量
        int pull_pro_listing_num = activity.pullProLastingNum;
        // The running project and list count goes to the default store, not the per-user one,
        // after every page. Only after all writes is control handed to the UI thread through
        // PullDataFinishTask.
        AppPrefs.defaultStore.encode("SAVE_pullprolisting_NUM", pull_pro_listing_num);
        // 数据全部拉取完毕后 告知界面更新
        activity.runOnUiThread(new PullDataFinishTask(this));
    }
}
