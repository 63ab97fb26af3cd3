/*
 * Handles callbacks from the JPush SDK. Custom messages trigger list refreshes. Arriving
 * notifications update the launcher badge and may open an in-app notification screen. Tapped
 * notifications are routed to a screen chosen by the action and type fields of the notification's
 * JSON extras. Each handler lazily creates the shared Gson field before parsing extras into
 * JPushModel. Parsing and routing sit inside a try, so a malformed payload or a null model ends in
 * a caught exception rather than escaping the receiver. Several other SDK callbacks only delegate
 * to the superclass or do nothing.
 */
package com.rallarex.todolist.service;

import app.util.AppPrefs;
import app.util.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.model.JPushModel;
import com.rallarex.todolist.ui.H5Activity;
import com.rallarex.todolist.ui.WebViewActivity;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.moment.notification.NotificationActivity;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;
import com.rallarex.todolist.ui.shared.SharedNoticeActivity;
import com.tencent.mmkv.MMKV;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Created on first use by whichever callback parses first, then reused by the others; no
     * constructor sets it.
     */
    public Gson gson;

    /**
     * 接收推送下来的自定义消息
     *
     * @param context       context
     * @param customMessage 推送的自定义消息内容
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        String messages = "[onMessage] " + customMessage;
        if (gson == null) { gson = new Gson(); }
        try {
            // The custom message's extra string is parsed as JPushModel; a null or empty extra
            // makes Gson return null, which skips the event-bus post.
            JPushModel jPushModel = gson.fromJson(customMessage.extra, JPushModel.class);
            if (jPushModel != null) {
                // Any non-null parsed model, whatever its fields hold, asks subscribers of this
                // LiveEventBus key to pull data again.
                LiveEventBus.get("live_event_bus_refresh_key_pulldata").post("refresh");
            }
            // The refreshList broadcast goes out even when the model is null, but not when parsing
            // threw, because the exception jumps straight to the catch.
            Intent intent = new Intent();
            intent.setAction("refreshList");
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
        onMessageHandled();
    }

    /**
     * 接收推送下来的通知
     *
     * @param context             context
     * @param notificationMessage 推送下来的通知
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {

        // Only when MyApplication.activeActivityCount is zero is the stored badge count raised by
        // one, saved back to MMKV and applied with JPushInterface.setBadgeNumber. For example, a
        // stored 3 becomes 4. Otherwise the badge is left as it is.
        if (MyApplication.activeActivityCount == 0) {
            int bedgeCount = MMKV.mmkvWithID("common_field", 2).getInt("saveBadgeNumberNum", 0) + 1;
            MMKV.mmkvWithID("common_field", 2).encode("saveBadgeNumberNum", bedgeCount);
            JPushInterface.setBadgeNumber(context, bedgeCount);
        }

        String messages = "[onNotifyMessageArrived] " + notificationMessage;

        try {
            if (gson == null) { gson = new Gson(); }
            Intent intent = new Intent();

            // If the extras are null or empty, Gson returns null and the first getAction call
            // below throws; the catch prints it and no screen is opened.
            JPushModel jPushModel = gson.fromJson(notificationMessage.notificationExtras, JPushModel.class);
            int taskType = -1; //1.个人本地推送 2.协作关联推送
            String content = "";

            // Actions are tested in order. The invite branch only sends broadcasts, leaving
            // taskType at -1, so the method returns before launching anything.
            if (TextUtils.equals(jPushModel.getAction(), "invite")) {
                if (TextUtils.equals(jPushModel.getType(), "audit_company")) {
                    //发送刷新广播列表
                    intent.setAction("ACTION_JOINCOMPANY_SUCCESS");
                    context.sendBroadcast(intent);
                }
                if (TextUtils.equals(jPushModel.getType(), "del_user")) {
                    intent.setAction("action_delectcompany_success");
                    context.sendBroadcast(intent);
                }
                if (TextUtils.equals(jPushModel.getType(), "modify")) {
                }
            } else if (TextUtils.equals(jPushModel.getAction(), "company")) {
                if (TextUtils.equals(jPushModel.getType(), "modify")) {
                }
            } else if (TextUtils.equals(jPushModel.getAction(), "localNotice")) {

                // For local notices, the notification title becomes the task name, and
                // CommonUtils.playNotification is called with the application context.
                taskType = 1;
                content = notificationMessage.notificationTitle;

                CommonUtils.playNotification(MyApplication.appContext);

            } else if (TextUtils.equals(jPushModel.getAction(), "networkNotice")) {
                taskType = 2;
                // For network notices, company tasks use the notification body as the task name
                // and other tasks use the title.
                content = jPushModel.isCompany() ? notificationMessage.notificationContent : notificationMessage.notificationTitle;

                CommonUtils.playNotification(MyApplication.appContext);
            }

            // Any action other than localNotice or networkNotice stops here, so only those two
            // open NotificationActivity.
            if (taskType == -1) {
                return;
            }

            String taskId = jPushModel.getTaskId();
            Intent notifyIntent = new Intent(context, NotificationActivity.class);
            // A receiver context is not an Activity, so NEW_TASK is required to start an activity
            // from here.
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notifyIntent.putExtra("task_name", content);
            notifyIntent.putExtra("task_id", taskId);
            notifyIntent.putExtra("task_type", taskType);
            // NotificationActivity gets the name, the id, a type of 1 or 2 and the company flag;
            // these extra keys must match the ones that screen reads.
            notifyIntent.putExtra("is_company", jPushModel.isCompany());
            context.startActivity(notifyIntent);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    /**
     * 通知被点击时
     *
     * @param context             context
     * @param notificationMessage 被点击的通知
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String messages = "[onNotifyMessageOpened] " + notificationMessage;
        // Tapped notifications without extras are ignored and nothing is launched.
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            try {
                if (gson == null) { gson = new Gson(); }
                JPushModel jPushModel = gson.fromJson(notificationMessage.notificationExtras, JPushModel.class);

                // Action notice is split further by type, localNotice and networkNotice open task
                // detail screens, and any other action, including null, falls through to
                // SharedNoticeActivity. A notice whose type matches none of the four opens
                // nothing.
                if (TextUtils.equals("notice", jPushModel.getAction())) {
                    if (TextUtils.equals("url", jPushModel.getType())) {
                        Intent intentSkip = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
                        bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
                        // The page to load comes from the model's remark field; the title and
                        // alert text travel in the extras bundle under the SDK's key names.
                        intentSkip.putExtra("webviewloadUrl", jPushModel.getRemark());
                        intentSkip.putExtras(bundle);
                        intentSkip.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentSkip);
                    } else if (TextUtils.equals("active", jPushModel.getType())) {
                        Intent intentSkip = new Intent(context, H5Activity.class);
                        Bundle bundle = new Bundle();
                        String url = jPushModel.getRemark();

                        if(!TextUtils.isEmpty(url)&&url.indexOf("?")==-1){
                            url = url + "?share_token=" + AppPrefs.getUserShareToken() + "&from_product=todo";
                        }

                        intentSkip.putExtra("showUrl", url);
                        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
                        bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);

                        intentSkip.putExtras(bundle);
                        intentSkip.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentSkip);
                    } else if (TextUtils.equals("evening", jPushModel.getType())) {
                        String inboxListingId = AppPrefs.getInboxListingId();
                        // Without a stored inbox listing id there is nothing to open, so the tap
                        // is dropped.
                        if (TextUtils.isEmpty(inboxListingId)) return;

                        // The static Gson of QuickCleaningActivity1 is created before launching
                        // that screen if it does not exist yet.
                        if (QuickCleaningActivity1.gson == null) { QuickCleaningActivity1.gson = new Gson(); }

                        Intent intent = new Intent(context, QuickCleaningActivity1.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("param_listing_id", inboxListingId);
                        context.startActivity(intent);
                    } else if (TextUtils.equals("xf", jPushModel.getType())) {
                        Intent intent = new Intent(context, BuyVIPActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else if (TextUtils.equals(jPushModel.getAction(), "localNotice")) {
                    String taskId = jPushModel.getTaskId();
                    Intent intent = new Intent(context, TaskDetailActivity.class);
                    // Opens the task detail by the task id from the extras. CLEAR_TOP with
                    // NEW_TASK clears any activities above an existing instance in the task.
                    intent.putExtra("param_task_uuid", taskId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (TextUtils.equals(jPushModel.getAction(), "networkNotice")) {
                    Intent intent = new Intent();
                    // Company tasks open CompanyTaskDetailActivity, with permission 3 when
                    // getIsAt() is 1 and permission 1 otherwise; non-company tasks always get
                    // permission 1 in WithPermissionTaskDetailActivity.
                    if (jPushModel.isCompany()) {
                        intent.setClass(context, CompanyTaskDetailActivity.class);
                        if (jPushModel.getIsAt() == 1) {
                            intent.putExtra("param_task_permission", 3);
                        } else {
                            intent.putExtra("param_task_permission", 1);
                        }
                    } else {
                        intent.setClass(context, WithPermissionTaskDetailActivity.class);
                        intent.putExtra("param_task_permission", 1);
                    }
                    // Both detail screens get the finished flag as the string "2" and the task id
                    // under the uuid key.
                    intent.putExtra("param_task_isfinished", "2");
                    intent.putExtra("param_task_uuid", jPushModel.getTaskId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {

                    String action = jPushModel.getAction();
                    String taskId = jPushModel.getTaskId();

                    // The shared notice screen receives only the notification title and alert text
                    // in its bundle.
                    Intent intentSkip = new Intent(context, SharedNoticeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
                    bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
                    intentSkip.putExtras(bundle);
                    intentSkip.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentSkip);
                }
            } catch (Throwable throwable) {
                // Throwable is caught, so even errors raised while routing are printed instead of
                // propagating out of the receiver.
                throwable.printStackTrace();
            }
        }
    }

    /**
     * 通知被删除时
     *
     * @param context             context
     * @param notificationMessage 被删除的通知
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        String messages = "[onNotifyMessageDismiss] " + notificationMessage;
    }

    /**
     * 推送注册返回结果回调时
     *
     * @param context context
     * @param s       注册返回的结果
     */
    @Override
    public void onRegister(Context context, String s) {
    }

    @Override
    public void onConnected(Context context, boolean connected) {
    }

    /**
     * alias操作结果回调时
     *
     * @param context  context
     * @param jPushMessage alias的操作返回结果信息体
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * tag校验结果回调时
     *
     * @param context  context
     * @param jPushMessage tag的校验返回结果信息体
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * 通知插件操作时回调
     *
     * @param context           context
     * @param cmdMessage 插件操作的结果
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String messages = "[onCommandResult] " + cmdMessage;
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * 通知设置检查结果回调时
     *
     * @param context context
     * @param isOn    通知是否开启
     * @param source  检查来源
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // A multi-action click whose bundle lacks the action extra returns at once.
        if (nActionExtra == null) {
            return;
        }
        //开发者根据不同Action携带的extra字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
        } else if (nActionExtra.equals("my_extra2")) {
        } else if (nActionExtra.equals("my_extra3")) {
        }
    }

    public final void onMessageHandled() {
    }
}
