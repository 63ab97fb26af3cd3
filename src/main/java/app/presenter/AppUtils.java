/*
 * Static helpers shared across the app's screens. Some methods launch activities, passing data as
 * intent extras. Others schedule and cancel JPush local notifications. The rest resolve content
 * URIs to file paths, parse bundled JSON assets with Gson, format decimals and file sizes, switch
 * the locale, and load asset images with Glide. Task notices build their notification id from a
 * "12" prefix, the task id's digits and the parsed creation time. Cancelling one therefore needs
 * the same taskId and createTime that scheduled it. Action lists go through sortActions before
 * paginateActions splits them into pages of six.
 */
package app.presenter;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.CountryCodeListType;
import app.util.DateUtils;
import app.util.LongListType;
import app.util.TttCacheKey;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.os.LocaleList;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.model.CountryCodeModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.model.JPushModel;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.model.action.ActionPageModel;
import com.rallarex.todolist.ui.WebViewActivity;
import com.rallarex.todolist.ui.company.SelectProActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.login.EnterVerifyActivity;
import com.rallarex.todolist.ui.login.ForgetPwdActivity;
import com.rallarex.todolist.ui.moment.AudioPlayerActivity;
import com.rallarex.todolist.ui.moment.CourseDetailActivity;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;
import com.rallarex.todolist.ui.search.SearchActivity;
import com.rallarex.todolist.ui.search.TaskListActivity;
import com.rallarex.todolist.ui.shared.SharedActivity;
import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.joda.time.DateTime;

public final class AppUtils {
    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates. For example, 10dp
     * at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * The player reads the course id, audio id, cover URL and playlist back from these extras. The
     * list cast to Serializable throws ClassCastException unless the list implementation is
     * serializable.
     */
    public static void startAudioPlayer(Activity activity, String courseId, String audioId, String playImgUrl, List<CoursePlayModel> list) {
        Intent intent = new Intent(activity, AudioPlayerActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("audioId", audioId);
        intent.putExtra("playImgUrl", playImgUrl);
        intent.putExtra("playModelList", (Serializable) list);
        activity.startActivity(intent);
        // The player slides in from the bottom, and 0 means the leaving screen gets no exit
        // animation.
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    public static void startVideoDetail(Activity activity, String courseId, String title, String subTitle) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        activity.startActivity(intent);
    }

    /**
     * The extra keys here ("phonenum", "phonearea", "verify_type", "wxinfo") are the names the
     * verify screen reads, so renaming them on one side breaks the hand-off.
     */
    public static void startEnterVerify(Activity activity, String phoneNum, String phoneArea, int verifyType, String wxInfo) {
        Intent intent = new Intent(activity, EnterVerifyActivity.class);
        intent.putExtra("phonenum", phoneNum);
        intent.putExtra("phonearea", phoneArea);
        intent.putExtra("verify_type", verifyType);
        intent.putExtra("wxinfo", wxInfo);
        activity.startActivity(intent);
    }

    /**
     * Uses the same phone and wxinfo keys as startEnterVerify, plus the code and the integer flag
     * under "show_set_newpwd_addmobile".
     */
    public static void startForgetPwd(Activity activity, String phoneNum, String phoneArea, String code, int showSetNewPwd, String wxInfo) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        intent.putExtra("show_set_newpwd_addmobile", showSetNewPwd);
        intent.putExtra("phonenum", phoneNum);
        intent.putExtra("phonearea", phoneArea);
        intent.putExtra("code", code);
        intent.putExtra("wxinfo", wxInfo);
        activity.startActivity(intent);
    }

    /**
     * With a null loginModel nothing is stored and home still opens. With incomplete login data a
     * toast is shown and navigation stops.
     */
    public static void startHomeAfterLogin(Context context, LoginModel loginModel) {
        if (loginModel != null) {
            if (!loginModel.hasCompleteLoginData()) {
                CommonUtils.showCenteredToast("登录信息不完整，请联系管理员检查登录服务");
                return;
            }
            String project_uuid = loginModel.getProject_uuid();
            // Stores the project uuid as the inbox listing id in the default preference store.
            // Home then writes the system labels and the inbox listing to the local database
            // before it starts.
            AppPrefs.defaultStore.encode("user_listingid_inbox", project_uuid);
            AppPrefs.saveUserInfo(loginModel.getUserinfo());
            DBAddTool dBAddTool = new DBAddTool(context);
            dBAddTool.addSysLabel(loginModel.getLabel());
            dBAddTool.addInBoxListing(loginModel.getProject_uuid());
        }
        Intent intent = new Intent(context, HomeActivity.class);
        // The back stack is cleared so back cannot return to the login screens, and a
        // non-Activity context can start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The URI comes from FileProvider using the package name as authority, so a provider with that
     * authority must cover the file's folder. Otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    public static void openFile(Context context, String filePath, String mimeType) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the FileProvider URI, and
        // FLAG_ACTIVITY_NEW_TASK is needed for a non-Activity context.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setDataAndType(FileProvider.getUriForFile(context, MyApplication.instance.getPackageName(), new File(filePath)), mimeType);
        context.startActivity(intent);
    }

    public static void startSearch(Context context) {
        // This is the isClickAllowed of the other AppUtils class in app.util, not of this class.
        // The search screen opens only when it returns true.
        if (app.util.AppUtils.isClickAllowed()) {
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startSelectPro(Activity activity, int fromType, String folderId, String updateFolderId) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectProActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("updateFolderID", updateFolderId);
        intent.putExtra("folderID", folderId);
        // The selected project comes back through onActivityResult under request code 2341, which
        // the calling activity must match.
        activity.startActivityForResult(intent, 2341);
    }

    public static void startShared(Activity activity, GroupItem groupItem, int requestCode) {
        Intent intent = new Intent(activity, SharedActivity.class);
        intent.putExtra("sharedItemDate", groupItem);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps the entity twice for the detail screen: once inside an InboxItemModel, and once raw as
     * "param_list_data". The listing name and icon given here fill a GroupItem keyed by the
     * entity's listing id.
     */
    public static void startTaskDetailForEntity(Activity activity, TodoEntity todoEntity, String listingName, String listingIcon, int requestCode) {
        InboxItemModel inboxItemModel = new InboxItemModel(todoEntity.getTodoId(), false, todoEntity.getIsFinish(), todoEntity.getTodoTitle(), todoEntity.getBelongDate(), "", null, 0);
        inboxItemModel.setEntity(todoEntity);
        GroupItem groupItem = new GroupItem(todoEntity.getListingId(), listingName, listingIcon, 0, null, false);
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        intent.putExtra("param_task_detail", inboxItemModel);
        intent.putExtra("param_listing_data", groupItem);
        intent.putExtra("param_list_data", todoEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as startTaskDetailForEntity, but the entity is first converted from the task
     * model. It is started without a result, so any Context works.
     */
    public static void startTaskDetail(Context context, TaskListModel taskListModel) {
        TodoEntity taskToEntity = CommonUtils.toTodoEntityFromTask(taskListModel);
        InboxItemModel inboxItemModel = new InboxItemModel(taskListModel.getTodoId(), false, taskListModel.getIsFinish(), taskListModel.getTodoTitle(), taskListModel.getBelongDate(), "", null, 0);
        inboxItemModel.setEntity(taskToEntity);

        GroupItem groupItem = new GroupItem(taskListModel.getListingId(), taskListModel.getListingName(), taskListModel.getListingIcon(), 0, null, false);
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("param_task_detail", inboxItemModel);
        intent.putExtra("param_listing_data", groupItem);
        intent.putExtra("param_list_data", taskToEntity);
        context.startActivity(intent);
    }

    public static void startTaskList(Context context, LabelListModel labelListModel, int type) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("param_label_info", labelListModel);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startVideoPlayer(Activity activity, String courseId, String audioId, String playImgUrl, List<CoursePlayModel> list) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("audioId", audioId);
        intent.putExtra("playImgUrl", playImgUrl);
        intent.putExtra("playModelList", (Serializable) list);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * The title and URL travel under "webviewloadTille" and "webviewloadUrl", the keys the web
     * view screen reads.
     */
    public static void startWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webviewloadTille", title);
        intent.putExtra("webviewloadUrl", url);
        context.startActivity(intent);
    }

    /**
     * Uses BigDecimal so no binary rounding creeps in. The result keeps the larger scale, so
     * "10.50" minus "3.2" gives "7.30". An empty or null consume returns balance untouched, and
     * non-numeric text throws NumberFormatException.
     */
    public static String subtractDecimal(String balance, String consume) {
        if (TextUtils.isEmpty(consume)) {
            return balance;
        }
        return new BigDecimal(balance).subtract(new BigDecimal(consume)).toString();
    }

    public static final String toDateString(Calendar calendar, String pattern) {
        // A new SimpleDateFormat with the default locale is built on every call, because instances
        // of that class are not thread-safe to share.
        String format = new SimpleDateFormat(pattern).format(calendar.getTime());
        return format;
    }

    /**
     * Maps one Chinese numeral character or one ASCII digit to 0–9. "两" also maps to 2, and "七",
     * "天", "日", "末" all map to 7. Anything else, including multi-character text like "10", returns
     * -1. A null argument throws NullPointerException.
     */
    public static int toDigit(String numeral) {
        if (!numeral.equals("零") && !numeral.equals("0")) {
            if (!numeral.equals("一") && !numeral.equals("1")) {
                if (!numeral.equals("二") && !numeral.equals("两") && !numeral.equals("2")) {
                    if (!numeral.equals("三") && !numeral.equals("3")) {
                        if (!numeral.equals("四") && !numeral.equals("4")) {
                            if (!numeral.equals("五") && !numeral.equals("5")) {
                                if (!numeral.equals("六") && !numeral.equals("6")) {
                                    if (!numeral.equals("七") && !numeral.equals("天") && !numeral.equals("日") && !numeral.equals("末") && !numeral.equals("7")) {
                                        if (!numeral.equals("八") && !numeral.equals("8")) {
                                            if (!numeral.equals("九") && !numeral.equals("9")) {
                                                return -1;
                                            }
                                            return 9;
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Fires at once: the broadcast time is the current millis. The id is the digits of taskId, the
     * same id cancelNotification uses.
     */
    public static void showNotification(String taskId, String title, String content, String noticeTime) {
        DateUtils.parseDateTime(noticeTime);
        JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
        jPushLocalNotification.setBuilderId(0L);
        // The id is the digit string of taskId parsed as a long. cancelNotification(taskId)
        // therefore removes exactly this notice.
        jPushLocalNotification.setNotificationId(toNotificationId(taskId));
        jPushLocalNotification.setTitle(title);
        jPushLocalNotification.setContent(content);
        // An empty content is replaced by three spaces before the notice is added, so it never
        // carries empty text.
        if ("".equals(content)) {
            jPushLocalNotification.setContent("   ");
        }
        jPushLocalNotification.setBroadcastTime(System.currentTimeMillis());
        JPushInterface.addLocalNotification(MyApplication.appContext, jPushLocalNotification);
    }

    public static void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                // Overwrites the primary clip with an empty plain-text clip. Any exception from
                // the clipboard service is printed and swallowed.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every match of regex from text. For example, ("a1b22", "\\d+") gives "ab".
     * An empty replacement avoids any $ group parsing, and an invalid pattern throws
     * PatternSyntaxException.
     */
    public static String removeRegexMatches(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        StringBuffer stringBuffer = new StringBuffer();
        boolean find = matcher.find();
        while (find) {
            matcher.appendReplacement(stringBuffer, "");
            find = matcher.find();
        }
        // Copies whatever follows the last match. With no match at all, the whole text is returned
        // unchanged.
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    public static void cancelNotification(String taskId) {
        // The id must be the same long that scheduling used: the digits of the id passed to
        // showNotification or scheduleNetworkNotice.
        JPushInterface.removeLocalNotification(MyApplication.instance, toNotificationId(taskId));
    }

    /**
     * Same rounding as dpToPx: for example, 1.5dp at density 3 gives 4.5 + 0.5 = 5.
     */
    public static int dpToPixels(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Mutates the caller's list: a "delete" action is appended, and every action matched by the
     * saved order is removed. The list must therefore be modifiable. The result holds the ordered
     * matches first, then the leftover actions in their original order.
     */
    public static List<ActionModel> sortActions(List<ActionModel> list) {
        ActionModel actionModel = new ActionModel();
        actionModel.setAction_uuid("delete");
        actionModel.setTitle("删除");
        actionModel.setDelay_day(-1);
        actionModel.setLabel_uuid("");
        actionModel.setProject_uuid("");
        actionModel.setCalendar_uuid("");
        actionModel.setCalendar_title("");
        actionModel.setIs_finish(0);
        list.add(actionModel);
        ArrayList arrayList = new ArrayList();
        // The saved order is a comma-separated list of action uuids, read from the MMKV store
        // named by the current user id. Each user thus has their own order, empty by default.
        String savedOrder = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("saveActionOrderData", "");
        // This is a substring test, so "delete" is put first only when no part of the saved text
        // contains it.
        if (!savedOrder.contains("delete")) {
            savedOrder = "delete," + savedOrder;
        }
        List<String> splitToList = CommonUtils.splitToList(savedOrder, ",");
        // For each uuid in the saved order, only the first matching action is moved, because of
        // the break. For example, actions [A, B, C] plus delete with saved "C,A" gives
        // "delete,C,A" and then [delete, C, A, B].
        for (int orderIndex = 0; orderIndex < splitToList.size(); orderIndex++) {
            for (int actionIndex = 0; actionIndex < list.size(); actionIndex++) {
                if (TextUtils.equals(splitToList.get(orderIndex), list.get(actionIndex).getAction_uuid())) {
                    arrayList.add(list.get(actionIndex));
                    list.remove(actionIndex);
                    break;
                }
            }
        }
        arrayList.addAll(list);
        return arrayList;
    }

    /**
     * Splits the sorted actions into pages of six. For example, 14 actions give 14 / 6 = 2 full
     * pages plus a remainder of 2, so three pages: 0–6, 6–12 and 12–14.
     */
    public static List<ActionPageModel> paginateActions(List<ActionModel> list) {
        List<ActionModel> sortActions = sortActions(list);
        int size = sortActions.size() / 6;
        ArrayList arrayList = new ArrayList();
        // Fewer than six actions make a single page holding them all. Because sortActions always
        // adds the delete action, that page is never empty.
        if (size == 0) {
            ActionPageModel actionPageModel = new ActionPageModel();
            actionPageModel.setList(sortActions);
            arrayList.add(actionPageModel);
        } else {
            if (sortActions.size() % 6 > 0) {
                size++;
            }
            for (int page = 0; page < size; page++) {
                ActionPageModel pageModel = new ActionPageModel();
                int from = page * 6;
                int to = from + 6;
                if (to > sortActions.size()) {
                    to = sortActions.size();
                }
                // subList returns views backed by the sorted list, so changing that list
                // afterwards changes the pages.
                pageModel.setList(sortActions.subList(from, to));
                arrayList.add(pageModel);
            }
        }
        return arrayList;
    }

    public static List<CountryCodeModel> loadCountryCodes(Context context) {
        // The type token from CountryCodeListType tells Gson the element type. If the asset read
        // fails, readAssetText yields "" and Gson returns null for empty input.
        return (List) new Gson().fromJson(readAssetText(context, "CountryCode.json"), new CountryCodeListType().getType());
    }

    /**
     * Reads the "_data" column of the first matching row and closes the cursor in finally, even on
     * the early return. It returns null when there is no cursor or no row. A provider without that
     * column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Same rounding as dpToPx, but uses the application's resources, so MyApplication.instance
     * must already be set.
     */
    public static final int intDpToPx(int dp) {
        MyApplication instance = MyApplication.instance;
        Resources resources = instance.getResources();
        return (int) ((dp * resources.getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Returns a filesystem path for the uri, or null. Below API 29, document URIs are mapped per
     * provider and other URIs use their scheme. From API 29 on, a file URI gives its path and a
     * content URI is copied into the external cache.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        File file = null;
        if (uri != null) {
            boolean scopedStorage = Build.VERSION.SDK_INT >= 29;
            if (!scopedStorage && DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // External storage document ids take the form volume:relative path. For
                    // example, "primary:Download/a.pdf" becomes the external storage directory
                    // plus "/Download/a.pdf". Non-primary volumes fall through to the scheme
                    // checks below.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // The downloads document id is parsed as a long and appended to the public
                    // downloads URI, so a non-numeric id throws NumberFormatException.
                    return queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                } else {
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // Media document ids are type:row id. For example, "image:42" queries the
                        // images table with _id=42. A type other than image, video or audio leaves
                        // contentUri null.
                        String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
                        String mediaType = idParts[0];
                        Uri contentUri = null;
                        if ("image".equals(mediaType)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(mediaType)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(mediaType)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        return queryDataPath(context, contentUri, "_id=?", new String[]{idParts[1]});
                    }
                }
            }
            if (scopedStorage) {
                if (uri.getScheme().equals("file")) {
                    file = new File(uri.getPath());
                } else if (uri.getScheme().equals("content")) {
                    // Scoped storage: copy the content into a fresh folder of the external cache
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor query = contentResolver.query(uri, null, null, null, null);
                    if (query.moveToFirst()) {
                        String displayName = query.getString(query.getColumnIndex("_display_name"));
                        try {
                            InputStream openInputStream = contentResolver.openInputStream(uri);
                            // Each call makes a new folder named after the current millis, so two
                            // files with the same display name do not overwrite each other.
                            File cacheFolder = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());
                            if (!cacheFolder.exists()) {
                                cacheFolder.mkdir();
                            }
                            // only the last name part, so the provider's name cannot leave the folder
                            File copiedFile = new File(cacheFolder.getPath(), new File(displayName).getName());
                            FileOutputStream fileOutputStream;
                            try {
                                fileOutputStream = new FileOutputStream(copiedFile);
                            } catch (IOException e) {
                                // The input stream is closed here because the outer catch would
                                // otherwise leave it open when the output file cannot be created.
                                openInputStream.close();
                                throw e;
                            }
                            FileUtils.copy(openInputStream, fileOutputStream);
                            file = copiedFile;
                            try {
                                fileOutputStream.close();
                                openInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    query.close();
                }
                // file stays null when the cursor has no row or the copy threw, so the caller gets
                // null rather than a partial path.
                return file != null ? file.getAbsolutePath() : null;
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    // For this authority the last path segment is returned as the path itself,
                    // with no query.
                    return uri.getLastPathSegment();
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    // The _data column is tried first. Only when it is empty does the method copy
                    // the content into the app's files directory, named after the text that
                    // follows the last occurrence of the searched character in the uri path.
                    String dataColumnPath = getDataColumnPath(context, uri);
                    if (!TextUtils.isEmpty(dataColumnPath)) {
                        return dataColumnPath;
                    }
                    File filesDir = context.getApplicationContext().getFilesDir();
                    String path = uri.getPath();
                    int lastIndexOf = path.lastIndexOf(47);
                    // When that character is absent, substring is null, so the method returns null
                    // without copying.
                    String substring = lastIndexOf != -1 ? path.substring(lastIndexOf + 1) : null;
                    if (!TextUtils.isEmpty(substring)) {
                        File targetFile = new File(filesDir + File.separator + substring);
                        try {
                            InputStream inputStream = context.getContentResolver().openInputStream(uri);
                            if (inputStream != null) {
                                OutputStream outputStream;
                                try {
                                    outputStream = new FileOutputStream(targetFile);
                                } catch (IOException e) {
                                    inputStream.close();
                                    throw e;
                                }
                                // Copies in 2048-byte chunks until read returns -1, then flushes
                                // so the buffered tail reaches the file before closing.
                                byte[] bArr = new byte[2048];
                                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 2048);
                                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 2048);
                                try {
                                    while (true) {
                                        int read = bufferedInputStream.read(bArr, 0, 2048);
                                        if (read == -1) {
                                            break;
                                        }
                                        bufferedOutputStream.write(bArr, 0, read);
                                    }
                                    bufferedOutputStream.flush();
                                } catch (Exception e) {
                                    // a failed copy is ignored; the target path is still returned
                                } finally {
                                    try {
                                        bufferedOutputStream.close();
                                        bufferedInputStream.close();
                                    } catch (Exception e) {
                                        // closing errors are ignored
                                    }
                                }
                                inputStream.close();
                                outputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return targetFile.getAbsolutePath();
                    }
                    return null;
                }
                // Below API 24, content URIs rely only on the provider's _data column.
                return queryDataPath(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    public static List<Long> loadHolidays() {
        // Parses the holiday asset as a JSON array of longs. As in loadCountryCodes, a failed
        // asset read leads to a null result.
        return (List) new Gson().fromJson(readAssetText(MyApplication.appContext, "HolidayTimeData.json"), new LongListType().getType());
    }

    /**
     * Returns the matching file name with every ".png" removed, so "a.png" becomes "a". It returns
     * "" when the folder has no such file or listing throws.
     */
    public static String findAssetName(Context context, String folder, String fileName) {
        String assetName = "";
        AssetManager assets = context.getAssets();
        try {
            String[] list = assets.list(folder);
            if (list != null) {
                int length = list.length;
                for (int i = 0; i < length; i++) {
                    String name = list[i];
                    if (name.equals(fileName)) {
                        assetName = name.replace(".png", "");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assetName;
    }

    public static String readAssetText(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        // Lines are appended without separators, which is enough for the JSON assets read here.
        // try-with-resources closes the reader, and on IOException the text read so far is
        // returned.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * A uri with no scheme or the file scheme returns its path. A content uri returns its _data
     * value. Any other scheme returns null. Unlike queryDataPath, a missing column yields null
     * instead of throwing.
     */
    public static String getDataColumnPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String path = null;
        if (scheme == null) {
            path = uri.getPath();
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        } else if ("content".equals(scheme)) {
            Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (query != null) {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_data");
                    if (columnIndex > -1) {
                        path = query.getString(columnIndex);
                    }
                }
                query.close();
            }
        }
        return path;
    }

    public static void scheduleTaskNotice(String taskId, String createTime, String title, String content, String noticeTime) {
        // Notices whose time is already past are not scheduled.
        if (DateUtils.parseDateTime(noticeTime) < DateTime.now().getMillis()) {
            return;
        }
        JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
        StringBuilder sb = new StringBuilder();
        // Builds the id text as "12", then taskId's digits, then the parsed creation millis.
        // cancelTaskNotification repeats these same steps.
        sb.append("12");
        sb.append(CommonUtils.extractDigits(taskId));
        sb.append(DateUtils.parseDateTime(createTime));
        String idText = sb.toString();
        // keep the last 18 digits so the id still fits in a long
        if (idText.length() > 18) {
            idText = idText.substring(idText.length() - 18);
        }
        jPushLocalNotification.setNotificationId(toNotificationId(idText));
        jPushLocalNotification.setTitle(title);
        jPushLocalNotification.setContent(content);
        if ("".equals(content)) {
            jPushLocalNotification.setContent("   ");
        }
        JPushModel jPushModel = new JPushModel();
        jPushModel.setAction("localNotice");
        jPushModel.setTaskId(taskId);
        // The extras carry the action "localNotice" and the task id as JSON, for whatever handles
        // the notice to read.
        jPushLocalNotification.setExtras(new Gson().toJson(jPushModel));
        DateUtils.parseDateTime(noticeTime);
        jPushLocalNotification.setBroadcastTime(DateUtils.parseDateTime(noticeTime));
        JPushInterface.addLocalNotification(MyApplication.appContext, jPushLocalNotification);
    }

    /**
     * Unlike task notices, the notice id is the digits of id, with no prefix. It is removed with
     * cancelNotification(id), and uuid only travels in the extras as the task id.
     */
    public static void scheduleNetworkNotice(String id, String uuid, String title, String content, String noticeTime) {
        // Notices are scheduled only when their time is now or later, the inverse of the early
        // return in scheduleTaskNotice.
        if (DateUtils.parseDateTime(noticeTime) >= DateTime.now().getMillis()) {
            JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
            jPushLocalNotification.setBuilderId(0L);
            jPushLocalNotification.setNotificationId(toNotificationId(id));
            jPushLocalNotification.setTitle(title);
            jPushLocalNotification.setContent(content);
            if ("".equals(content)) {
                jPushLocalNotification.setContent("   ");
            }
            JPushModel jPushModel = new JPushModel();
            jPushModel.setAction("networkNotice");
            jPushModel.setTaskId(uuid);
            jPushModel.setCompany(false);
            // The extras mark the action "networkNotice" with company false, and the task id set
            // here is uuid.
            jPushLocalNotification.setExtras(new Gson().toJson(jPushModel));
            DateUtils.parseDateTime(noticeTime);
            jPushLocalNotification.setBroadcastTime(DateUtils.parseDateTime(noticeTime));
            JPushInterface.addLocalNotification(MyApplication.appContext, jPushLocalNotification);
        }
    }

    /**
     * Long.parseLong throws NumberFormatException when the extracted digit text is empty or beyond
     * the long range. That makes every caller with a digit-free id fail.
     */
    public static long toNotificationId(String idText) {
        return Long.parseLong(CommonUtils.extractDigits(idText));
    }

    /**
     * When the configuration language is "zh", the context is returned unchanged and language
     * is ignored. On API 24+, the process default locale list is also replaced, and the locale
     * only applies through the returned context. Older versions update the shared Resources in
     * place and return the same context.
     */
    public static Context setAppLocale(Context context, String language) {
        // Reads the current language from the first locale of the list on API 24+, and from the
        // older single locale field before that.
        if (TextUtils.equals("zh", Build.VERSION.SDK_INT >= 24 ? context.getResources().getConfiguration().getLocales().get(0).getLanguage() : context.getResources().getConfiguration().locale.getLanguage())) {
            return context;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Resources resources = context.getResources();
            Locale locale = new Locale(language);
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // On API 24+ the default locale list is set for the whole process, not just this
            // context.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            return context.createConfigurationContext(configuration);
        }
        Resources resources = context.getResources();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Before API 24, updating the shared Resources in place is how the new locale takes
        // effect.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    public static void loadEmojiImage(Context context, String iconName, ImageView imageView) {
        // Only an Activity can be destroyed; a dialog's list hands in its themed wrapper.
        if (context != null && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            AssetManager assets = context.getAssets();
            InputStream inputStream = null;
            try {
                // Opening the stream only tests whether the emoji asset exists. It is closed at
                // once, and Glide loads the image by URL below.
                inputStream = assets.open("emoji/" + iconName + ".png");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // fall back to the default icon when the emoji asset is missing
            if (inputStream == null) {
                iconName = "list";
            } else {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String.valueOf(System.currentTimeMillis());
            String imageUrl = "file:///android_asset/emoji/" + iconName + ".png";
            // With the "theme12" theme the image comes from the oldEmoji folder, but the existence
            // check above looked only in emoji.
            if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                imageUrl = "file:///android_asset/oldEmoji/" + iconName + ".png";
            }
            // The signature from TttCacheKey becomes part of Glide's cache key for this load.
            Glide.with(context).load(imageUrl).signature(new TttCacheKey()).into(imageView);
        }
    }

    public static void loadBackgroundImage(Context context, String name, ImageView imageView) {
        Glide.with(context).load("file:///android_asset/bg/" + name + ".png").into(imageView);
    }

    public static void loadHabitImage(Context context, String name, ImageView imageView) {
        // CircleCrop gives the habit image a circular shape before it is shown.
        Glide.with(context).load("file:///android_asset/habit/" + name + ".png").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static String multiplyTrimmed(String amount, String quantity) {
        // Rounds the product half up to two decimals (BigDecimal rounding mode 4), then trims
        // trailing zeros. For example, "2.5" × "3" = "7.50" becomes "7.5", "2" × "3" = "6.00"
        // becomes "6", and "1.234" × "1" becomes "1.23".
        String bigDecimal = new BigDecimal(amount).multiply(new BigDecimal(quantity)).setScale(2, 4).toString();
        try {
            String substring = bigDecimal.substring(bigDecimal.length() - 2, bigDecimal.length());
            if (TextUtils.equals(substring, "00")) {
                return bigDecimal.substring(0, bigDecimal.length() - 3);
            }
            return TextUtils.equals(substring.substring(substring.length() - 1, substring.length()), "0") ? bigDecimal.substring(0, bigDecimal.length() - 1) : bigDecimal;
        } catch (Exception unused) {
            return bigDecimal;
        }
    }

    public static void scheduleTodoNotice(TodoEntity todoEntity) {
        todoEntity.getNoticeTime();
        todoEntity.getTodoId();
        todoEntity.getCreateTime();
        if (todoEntity.getNoticeTime() != null && !"".equals(todoEntity.getNoticeTime())) {
            if (todoEntity.getIsFinish() == 1) {
                cancelTaskNotification(todoEntity.getTodoId(), todoEntity.getCreateTime());
            } else {
                scheduleTaskNotice(todoEntity.getTodoId(), todoEntity.getCreateTime(), todoEntity.getTodoTitle(), todoEntity.getRemark(), todoEntity.getNoticeTime());
            }
        } else {
            cancelTaskNotification(todoEntity.getTodoId(), todoEntity.getCreateTime());
        }
    }

    /**
     * Divides with rounding mode 0 (round up) to two decimals, so MB is used only for sizes above
     * 1.00 MB. For example, 1572864 bytes gives "1.5MB". Exactly 1048576 bytes gives "1024.0KB",
     * and 500 bytes gives 0.48828…, rounded up to "0.49KB".
     */
    public static String formatFileSize(long bytes) {
        BigDecimal bigDecimal = new BigDecimal(bytes);
        float megabytes = bigDecimal.divide(new BigDecimal(1048576), 2, 0).floatValue();
        if (megabytes > 1.0f) {
            return megabytes + "MB";
        }
        return bigDecimal.divide(new BigDecimal(1024), 2, 0).floatValue() + "KB";
    }

    /**
     * Must receive the same taskId and createTime that scheduleTaskNotice got, since the id is
     * rebuilt from the "12" prefix, the digits and the creation millis, keeping the last 18
     * characters.
     */
    public static void cancelTaskNotification(String taskId, String createTime) {
        StringBuilder sb = new StringBuilder();
        sb.append("12");
        sb.append(CommonUtils.extractDigits(taskId));
        sb.append(DateUtils.parseDateTime(createTime));
        String idText = sb.toString();
        if (idText.length() > 18) {
            idText = idText.substring(idText.length() - 18);
        }
        JPushInterface.removeLocalNotification(MyApplication.instance, toNotificationId(idText));
    }
}
