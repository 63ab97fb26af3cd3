package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.network.TodoApi;
import app.ui.listener.CalendarItemClickListener;
import app.presenter.CalendarProCallback;
import app.presenter.ProfilePresenter;
import app.common.EmptyHomeTitleListener;
import app.util.AppPrefs;
import app.view.CalendarListView;

import app.helper.ActivityStack;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.dialog.adapter.ChooseCalendarAdapter;
import com.rallarex.todolist.widget.skin.SkinSwitch;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Objects;

public class CalendarSettingActivity extends RxBaseActivity<ProfilePresenter> implements CalendarListView {

    public static final int RESULT_UNCHANGED = 0;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.skin_switch_show_calendar)
    public SkinSwitch skinSwitchShowCalendar;
    @BindView(R.id.skin_switch_marked)
    public SkinSwitch skinSwitchMarked;
    @BindView(R.id.home_title_layout)
    public HomeTitleLayout homeTitleLayout;
    @BindView(butterknife.R.id.text)
    public TextView tvShowCalendar;

    public ChooseCalendarAdapter calendarAdapter;

    @OnClick({R.id.ll_show_calendar, R.id.ll_tab_item_title})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Flips the stored preference, then reads it back so the switch matches what was
            // saved. updateCalendarVisibility reads the switch, so it must run after setChecked.
            case R.id.ll_show_calendar:
                boolean isPlanShowCalendar = AppPrefs.isPlanShowCalendar();
                AppPrefs.setPlanShowCalendar(!isPlanShowCalendar, true);
                skinSwitchShowCalendar.setChecked(AppPrefs.isPlanShowCalendar());
                updateCalendarVisibility();
                setResult(10);
                break;
            case R.id.ll_tab_item_title:
                boolean isMarkedTodoToTop = !AppPrefs.isMarkedTodoToTop();
                // Writes the new value into the MMKV store named by the user id and pushes it as
                // "1" or "0" through ActivityStack.pushUserSetting. The switch is then set from
                // AppPrefs.isMarkedTodoToTop.
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("markedTodoToTop", isMarkedTodoToTop);
                ActivityStack.pushUserSetting("markedTodoToTop", isMarkedTodoToTop ? "1" : "0");
                skinSwitchMarked.setChecked(AppPrefs.isMarkedTodoToTop());
                setResult(10);
                break;
        }
    }

    @Override
    public void initView2() {
        ProfilePresenter profilePresenter = this.presenter;
        // Starts the calendar request first. The list fills later, when CalendarProCallback calls
        // showCalendars.
        profilePresenter.subscribe(profilePresenter.api.getAllProCals(), new CalendarProCallback(profilePresenter));
        skinSwitchShowCalendar.setChecked(AppPrefs.isPlanShowCalendar());
        skinSwitchMarked.setChecked(AppPrefs.isMarkedTodoToTop());
        updateCalendarVisibility();
        // Snapshot taken when the screen opens. Changing the setting from "a" to "b" and back to
        // "a" gives equal strings, so no result is set. TextUtils.equals also treats two nulls as
        // equal.
        final String arrangeCalendars = AppPrefs.getArrangeCalendarsSetting();
        homeTitleLayout.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onLeftClicked() {
                if (!TextUtils.equals(arrangeCalendars, AppPrefs.getArrangeCalendarsSetting())) {
                    setResult(10);
                }
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_setting;
    }

    @Override
    public void showCalendars(List<CalendarProModel.CalsBean> data) {
        // The layout manager, adapter and click listener are set up only on the first result.
        // Later results only replace the adapter's list, and the listener keeps the data list from
        // this first call.
        if (calendarAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            calendarAdapter = new ChooseCalendarAdapter();
            recyclerView.setAdapter(calendarAdapter);
            calendarAdapter.setOnItemClickListener(new CalendarItemClickListener(data));
        }
        calendarAdapter.setList(data);
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // Takes the API service from the built component and rejects null before creating
        // ProfilePresenter with it.
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new ProfilePresenter(todoApi);
    }

    public final void updateCalendarVisibility() {
        // Both views use GONE rather than INVISIBLE, so the hidden calendar section takes no
        // space.
        if (skinSwitchShowCalendar.isChecked()) {
            tvShowCalendar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvShowCalendar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
