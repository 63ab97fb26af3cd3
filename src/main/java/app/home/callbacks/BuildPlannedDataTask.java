/*
 * Builds one day-header PlannedModel per day and adds them to the fragment's plannedModels, then
 * saves the list and hands adapter setup to the UI thread. Only the span between startDate and
 * endDate is used: headers begin at the start of today, not at startDate. The whole list is
 * serialised with Gson, stored in the user's MMKV under "save_planned_data" and sent as order_by
 * through ActivityStack.postJson. SetupPlannedAdapterTask then runs on the UI thread.
 */
package app.home.callbacks;

import app.helper.ActivityStack;
import app.util.AppPrefs;
import app.util.DateUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class BuildPlannedDataTask implements Runnable {
    public final PlannedFragment fragment;
    public final String startDate;
    public final String endDate;

    public BuildPlannedDataTask(PlannedFragment p1f, String startDate, String endDate) {
        this.fragment = p1f;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void run() {
        int n;
        final PlannedFragment f = this.fragment;
        String start = this.startDate;
        String end = this.endDate;
        Calendar today = Calendar.getInstance();
        String[] startParts = start.split("-");
        // The month is reduced by one for java.util.Calendar's 0-based months, and the time is set
        // to 12:00; each string must split on "-" into three numbers or parseInt throws.
        today.set(Integer.parseInt(startParts[0]), Integer.parseInt(startParts[1]) - 1, Integer.parseInt(startParts[2]), 12, 0, 0);
        long startTime = today.getTimeInMillis();
        String[] endParts = end.split("-");
        today.set(Integer.parseInt(endParts[0]), Integer.parseInt(endParts[1]) - 1, Integer.parseInt(endParts[2]), 12, 0, 0);
        // Example: dates two days apart give m = 2, so the loop adds three headers: today and the
        // next two days.
        int m = (int) ((today.getTimeInMillis() - startTime) / 86400000);

        // 从今天起每天生成一个分组
        for(n = 0; n < m + 1; ++n) {
            // The cast to long matters: as an int product, n = 25 would give 2,160,000,000, past
            // Integer.MAX_VALUE.
            long offset = (long)n * 86400000L;
            long dayTime = DateUtils.getInstance().getTodayStartMillis() + offset;
            PlannedModel plannedModel = new PlannedModel(
                    "0", "", "",
                    dayTime,
                    false,
                    2,
                    new SimpleDateFormat("EEEE", Locale.getDefault()).format(Long.valueOf(DateUtils.getInstance().getTodayStartMillis() + offset)),
                    new ArrayList<PlannedModel>());
            plannedModel.setBelongDate(
                    DateUtils.getInstance().formatMillis(dayTime,
                            "yyyy-MM-dd HH:mm")
            );
            f.plannedModels.add(plannedModel);
        }

            // The Gson instance is created once and kept in AppPrefs.gson for reuse.
            if (AppPrefs.gson == null) {
                AppPrefs.gson = new Gson();
            }
            String orderByContent = AppPrefs.gson.toJson(f.plannedModels);
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_planned_data", orderByContent);
            final OrderByParams params = new OrderByParams();
            params.order_by = orderByContent;
            String jsonParams = new Gson().toJson(params);
            String orderByUrl = "https://todo-server.example/index.php/project/push_orders";
            ActivityStack.postJson(orderByUrl, jsonParams);

        f.activity.runOnUiThread(new SetupPlannedAdapterTask(f));
    }
}
