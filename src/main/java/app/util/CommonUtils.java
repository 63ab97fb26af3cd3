/*
 * Static helpers shared across the app: converters that copy fields between pulled task or label
 * models and local list models or database entities, theme colour lookups, sharing of links and
 * images to WeChat and WeCom, QR code creation and decoding, sound and vibration playback, and
 * text formatting for durations, distances, phone numbers and recurrence rules. Several helpers
 * feed one another: createQrCode draws its centre image through watermarkBitmap,
 * describeRecurrenceRule delegates to describeRecurrence, and the WeChat senders tag requests with
 * generateUniqueId. playNotification and playRingtone resolve sounds through getRingtoneUri and
 * share the static ringtone field, so a new sound stops the one started before it. The static mmkv
 * field must be assigned elsewhere before saveWidgetData is called, while clearMmkv tolerates it
 * being unset.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWBaseMessage;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;

import com.king.zxing.util.LogUtils;
import app.media.recurrence.LunarCalendar;
import app.storage.AppPaths;
import app.ui.widget.AppHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings(value={"deprecation"})
public class CommonUtils {

    // Process-wide list of pulled tasks, held statically so any screen can read it without passing
    // it around; it stays null until something assigns it.
    public static ArrayList<PullTaskModel> pullTasks;

    // Process-wide list of pulled task labels, shared the same way as pullTasks and likewise null
    // until assigned.
    public static ArrayList<PullTaskLabelModel> pullTaskLabels;

    // Shared Gson instance; it is not created here, so callers depend on it being assigned before
    // use.
    public static Gson gson;
    // Shared key-value store used by saveWidgetData and clearMmkv; it must be assigned before
    // saveWidgetData, which calls it without a null check.
    public static MMKV mmkv;
    // A lock time that never locks the app on the Home key.
    public static final long NEVER_LOCK = -1L;
    // The ringtone most recently started by playNotification or playRingtone, kept so the next
    // call can stop it before another sound starts.
    public static Ringtone ringtone;

    // Builds a label list model from a company label by copying its id, name, location, structured
    // location and parent id and name one to one; no field is changed or defaulted on the way.
    public static LabelListModel toLabelListModel(CompanyLabelModel companyLabelModel) {
        LabelListModel model = new LabelListModel();
        model.setLabelId(companyLabelModel.getUuid());
        model.setLabelName(companyLabelModel.getName());
        model.setLocation(companyLabelModel.getLocation());
        model.setStructuredLocation(companyLabelModel.getStructured_location());
        model.setPId(companyLabelModel.getP_id());
        model.setPIdName(companyLabelModel.getP_name());
        return model;
    }

    /**
     * 分享到企业微信-链接
     *
     * @param bitmap 封面图
     */
    public static void shareWeComLinkWithBitmap(Context context, String title, String desc, String url, Bitmap bitmap) {
        // 通过WWAPIFactory工厂，获取IWWAPI的实例
        IWWAPI api = WWAPIFactory.createWWAPI(context);

        // 注册应用
        api.registerApp("YOUR_WWAUTH_SCHEME");

        // 图文消息
        WWMediaLink mediaLink = new WWMediaLink();
        // Sets the link's cover image from the supplied bitmap; shareWeComLinkWithUrl is the
        // variant that passes a remote thumbnail address instead.
        mediaLink.setThumbImage(bitmap);

        // 用户点击完整图文消息跳转的url
        mediaLink.webpageUrl = url;

        // 标题
        mediaLink.title = title;

        // 描述
        mediaLink.description = desc;

        // 应用信息
        mediaLink.appPkg = context.getPackageName();
        // The app identity fields below are sent with the message so WeCom can attribute the share
        // to this app and its registered agent.
        mediaLink.appName = "1TodoS";
        mediaLink.appId = "YOUR_WECOM_CORP_ID";
        mediaLink.agentId = "YOUR_WECOM_AGENT_ID";

        // Every call creates and registers a fresh API instance before sending, so callers need no
        // setup and hold no state between shares.
        api.sendMessage(mediaLink);
    }

    // Shares a link card to WeCom like shareWeComLinkWithBitmap, but hands WeCom a thumbnail URL
    // to fetch rather than a bitmap.
    public static void shareWeComLinkWithUrl(Context context, String title, String desc, String url, String thumb) {
        // 通过WWAPIFactory工厂，获取IWWAPI的实例
        IWWAPI api = WWAPIFactory.createWWAPI(context);

        // 注册应用
        api.registerApp("YOUR_WWAUTH_SCHEME");

        // 图文消息
        WWMediaLink mediaLink = new WWMediaLink();
        // The thumbnail is given as a URL string here, so WeCom loads the image itself rather than
        // receiving bitmap data.
        mediaLink.thumbUrl = thumb;

        // 用户点击完整图文消息跳转的url
        mediaLink.webpageUrl = url;

        // 标题
        mediaLink.title = title;

        // 描述
        mediaLink.description = desc;

        // 应用信息
        mediaLink.appPkg = context.getPackageName();
        mediaLink.appName = "1TodoS";
        mediaLink.appId = "YOUR_WECOM_CORP_ID";
        mediaLink.agentId = "YOUR_WECOM_AGENT_ID";

        api.sendMessage(mediaLink);
    }


    /**
     * 使用String的split 方法把字符串按 split 截取为字符串数组；
     * 把字符串数组转化为List
     *
     * @param text 准备被处理的字符串
     * @return List<String>
     */
    public static List<String> splitToList(String text, String split) {
        // String.split treats the separator as a regular expression, so characters such as "." or
        // "|" must be escaped by the caller, and trailing empty pieces are dropped: "a,b,," with
        // "," gives [a, b].
        String[] strArray = text.split(split);//根据分隔符截取字符串数组
        List<String> list = new ArrayList<>();//创建list集合
        if (strArray == null) {
            return list;
        }

        // Copies the pieces in order into a new, modifiable ArrayList, so callers may add to or
        // remove from the result.
        for (int i = 0; i < strArray.length; i++) {
            list.add(strArray[i]);
        }
        return list;
    }

    /**
     * 把网页分享到微信
     *
     * @param title           标题
     * @param description     详情
     * @param linkUrl         网页url
     * @param isWeChatFriends true 分享给好友会话，false 分享到朋友圈
     */
    public static void shareWebpageToWeChat(Context context, String title, String description, String linkUrl, boolean isWeChatFriends, Bitmap imgBitmap) {
        //1.初始化WXAPi
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        //2.初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        // The page URL opened when the shared card is tapped.
        webpageObject.webpageUrl = linkUrl;
        //3.用WXWebpageObject 对象初始化一个WXMediaMessage
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = title;
        mediaMessage.description = description;
        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(imgBitmap, 200, 200, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // createScaledBitmap may return the input instance itself when no scaling is needed, so
        // the thumb is recycled only when it is a separate copy; recycling the caller's bitmap
        // would break it.
        if (thumb != imgBitmap) {
            thumb.recycle();
        }
        byte[] thumbByteArray = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mediaMessage.thumbData = thumbByteArray;
        //4初始化一个sendMessageWxReq
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //要唯一标识这个请求
        req.transaction = generateUniqueId("webpage");
        req.message = mediaMessage;
        //分享到会话 0：WXSceneSession、朋友圈 1：WXSceneTimeline
        req.scene = 1 ^ (isWeChatFriends ? 1 : 0);
        wxapi.sendReq(req);
    }

    /**
     * 提取字符中所有数字
     *
     * @param text 准备处理的字符串
     * @return 处理后的字符串
     */
    public static String extractDigits(String text) {
        // Removes every character that is not an ASCII digit, so "a1b-2 c3" becomes "123"; text
        // with no digits gives an empty string.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher matcher = p.matcher(text);
        return matcher.replaceAll("").trim();
    }

    /**
     * 在屏幕中间显示Toast 短提示
     */
    public static void showCenteredToast(String message) {
        // Uses the application context so no activity reference is needed; as with any Toast, it
        // has to be called from a thread that has a Looper.
        Toast toast = Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * PullTaskModel 转换为 TaskListModel
     */
    public static TaskListModel toTaskListModel(PullTaskModel pullTask) {
        // Copies every task field one to one from the pulled model's snake_case getters; unlike
        // toTodoEntity it also carries the project name into the listing name.
        TaskListModel model = new TaskListModel();
        model.setIsMark(pullTask.getIs_mark());
        model.setCompleteDate(pullTask.getComplete_date());
        model.setIsEntrust(pullTask.getIs_entrust());
        model.setLocation(pullTask.getLocation());
        model.setStructuredLocation(pullTask.getStructured_location());
        model.setTodoId(pullTask.getUuid());
        model.setTodoTitle(pullTask.getTitle());
        model.setRemark(pullTask.getRemark());
        model.setParentId(pullTask.getP_uuid());
        model.setBelongDate(pullTask.getBelong_date());
        model.setFiles(pullTask.getFiles());
        model.setIsFinish(pullTask.getIs_finish());
        model.setListingId(pullTask.getProject_uuid());
        model.setNoticeTime(pullTask.getNotice_time());
        model.setUpdateTime(pullTask.getUpdate_time());
        model.setCreateTime(pullTask.getCreate_time());
        model.setIsSkipHoliday(pullTask.getIs_skip_holiday());
        model.setIsSkipWeekend(pullTask.getIs_skip_weekend());
        model.setRecurrenceRule(pullTask.getRecurrence_rule());
        model.setRecurrenceEndDate(pullTask.getRecurrence_end_date());
        model.setIsPhone(pullTask.getIs_phone());
        model.setRecurrence_next_type(pullTask.getRecurrence_next_type());
        model.setAtUids(pullTask.getAt_uids());
        model.setPlan_tomato(pullTask.getPlan_tomato());
        model.setTomato_second(pullTask.getTomato_second());
        model.setFinish_tomato(pullTask.getFinish_tomato());
        model.setListingName(pullTask.getProject_name());
        return model;
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(Context context, View view) {
        // The system service can be unavailable, so the null check turns the call into a no-op
        // rather than a crash.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // SHOW_IMPLICIT asks for the keyboard as a soft request, which the system may decline;
            // the view should already hold focus for it to appear.
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 描述重复规则
     *
     * @param rrules 重复规则
     * @return 规则的文字描述
     */
    public static String describeRecurrenceRule(String rrules) {
        // Passing 0 as the creation time means a lunar yearly rule is described without its
        // concrete lunar month and day.
        return describeRecurrence(rrules, 0);
    }

    // Returns the sole element of the array: an empty array throws NoSuchElementException and an
    // array of two or more throws IllegalArgumentException.
    public static final char single(char[] array) {
        switch (array.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return array[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }

    }

    /**
     * describeRecurrence 解析rrule,输出一段纯文本形式的描述.
     *
     * @param rrules     描述重复规则
     * @param createTime 农历重复时用于计算农历日期的时间，0 表示不计算
     */
    public static String describeRecurrence(String rrules, long createTime) {
        // The rule arrives as semicolon-separated KEY=VALUE pairs in RRULE style; the pairs are
        // parsed into a map and then rendered into Chinese text according to FREQ.
        StringBuffer buffer = new StringBuffer();
        HashMap<String, String> ruleParams = null;
        Calendar calendar = null;
        // The creation time is turned into a Calendar up front, but it is only read by the
        // LUNARYEARLY branch.
        if (createTime != 0) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(createTime);
        }

        if (TextUtils.isEmpty(rrules)) {
            return "";
        }

        ruleParams = new HashMap<>();
        // Pairs without an "=" are skipped, a repeated key keeps its last value, and any text
        // after a second "=" in a pair is dropped because only part[1] is kept.
        for (String param : rrules.split(";")) {
            String[] part = param.split("=");
            if (part.length < 2) {
                continue;
            }
            String key = part[0];
            String value = part[1];
            ruleParams.put(key, value);
        }

        // A missing FREQ becomes "" so the string switch does not throw on null; an unknown
        // frequency then leaves only "每" plus the interval.
        String freqency = ruleParams.get("FREQ");
        if (null == freqency) {
            freqency = "";
        }

        //每隔x
        buffer.append("每");
        // The interval goes straight after "每", so "INTERVAL=2;FREQ=DAILY" renders as "每2天".
        buffer.append(ruleParams.get("INTERVAL"));

        switch (freqency) {
            case "DAILY":
                buffer.append("天");
                break;
            case "MONTHLY":
                buffer.append("个月");
                // Each month day becomes "N日,", while -1 becomes "最后一天"; for example
                // BYMONTHDAY=1,15 with INTERVAL=1 gives "每1个月的1日,15日," before the trailing comma
                // is removed at the end.
                if (ruleParams.get("BYMONTHDAY") != null && !ruleParams.get("BYMONTHDAY").equals("")) {
                    String[] strMonthDays = ruleParams.get("BYMONTHDAY").split(",");
                    if (strMonthDays.length > 0) {
                        buffer.append("的");
                        for (int i = 0; i < strMonthDays.length; i++) {
                            String th = strMonthDays[i];
                            if (th.equals("-1")) {
                                buffer.append("最后一天");
                            } else {
                                buffer.append(th);
                                buffer.append("日,");
                            }

                        }
                    }
                }

                break;
            case "WEEKLY":
                buffer.append("周");
                // Each RRULE weekday code maps to a Chinese day name followed by a comma;
                // BYDAY=MO,WE with INTERVAL=1 gives "每1周的周一,周三," and then "每1周的周一,周三".
                if (ruleParams.get("BYDAY") != null && !ruleParams.get("BYDAY").equals("")) {
                    String[] strDays = ruleParams.get("BYDAY").split(",");
                    if (strDays.length > 0) {
                        buffer.append("的");
                        for (int i = 0; i < strDays.length; i++) {
                            String strDay = strDays[i];
                            switch (strDay) {
                                case "MO":
                                    buffer.append("周一,");
                                    break;
                                case "TU":
                                    buffer.append("周二,");
                                    break;
                                case "WE":
                                    buffer.append("周三,");
                                    break;
                                case "TH":
                                    buffer.append("周四,");
                                    break;
                                case "FR":
                                    buffer.append("周五,");
                                    break;
                                case "SA":
                                    buffer.append("周六,");
                                    break;
                                case "SU":
                                    buffer.append("周日");
                                    break;
                            }
                        }
                    }
                }
                break;
            case "YEARLY":
                buffer.append("年");
                // Each listed month becomes "N月,", so BYMONTH=3,9 with INTERVAL=1 yields
                // "每1年的3月,9月," before comma trimming.
                if (ruleParams.get("BYMONTH") != null && !ruleParams.get("BYMONTH").equals("")) {
                    String[] strMonths = ruleParams.get("BYMONTH").split(",");
                    if (strMonths.length > 0) {
                        buffer.append("的");
                        for (int i = 0; i < strMonths.length; i++) {
                            String strMonth = strMonths[i];
                            buffer.append(strMonth);
                            buffer.append("月,");
                        }
                    }
                }
                break;
            case "LUNARYEARLY":
                // A lunar rule returns immediately without the interval; with a creation time, the
                // solar date is converted and appended in brackets, with a "闰" prefix for a leap
                // month.
                String dateStr = "";
                if (calendar != null) {
                    LunarCalendar lunarCalendar = LunarCalendar.solar2Lunar(calendar);
                    dateStr = AppHelper.newStringBuilder("【").append(lunarCalendar.isLeapMonth() ? "闰" : "").append(LunarCalendar.getMonthName(lunarCalendar.getLunarMonth())).append("月")
                            .append(LunarCalendar.getDayName(lunarCalendar.getDayOfLunarMonth())).append("】").toString();
                }
                return AppHelper.concatTwoStrings("农历每年", dateStr);
            case "EBBINGHAUS":
                // The Ebbinghaus rule has a fixed description and ignores every other parameter.
                return "艾宾浩斯遗忘曲线";
        }
        String description = buffer.toString();
        // The day and month loops end each item with a comma, so a single trailing comma is
        // trimmed here before returning.
        if (description.endsWith(",")) {
            // 去掉字符串末尾,
            description = AppHelper.substringFromEnd(description, 1, 0);
        }
        return description;
    }

    /**
     * 获取全局主题资源ID
     */
    public static int getThemeResId() {
        // Maps the saved theme name to its colour resource; any name other than theme1 to theme11
        // keeps the default theme_color, and a null name would throw from the string switch.
        int backgroundId = R.color.theme_color;
        switch (AppPrefs.getAppTheme()) {
            case "theme1":
                backgroundId = R.color.theme_color1;
                break;
            case "theme2":
                backgroundId = R.color.theme_color2;
                break;
            case "theme3":
                backgroundId = R.color.theme_color3;
                break;
            case "theme4":
                backgroundId = R.color.theme_color4;
                break;
            case "theme5":
                backgroundId = R.color.theme_color5;
                break;
            case "theme6":
                backgroundId = R.color.theme_color6;
                break;
            case "theme7":
                backgroundId = R.color.theme_color7;
                break;
            case "theme8":
                backgroundId = R.color.theme_color8;
                break;
            case "theme9":
                backgroundId = R.color.theme_color9;
                break;
            case "theme10":
                backgroundId = R.color.theme_color10;
                break;
            case "theme11":
                backgroundId = R.color.theme_color11;
                break;
        }
        return backgroundId;
    }

    /**
     * 备用 全局主题资源ID
     */
    public static int getAltThemeResId() {
        // Same lookup as getThemeResId but for the alternate colour set, with theme_alt_color as
        // the fallback for unrecognised names.
        int backgroundId = R.color.theme_alt_color;
        switch (AppPrefs.getAppTheme()) {
            case "theme1":
                backgroundId = R.color.theme_alt_color1;
                break;
            case "theme2":
                backgroundId = R.color.theme_alt_color2;
                break;
            case "theme3":
                backgroundId = R.color.theme_alt_color3;
                break;
            case "theme4":
                backgroundId = R.color.theme_alt_color4;
                break;
            case "theme5":
                backgroundId = R.color.theme_alt_color5;
                break;
            case "theme6":
                backgroundId = R.color.theme_alt_color6;
                break;
            case "theme7":
                backgroundId = R.color.theme_alt_color7;
                break;
            case "theme8":
                backgroundId = R.color.theme_alt_color8;
                break;
            case "theme9":
                backgroundId = R.color.theme_alt_color9;
                break;
            case "theme10":
                backgroundId = R.color.theme_alt_color10;
                break;
            case "theme11":
                backgroundId = R.color.theme_alt_color11;
                break;
        }
        return backgroundId;
    }

    // Lists of zero or one element are already ordered, so sorting is skipped for them; otherwise
    // the list is sorted in place with the comparator.
    public static final <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }

    }

    /**
     * PullTaskModel 转换为 TodoEntity
     */
    public static TodoEntity toTodoEntity(PullTaskModel pullTask) {
        // Same field copy as toTaskListModel but into a database entity; the project name is not
        // copied, so the entity carries only the listing id.
        TodoEntity model = new TodoEntity();
        model.setIsMark(pullTask.getIs_mark());
        model.setCompleteDate(pullTask.getComplete_date());
        model.setIsEntrust(pullTask.getIs_entrust());
        model.setLocation(pullTask.getLocation());
        model.setStructuredLocation(pullTask.getStructured_location());
        model.setTodoId(pullTask.getUuid());
        model.setTodoTitle(pullTask.getTitle());
        model.setRemark(pullTask.getRemark());
        model.setParentId(pullTask.getP_uuid());
        model.setBelongDate(pullTask.getBelong_date());
        model.setFiles(pullTask.getFiles());
        model.setIsFinish(pullTask.getIs_finish());
        model.setListingId(pullTask.getProject_uuid());
        model.setNoticeTime(pullTask.getNotice_time());
        model.setUpdateTime(pullTask.getUpdate_time());
        model.setCreateTime(pullTask.getCreate_time());
        model.setIsSkipHoliday(pullTask.getIs_skip_holiday());
        model.setIsSkipWeekend(pullTask.getIs_skip_weekend());
        model.setRecurrenceRule(pullTask.getRecurrence_rule());
        model.setRecurrenceEndDate(pullTask.getRecurrence_end_date());
        model.setIsPhone(pullTask.getIs_phone());
        model.setRecurrence_next_type(pullTask.getRecurrence_next_type());
        model.setAtUids(pullTask.getAt_uids());
        model.setPlan_tomato(pullTask.getPlan_tomato());
        model.setTomato_second(pullTask.getTomato_second());
        model.setFinish_tomato(pullTask.getFinish_tomato());
        return model;
    }

    // Copies a task list model back into a database entity field by field; the listing name is
    // left out here as well.
    public static TodoEntity toTodoEntityFromTask(TaskListModel model) {
        TodoEntity todoEntity = new TodoEntity();
        todoEntity.setIsMark(model.getIsMark());
        todoEntity.setCompleteDate(model.getCompleteDate());
        todoEntity.setIsEntrust(model.getIsEntrust());
        todoEntity.setLocation(model.getLocation());
        todoEntity.setStructuredLocation(model.getStructuredLocation());
        todoEntity.setTodoId(model.getTodoId());
        todoEntity.setTodoTitle(model.getTodoTitle());
        todoEntity.setRemark(model.getRemark());
        todoEntity.setParentId(model.getParentId());
        todoEntity.setBelongDate(model.getBelongDate());
        todoEntity.setFiles(model.getFiles());
        todoEntity.setIsFinish(model.getIsFinish());
        todoEntity.setListingId(model.getListingId());
        todoEntity.setNoticeTime(model.getNoticeTime());
        todoEntity.setUpdateTime(model.getUpdateTime());
        todoEntity.setCreateTime(model.getCreateTime());
        todoEntity.setIsSkipHoliday(model.getIsSkipHoliday());
        todoEntity.setIsSkipWeekend(model.getIsSkipWeekend());
        todoEntity.setRecurrenceRule(model.getRecurrenceRule());
        todoEntity.setRecurrenceEndDate(model.getRecurrenceEndDate());
        todoEntity.setIsPhone(model.getIsPhone());
        todoEntity.setRecurrence_next_type(model.getRecurrence_next_type());
        todoEntity.setAtUids(model.getAtUids());
        todoEntity.setPlan_tomato(model.getPlan_tomato());
        todoEntity.setTomato_second(model.getTomato_second());
        todoEntity.setFinish_tomato(model.getFinish_tomato());
        return todoEntity;
    }

    /**
     * 获取全局主题图标ID
     */
    public static int getThemeIconResId() {
        // Returns the icon colour for the current theme; unrecognised theme names fall back to
        // R.color.theme_color rather than an icon-specific colour.
        int iconId = R.color.theme_color;
        switch (AppPrefs.getAppTheme()) {
            case "theme1":
                iconId = R.color.theme_icon_color1;
                break;
            case "theme2":
                iconId = R.color.theme_icon_color2;
                break;
            case "theme3":
                iconId = R.color.theme_icon_color3;
                break;
            case "theme4":
                iconId = R.color.theme_icon_color4;
                break;
            case "theme5":
                iconId = R.color.theme_icon_color5;
                break;
            case "theme6":
                iconId = R.color.theme_icon_color6;
                break;
            case "theme7":
                iconId = R.color.theme_icon_color7;
                break;
            case "theme8":
                iconId = R.color.theme_icon_color8;
                break;
            case "theme9":
                iconId = R.color.theme_icon_color9;
                break;
            case "theme10":
                iconId = R.color.theme_icon_color10;
                break;
            case "theme11":
                iconId = R.color.theme_icon_color11;
                break;
        }
        return iconId;
    }

    /**
     * 根据铃声名获取 raw 资源中的铃声 Uri
     *
     * @param soundUriStr 铃声名
     */
    public static Uri getRingtoneUri(String soundUriStr) {
        // An empty name or the literal "none" means no sound, and the null result is what makes
        // playNotification and playRingtone stay silent.
        if (TextUtils.isEmpty(soundUriStr) || "none".equals(soundUriStr)) {
            return null;
        }

        return Uri.parse(AppHelper.newStringBuilder("android.resource://").append(MyApplication.appContext.getPackageName()).append("/raw/").append(soundUriStr).toString());
    }

    /**
     * 震动
     *
     * @param context
     * @param ms      震动ms
     */
    public static void vibrate(Context context, long ms) {
        // The touch feedback switch lives in its own store named after its key and defaults to on,
        // so vibration happens unless the user turned it off.
        MMKV kv = MMKV.mmkvWithID("userTouchFeelKey");
        boolean userTouchFeel = kv.getBoolean("userTouchFeelKey", true);
        if (!userTouchFeel) {
            return;
        }

        // The vibration effect API needs Android O or later, so on older systems this method does
        // nothing; amplitude 5 is a light pulse on the 1 to 255 scale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibe = VibrationEffect.createOneShot(ms, 5);
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(vibe);
            }
        }
    }

    // Reads the pixel width of the default display through the application context's window
    // manager, so any Context works as input.
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    /**
     * @param current 当前值
     * @param delta   变化量
     * @param min     最小范围值
     * @param max     最大范围值
     * @return 循环后值
     */
    public static int wrapAround(int current, int delta, int min, int max) {
        // Wraps current + delta into the inclusive range [min, max]; for example current 5, delta
        // 3, range 1 to 6: unwrapped 8 - 1 = 7, 7 % 6 = 1, result 1 + 1 = 2.
        int mod;
        int newCurrent;

        int unwrapped = current + delta;
        // The range must hold at least two values, so a min equal to or greater than max throws.
        if (min >= max) throw new IllegalArgumentException("MIN > MAX");

        mod = max - min + 1;
        unwrapped -= min;  // change range

        // Shifting by min turns the range into 0..mod-1, so a non-negative value only needs the
        // remainder.
        if (unwrapped >= 0) {
            newCurrent = (unwrapped % mod) + min;
        } else {  // unwrapped negative, mod won't fix it
            // Java's % keeps the sign of the dividend, so a negative offset is folded from the
            // top: current 1, delta -2, range 1 to 6 gives unwrapped -2, modReduced 2, result 6 -
            // 2 + 1 = 5.
            int modReduced = (-unwrapped) % mod;
            if (modReduced == 0) {
                newCurrent = min + 0;
            } else {
                newCurrent = (mod - modReduced) + min;
            }
        }
        return newCurrent;
    }

    /**
     * 手机号中间四位打码
     */
    public static String maskPhoneNumber(String phoneNumber) {
        StringBuffer sb = new StringBuffer();
        // Keeps the first three and the eighth onward characters and replaces positions 3 to 6, so
        // "13812345678" becomes "138****5678"; input shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        sb.append(phoneNumber.substring(0, 3)).append("****").append(phoneNumber.substring(7, phoneNumber.length()));
        return sb.toString();
    }

    public static void hideSoftInput(Context context, View view) {
        // Hiding uses the view's window token, so the view has to be attached to a window for the
        // request to reach the right input session.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // 隐藏键盘
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 把图片以白色背景重绘为 JPEG，保存到图片目录
     *
     * @param source   源图片文件
     * @param fileName 图片文件名
     * @return 保存后的文件
     */
    public static File flattenImageToImageDir(File source, String fileName) {
        // The extension is taken from the path text; only an exact "png" selects the first branch,
        // and both branches go through the same redraw and save steps.
        String sourcePath = source.getPath();
        String suffixName = MimeTypeMap.getFileExtensionFromUrl(sourcePath);
        String imageDir;
        File targetDir = new File(imageDir = AppPaths.imageDir);
        // The target directory comes from AppPaths and is created with any missing parents before
        // the file is written.
        if (!targetDir.exists()) {
            // 目录不存在，新创建一个目录
            targetDir.mkdirs();
        }

        if (!TextUtils.isEmpty(suffixName) && TextUtils.equals(suffixName, "png")) {
            new File(sourcePath).getName();
            File targetFile = new File(imageDir, fileName);
            targetFile.getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);

            // A mutable ARGB copy is needed because a Canvas can only draw onto a mutable bitmap.
            Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(newBitmap);
            int color = Color.WHITE;
            // Filling with white and then drawing the source on top turns transparent pixels
            // white, because JPEG has no alpha channel and would otherwise show them in another
            // colour.
            canvas.drawColor(color);
            canvas.drawBitmap(bitmap, 0, 0, null);
            try {
                BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(targetFile));
                // Saved as JPEG at quality 100; the stream is flushed only when compression
                // reports success, and an IOException is printed while the target file is still
                // returned.
                if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                }
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Only the decoded source is recycled here; the redrawn copy is left to the
                // garbage collector.
                bitmap.recycle();
            }

            return targetFile;
        }
        // Non-PNG sources take the same path: white background, source drawn over it, saved as
        // JPEG under the given file name.
        File targetFile = new File(imageDir, fileName);
        targetFile.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);

        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBitmap);
        int color = Color.WHITE;
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        try {
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(targetFile));
            if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }

        return targetFile;
    }


    public static void showShortToast(String strMessage) {
        // Despite its name this shows a long-duration toast, using the application context.
        Toast.makeText(MyApplication.appContext, strMessage, Toast.LENGTH_LONG).show();
    }

    // Returns a non-negative remainder for a positive divisor: -7 mod 3 gives -7 % 3 = -1, then -1
    // + 3 = 2.
    public static final int mod(int value, int other) {
        int r = value % other;
        return r >= 0 ? r : r + other;
    }

    public static final <T> List<T> listOf(T... elements) {

        // Wrapping Arrays.asList in an ArrayList gives a growable list that no longer writes
        // through to the varargs array.
        return new ArrayList<>(Arrays.asList(elements));
    }

    /**
     * 获取水印 图
     *
     * @param src 要水印的 图片
     * @param watermark 水印 图片资源
     * @param ratio 缩放比例
     * @return 返回水印后的图片
     */
    public static Bitmap watermarkBitmap(Bitmap src, Bitmap watermark, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        // An empty source yields null, while an empty watermark returns the source instance itself
        // unchanged.
        int w = src.getWidth();
        int h = src.getHeight();

        int ww = watermark.getWidth();
        int wh = watermark.getHeight();
        if (w == 0 || h == 0) {
            return null;
        } else if (ww == 0 || wh == 0) {
            return src;
        }
        // Scale makes the watermark's width equal ratio times the source width: a 400 px source,
        // 100 px watermark and ratio 0.2 give scale 0.8, so the mark is drawn 80 px wide.
        float scale = ratio * w / ww;

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the centre and drawing the watermark at the centred offset (w - ww) /
            // 2, (h - wh) / 2 keeps the scaled mark centred on the source.
            canvas.scale(scale, scale, w / 2, h / 2);
            canvas.drawBitmap(watermark, (w - ww) / 2, (h - wh) / 2, null);
            canvas.save();
            canvas.restore();

        } catch (Exception e) {
            // Any drawing failure, including running out of memory for the new bitmap, is logged
            // and turned into a null result.
            LogUtils.d(e.getMessage());
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 用户自设置铃声和震动
     */
    public static void playNotification(Context context) {
        // The vibration preference is stored per user, so its store is opened by the current user
        // id and defaults to on.
        MMKV kv = MMKV.mmkvWithID(AppPrefs.getUserId());
        boolean userRemindVibration = kv.getBoolean("userRemindVibrationKey", true);
        if (userRemindVibration) {
            vibrate(context, 1000L);
        }

        Uri ringtoneUri = getRingtoneUri(AppPrefs.getUserRemindVoice());

        if (ringtoneUri != null) {
            // Stopping the previously started ringtone keeps sounds from this class from
            // overlapping; the new one then replaces it in the static field.
            if (ringtone != null) {
                ringtone.stop();
            }
            Ringtone r = RingtoneManager.getRingtone(context, ringtoneUri);
            r.play();
            ringtone = r;
        }
    }

    /**
     * 播放完成提示铃声
     */
    public static void playRingtone(Context context) {
        // Uses the completion sound setting; an unset value or "none" makes getRingtoneUri return
        // null and nothing plays.
        Uri ringtoneUri = getRingtoneUri(AppPrefs.getCompleteVoice());

        if (ringtoneUri == null) {
            return;
        }
        if (ringtone != null) {
            ringtone.stop();
        }
        Ringtone r = RingtoneManager.getRingtone(context, ringtoneUri);
        r.play();
        ringtone = r;
    }

    public static String generateUniqueId(String prefix) {
        // The id is the prefix followed by the current millisecond time, so two calls within the
        // same millisecond with the same prefix give the same string.
        return AppHelper.newStringBuilder(prefix).append(System.currentTimeMillis()).toString();
    }

    /**
     * 通过Cursor 读取第一列的数据
     *
     * @param cursor 数据集
     */
    public static void readFirstColumn(Cursor cursor) {

        // An empty cursor is left untouched; otherwise it is moved to the first row, which is
        // where the caller will find it afterwards.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int type = cursor.getType(0);
            // getString is avoided for null and blob columns, because reading a blob as text is
            // not supported by the cursor types.
            if (type != Cursor.FIELD_TYPE_NULL && type != Cursor.FIELD_TYPE_BLOB) {
                // 普通类型的 数据
                cursor.getString(0);
            }
        }
    }

    public static <T> void requireNotNullNamed(T value, Class<T> mClass) {
        if (null == value) {
            // The message names the expected type by its canonical class name, for example
            // "java.lang.String must be set".
            throw new IllegalStateException(mClass.getCanonicalName() + " must be set");
        }
    }

    /**
     * 判断用户是否允许授予权限
     *
     * @return true or false
     */
    public static boolean isPermissionGranted(@NonNull String permission, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The two arrays are parallel, as in a permission result callback; the method returns true
        // as soon as any entry with the matching name is granted, and false when none is.
        for (int i = 0, n = permissions.length; i < n; i++) {
            if (permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void clearMmkv() {
        // Does nothing when the shared store has not been assigned, so this can be called before
        // setup.
        if (null != mmkv) {
            mmkv.clear();
        }
    }

    public static final <T extends Comparable<?>> int compareNullable(T a, T b) {
        // Identical references, including two nulls, compare equal; otherwise null sorts before
        // any non-null value.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        } else if (b == null) {
            return 1;
        } else {
            // The raw Comparable cast lets both values be compared with compareTo despite the
            // wildcard bound; values of unrelated types would throw ClassCastException here.
            return ((Comparable) a).compareTo(b);
        }
    }

    /**
     * 创建二维码图
     *
     * @param content   内容
     * @param dimension 大小
     * @param overlay   中心图
     * @param ratio     中间图在二维码中的占比
     * @return 二维码Bitmap
     */
    public static Bitmap createQrCode(String content, int dimension, Bitmap overlay, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        //配置参数
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置字符集编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置二维码边的空度
        hints.put(EncodeHintType.MARGIN, 1);

        Bitmap bitmap = null;
        try {
            // High error correction lets the code still scan when a centre image covers part of
            // it, and a margin of 1 keeps a thin quiet zone around the pattern.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, dimension, dimension, hints);
            //开始利用BitMatrix对象绘制图片
            int[] pixels = new int[dimension * dimension];
            for (int y = 0; y < dimension; y++) {
                for (int x = 0; x < dimension; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row at y * dimension + x, opaque black for set
                        // modules and opaque white for the rest.
                        pixels[y * dimension + x] = 0xff000000;
                    } else {
                        pixels[y * dimension + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(dimension, dimension,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, dimension, 0, 0, dimension, dimension);
            // When an overlay is supplied it is drawn centred through watermarkBitmap, scaled so
            // its width is ratio times the code's width.
            if (overlay != null)
                bitmap = watermarkBitmap(bitmap, overlay, ratio);
        } catch (Exception e) {
            // Encoding or drawing errors are logged and reported to the caller as a null bitmap.
            LogUtils.d(e.getMessage());
            bitmap = null;
        }
        return bitmap;
    }


    /**
     * 生成UUID
     */
    public static String generateUuid() {
        // Returns the random UUID in its standard 36-character hyphenated text form.
        UUID uuid = UUID.randomUUID();
        return uuid + "";
    }




    // Tries HybridBinarizer first and, if it throws or finds nothing, retries once with
    // GlobalHistogramBinarizer; the reader uses whatever hints it was configured with, and null
    // means neither pass decoded the image.
    public static Result decodeQrCode(MultiFormatReader multiFormatReader, LuminanceSource source) {
        Result result = null;
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            result = multiFormatReader.decodeWithState(binaryBitmap);
        } catch (Exception e) {
            // 解码失败时换用 GlobalHistogramBinarizer 再试
        }

        if (result == null) {
            try {
                BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                result = multiFormatReader.decodeWithState(binaryBitmap);
            } catch (Exception e) {
            }
        }
        return result;
    }



    public static void saveWidgetData(String jsonDatas) {
        // Stores the widget data JSON under one fixed key, so each call replaces the previous
        // value.
        mmkv.encode("save_widget_datas_json", jsonDatas);
    }


    // Formats milliseconds as [hh:]mm:ss: 3,725,000 ms gives 3725 s, which is h 1, m 2, s 5, so
    // "01:02:05"; hours are left out when zero, so 65,000 ms gives "01:05".
    public static String formatDuration(long ms) {
        StringBuilder sb = new StringBuilder();
        int total = (int) (ms / 1000L);
        int s = total % 60;
        int m = (total / 60) % 60;
        int h = total / 3600;

        sb.append("");
        // Hours of ten or more are written as they are, so 36,000,000 ms gives "10:00:00" and a
        // longer duration still shows all its hour digits.
        if (h > 9) {
            sb.append(h);
            sb.append(":");
        } else {
            if (h > 0) {
                sb.append("0");
                sb.append(h);
                sb.append(":");
            }
        }

        if (m > 9) {
            sb.append(m);
            sb.append(":");
        } else {
            if (m > 0) {
                sb.append("0");
                sb.append(m);
                sb.append(":");
            } else {
                // Minutes are written even when zero, so 5,000 ms gives "00:05".
                sb.append("00");
                sb.append(":");
            }
        }

        if (s > 9)
            sb.append(s);
        else {
            if (s > 0) {
                sb.append("0");
                sb.append(s);
            } else {
                sb.append("00");
            }
        }

        return sb.toString();
    }

    /**
     * 分享图片到企业微信
     */
    public static void shareImageToWeCom(Context context, Bitmap bitmap) {
        IWWAPI api = WWAPIFactory.createWWAPI(context);
        // Like the link helpers, this creates and registers its own API instance on every call and
        // sends the bitmap as an image message.
        api.registerApp("YOUR_WWAUTH_SCHEME");
        WWBaseMessage message = new WWMediaImage(bitmap);
        message.appPkg = context.getPackageName();
        message.appName = "1TodoS";
        message.appId = "YOUR_WECOM_CORP_ID";
        message.agentId = "YOUR_WECOM_AGENT_ID";
        api.sendMessage(message);
    }

    /**
     * 把以米为单位的距离格式化为 m / km 文本
     */
    public static StringBuffer formatDistance(int meters) {
        StringBuffer buffer = new StringBuffer();
        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal distance = new BigDecimal(meters);
        // Distances under 1000 are shown in metres as they are; from 1000 upward the value is
        // divided by 1000 and shown in kilometres.
        int compareTo = distance.compareTo(thousand);
        String unit = "m";
        String value;
        if (compareTo == -1) {
            value = distance.toString();
        } else if (distance.compareTo(thousand) >= 0) {
            // BigDecimal division keeps the exact decimal, for example 1500 / 1000 = "1.5" and
            // 2000 / 1000 = "2".
            value = distance.divide(thousand).toString();
            unit = "km";
        } else {
            value = "";
        }
        if (!"".equals(value)) {
            int indexOf = value.indexOf(".");
            if (indexOf == -1) {
                buffer.append(value);
                buffer.append(unit);
            } else {
                // 只保留一位小数，小数位为 0 时去掉小数
                indexOf++;
                int end = indexOf + 1;
                if (!value.substring(indexOf, end).equals("0")) {
                    buffer.append(value.substring(0, end));
                    buffer.append(unit);
                } else {
                    indexOf--;
                    buffer.append(value.substring(0, indexOf));
                    buffer.append(unit);
                }
            }
        }
        // If nothing was appended, the result is a bare "0" with no unit.
        if (buffer.length() == 0) {
            buffer.append("0");
        }
        return buffer;
    }

    /**
     * 分享图片到微信
     *
     * @param isWeChatFriends true 分享给好友会话，false 分享到朋友圈
     */
    public static void shareImageToWeChat(Context context, boolean isWeChatFriends, Bitmap bitmap) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        // The bitmap is passed whole as the image object, with no thumbnail or size reduction as
        // in shareWebpageToWeChat.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = generateUniqueId("img");
        req.message = mediaMessage;
        // Scene 0 sends to a chat session and 1 to the timeline, the same mapping as
        // shareWebpageToWeChat written without XOR.
        req.scene = !isWeChatFriends ? 1 : 0;
        wxapi.sendReq(req);
    }

}
