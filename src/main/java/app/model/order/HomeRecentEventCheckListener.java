/*
 * Keeps the home recent-event switch in two places. The new checked state is written to the
 * current user's MMKV store and also passed to the settings presenter.
 */
package app.model.order;

import app.presenter.SettingPresenter;
import app.util.AppPrefs;

import android.widget.CompoundButton;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.ui.setting.PersonalizationActivity;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public final class HomeRecentEventCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PersonalizationActivity activity;

    public HomeRecentEventCheckListener(PersonalizationActivity personalizationActivity) {
        this.activity = personalizationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        RxBaseActivity rxBaseActivity = this.activity;
        Objects.requireNonNull(rxBaseActivity);
        // The same key name is used locally and in the presenter. The presenter field is cast to
        // SettingPresenter, so the activity's presenter must be of that type.
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("homeShowRecentEventKey", checked);
        ((SettingPresenter) rxBaseActivity.presenter).saveSetting("homeShowRecentEventKey", checked);
    }
}
