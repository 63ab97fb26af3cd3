/*
 * Builds the personalization settings screen, where each row shows a stored preference and lets
 * the user change it. initView2 reads the saved values from MMKV and AppPrefs, builds the ringtone
 * and completion-tone option lists, and attaches change listeners to several switches before
 * applying their saved states. onClick sends each row tap to one of three actions: flipping a
 * switch, opening a dialog, or starting a sub-screen. The ringtone and tone rows open
 * PersonalizationSingleSelectedActivity with one of the two option lists. onResume reads the
 * chosen sounds and the repeat rule from AppPrefs again each time the screen returns, so the
 * labels and selection flags match what was stored while the user was away.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.dialog.WeekStartDialog;
import app.ui.dialog.ListDialog;
import app.common.HomeTitleHelper;
import app.presenter.SettingPresenter;
import app.util.AppPrefs;
import app.model.order.AutoAddNotifyListener;
import app.model.order.EventNotifyCheckListener;
import app.model.order.VibrationCheckListener;
import app.model.order.MorningRemindCheckListener;
import app.model.order.PersonalizationCallback;
import app.model.order.HomeRecentEventCheckListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PersonalizationSingleSelectedModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.skin.SkinSwitch;

import app.helper.ActivityStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import java.util.Arrays;

/**
 * SettingPresenter is created in initPresenter. The view fields are filled by
 * PersonalizationActivity_ViewBinding.
 */
public class PersonalizationActivity extends RxBaseActivity<SettingPresenter> {

    @BindView(R.id.tv_personalization_remind)
    public TextView tvPersonalizationRemind;

    @BindView(R.id.tv_ring)
    public TextView tvRing;

    @BindView(R.id.tv_warning_tone)
    public TextView tvWarningTone;

    @BindView(R.id.tv_next_repeat_rule)
    public TextView tvNextRepeatRule;


    @BindView(R.id.switch_touch)
    public SkinSwitch switchTouch;

    @BindView(R.id.switch_date_time)
    public SkinSwitch switchDateTime;

    @BindView(R.id.switch_copy)
    public SkinSwitch switchCopy;

    @BindView(R.id.switch_event_notify)
    public SkinSwitch switchEventNotify;

    @BindView(R.id.switch_mn_notify)
    public SkinSwitch switchMNNotify;

    @BindView(R.id.switch_recent_todo)
    public SkinSwitch switchRecentTodo;

    @BindView(R.id.tv_monthstart_day)
    public TextView tvMonthStartDay;

    @BindView(R.id.tv_autoaddnotifyopen)
    public TextView tvAutoAddNotifyopen;

    @BindView(R.id.switch_vibrate_notify)
    public SkinSwitch switchVibrateNotify;

    @BindView(R.id.home_title_layout)
    public HomeTitleLayout homeTitleLayout;


    /**
     * Ringtone choices for the "0" mode of createOption and the single-select screen. The list is
     * filled once in initView2 and its selection flags are rewritten in every onResume.
     */
    public final ArrayList<PersonalizationSingleSelectedModel> ringtoneOptions = new ArrayList<>();
    /**
     * Completion-tone choices for the "1" mode of createOption. They are kept in sync the same way
     * as ringtoneOptions.
     */
    public final ArrayList<PersonalizationSingleSelectedModel> toneOptions = new ArrayList<>();
    /**
     * Display labels, parallel to fileNames: names.get(i) is shown for the mode stored as
     * fileNames[i].
     */
    public List<String> names;
    public String[] fileNames;
    /**
     * Position in fileNames of the stored auto-add-notify mode, falling back to 0. The list dialog
     * uses it to preselect an item.
     */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalization;
    }

    @Override
    public void initView2() {

        // Touch feedback and date-time use their own MMKV instances, named after the key, rather
        // than the per-user instance used further down. Their defaults differ: touch defaults to
        // on, date-time to off.
        boolean touchState = com.tencent.mmkv.MMKV.mmkvWithID("userTouchFeelKey").getBoolean("userTouchFeelKey", true);
        boolean tag = com.tencent.mmkv.MMKV.mmkvWithID("userLastTimeKey").getBoolean("userLastTimeKey", false);

        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.titleBar(homeTitleLayout);
        statusBar.init();

        // These three switches get no change listener. Their new values are written directly in
        // onClick instead.
        switchTouch.setChecked(touchState);
        switchDateTime.setChecked(tag);
        switchCopy.setChecked(AppPrefs.isCanCopy());

        homeTitleLayout.setOnHomeTitleClickListener(new HomeTitleLayout.OnHomeTitleClickListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onLeft2IconClicked(ImageView imageView) {

            }

            @Override
            public void onRightClicked() {

            }

            @Override
            public void onROneClicked() {

            }

            @Override
            public void onRight3Clicked() {
                // Passes the anonymous title listener itself, not the activity.
                HomeTitleHelper.bindListener(this);
            }

            @Override
            public void onActivityClicked() {

            }

            @Override
            public void onZeroIconClicked() {

            }
        });

        //加载本地铃声
        ringtoneOptions.add(createOption("无", "", 0));
        // In the ringtone list the first entry has an empty file name and this one has "none". A
        // stored ringtone of "none" therefore marks this entry, while an empty stored value marks
        // the first. In the tone list below, "none" belongs to the first entry instead.
        ringtoneOptions.add(createOption("默认", "none", 0));
        ringtoneOptions.add(createOption("清脆", "remind_ringing", 0));
        ringtoneOptions.add(createOption("欢快", "remind_happy", 0));
        ringtoneOptions.add(createOption("手鼓", "remind_tambourine", 0));
        ringtoneOptions.add(createOption("钢琴", "remind_piano", 0));
        ringtoneOptions.add(createOption("闹钟", "remind_clock", 0));
        ringtoneOptions.add(createOption("吉他", "remind_guitar", 0));
        ringtoneOptions.add(createOption("动感", "remind_dynamic", 0));
        ringtoneOptions.add(createOption("轻松抒情", "remind_relax", 0));
        ringtoneOptions.add(createOption("音乐盒", "remind_musicbox", 0));

        //加载本地提示音
        toneOptions.add(createOption("无", "none", 1));
        toneOptions.add(createOption("冒泡", "complete_maopao", 1));
        toneOptions.add(createOption("按键", "complete_keyboard", 1));
        toneOptions.add(createOption("叮当", "complete_dingdang", 1));
        toneOptions.add(createOption("胜利", "complete_victory", 1));

        // The listener is attached before the saved state is applied, so it is already present for
        // the setChecked call that follows. The same order is used for the morning-remind,
        // recent-event and vibration switches. All three per-user flags default to on when nothing
        // has been stored.
        switchEventNotify.setOnCheckedChangeListener(new EventNotifyCheckListener(this));
        boolean eventNotify = com.tencent.mmkv.MMKV.mmkvWithID(AppPrefs.getUserId()).getBoolean("eventNotify", true);
        switchEventNotify.setChecked(eventNotify);
        switchMNNotify.setOnCheckedChangeListener(new MorningRemindCheckListener(this));
        boolean mnNotify = com.tencent.mmkv.MMKV.mmkvWithID(AppPrefs.getUserId()).getBoolean("mnNotify", true);
        switchMNNotify.setChecked(mnNotify);

        switchRecentTodo.setOnCheckedChangeListener(new HomeRecentEventCheckListener(this));
        switchRecentTodo.setChecked(AppPrefs.isHomeShowRecentEvent());

        switchVibrateNotify.setOnCheckedChangeListener(new VibrationCheckListener(this));
        boolean userRemindVibrationKey = com.tencent.mmkv.MMKV.mmkvWithID(AppPrefs.getUserId()).getBoolean("userRemindVibrationKey", true);
        switchVibrateNotify.setChecked(userRemindVibrationKey);

        // The two string arrays are paired by index. names must have at least as many items as
        // fileNames, or names.get(selectedIndex) can go out of range.
        names = Arrays.asList(getResources().getStringArray(R.array.notify_vipnotifyarry));
        fileNames = getResources().getStringArray(R.array.notify_configModes);

        String selectedFile = AppPrefs.getAutoAddNotify();
        // first position whose mode equals the stored one, -1 if none
        int index = -1;
        for (int i = 0; i < fileNames.length; i++) {
            if (TextUtils.equals(selectedFile, fileNames[i])) {
                index = i;
                break;
            }
        }
        // A stored value that matches no mode (index -1) falls back to item 0. For example, if the
        // stored value is absent from a three-entry fileNames, the label shows names.get(0). The
        // lookup also needs names to be non-empty.
        selectedIndex = index >= 0 ? index : 0;
        tvAutoAddNotifyopen.setText(names.get(selectedIndex));

        updateMonthStartDayText();
    }

    @Override
    public void initPresenter() {
        // Reuses the application component from AppComponentHolder to build a component whose API
        // service is given to the presenter. requireNonNull throws a NullPointerException if the
        // holder has no component yet or if the service is null.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new SettingPresenter(todoApi);
    }

    @NonNull
    public final PersonalizationSingleSelectedModel createOption(String name, String fileName, int mode) {
        PersonalizationSingleSelectedModel option = new PersonalizationSingleSelectedModel();
        option.setName(name);
        option.setFileName(fileName);

        if (mode == 0) {
            option.setIsSelected(TextUtils.equals(AppPrefs.getUserRemindVoice(), fileName));
        } else if (mode == 1) {
            option.setIsSelected(TextUtils.equals(AppPrefs.getCompleteVoice(), fileName));
        }
        return option;
    }

    /**
     * A stored week-start value of 2 shows the Monday label. Every other value shows the Sunday
     * label.
     */
    public final void updateMonthStartDayText() {
        int startDay = AppPrefs.getWeekStartDay();
        if (startDay == 2) {
            tvMonthStartDay.setText(R.string.personalization_schedule_month_week_start_monday);
        } else {
            tvMonthStartDay.setText(R.string.personalization_schedule_month_week_start_sunday);
        }
    }


    @OnClick({R.id.rl_ring, R.id.rl_warning_tone, R.id.rl_touch,
            R.id.rl_recent_todo, R.id.rl_date_time, R.id.rl_copy,
            R.id.rl_next_repeat_rule, R.id.rl_event_notify, R.id.rl_mn_notify,

            R.id.rl_monthStart, R.id.tv_autoaddnotifyopen_select, R.id.rl_autoaddnotifyopen,
            R.id.rl_vibrate_notify})
    public void onClick(View view) {
        // Rows tied to a listener-backed switch only flip that switch, and the listener set in
        // initView2 handles the change. Touch, date-time and copy save their values here because
        // their switches have no listener.
        switch (view.getId()) {
            case R.id.rl_ring:
                // The type argument (0 for ringtones, 1 for tones) matches the createOption modes.
                // Both rows use the text of tvPersonalizationRemind as the sub-screen title.
                PersonalizationSingleSelectedActivity.start(this, tvPersonalizationRemind.getText().toString(), 0, ringtoneOptions);
                break;
            case R.id.rl_warning_tone:
                PersonalizationSingleSelectedActivity.start(this, tvPersonalizationRemind.getText().toString(), 1, toneOptions);
                break;
            case R.id.rl_touch:
                // The new state is the inverse of the switch before it is flipped, so it must be
                // computed and stored first. It is saved as a boolean in MMKV and as "1" or "0"
                // through pushUserSetting.
                int position = !switchTouch.isChecked() ? 1 : 0;
                com.tencent.mmkv.MMKV.mmkvWithID("userTouchFeelKey").encode("userTouchFeelKey", position != 0);
                ActivityStack.pushUserSetting("userTouchFeelKey", String.valueOf(position));
                switchTouch.setChecked(!switchTouch.isChecked());
                break;
            case R.id.rl_recent_todo:
                switchRecentTodo.setChecked(!switchRecentTodo.isChecked());
                break;
            case R.id.rl_date_time:
                // Same pattern as touch: the inverse of the current state is stored as a boolean,
                // pushed as "1" or "0", and only then is the switch flipped.
                int lastTime = !switchDateTime.isChecked() ? 1 : 0;
                com.tencent.mmkv.MMKV.mmkvWithID("userLastTimeKey").encode("userLastTimeKey", lastTime != 0);
                ActivityStack.pushUserSetting("userLastTimeKey", String.valueOf(lastTime));
                switchDateTime.setChecked(!switchDateTime.isChecked());
                break;
            case R.id.rl_copy:
                // Copy is stored only in the per-user MMKV; unlike touch and date-time, it is not
                // passed to pushUserSetting.
                boolean isCanCopy = !switchCopy.isChecked();
                com.tencent.mmkv.MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveCanCopy", isCanCopy);
                switchCopy.setChecked(!switchCopy.isChecked());
                break;
            case R.id.rl_event_notify:
                switchEventNotify.setChecked(!switchEventNotify.isChecked());
                break;
            case R.id.rl_mn_notify:
                switchMNNotify.setChecked(!switchMNNotify.isChecked());
                break;
            case R.id.rl_next_repeat_rule:
                // The repeat-rule label is not updated here. onResume rewrites it when this screen
                // becomes visible again.
                startActivity(new Intent(this, NextRepeatActivity.class));
                break;

            case R.id.rl_monthStart:
                WeekStartDialog weekStartDialog = new WeekStartDialog(this);
                weekStartDialog.setOnDaySelected(new PersonalizationCallback(this));
                weekStartDialog.show();
                break;
            case R.id.tv_autoaddnotifyopen_select:
            case R.id.rl_autoaddnotifyopen:
                ListDialog dialog = new ListDialog(this, getString(R.string.topBarTip_vipSetting_autoAddNotify), names);
                // selectedIndex is assigned only in initView2 within this class.
                // AutoAddNotifyListener receives the activity itself.
                dialog.setSelectedPosition(selectedIndex);
                dialog.setOnItemSelected(new AutoAddNotifyListener(this));
                dialog.show();
                break;
            case R.id.rl_vibrate_notify:
                switchVibrateNotify.setChecked(!switchVibrateNotify.isChecked());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each option is compared with the stored voice again: only a matching entry is marked
        // selected, and all others are cleared. If nothing matches, tvRing keeps its previous
        // text. These same list objects are what the row clicks pass to the single-select screen.
        for (PersonalizationSingleSelectedModel option : ringtoneOptions) {
            if (TextUtils.equals(option.getFileName(), AppPrefs.getUserRemindVoice())) {
                tvRing.setText(option.getName());
                option.setIsSelected(true);
            } else {
                option.setIsSelected(false);
            }
        }

        for (PersonalizationSingleSelectedModel option : toneOptions) {
            if (TextUtils.equals(option.getFileName(), AppPrefs.getCompleteVoice())) {
                tvWarningTone.setText(option.getName());
                option.setIsSelected(true);
            } else {
                option.setIsSelected(false);
            }
        }

        // Only rules 0 and 1 have labels. Any other value leaves the text unchanged.
        if (AppPrefs.getNextRepeatRule() == 0) {
            tvNextRepeatRule.setText("按事件日期重复");
        } else if (AppPrefs.getNextRepeatRule() == 1) {
            tvNextRepeatRule.setText("按事件完成时间重复");
        }
    }
}
