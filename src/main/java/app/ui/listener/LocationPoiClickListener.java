/*
 * Handles a tap on a place in the location search results. When the history label is hidden, the
 * place is added to a search history of at most five entries, saved as JSON in the user's MMKV
 * store. The place's location string goes back to the caller with the activity's centerPoint and
 * the place name, and the activity finishes.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.AppPrefs;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.rallarex.todolist.model.PoisBean;
import com.rallarex.todolist.ui.home.SelectLocationActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public final class LocationPoiClickListener implements OnItemClickListener {

    public final SelectLocationActivity activity;

    public LocationPoiClickListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PoisBean bean = (PoisBean) adapter.getData().get(position);
        if (activity.tvHistory.getVisibility() == View.GONE) {
            // Keep at most five entries in the search history
            if (activity.historyPois.size() < 5) {
                activity.historyPois.add(bean);
            } else {
                // Removing index 0 before appending drops the oldest entry, so a full list keeps
                // its size.
                ArrayList<PoisBean> history = activity.historyPois;
                history.remove(0);
                activity.historyPois.add(bean);
            }
            ArrayList<PoisBean> savedHistory = activity.historyPois;
            // The shared Gson is created lazily on first use.
            if (AppPrefs.gson == null) {
                AppPrefs.gson = new Gson();
            }
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_location_search_history", AppPrefs.gson.toJson(savedHistory));
        }
        String location = bean.getLocation();
        // When the saveisjsonexception flag is set, the string goes back unchanged. Otherwise it
        // must hold two comma-separated numbers, or parseDouble or the array index throws. The
        // numbers come back in Double string form, so "116.40,39.91" returns as "116.4,39.91".
        if (!MMKV.mmkvWithID(AppPrefs.getUserId()).getBoolean("saveisjsonexception", false)) {
            // Re-format the "longitude,latitude" pair through LatLng
            double longitude = Double.parseDouble(location.split(",")[0]);
            double latitude = Double.parseDouble(location.split(",")[1]);
            LatLng latLng = new LatLng(latitude, longitude);
            location = latLng.longitude + "," + latLng.latitude;
        }
        Intent intent = new Intent();
        intent.putExtra("result_center_point", location);
        intent.putExtra("result_start_point", activity.centerPoint);
        intent.putExtra("result_location_text", bean.getName());
        // The three extras go back to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
