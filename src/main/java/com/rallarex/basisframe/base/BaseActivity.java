/*
 * Base screen for the app. onCreate inflates the subclass layout, prepares an overlay lock view,
 * binds views with ButterKnife, adds the activity to ActivityStack's shared set, styles the status
 * bar and finally calls initView2. The password lock spans onResume, onPause and the Home key.
 * onResume registers a HomeKeyWatcher whose listener marks the app locked and lays lockView over
 * the decor view, and onPause unregisters it. On a later onResume with the overlay present and the
 * app locked, the overlay is removed and the password screen opens once the locked time reaches
 * the configured lock time. The font scale is pinned and the base context gets a Chinese locale.
 */
package com.rallarex.basisframe.base;

import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.HomeKeyWatcher;
import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.rallarex.basisframe.R;
import com.rallarex.todolist.ui.setting.EnablePasswordActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import app.helper.ActivityStack;

import java.util.HashSet;
import java.util.Set;

/**
 * 通用上下文
 */
public abstract class BaseActivity extends RxFragmentActivity {
    @BindView(R.id.tv_back)
    @Nullable
    public ImageView tvBack;
    @BindView(R.id.tv_title)
    @Nullable
    public TextView tvTitle;
    public Unbinder unbinder;
    public ViewGroup decorView;
    public View lockView;
    public HomeKeyWatcher homeKeyWatcher;
    /**
     * Compared with simpleName so the password screen never covers itself with the lock overlay.
     */
    public final String passwordActivityName = EnablePasswordActivity.class.getSimpleName();
    /**
     * Set in onCreate from the runtime class, so it holds the concrete subclass name. For example,
     * it is "EnablePasswordActivity" on the password screen.
     */
    public String simpleName;
    /**
     * Wall-clock milliseconds when the overlay was added. onResume measures the locked time from
     * it, and it is zero until the first lock.
     */
    public long lastPauseTime;

    public abstract int getLayoutId();

    /**
     * 检查密码锁，需要时在界面上盖一层锁屏视图
     */
    public static void showLockViewOnTop(BaseActivity activity) {
        // Returns without locking if onCreate has not yet filled simpleName.
        if (TextUtils.isEmpty(activity.simpleName)) return;
        if (TextUtils.equals(activity.simpleName, activity.passwordActivityName)) return;
        //密码锁开启
        if (!AppPrefs.isLocked() || TextUtils.isEmpty(AppPrefs.getLockPassword())) return;
        //记录锁定时间
        activity.lastPauseTime = System.currentTimeMillis();
        // removeView does nothing for a view that is not a child, and addView throws if the view
        // already has a parent. Removing first lets repeated calls leave exactly one overlay.
        activity.decorView.removeView(activity.lockView);//先移除，避免重复添加
        activity.decorView.addView(activity.lockView);
    }

    /**
     * 设置应用语言
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // Below O, the application's onCreate sets the locale instead. From O on, each activity's
        // base context is wrapped with "zh" here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(AppUtils.setAppLocale(newBase, "zh"));
        }
    }

    public void finishSelf() {
        finish();
    }

    /**
     * 初始化组件
     */
    public abstract void initView2();

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Same font-scale pinning as the application class, applied to this activity's resources.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = resources.getConfiguration();
            newConfig.fontScale = 1.0f;
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }
    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(boolean isLight, @ColorRes int colorId) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.statusBarColor(colorId);
        // The style settings above take effect only once init() is called.
        statusBar.init();
    }

    /**
     * 设置title
     */
    public void setTitleText(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * View点击事件
     */
    @OnClick({R.id.tv_back})
    @Optional
    public void onClickView(View view) {
        if (view == null) return;
        // If the layout has no back view, the click is ignored.
        if (tvBack != null && view.getId() == R.id.tv_back) {
            finishSelf();
        }
    }

    /**
     * 子类初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleName = this.getClass().getSimpleName();
        // The content view must be set before ButterKnife.bind can find views in it. lockView is
        // inflated without a parent so it can later be added to decorView.
        setContentView(getLayoutId());
        lockView = LayoutInflater.from(this).inflate(R.layout.layout_lock, null);
        decorView = (ViewGroup) getWindow().getDecorView();
        unbinder = ButterKnife.bind(this);
        // The set is static and created on first use. Each activity adds itself here and removes
        // itself in onDestroy.
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new HashSet<>();
        }
        ActivityStack.activities.add(this);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        // Offsets the title view below the status bar. tvTitle is null when the layout has none.
        statusBar.titleBar(tvTitle);
        statusBar.init();
        // Runs last so subclasses see bound views and the styled status bar.
        initView2();

    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and the back-click listener.
        if (unbinder != null) unbinder.unbind();
        Set<Activity> activities = ActivityStack.activities;
        if (activities != null) {
            activities.remove(this);
        }
    }

    /**
     * 停止监听home键
     */
    @Override
    public void onPause() {
        super.onPause();
        // onResume creates and registers a watcher each time, and this undoes that registration so
        // the two stay paired across pause and resume.
        if (homeKeyWatcher != null) {
            homeKeyWatcher.setOnHomePressedListener(null);
            HomeKeyWatcher.HomeKeyReceiver receiver = homeKeyWatcher.receiver;
            if (receiver != null) {
                homeKeyWatcher.context.unregisterReceiver(receiver);
            }
        }
    }

    /**
     * 监听home键
     */
    @Override
    public void onResume() {
        super.onResume();
        //如果界面被锁了
        if (AppPrefs.isLocked() && decorView.indexOfChild(lockView) != -1) {
            decorView.removeView(lockView);
            //获取锁进行时间
            long locktime = AppPrefs.getLockTime();
            //如果 处于不活动状态的时间 >=接受时间
            if (System.currentTimeMillis() - lastPauseTime >= locktime) {
                //打开密码验证界面
                Intent intent = new Intent(this, EnablePasswordActivity.class);
                intent.putExtra("is_check_password", true);
                startActivity(intent);
            }
        }
        // A fresh watcher replaces the one unregistered in onPause.
        homeKeyWatcher = new HomeKeyWatcher(this);
        homeKeyWatcher.setOnHomePressedListener(new BaseActivityHomeListener(this));
        HomeKeyWatcher.HomeKeyReceiver receiver = homeKeyWatcher.receiver;
        if (receiver != null) {
            homeKeyWatcher.context.registerReceiver(receiver, homeKeyWatcher.intentFilter);
        }
    }

    /**
     * A screen's Home-key listener; HomeKeyWatcher shows the lock over its activity.
     */
    public static class BaseActivityHomeListener implements HomeKeyWatcher.HomeKeyListener {
        public final BaseActivity activity;

        public BaseActivityHomeListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onHomePressed() {
            //点击Home键触发的回调方法
            if (AppPrefs.getUserLoginState() == 1) {
                if (AppPrefs.getLockTime() == CommonUtils.NEVER_LOCK) {
                    return;
                }
                // The flag lives in AppPrefs, so whichever screen resumes next sees it, but only
                // this activity gets the overlay.
                AppPrefs.setLocked(true);
                showLockViewOnTop(activity);
            }
        }

        @Override
        public void onRecentPressed() {
        }
    }
}
