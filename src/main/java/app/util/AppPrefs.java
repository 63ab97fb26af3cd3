/*
 * Stores and reads account, company, display and sync settings as key-value pairs in MMKV.
 * Account-wide values live in the shared defaultStore. Most per-user preferences go to an MMKV
 * instance opened with the id returned by getUserId, and a few settings use separately named
 * stores. Lists and objects are kept as Gson JSON strings. Several setters write locally first and
 * then post the value to the server or push it as a user setting. saveUserInfo fills the stores at
 * login, and logout clears the shared store and resets app services.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.model.JobFailmodel;
import com.rallarex.todolist.model.OldAddressModel;
import com.rallarex.todolist.model.PoisBean;
import com.rallarex.todolist.model.UserInformationModel;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import app.course.player.CoursePlayerManager;
import app.notification.PlayNotifier;
import app.job.JobQueueManager;
import app.helper.ActivityStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps access to the app's MMKV key-value stores.
 */
public class AppPrefs {

    /**
     * Shared Gson, created lazily only by the methods that check it for null; the other methods
     * build a fresh Gson on each call.
     */
    public static Gson gson;

    /**
     * Must be assigned before any accessor runs. getUserId reads from it, so every per-user lookup
     * depends on it too.
     */
    public static MMKV defaultStore;

    public static int getUserVipState() {
        // Reads 0 when nothing has been saved; saveUserInfo writes the server's user type here.
        return defaultStore.getInt("user_is_vip_state", 0);
    }

    public static int getUserLoginState() {
        // saveUserInfo sets this to 1; it reads 0 before login and again after logout clears this
        // store.
        return defaultStore.getInt("user_is_login", 0);
    }

    /*******************************用户信息*************start**********************/
    public static String getUserSessionId() {
      return defaultStore.getString("user_session_id", "");
    }
    public static String getCompanyName() {
        return defaultStore.getString("saveCompanyName","企业");
    }
    public static String getUserId() {
      return defaultStore.getString("user_id", "");
    }

    public static String getUserHeadImgUrl() {
      return defaultStore.getString("user_headimgurl", "");
    }

    public static String getUserNickname() {
      return defaultStore.getString("user_nickname", "");
    }

    public static String getUserMobile() {
      return defaultStore.getString("user_mobile", "");
    }

    public static String getUserShareToken(){
        return defaultStore.getString("user_token_BYPTP","");
    }

    public static String getVipEndDate(){
       return defaultStore.getString("user_vip_end_date","");
    }

    public static boolean isUserFsStatus(){
       return defaultStore.getBoolean("user_fsstatus",false);
    }
    public static boolean isUserAuditStatus(){
        return defaultStore.getBoolean("user_isaudit_status",false);
    }
    public static boolean isQuickSendStatus(){
        return defaultStore.getBoolean("user_isshow_quicksend_status",false);
    }

    public static boolean isShowShareStatus(){
        return defaultStore.getBoolean("saveShowIsShare_status",false);
    }

    public static boolean isPlanShowCalendar(){
        // Per-user store opened by the current user id, so each account keeps its own value.
        return MMKV.mmkvWithID(getUserId()).getBoolean("planShowCalendarStatus",false);
    }
    public static int getUserAgencyType(){
        return defaultStore.getInt("user_agency_type",0);
    }

    public static void setRefreshByAudioPlay(boolean refresh){
        defaultStore.encode("IsRefreshByAudioPlay",refresh);
    }

    public static boolean isRefreshByCourseDetailsFlag(){
        return defaultStore.getBoolean("IsRefreshByCourseDetails",false);
    }

    public static void setRefreshByCourseDetails(boolean refresh){
        defaultStore.encode("IsRefreshByCourseDetails",refresh);
    }

    public static void setRefreshHomeListData(boolean refresh){
        defaultStore.encode("IsRefreshHomeListData",refresh);
    }

    /**
     * Writes the order locally first, and only when is_ner is true also posts it as JSON
     * {order_by} to the server.
     */
    public static void saveActionOrder(String orderBy,boolean is_ner){
        MMKV.mmkvWithID(getUserId()).encode("saveActionOrderData", orderBy);
        if(is_ner){
            OrderByParams params=new OrderByParams();
            params.order_by=orderBy;
            ActivityStack.postJson("https://api.example/index.php/tools/push_action_orders",new Gson().toJson(params));
        }
    }

    public static String getAutoAddNotify(){
        return MMKV.mmkvWithID(getUserId()).getString("AutoAddNotify" ,"");
    }
    /*******************************用户信息*************end**********************/
    /*******************************用户企业信息*************start**********************/
    public static boolean isCompanyShow(){
        // True only when the display flag (default true) is set and saveIsCompany equals 1.
        return defaultStore.getBoolean("CompanyIsShow",true)&&getIsCompany()==1;
    }

    public static boolean isCanCopy(){
      return MMKV.mmkvWithID(getUserId()).getBoolean("saveCanCopy" ,true);
    }
    public static int getIsCompany() {
        return defaultStore.getInt("saveIsCompany",0);
    }

    public static String getCompanyLogo() {
        return defaultStore.getString("saveCompanyLogo","");
    }


    public static ArrayList<GroupItem> getCompanyGroupData(){
        String group=MMKV.mmkvWithID(getUserId()).getString("save_company_group_data", "");
        // The TypeToken subclass carries the generic List<GroupItem> type so Gson can rebuild the
        // list; unlike getCompanyDefaultListing, there is no empty-string check here.
        return new Gson().fromJson(group, new GroupItemListToken().getType());
    }

    public static GroupItem getCompanyDefaultListing(){
        String json=MMKV.mmkvWithID(getUserId()).getString("saveCompanyDefaultListing", "");
        if(gson==null){
            gson=new Gson();
        }
        // An empty value means nothing was saved, so null is returned without parsing.
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return gson.fromJson(json,GroupItem.class);
    }

    public static int getIsManager() {
        return defaultStore.getInt("saveIsManager",0);
    }

    public static int getCompanyId() {
        return defaultStore.getInt("saveCompanyId",0);
    }

    public static boolean isPastShow(){
        return defaultStore.getBoolean("pastisshow",true);
    }
    public static boolean isRecurrenceShow(){
        return defaultStore.getBoolean("RecurrenceIsShow",true);
    }
    public static boolean isLabelShow(){
        return defaultStore.getBoolean("labelisshow",true);
    }
    public static boolean isNearbyShow(){
        return defaultStore.getBoolean("nearbyisshow",true);
    }
    public static boolean isReviewShow(){
        return defaultStore.getBoolean("ReviewIsShow",true);
    }
    public static boolean isMarkedShow(){
        return defaultStore.getBoolean("markedisshow",true);
    }
    public static boolean isFilterBinShow(){
        return defaultStore.getBoolean("FilterBinisShow",true);
    }
    public static boolean isFinishedShow(){
        return defaultStore.getBoolean("finishedisshow",true);
    }

    public static boolean isRecycleBinShow(){
      return defaultStore.getBoolean("RecycleBinIsShow",true);
    }

    public static String getCompleteVoice(){
        // Voice settings use stores named after their key, not the per-user store, so logout's
        // clear of defaultStore leaves them in place.
        return MMKV.mmkvWithID("userCompleteVoiceKey").getString("userCompleteVoiceKey","complete_maopao");
    }

    public static String getUserRemindVoice(){
        return MMKV.mmkvWithID("userRemindVoiceKey").getString("userRemindVoiceKey","remind_dynamic");
    }


    public static String getGridHomeOrderData(){
        return MMKV.mmkvWithID(getUserId()).getString("save_gridhome_order_data","");
    }

    public static boolean isTheme12(){
        // getAppTheme defaults to "theme", so this stays false until "theme12" has been saved.
        return TextUtils.equals("theme12",getAppTheme());
    }

    public static boolean isMarkedTodoToTop(){
        return MMKV.mmkvWithID(getUserId()).getBoolean("markedTodoToTop",false);
    }

    public static String getSituationOrder(){
        return MMKV.mmkvWithID(getUserId()).getString("saveSituationOrder", "aurora");
    }

    public static boolean isUsedDialogShow(){
        // Kept in its own fixed store rather than the per-user one, so the value is shared by
        // every account on the device.
        return MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow",false);
    }

    public static long getActivityDialogTime(){
        // Holds a stored time as a long; 0 means no time has been saved for this user.
        return MMKV.mmkvWithID(getUserId()).getLong("saveIsShowActivityDialog", 0);
    }

    public static String getLockPassword(){
        return MMKV.mmkvWithID(getUserId()).getString("savelockpassword", "");
    }
    public static long getLockTime(){
         return MMKV.mmkvWithID(getUserId()).getLong("savelocktime",0);
    }

    public static boolean isLocked(){
        return MMKV.mmkvWithID(getUserId()).getBoolean("saveislock",false);
    }


    public static String getDeviceId() {
        MMKV storage = AppPrefs.defaultStore;
        String deviceId =
                Settings.Secure.getString(MyApplication.appContext.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);

        // A saved device_id always wins, and ANDROID_ID is only the fallback default. A null or
        // empty ANDROID_ID becomes "".
        return storage.getString("device_id", TextUtils.isEmpty(deviceId) ? "" : deviceId);
    }

    public static String getInboxListingId() {
        return defaultStore.getString("user_listingid_inbox", "");
    }

    public static int getPayType() {
        return defaultStore.getInt("savePayType", 0);
    }
    public static int getReviewSortType() {
        return MMKV.mmkvWithID(getUserId()).getInt("saveReviewSortType", 1);
    }

    public static boolean isHomeShowRecentEvent(){
        return MMKV.mmkvWithID(getUserId()).getBoolean("homeShowRecentEventKey",false);
    }

    public static int getFinishState(){
        return MMKV.mmkvWithID(getUserId()).getInt("FinisState",0);
    }

    public static int getHomeShowType(){
        return MMKV.mmkvWithID(getUserId()).getInt("homeshowtype",2);
    }

    public static int getWeekStartDay(){
        return MMKV.mmkvWithID(getUserId()).getInt("save_wwekstartday",1);
    }

    public static int getCompanyLabelOrderType(String which){
        // Each label group keeps its own order type because which is appended to the key; the
        // default is 1.
        return MMKV.mmkvWithID(getUserId()).getInt("CompanyLabelOrderType"+which,1);
    }

    public static void setCompanyLabelOrderType(String which,int index){
        MMKV.mmkvWithID(getUserId()).encode("CompanyLabelOrderType"+which, index);
    }

    public static void saveHomeOrder(String orderBy){
        // Unlike saveHomeAllData, this always posts the order to the server after the local write.
        MMKV.mmkvWithID(getUserId()).encode("save_home_data", orderBy);
        OrderByParams params=new OrderByParams();
        params.order_by=orderBy;
        ActivityStack.postJson("https://api.example/index.php/project/push_orders",new Gson().toJson(params));
    }

    public static void saveLabelOrder(String orderBy){
        MMKV.mmkvWithID(getUserId()).encode("save_label_order_data", orderBy);
        OrderByParams params=new OrderByParams();
        params.order_by=orderBy;
        ActivityStack.postJson("https://api.example/index.php/label/push_orders",new Gson().toJson(params));
    }

    public static void saveHomeAllData(String orderBy){
        MMKV.mmkvWithID(getUserId()).encode("save_home_all_data", orderBy);
    }

    public static void saveGridHomeOrder(String orderBy,boolean is_nedPush){
        MMKV.mmkvWithID(getUserId()).encode("save_gridhome_order_data", orderBy);
        // The local write always happens; the server post happens only when is_nedPush is true.
        if(is_nedPush){
            OrderByParams params=new OrderByParams();
            params.order_by=orderBy;
            ActivityStack.postJson("https://api.example/index.php/project/push_first_orders",new Gson().toJson(params));
        }
    }

    public static void saveGridHomeOrderSort(String orderBy,boolean is_ned){
        // Same flag-controlled push as saveGridHomeOrder, but it uses a separate _sort key and
        // posts to a different endpoint.
        MMKV.mmkvWithID(getUserId()).encode("save_gridhome_order_data_sort", orderBy);
        if(is_ned) {
            OrderByParams params = new OrderByParams();
            params.order_by = orderBy;
            ActivityStack.postJson("https://api.example/index.php/project/push_first_order_layout",new Gson().toJson(params));
        }
    }


    public static void setUserHeadImgUrl(String headimgUrl) {
        defaultStore.encode("user_headimgurl", headimgUrl);
    }

    /**
     * The local store uses "none" where the server uses "bell". When is_net_remind is false,
     * "bell" is stored as "none" and nothing is pushed. When it is true, the value is stored
     * unchanged and pushed, with "none" sent as "bell". Example: the server sends "bell", which is
     * stored as "none"; the user then picks "none" with is_net_remind true, so "none" is stored
     * and "bell" is pushed.
     */
    public static void setRemindVoice(String voise,boolean is_net_remind){
        if(!is_net_remind&&TextUtils.equals(BellVoiceAlt,voise)){
            voise="none";
        }
        MMKV.mmkvWithID("userRemindVoiceKey").encode("userRemindVoiceKey", voise);
        if(is_net_remind){
            ActivityStack.pushUserSetting("userRemindVoiceKey",TextUtils.equals("none",voise)?BellVoiceAlt:voise);
        }
    }

    /**
     * A compile-time constant, so its use in setRemindVoice above this declaration is valid.
     */
    private static final String BellVoiceAlt="bell";

    public static void saveHomeGroupData(String homeGroup){
        MMKV.mmkvWithID(getUserId()).encode("save_home_group_data", homeGroup);
    }


    /**
     * Marks the user logged in and copies the profile, VIP and company fields into the default
     * store. user_id is written before the settings block, so the per-user stores that block opens
     * through getUserId belong to this user.
     */
    public static void saveUserInfo(UserInformationModel userInfo) {
        defaultStore.encode("user_is_login", 1);//登陆状态
        String userId = userInfo.getId();
        defaultStore.encode("user_id", userId);

        String userMobile = userInfo.getMobile();
        defaultStore.encode("user_mobile", userMobile);

        setUserHeadImgUrl(userInfo.getHeadimgurl());

        String nickName = userInfo.getNickname();
        defaultStore.encode("user_nickname", nickName);

        String sessionId = userInfo.getSession_id();
        defaultStore.encode("user_session_id", sessionId);

        int user_is_pro = userInfo.getUser_type();
        defaultStore.encode("user_is_vip_state", user_is_pro);

        int agencyType = userInfo.getAgency_type();
        defaultStore.encode("user_agency_type", agencyType);

        int user_is_gift = userInfo.getCheck_gift();
        defaultStore.encode("user_checkgift", user_is_gift);

        String end_date = userInfo.getVip_end_date();
        defaultStore.encode("user_vip_end_date", end_date);

        String share_token = userInfo.getShare_token();
        defaultStore.encode("user_token_BYPTP", share_token);

        int is_pro= userInfo.getIs_pro();
        defaultStore.encode("user_isprovip",is_pro);

        int is_has_wx=userInfo.getHas_wx();
        defaultStore.encode("user_is_bindwx",is_has_wx);

        boolean per_status =userInfo.isPer_status();
        defaultStore.encode("ishave_lifelong_onbuy",per_status);

        boolean xf_status =userInfo.isXf_status();
        defaultStore.encode("saveIsHaveXF",xf_status);

        int is_company=userInfo.getIs_company();
        defaultStore.encode("saveIsCompany",is_company);

        String comapny_name=userInfo.getCompany_name();
        defaultStore.encode("saveCompanyName",comapny_name);

        String comapny_logo=userInfo.getCompany_logo();
        defaultStore.encode("saveCompanyLogo",comapny_logo);

        int is_manager=userInfo.getIs_manager();
        defaultStore.encode("saveIsManager",is_manager);
        int comapny_id=userInfo.getCompany_id();
        defaultStore.encode("saveCompanyId",comapny_id);

        defaultStore.encode("user_fsstatus",userInfo.isFs_status());

        defaultStore.encode("user_isaudit_status",userInfo.isPm_status());

        defaultStore.encode("user_isshow_quicksend_status",userInfo.isCqg_151_status());

        defaultStore.encode("saveShowIsShare_status",userInfo.isShare_status_new());

        defaultStore.encode("saveShowIsFs_agent_status",userInfo.isFs_agent_status());

        // Skipped when the server sends no settings, which leaves earlier local values untouched.
        // Inside the block, ints equal to 1 or strings equal to "1" become true.
        if(userInfo.getSettings()!=null){
            boolean touchFeelBean=userInfo.getSettings().getUserTouchFeelKey()==1;
            MMKV.mmkvWithID("userTouchFeelKey").encode("userTouchFeelKey", touchFeelBean);

            boolean lastTimeBean=userInfo.getSettings().getUserLastTimeKey()==1;
            MMKV.mmkvWithID("userLastTimeKey").encode("userLastTimeKey", lastTimeBean);

            String remindBell=userInfo.getSettings().getUserRemindVoiceKey();
            // Passes false, so a server value of "bell" is stored locally as "none" and nothing is
            // pushed back.
            setRemindVoice(remindBell,false);

            String completeVoice=userInfo.getSettings().getUserCompleteVoiceKey();
            MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey",completeVoice);

            boolean planShow=userInfo.getSettings().getPlanShowCalendarStatus()==1;
            // Passes false because the value came from the server and should not be pushed again.
            setPlanShowCalendar(planShow,false);

            String arrangeSetting=userInfo.getSettings().getUserArrangeCalendarsSetting();
            // Goes to the per-user store of the user_id written above.
            MMKV.mmkvWithID(getUserId()).encode("userArrangeCalendarsSetting", arrangeSetting);

            boolean eventNotify="1".equals(userInfo.getSettings().getUserNotificationRemindKey());
            MMKV.mmkvWithID(getUserId()).encode("eventNotify",eventNotify);

            boolean mnNotify="1".equals(userInfo.getSettings().getUserMorningRemindKey());
            MMKV.mmkvWithID(getUserId()).encode("mnNotify",mnNotify);
        }
    }


    public static long getPullDataLastTime(){
        return MMKV.mmkvWithID(getUserId()).getLong("pulldata_lasttime",0);
    }

    public static String getArrangeCalendarsSetting(){
        return MMKV.mmkvWithID(getUserId()).getString("userArrangeCalendarsSetting","");
    }

    public static int getAppFontType(){
        return MMKV.mmkvWithID(getUserId()).getInt("saveAppFontType",0);
    }

    public static int getNextRepeatRule(){
        return MMKV.mmkvWithID(getUserId()).getInt("saveNextRepeatRule",0);
    }

    public static String getAppTheme(){
        return MMKV.mmkvWithID(getUserId()).getString("saveAppTheme","theme");
    }

    public static List<String> getLateImgNames(){
        String imgNames=defaultStore.getString("lateimgnames","");
        // Splits on "-": "a-b" gives [a, b], and an empty string gives an empty list. Wrapping the
        // result in an ArrayList makes it resizable, which the fixed-size Arrays.asList view is
        // not.
        return new ArrayList<>(Arrays.asList(TextUtils.split(imgNames, "-")));
    }

    private static final String IS_LOGIN_WX_KEY = "savawx_logincode";


    private static final String SHARE_IS_SHOW_KEY = "sharedisshow";//共享
    private static final String ARCHIVE_IS_SHOW_KEY = "ArchiveIsShow";//归档
    private static final String PlANNED_IS_SHOW_KEY = "plannedisshow";
    private static final String CLOCKIN_IS_SHOW_KEY = "clockinisshow";//打卡
    /**
     * Clears only defaultStore, so per-user and separately named stores keep their data. The login
     * screen is started from the application instance, which needs FLAG_ACTIVITY_NEW_TASK;
     * FLAG_ACTIVITY_CLEAR_TASK drops the existing back stack. The database, job queue,
     * notifications and course player are then reset.
     */
    public static void logout(Context context) {
        defaultStore.clear();
        Intent intent=new Intent();
        intent.setClass(MyApplication.instance, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.instance.startActivity(intent);
        if(ToDoDataBase.getInstance(context)!=null){
            ToDoDataBase.getInstance(context).clearToDoDataBase();
        }
        if(JobQueueManager.getInstance()!=null){
            JobQueueManager.getInstance().release();
        }
        // Notifications are cancelled only when the notifier instance and its keyguardManager are
        // both non-null.
        if(PlayNotifier.getInstance(MyApplication.appContext)!=null&&PlayNotifier.getInstance(MyApplication.appContext).keyguardManager!=null){
            PlayNotifier.notificationManager.cancelAll();
        }
        CoursePlayerManager.getInstance().release();
    }


    public static ArrayList<JobFailmodel> getJobFailData(){
        if(gson==null){
            gson=new Gson();
        }
        String failData= MMKV.mmkvWithID(getUserId()).getString("saveJobFailData_job","");
        // Parses the per-user JSON list; addJobFail treats a null result as an empty list.
        return gson.fromJson(failData,new TypeToken<List<JobFailmodel>>(){}.getType());
    }

    public static ArrayList<PoisBean> getLocationSearchHistory(){
        if(gson==null){
            gson=new Gson();
        }
        String history=MMKV.mmkvWithID(getUserId()).getString("save_location_search_history", "");
        try{
            // The flag is reset before every parse and set to true only when the saved history
            // turns out to be in the older format.
            MMKV.mmkvWithID(getUserId()).encode("saveisjsonexception", false);
            return gson.fromJson(history,new TypeToken<List<PoisBean>>(){}.getType());
        }catch (JsonSyntaxException e) {
            // History saved in the older OldAddressModel format: convert it
            MMKV.mmkvWithID(getUserId()).encode("saveisjsonexception", true);
            // Re-reads the same string as the old model list when the first parse fails.
            List<OldAddressModel.ResultsBean> listHisSaves=gson.fromJson(history,new TypeToken<List<OldAddressModel.ResultsBean>>(){}.getType());
            ArrayList<PoisBean> autoDatas=new ArrayList<>();
            for(OldAddressModel.ResultsBean temp:listHisSaves){
                PoisBean rss=new PoisBean();
                rss.setName(temp.getName());
                rss.setAddress(temp.getAddress());
                OldAddressModel.ResultsBean.LocationBean locationBean=temp.getLocation();
                // Old entries hold lng and lat separately, so they are joined as "lng,lat": lng
                // 116.4 and lat 39.9 give "116.4,39.9". The converted list is returned but not
                // written back here.
                rss.setLocation(locationBean.getLng()+","+locationBean.getLat());
                autoDatas.add(rss);
            }
            return autoDatas;
        }
    }

    public static void setLockTime(long lockTime){
        MMKV.mmkvWithID(getUserId()).encode("savelocktime",lockTime);
    }

    public static void setLocked(boolean locked){
        MMKV.mmkvWithID(getUserId()).encode("saveislock",locked);
    }

    public static void setShowH5ActivityId(String activityId){
        MMKV.mmkvWithID(getUserId()).encode("saveisshowh5activityid",activityId);
    }

    public static void setActivityDialogTime(long showTime){
        MMKV.mmkvWithID(getUserId()).encode("saveIsShowActivityDialog",showTime);
    }

    public static void saveSchemeData(ArrayList<InboxItemModel> schemeModels){
        if(gson==null){
            gson=new Gson();
        }
        // The whole list is serialized to one JSON string and replaces the previous value.
        String data=gson.toJson(schemeModels);
        MMKV.mmkvWithID(getUserId()).encode("save_schme_data", data);
    }

    public static void setJPushDeviceId(String registrationId){
        defaultStore.encode("device_JPush_id", registrationId);
    }

    public static boolean isShareShow() {
        return defaultStore.getBoolean(SHARE_IS_SHOW_KEY, true);
    }

    public static boolean isArchiveShow() {
        return defaultStore.getBoolean(ARCHIVE_IS_SHOW_KEY, true);
    }

    public static boolean isPlannedShow() {
      return defaultStore.getBoolean(PlANNED_IS_SHOW_KEY, true);
    }

    public static boolean isClockinShow() {
        return defaultStore.getBoolean(CLOCKIN_IS_SHOW_KEY, true);
    }

    public static void setWxLoginCode(String code){
        defaultStore.encode(IS_LOGIN_WX_KEY,code);
    }

    public static String getWxLoginCode(){
        return defaultStore.getString(IS_LOGIN_WX_KEY,"");
    }

    /**
     * Read-modify-write of the failure list: it loads the list, appends one {url, content} entry
     * and stores the whole list as JSON again.
     */
    public static void addJobFail(String url,String content){
        if(gson==null){
            gson=new Gson();
        }
        JobFailmodel failmodel=new JobFailmodel();
        failmodel.setUrl(url);
        failmodel.setContent(content);
        List<JobFailmodel> failmodels=getJobFailData();
        if(failmodels==null){
            failmodels=new ArrayList<>();
        }
        failmodels.add(failmodel);
        String failStr= gson.toJson(failmodels);
        MMKV.mmkvWithID(getUserId()).encode("saveJobFailData_job", failStr);
    }

    public static ArrayList<GroupItem> getHomeGroupData(){
        String group=MMKV.mmkvWithID(getUserId()).getString("save_home_group_data", "");
        // Same generic-type capture as getCompanyGroupData, applied to the home group JSON written
        // by saveHomeGroupData.
        return new Gson().fromJson(group, new GroupItemListTokenAlt().getType());
    }

    public static ArrayList<HomeOrderId> getHomeOrderIds(){
        String ids=MMKV.mmkvWithID(getUserId()).getString("save_home_data", "");
        // Empty storage is parsed as "[]", so callers get an empty list instead of null.
        if(TextUtils.isEmpty(ids)){
            ids="[]";
        }
        return new Gson().fromJson(ids, new TypeToken<List<HomeOrderId>>(){}.getType());
    }

    public static int decrementJobNumOrder(){
        // A fresh user starts at 9999999, so the first call stores and returns 9999998, the next
        // 9999997, and so on.
        int jobNumOrder=MMKV.mmkvWithID(getUserId()).getInt("save_jobnumorder", 9999999);
        jobNumOrder=jobNumOrder-1;
        MMKV.mmkvWithID(getUserId()).encode("save_jobnumorder",jobNumOrder);
        return jobNumOrder;
    }

    public static void setPayType(int payType){
        defaultStore.encode("savePayType",payType);
    }

    /**
     * Always writes locally, and pushes "1" or "0" only when is_notupdata is true; saveUserInfo
     * passes false.
     */
    public static void setPlanShowCalendar(boolean show,boolean is_notupdata){
        MMKV.mmkvWithID(getUserId()).encode("planShowCalendarStatus",show);
        if(is_notupdata){
            ActivityStack.pushUserSetting("planShowCalendarStatus",String.valueOf(show?1:0));
        }
    }

    /**
     * The Boolean flag is unboxed, so it must not be null.
     */
    public static void setSituationOrder(String situationOrder, Boolean is_nedSave) {
        MMKV.mmkvWithID(getUserId()).encode("saveSituationOrder", situationOrder);
        if(is_nedSave){
            ActivityStack.pushUserSetting("situation_order_setting",situationOrder);
        }
    }


}
