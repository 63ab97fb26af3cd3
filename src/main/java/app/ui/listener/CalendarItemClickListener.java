/*
 * Toggles a calendar's checked state on tap and saves the set of checked calendars. After each
 * toggle it rebuilds a comma-separated uuid list from calendars and writes it to the user's MMKV
 * store. It also pushes the list as a user setting under the same key, then redraws the tapped
 * row.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.AppPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.CalendarProModel;
import com.tencent.mmkv.MMKV;

import app.helper.ActivityStack;

import java.util.List;

public final class CalendarItemClickListener implements OnItemClickListener {
    public final List<CalendarProModel.CalsBean> calendars;

    public CalendarItemClickListener(List<CalendarProModel.CalsBean> calendars) {
        this.calendars = calendars;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CalendarProModel.CalsBean item = (CalendarProModel.CalsBean) adapter.getData().get(position);
        item.setChecked(!item.isChecked());
        StringBuilder builder = new StringBuilder();
        // This scans calendars, not the adapter data, so the toggle only counts if both hold the
        // same objects. Example: checked uuids a and c give "a,c", and none checked gives an empty
        // string.
        for (int i = 0; i < calendars.size(); i++) {
            CalendarProModel.CalsBean itemBean = calendars.get(i);
            if (itemBean.isChecked()) {
                String ids = builder.toString();
                // A comma goes before every uuid except the first.
                if (!TextUtils.isEmpty(ids)) {
                    builder.append(",");
                }
                builder.append(itemBean.getUuid());
            }
        }
        String result = builder.toString();
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("userArrangeCalendarsSetting", result);
        ActivityStack.pushUserSetting("userArrangeCalendarsSetting", result);
        adapter.notifyItemChanged(position);
    }
}
