/*
 * Collects static helpers that screens call to build text, write log lines, set up windows, wheels
 * and animations, and copy fields between list, task and share models. The text helpers come in
 * two kinds. The append and log helpers write into a StringBuilder the caller passes in, so the
 * result also holds whatever that builder already contained. The builder and concat helpers start
 * from an empty builder or use plain concatenation. The class keeps no fields and checks no
 * argument for null, so any helper that dereferences a null argument throws NullPointerException.
 */
package app.ui.widget;

import com.bumptech.glide.request.RequestOptions;
import ui.timepicker.NumberRange;
import app.view.ShareOrderView;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.ui.home.listener.MinuteOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.helper.Logger;

import com.huawei.hms.support.log.HMSLog;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.ThemeChangeActivity;
import com.rallarex.todolist.widget.time.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * Small shared helpers for string building, logging and view setup.
 */
public class AppHelper {
    /**
     * Appends the number and then the char to the caller's builder, and returns the builder's
     * whole text; with builder "x=", 5 and ';' the result is "x=5;", and the builder keeps that
     * text.
     */
    public static String appendCharWithInt(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Builds a filter that matches just the one given action, ready to pass when registering a
     * receiver.
     */
    public static IntentFilter createActionFilter(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        return filter;
    }

    public static String appendStringWithInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Trims before replacing, so "  a " with oldChar "a" and newChar "" becomes "" and the method
     * returns true; a null text throws from trim().
     */
    public static boolean isBlankAfterReplace(String text, String oldChar, String newChar) {
        return TextUtils.isEmpty(text.trim().replace(oldChar, newChar));
    }

    public static String appendLongWithString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Applies gravity, a solid colour background and the window animation style, then returns the
     * default display of the window's manager.
     */
    public static Display applyWindowStyle(Window window, int gravity, int colorInt, int animRes) {
        window.setGravity(gravity);
        window.setBackgroundDrawable(new ColorDrawable(colorInt));
        window.setWindowAnimations(animRes);
        return window.getWindowManager().getDefaultDisplay();
    }

    /**
     * Writes a newly generated CommonUtils UUID and then the suffix, so each call adds a different
     * value to the builder.
     */
    public static String appendPrefixed(StringBuilder builder, String suffix) {
        builder.append(CommonUtils.generateUuid());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendCharsAfter(StringBuilder builder, String prefix, char middle, char suffix) {
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendStringsAndInt(StringBuilder builder, String first, String second, int value) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Adds value to the wheel adapter's item count; with 12 items and value 1 this returns 13.
     */
    public static int adapterCountPlus(WheelView view, int value) {
        return view.getAdapter().getItemsCount() + value;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Starts a new builder on each call, so unlike the append helpers no earlier text appears in
     * the result; ("id=", 7, ";") gives "id=7;".
     */
    public static StringBuilder builderIntString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderTwoIntsStrings(String prefix, int value1, String middle, int value2, String suffix) {
        return new StringBuilder().append(prefix).append(value1).append(middle).append(value2).append(suffix);
    }

    public static StringBuilder builderLongString(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder builderFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Runs the DBUpdateTool update for the task, then returns a new empty list rather than one
     * filled from that update.
     */
    public static ArrayList updateTaskList(DBUpdateTool tool, TodoEntity task) {
        tool.updateTask(task);
        return new ArrayList();
    }

    /**
     * Stores value under key in the given map and returns a new empty HashMap, not the mapping
     * that key held before.
     */
    public static HashMap putMapEntry(Map map, String key, HashMap value) {
        map.put(key, value);
        return new HashMap();
    }

    /**
     * A LinkedHashMap keeps insertion order, so entries the caller adds later iterate after this
     * first pair.
     */
    public static LinkedHashMap newLinkedMapOf(String key, String value) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(key, value);
        return linkedHashMap;
    }

    /**
     * Subtracts value from the wheel adapter's item count; with 12 items and value 1 this returns
     * 11.
     */
    public static int adapterCountMinus(WheelView view, int value) {
        return view.getAdapter().getItemsCount() - value;
    }

    /**
     * Replaces whatever adapter the wheel had with a NumberRange built from the two arguments.
     */
    public static void setRangeAdapter(int first, int second, WheelView view) {
        view.setAdapter(new NumberRange(first, second));
    }

    /**
     * Installs a MinuteOptions adapter built from count, replacing the wheel's previous adapter.
     */
    public static void setCountAdapter(int count, WheelView view) {
        view.setAdapter(new MinuteOptions(count));
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background,
     * without reporting a failure.
     */
    public static void putPreference(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Resolves the string resource through the first view's context, then sets it as the wheel's
     * label.
     */
    public static void setLabelFromResource(View view, int resId, WheelView labelview) {
        labelview.setLabel(view.getContext().getString(resId));
    }

    /**
     * Builds and starts a float animator on the named property, with values as keyframes; for
     * example {0f, 180f} on "rotation" turns the view half a circle over duration milliseconds.
     */
    public static void animateFloatProperty(ImageView view, String property, float[] values, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Sets target's level to source's level plus the offset, then adds item, which is a separate
     * argument from target, to the list.
     */
    public static void shareLevelAndAdd(ShareWithMeModel source, int levelOffset, ShareWithMeModel target, List list, ShareWithMeModel item) {
        target.setLevel(source.getLevel() + levelOffset);
        list.add(item);
    }

    /**
     * Shifts value by offset, scales it and adds the baseline: value 10, offset 2, scale 3 and
     * baseline 1 give (10 - 2) * 3 + 1 = 25.
     */
    public static float scaleOffset(float value, float offset, float scale, float baseline) {
        return (value - offset) * scale + baseline;
    }

    /**
     * Stamps the task with the current wall-clock time, formatted with the pattern.
     */
    public static void setUpdateTimeNow(DateUtils dateUtils, String pattern, TodoEntity task) {
        task.setUpdateTime(dateUtils.formatMillis(System.currentTimeMillis(), pattern));
    }

    /**
     * Passes the width spec unchanged and builds the height spec from the size and mode, such as
     * View.MeasureSpec.EXACTLY; it reads the measured width right after measure(), so the value
     * reflects these specs.
     */
    public static int measureViewWidth(int height, int heightMode, View view, int widthSpec) {
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, heightMode));
        return view.getMeasuredWidth();
    }

    /**
     * Sets the given level and copies the type, parent id, background, shared flag and first-page
     * flag from the listing into the group item; the item's other fields keep their values.
     */
    public static void copyGroupItemData(GroupItem target, int level, ListingData source) {
        target.setLevel(level);
        target.setListingType(source.getType());
        target.setBelongProId(source.getParentId());
        target.setBackground(source.getBackground());
        target.setIsShared(source.getIsShared());
        target.setIsFirstPage(source.getIsFirstPage());
    }

    /**
     * Adds a circle-crop bitmap transform, so Glide draws the loaded image clipped to a circle.
     */
    public static RequestBuilder applyRequestStep(RequestBuilder builder) {
        return builder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
    }

    /**
     * Launches an explicit intent for the target class from the settings screen.
     */
    public static void startActivityOfClass(SettingActivity activity, Class target) {
        activity.startActivity(new Intent(activity, target));
    }

    /**
     * Sets only the id; every other field keeps the value the no-argument constructor gives it.
     */
    public static ShareWithMeModel createShareModel(String id) {
        ShareWithMeModel model = new ShareWithMeModel();
        model.setId(id);
        return model;
    }

    /**
     * Appends the exception message to the builder and logs the whole text at error level; a null
     * message appends the text "null".
     */
    public static void logExceptionHuawei(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    /**
     * Hides the view's loading indicator as a side effect, then returns a new empty SharedParams.
     */
    public static SharedParams buildSharedParams(ShareOrderView view) {
        view.hideLoading();
        return new SharedParams();
    }

    /**
     * Takes the end index from searching startToken inside endToken, not inside raw: raw "12345",
     * endToken "ab:cd", startToken ":" and offset 0 give substring(0, 2), which parses to 12. A
     * missing token gives -1 and makes substring throw, and non-digit text throws
     * NumberFormatException.
     */
    public static int parseIntSubstring(String endToken, String startToken, String raw, int offset) {
        return Integer.parseInt(raw.substring(offset, endToken.indexOf(startToken)));
    }

    /**
     * Sets the task's listing id to the group item's id, then returns the shared DateUtils
     * instance for date formatting.
     */
    public static DateUtils setListingIdFromItem(GroupItem item, TodoEntity task) {
        task.setListingId(item.getId());
        return DateUtils.getInstance();
    }

    public static void logExceptionVivo(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    /**
     * Formats the date with the pattern through the shared DateUtils, stores it as the task's
     * belong date, and returns that same instance.
     */
    public static DateUtils setBelongDate(Date date, String pattern, TodoEntity task) {
        task.setBelongDate(DateUtils.getInstance().formatDate(date, pattern));
        return DateUtils.getInstance();
    }

    public static void logDebugWithInt(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    /**
     * Counts the index from the end starting at 1, so index 1 returns the last element, while 0 or
     * any value above size throws IndexOutOfBoundsException.
     */
    public static Object listItemFromEnd(List list, int index) {
        return list.get(list.size() - index);
    }

    /**
     * Logs through HMSLog at info level, with the number concatenated after the prefix.
     */
    public static void logHmsInfo(String prefix, int value, String tag) {
        HMSLog.i(tag, prefix + value);
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Builds a new ListingData with only uuid and name set, then appends it to the end of the
     * list.
     */
    public static void addListingData(String uuid, String name, ArrayList list) {
        ListingData data = new ListingData();
        data.setUuid(uuid);
        data.setListingName(name);
        list.add(data);
    }

    /**
     * Reads the view's current text and returns it as a String.
     */
    public static String setTextAndGet(TextView view, String text) {
        return view.getText().toString();
    }

    /**
     * Concatenation calls the throwable's toString(), which gives its class name and message; a
     * null throwable prints as "null".
     */
    public static void logJiguangDebug(String prefix, Throwable throwable, String tag) {
        Log.d(tag, prefix + throwable);
    }

    public static void logJiguangInfo(String prefix, Throwable throwable, String tag) {
        Log.i(tag, prefix + throwable);
    }

    /**
     * Appends the activity's package name and then the suffix to the caller's builder, and returns
     * the builder's whole text.
     */
    public static String packageNameText(ThemeChangeActivity activity, StringBuilder builder, String suffix) {
        builder.append(activity.getPackageName());
        builder.append(suffix);
        return builder.toString();
    }

    public static void logLoggerWarn(String prefix, Throwable throwable, String tag) {
        Logger.w(tag, prefix + throwable);
    }

    /**
     * getDimensionPixelOffset turns the dimension into whole pixels by truncating it; with value
     * 300 and a 48px dimension this returns 252.
     */
    public static int dimensionDifference(Context context, int resId, int value) {
        return value - context.getResources().getDimensionPixelOffset(resId);
    }

    public static void logLoggerWarnDouble(String prefix, Throwable throwable, String tag) {
        Logger.ww(tag, prefix + throwable);
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static void appendIntCharString(StringBuilder builder, int value, char middle, String suffix) {
        builder.append(value);
        builder.append(middle);
        builder.append(suffix);
    }

    /**
     * Cuts suffixLength characters off the end and starts at startIndex: ("abcdef", 2, 1) gives
     * "bcd". A start index past the cut end throws.
     */
    public static String substringFromEnd(String text, int suffixLength, int startIndex) {
        return text.substring(startIndex, text.length() - suffixLength);
    }

    /**
     * Writes into the caller's builder and returns nothing, so the caller reads the result from
     * its own builder.
     */
    public static void appendIntStringIntString(StringBuilder builder, int value1, String middle, int value2, String suffix) {
        builder.append(value1);
        builder.append(middle);
        builder.append(value2);
        builder.append(suffix);
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * List.remove(Object) drops only the first equal element and does nothing if none matches. The
     * sum index + offset does not depend on either list.
     */
    public static int addItemRemoveData(ArrayList items, GroupItem item, List dataList, ListingData data, int index, int offset) {
        items.add(item);
        dataList.remove(data);
        return index + offset;
    }

    /**
     * Concatenates left to right starting from a String, so the ints are printed as text rather
     * than added: ("w", 3, "x", 4) gives "w3x4".
     */
    public static String concatFourParts(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static void appendStringCharString(StringBuilder builder, String prefix, char middle, String suffix) {
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
    }

    public static String concatFiveParts(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /**
     * Rewrites the builder's text with replaceAll, where regex is a regular expression and
     * replacement may hold $ group references, then hands it to DBUpdateTool to save as the order
     * setting for uuid.
     */
    public static void updateOrderSetting(StringBuilder builder, String regex, String replacement, DBUpdateTool tool, String uuid) {
        tool.updateOrderSettingOnThread(uuid, builder.toString().replaceAll(regex, replacement));
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    public static void appendThreeStringsInPlace(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Concatenation uses the Uri's string form, placed after the prefix.
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static void appendFourStringsInPlace(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Appends only getMessage() and not the throwable's class name, unlike the
     * prefix-plus-throwable loggers above.
     */
    public static void logThrowableJiguangDebug(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Log.d(tag, builder.toString());
    }

    public static String concatTwoStrings(String first, String second) {
        return first + second;
    }

    public static void logThrowableJiguangInfo(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Log.i(tag, builder.toString());
    }

    /**
     * Takes text from offset up to where end first occurs, plus index: ("key=val", "=", 0, 0)
     * gives "key", and index 1 would keep the "=". If end is absent, the end index is index - 1,
     * which throws when it falls below offset.
     */
    public static String substringBetween(String start, String end, int index, int offset) {
        return start.substring(offset, start.indexOf(end) + index);
    }

    public static void logThrowableLoggerWarn(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Logger.w(tag, builder.toString());
    }

    /**
     * Places the view at left l, top t and right r, with the bottom coordinate set to its measured
     * height, so its laid-out height is that value minus t. The returned width is r - l, so 10 and
     * 110 give 100.
     */
    public static int layoutViewWidth(View view, int l, int t, int r) {
        view.layout(l, t, r, view.getMeasuredHeight());
        return view.getWidth();
    }

    public static void logThrowableLoggerWarnDouble(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Logger.ww(tag, builder.toString());
    }

    public static String concatThreeStrings(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static void logThrowablePush(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Log.e(tag, builder.toString());
    }

    public static String concatFourStrings(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    /**
     * Returns true for an existing directory as well as for an existing file.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

}
