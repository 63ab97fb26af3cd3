/*
 * Shows a header plus five guide cards on keeping reminders working, and turns a tap on a card's
 * img_next into a jump to a system or vendor settings screen. initView2 zips the parallel title,
 * description and image arrays into ManualModel items and hands them to NoticeSettingAdapter. It
 * then adds a two-colored header text and installs a child-click handler. That handler picks a
 * branch by comparing the tapped card's title with literal strings, and for some steps also by
 * device brand, model and API level. A failed launch falls back to a less specific screen, often
 * through openSystemSettings.
 */
package com.rallarex.todolist.ui.setting;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ManualModel;
import com.rallarex.todolist.ui.setting.adapter.NoticeSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticeSettingActivity extends BaseActivity {

    @BindView(R.id.recycler_notice)
    public RecyclerView mRecycler;

    public NoticeSettingAdapter adapter;
    public List<ManualModel> manualList;
    /**
     * Index i here, in manualDescs and in the i-th image group forms one card, so all three must
     * keep the same order and length (five each). The click handler compares against these exact
     * strings, so changing a title here also needs the matching literal changed below.
     */
    public String[] manualTitles = {"开启消息通知",  "允许后台运行", "多任务界面锁定", "关闭省电模式", "忽略电池优化"};
    public String[] manualDescs = {
                "手机设置-通知-找到1TodoS-打开允许通知；开启“普通”和“1TodoS”类别下的通知设置。",
                "手机管家-应用启动管理-找到1TodoS选择手动管理-同时开启“允许后台运行”、“允许关联启动”、“允许自启动”。",
                "从屏幕底部向上滑动-进入多任务页面-找到1TodoS-长按-锁定。",
                "打开设置-电池，关闭省电模式、超级省电。",
                "打开设置-电池优化，找到“1TodoS”，设置为不允许"
    };
    /**
     * The step image groups hold 4, 2, 2, 2 and 1 drawables; each group becomes one card's image
     * list, in the same order as the titles.
     */
    public Integer[] imgIdsStep1 = {R.drawable.step1, R.drawable.step2, R.drawable.step3, R.drawable.step4};
    public Integer[] imgIdsStep2 = {R.drawable.step5, R.drawable.step6};
    public Integer[] imgIdsStep3 = {R.drawable.step7, R.drawable.step8};
    public Integer[] imgIdsStep4 = {R.drawable.step9, R.drawable.step10};
    public Integer[] imgIdsStep5 = {R.drawable.step11};

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_setting;
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("提醒权限设置");
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeSettingAdapter();
        mRecycler.setAdapter(adapter);

        manualList = new ArrayList<>();
        List<Integer[]> mList = new ArrayList<>();
        mList.add(imgIdsStep1);
        mList.add(imgIdsStep2);
        mList.add(imgIdsStep3);
        mList.add(imgIdsStep4);
        mList.add(imgIdsStep5);
        // The bound is the number of image groups, five, and the same i indexes manualTitles and
        // manualDescs. Adding an image group without a matching title and description would run
        // past the end of those arrays.
        for (int i = 0; i < mList.size(); i++) {
            ManualModel manualModel = new ManualModel();
            manualModel.setManualTitle(manualTitles[i]);
            manualModel.setManualDesc(manualDescs[i]);
            List<Integer> mImgList = new ArrayList<>();
            // Copies the boxed ids one at a time into the List form that setImgIds takes.
            for (int j = 0; j < mList.get(i).length; j++) {
                mImgList.add(mList.get(i)[j]);
            }
            manualModel.setImgIds(mImgList);
            manualList.add(manualModel);
        }
        // setList replaces the adapter's data with the five built cards.
        adapter.setList(manualList);
        // Inflated without a parent, so it reaches the screen only through setHeaderView below.
        final View mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_manual_header, null);
        TextView item_header_title = mHeaderView.findViewById(R.id.item_header_title);
        TextView item_manual_desc = mHeaderView.findViewById(R.id.item_manual_desc);
        item_header_title.setText("5步不再错过重要提醒");
        SpannableStringBuilder hint = new SpannableStringBuilder("系统安全服务和第三方安全应用可能会影响1TodoS的提醒功能，为了确保及时收到1TodoS消息，请开启以下权限设置。");
        // The first sentence is 58 characters long, so offsets 0 to 58 color exactly that sentence
        // gray. SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at offset 58 outside this span.
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 58, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hint.append("如果你能接收消息通知，请忽略。");
        // After the append the text is 58 + 15 = 73 characters long, so this red span covers
        // offsets 58 to 73, the appended sentence only.
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3E35")), 58, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        item_manual_desc.setText(hint);

        adapter.setHeaderView(mHeaderView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the card through the activity's adapter field, because the callback
                // parameter named adapter shadows it.
                ManualModel manualModel = NoticeSettingActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_next:
                        // Branches by title text rather than by position, so reordering the arrays
                        // does not change which screen a card opens.
                        if (TextUtils.equals("开启消息通知", manualModel.getManualTitle())) {
                            // Sends both the platform package extra and the app_package/app_uid
                            // pair, so a settings screen reading either form opens on this app. A
                            // failed launch falls back to general settings.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                                startActivity(intent);
                            } catch (Exception e) {
                                openSystemSettings();
                            }
                        } else if (TextUtils.equals("允许后台运行", manualModel.getManualTitle())) {
                            Intent intent;
                            // Build.BRAND is lowercased and compared exactly. redmi and xiaomi
                            // share one screen, huawei and honor share another, vivo and oppo have
                            // their own, and any other brand goes to general settings.
                            String manufacturer = Build.BRAND;
                            //根据厂商去寻找相应的设置界面
                            if (TextUtils.equals(manufacturer.toLowerCase(), "redmi") || TextUtils.equals(manufacturer.toLowerCase(), "xiaomi")) {
                                intent = new Intent();
                                try {
                                    // If the vendor component is not installed, startActivity
                                    // throws and the catch opens general settings instead.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    openSystemSettings();
                                }
                            } else if (TextUtils.equals(manufacturer.toLowerCase(), "huawei") || TextUtils.equals(manufacturer.toLowerCase(), "honor")) {
                                intent = new Intent();
                                int apiVersion = Build.VERSION.SDK_INT;
                                try {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ComponentName componentName;
                                    // API 28 and above, and API below 26, both use
                                    // StartupNormalAppListActivity; only 26 and 27 use
                                    // StartupAppControlActivity. For example, API 27 gets the
                                    // latter, while API 29 or 24 gets the former.
                                    if (apiVersion >= 28) {
                                        componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                                    } else if (apiVersion >= 26) {
                                        componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
                                    } else {
                                        componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                                    }
                                    intent.setComponent(componentName);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    openSystemSettings();
                                }
                            } else if (TextUtils.equals(manufacturer.toLowerCase(), "vivo")) {
                                try {
                                    String model = Build.MODEL;
                                    // A model containing Y85 but not Y85A, or containing vivo
                                    // Y53L, gets the permission tab screen with tabId 1. For
                                    // example, vivo Y85 goes there, while vivo Y85A takes the else
                                    // branch to the permission detail screen.
                                    if ((model.contains("Y85") && !model.contains("Y85A")) || model.contains("vivo Y53L")) {
                                        intent = new Intent();
                                        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                                        intent.putExtra("packagename", getPackageName());
                                        intent.putExtra("tabId", "1");
                                        startActivity(intent);
                                    } else {
                                        intent = new Intent();
                                        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                                        intent.setAction("secure.intent.action.softPermissionDetail");
                                        intent.putExtra("packagename", getPackageName());
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    // 跳转到应用详情
                                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Uri.fromParts builds a package URI for this app, which
                                    // ACTION_APPLICATION_DETAILS_SETTINGS needs to open this app's
                                    // own page; this fallback has no catch of its own.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            } else if (TextUtils.equals(manufacturer.toLowerCase(), "oppo")) {
                                intent = new Intent();
                                try {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // This first attempt passes a fixed package string rather than
                                    // getPackageName().
                                    intent.putExtra("packageName", "com.rallarex.todolist");
                                    intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
                                    startActivity(intent);
                                } catch (Exception ignored) {
                                    // The same intent object is reused, so the packageName extra
                                    // from the first attempt stays on it alongside the new extras.
                                    // setFlags replaces the flags rather than adding to them.
                                    try {
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("pkg_name", getPackageName());
                                        intent.putExtra("app_name", getString(skin.support.R.string.app_name));
                                        intent.putExtra("class_name", "com.welab.notificationdemo.MainActivity");
                                        intent.setComponent(new ComponentName("com.coloros.notificationmanager", "com.coloros.notificationmanager.AppDetailPreferenceActivity"));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        openSystemSettings();
                                    }
                                }
                            } else {
                                openSystemSettings();
                            }
                        } else if (TextUtils.equals("关闭省电模式", manualModel.getManualTitle())) {
                            try {
                                // Opens the battery usage screen; if no activity handles that
                                // action, startActivity throws and general settings opens instead.
                                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                                startActivity(intent);
                            } catch (Exception e) {
                                openSystemSettings();
                            }
                        } else if (TextUtils.equals("忽略电池优化", manualModel.getManualTitle())) {
                            PowerManager powerManager = (PowerManager) getSystemService(
                                    Context.POWER_SERVICE);
                            // Whether this package is already exempt from battery optimization
                            // decides below between a direct request and the app list.
                            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                            String manufacturer = Build.BRAND;
                            // Only Huawei or Honor devices that are not yet exempt get the direct
                            // exemption request. Every other case, including a Huawei device that
                            // is already exempt, goes straight to the high-power app list.
                            if (!hasIgnored && (TextUtils.equals(manufacturer.toLowerCase(), "huawei") || TextUtils.equals(manufacturer.toLowerCase(), "honor"))) {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        // The leading dot in the class part is expanded against
                                        // com.android.settings by unflattenFromString.
                                        ComponentName cn = ComponentName.unflattenFromString("com.android.settings/.Settings$HighPowerApplicationsActivity");
                                        intent.setComponent(cn);
                                        startActivity(intent);
                                    } catch (Exception e2) {
                                        // Last fallback of this chain, the general settings
                                        // screen, launched without a further catch.
                                        Intent localIntent = new Intent();
                                        localIntent.setAction(Settings.ACTION_SETTINGS);
                                        startActivity(localIntent);
                                    }
                                }
                            } else {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    ComponentName cn = ComponentName.unflattenFromString("com.android.settings/.Settings$HighPowerApplicationsActivity");
                                    intent.setComponent(cn);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction(Settings.ACTION_SETTINGS);
                                    startActivity(localIntent);
                                }
                            }

                        }
                        // Titles with no branch above, such as the multitask lock step, leave a
                        // tap on img_next without any launch.
                        break;
                }
            }
        });
    }

    /**
     * Opens the top-level settings screen. It serves both as the fallback for failed launches and
     * as the direct target for brands with no specific screen.
     */
    public final void openSystemSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }
}
