/*
 * Runs the launch screen. It sets an immersive full-screen bar, then either shows the privacy
 * dialog or waits one second and routes onward; it routes when the dialog was already used or the
 * user is logged in. Routing goes to login when the user is logged out, and to the password check
 * when a lock password is set. Otherwise it opens a task detail built from a calendar JSON extra,
 * or the home screen. onActivityResult handles request 2, sent for the password check, and request
 * 1, whose UPDATE_TASK flag it passes back to this activity's caller.
 */
package com.rallarex.todolist.ui;

import app.ui.dialog.PrivacyDialog;
import app.presenter.EmptyPresenter;
import app.util.AppPrefs;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.ui.base.BaseView;
import app.presenter.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.login.LoginActivity;
import com.rallarex.todolist.ui.setting.EnablePasswordActivity;

import java.util.Objects;

//启动页
public class WelcomeActivity extends RxBaseActivity<EmptyPresenter> implements BaseView {

    public static final int DEFAULT_FLAG = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView2() {
        //用户隐私小策
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // The dialog is skipped when it has been shown before, or when the login state equals 1,
        // the value this class treats as logged in.
        if(AppPrefs.isUsedDialogShow()||AppPrefs.getUserLoginState()==1) {
            navigateNext();
        }else{
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setOnChooseClickListener(new ChooseClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * The privacy dialog's buttons act on this screen and on the dialog through it.
     */
    public static class ChooseClickListener implements PrivacyDialog.PrivacyDialogListener {
        public final WelcomeActivity activity;
        public final PrivacyDialog dialog;

        public ChooseClickListener(WelcomeActivity activity, PrivacyDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Fails fast with NullPointerException if the holder has no component yet, before anything
        // is built from it.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // Only the API service is taken from the newly built component, and it is handed straight
        // to the presenter.
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new EmptyPresenter(todoApi);
    }

    public final void navigateNext() {
        Intent i = getIntent();
        // Read once, before the timer starts, and captured by onFinish. An empty or absent value
        // means no calendar task was passed.
        final String calendarTodoJson = i.getStringExtra("calendarCheckTodoJson");
        // A single one-second interval: onTick does nothing, and all routing happens in onFinish.
        CountDownTimer timer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (AppPrefs.getUserLoginState() == 1) {
                    // The password screen opens only when locking is on and a password is stored.
                    // A locked state with an empty password goes straight on.
                    if (AppPrefs.isLocked() && !TextUtils.isEmpty(AppPrefs.getLockPassword())) {
                        Intent intent = new Intent(WelcomeActivity.this, EnablePasswordActivity.class);
                        intent.putExtra("is_check_password", true);
                        // Request code 2 ties the result to the case 2 branch in onActivityResult,
                        // which opens home on RESULT_OK.
                        startActivityForResult(intent, 2);
                    } else {
                        if (!TextUtils.isEmpty(calendarTodoJson)) {
                            TodoEntity todoEntity = new Gson().fromJson(calendarTodoJson, TodoEntity.class);
                            String calendarCheckTodoListingName = i.getStringExtra("calendarCheckTodoListingName");
                            String calendarCheckTodoListingIcon = i.getStringExtra("calendarCheckTodoListingIcon");
                            AppUtils.startTaskDetailForEntity(WelcomeActivity.this, todoEntity, calendarCheckTodoListingName, calendarCheckTodoListingIcon, 1);
                        } else {
                            AppUtils.startHomeAfterLogin(WelcomeActivity.this, null);
                        }
                    }
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }

            }
        };
        timer.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled password check, is ignored and
        // leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Without data no result is set, but the activity still finishes.
                    if (data != null) {
                        Intent is = new Intent();
                        is.putExtra("UPDATE_TASK", data.getBooleanExtra("UPDATE_TASK", false));
                        setResult(RESULT_OK, is);
                    }
                    finish();
                    break;
                case 2:
                    AppUtils.startHomeAfterLogin(WelcomeActivity.this, null);
                    break;
                default:
                    break;
            }
        }
    }

}
