/*
 * Sets up process-wide state and SDKs when the app starts, then watches its activities. onCreate
 * gives secondary processes their own WebView data directory, stores static references to itself,
 * builds the shared dependency component once, and opens the MMKV stores. Only after that does it
 * call initThirdPartySdks, which reads those stores to decide whether push, crash reporting,
 * location, maps and skinning start at all. As its own lifecycle callback, it counts started
 * activities. It clears the push badge on each start and broadcasts a widget refresh when the
 * count falls to zero. getResources pins the font scale so the system text-size setting does not
 * resize the UI.
 */
package com.rallarex.basisframe;

import app.di.AppComponentHolder;
import app.di.AppModule;
import app.di.component.ApiComponentImpl;
import app.location.LocationManager;
import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.rallarex.todolist.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Both static references are assigned in onCreate and are null if read before it runs.
     */
    public static MyApplication instance;
    public static Context appContext;
    public LocationManager cacheManager;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it holds the number of
     * started but not yet stopped activities. Both callbacks run on the main thread.
     */
    public static int activeActivityCount;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // If the user's font scale is, say, 1.3, the configuration is rewritten to 1.0 so sp-sized
        // text renders unscaled. When the scale is already 1.0 the update is skipped.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = resources.getConfiguration();
            newConfig.fontScale = 1.0f;
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android P on, processes may not share one WebView data directory. A secondary
        // process, whose name differs from the package name, gets a suffix named after itself,
        // while the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        instance = this;
        appContext = this;
        //双重检查，只创建一次全局组件
        if (AppComponentHolder.component == null) {
            synchronized (AppComponentHolder.class) {
                if (AppComponentHolder.component == null) {
                    AppModule appModule = new AppModule(this);
                    CommonUtils.requireNotNullNamed(appModule, AppModule.class);
                    AppComponentHolder.component = new ApiComponentImpl(appModule);
                }
            }
        }
        // These stores must be set up before initThirdPartySdks, because it reads AppPrefs and its
        // defaultStore field is assigned here.
        MMKV.initialize(this);
        AppPrefs.defaultStore = MMKV.defaultMMKV();
        // A separately named store keeps this data apart from defaultStore.
        CommonUtils.mmkv = MMKV.mmkvWithID("widgetmkvtool");
        initThirdPartySdks();
        registerActivityLifecycleCallbacks(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AppUtils.setAppLocale(getApplicationContext(), "zh");
        }
    }

    /**
     * 第三方sdk初始化以及状态栏换肤
     */
    public void initThirdPartySdks() {
        // SDKs start only when isUsedDialogShow is true or the login state equals 1. Otherwise
        // none of them is initialized and cacheManager stays null. onActivityStarted checks the
        // same condition before touching the push SDK.
        if (AppPrefs.isUsedDialogShow() || AppPrefs.getUserLoginState() == 1) {
            //极光推送
            JCollectionAuth.setAuth(appContext, true);
            //初始化
            JPushInterface.init(this);
            //自定义状态栏
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
            builder.statusBarDrawable = R.drawable.ic_app_logo;
            builder.notificationFlags = 6;
            JPushInterface.setPushNotificationBuilder(1, builder);
            //获取设备id
            AppPrefs.setJPushDeviceId(JPushInterface.getRegistrationID(this));
            //bugly
            Context context = getApplicationContext();
            String appId = "YOUR_BUGLY_APP_ID";
            CrashReport.initCrashReport(context, appId, false);
            // cacheManager is only created inside this branch, so code reading it must allow for
            // null.
            cacheManager = new LocationManager(getApplicationContext());

            //百度地图
            SDKInitializer.initialize(this);
            // Coordinates handed to the map SDK are taken as BD09LL.
            SDKInitializer.setCoordType(CoordType.BD09LL);
            //换肤
            SkinCompatManager.withoutActivity(this)
                    .addInflater(new SkinAppCompatViewInflater())
                    .addInflater(new SkinConstraintViewInflater())
                    .setSkinStatusBarColorEnable(false)
                    .loadSkin();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The count is raised before the condition so it stays balanced with onActivityStopped
        // whatever the SDK state.
        activeActivityCount++;

        if (AppPrefs.isUsedDialogShow() || AppPrefs.getUserLoginState() == 1) {
            //清空徽章
            MMKV.mmkvWithID("common_field", 2).encode("saveBadgeNumberNum", 0);
            JPushInterface.setBadgeNumber(this, 0);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        //所有界面都不可见时通知小组件刷新
        if (--activeActivityCount <= 0) {
            Context context = appContext;
            // The intent names this package but no component and no widget ids, so it is delivered
            // by action match to the app's own receivers.
            // The extra marks it as this app's refresh request.
            Intent intent = new Intent().setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setPackage(context.getPackageName());
            intent.putExtra("update_widget", "updateWidget");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
