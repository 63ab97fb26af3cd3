/*
 * Keeps the event-notification switch in two places. The new checked state is written under
 * "eventNotify" in the current user's MMKV store and also passed to the settings presenter under
 * "userNotificationRemindKey".
 */
package app.model.order;

import app.presenter.SettingPresenter;
import app.util.AppPrefs;

import android.widget.CompoundButton;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.ui.setting.PersonalizationActivity;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public final class EventNotifyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PersonalizationActivity activity;

    public EventNotifyCheckListener(PersonalizationActivity personalizationActivity) {
        this.activity = personalizationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        RxBaseActivity rxBaseActivity = this.activity;
        Objects.requireNonNull(rxBaseActivity);
        // The local key and the presenter key differ here. The presenter field is cast to
        // SettingPresenter, so the activity's presenter must be of that type.
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("eventNotify", checked);
        ((SettingPresenter) rxBaseActivity.presenter).saveSetting("userNotificationRemindKey", checked);
    }
}
