/*
 * Handles a pick from a list of options on the personalization screen. The picked position becomes
 * the activity's selected index, the matching display name is shown in the text view, and the
 * matching file name is stored under "AutoAddNotify" in the current user's MMKV store.
 */
package app.model.order;

import app.util.AppPrefs;

import com.rallarex.todolist.ui.setting.PersonalizationActivity;
import com.tencent.mmkv.MMKV;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class AutoAddNotifyListener implements Function2 {
    public final PersonalizationActivity activity;

    public AutoAddNotifyListener(PersonalizationActivity personalizationActivity) {
        this.activity = personalizationActivity;
    }

    @Override
    public final Object invoke(Object position, Object name) {
        PersonalizationActivity personalizationActivity = this.activity;
        // The position arrives boxed as an Object and is cast to Integer, and the second argument
        // is ignored. names and fileNames must line up by index: index 2 shows names.get(2) and
        // stores fileNames[2].
        Integer index = (Integer) position;
        Objects.requireNonNull(personalizationActivity);
        personalizationActivity.selectedIndex = index;
        personalizationActivity.tvAutoAddNotifyopen.setText(personalizationActivity.names.get(index.intValue()));
        String value = personalizationActivity.fileNames[index.intValue()];
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("AutoAddNotify", value);
        return null;
    }
}
