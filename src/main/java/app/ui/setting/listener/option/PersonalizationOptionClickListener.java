/*
 * Click handler for one option in a single-choice personalization list. Tapping an option that is
 * not yet selected unselects every entry, selects this one and saves its sound file name to the
 * setting picked by the adapter's viewMode. It then plays a ringtone and redraws the list.
 */
package app.ui.setting.listener.option;

import app.helper.ActivityStack;
import app.util.AppPrefs;
import app.util.CommonUtils;

import android.view.View;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.model.PersonalizationSingleSelectedModel;
import com.rallarex.todolist.ui.setting.adapter.PersonalizationSingleSelectedAdapter;
import com.tencent.mmkv.MMKV;

public final class PersonalizationOptionClickListener implements View.OnClickListener {
    
    public final PersonalizationSingleSelectedAdapter adapter;
    public final PersonalizationSingleSelectedModel option;

    public PersonalizationOptionClickListener(PersonalizationSingleSelectedAdapter adapter, PersonalizationSingleSelectedModel option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final void onClick(View it) {
        // Tapping the option that is already selected does nothing: no save, no sound and no
        // redraw.
        if (!option.getIsSelected()) {
            // 单选：先清除其余选中项
            for (PersonalizationSingleSelectedModel model : adapter.getData()) {
                model.setIsSelected(false);
            }
            option.setIsSelected(true);
            int type = adapter.viewMode;
            // viewMode 0 saves the reminder voice through AppPrefs. viewMode 1 saves the
            // completion voice in its own MMKV store and pushes it through ActivityStack. Any
            // other mode only changes which entry is selected.
            if (type == 0) {
                AppPrefs.setRemindVoice(option.getFileName(), false);
                CommonUtils.playRingtone(MyApplication.appContext);
            } else if (type == 1) {
                String fileName = option.getFileName();
                MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey", fileName);
                ActivityStack.pushUserSetting("userCompleteVoiceKey", fileName);
                CommonUtils.playRingtone(MyApplication.appContext);
            }
            // The whole list is redrawn because any row may have lost its selection.
            adapter.notifyDataSetChanged();
        }
    }

}
