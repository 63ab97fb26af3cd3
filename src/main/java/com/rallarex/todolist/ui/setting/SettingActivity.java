/*
 * Builds the settings screen: a profile header, membership and promotion panels, three four-column
 * menus and an optional list of other apps, all filled from values stored in AppPrefs. initView2
 * sets up the transition, status bar and adapters, may request the other-app list, and then calls
 * refreshPage. refreshPage rebuilds the menu lists and hands them to the presenter's view, whose
 * show methods in this class put them into the adapters. onResume asks the presenter to reload
 * user info, and showLogin stores the returned data before refreshing again. Menu taps are routed
 * by item title, so each title built in refreshPage must match a case in onItemClick.
 */
package com.rallarex.todolist.ui.setting;

import app.view.SettingView;
import app.presenter.UserInfoPresenter;
import app.presenter.EmptyListCallback;
import app.presenter.ListCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DateUtils;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.ui.widget.AppHelper;
import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.SettingItemModel;
import com.rallarex.todolist.ui.action.ActionActivity;
import com.rallarex.todolist.ui.moment.MomentActivity;
import com.rallarex.todolist.ui.promotion.MakeMoneyActivity;
import com.rallarex.todolist.ui.setting.adapter.OtherAppAdapter;
import com.rallarex.todolist.ui.setting.adapter.SettingItemAdapter;
import com.rallarex.todolist.ui.setting.sale.AgentSaleActivity;
import com.rallarex.todolist.ui.shared.SharedNoticeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */

public class SettingActivity extends RxBaseActivity<UserInfoPresenter> implements SettingView , OnItemClickListener{

    @BindView(R.id.img_user_head)
    public ImageView mImgUserHead;
    @BindView(R.id.img_company_logo)
    public ImageView mImgCompanyLogo;

    @BindView(R.id.txt_company_name)
    public TextView mTxtCompanyName;
    @BindView(R.id.txt_user_nike_name)
    public TextView mTxtUserNikeName;
    @BindView(R.id.img_user_vip_state)
    public ImageView mImgUserVipState;
    @BindView(R.id.txt_user_vip_date)
    public TextView mTxtUserVipDate;
    /**
     * Shown only when the stored saveIsHaveXF flag is true, with mTxtXfCount giving the remaining
     * days.
     */
    @BindView(R.id.group_xf)
    public Group mGroupXf;
    @BindView(R.id.txt_xf_count)
    public TextView mTxtXfCount;
    @BindView(R.id.txt_buy_title)
    public TextView mTxtBuyTitle;
    @BindView(R.id.txt_buy_desc)
    public TextView mTxtBuyDesc;
    /**
     * mGroupQuickSend and mGroupLifeSellAndQuickSend are set together at the end of refreshPage,
     * so at most one of them is visible.
     */
    @BindView(R.id.group_quick_send)
    public Group mGroupQuickSend;
    @BindView(R.id.group_life_sell_and_quick_send)
    public Group mGroupLifeSellAndQuickSend;
    @BindView(R.id.recycler_top)
    public RecyclerView mRecyclerTop;

    @BindView(R.id.recycler_tool)
    public RecyclerView mRecyclerTool;
    @BindView(R.id.recycler_service)
    public RecyclerView mRecyclerService;



    @BindView(R.id.recycler_other_app)
    public RecyclerView mRecyclerOtherApp;
    @BindView(R.id.group_other_app)
    public Group mGroupOtherApp;

    /**
     * Each adapter is created in initView2(). otherAppAdapter stays null unless
     * AppPrefs.isUserAuditStatus() was true at that point.
     */
    public SettingItemAdapter topAdapter;
    public SettingItemAdapter toolAdapter;

    public SettingItemAdapter serviceAdapter;

    public OtherAppAdapter otherAppAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * The adapters must exist before refreshPage runs at the end, because its show calls pass
     * lists straight to them.
     */
    @Override
    public void initView2() {
        Slide slide=new Slide();
        slide.setSlideEdge(3);
        slide.setDuration(200);
        Slide slideRight=new Slide();
        slideRight.setSlideEdge(5);
        slideRight.setDuration(200);

      // Only the left-edge slide (edge 3 is Gravity.LEFT) becomes the enter transition, playing
      // over 200 ms.
      getWindow().setEnterTransition(slide);
        // tvTitle comes from the base class and may be absent from this layout, so it is set only
        // when present.
        if (tvTitle!=null)tvTitle.setText("设置");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        // titleBar lets ImmersionBar make room for the status bar above tvTitle; init() then
        // applies the settings.
        immersionBar.titleBar(tvTitle);
        immersionBar.init();
        // 设置一个管理器
        mRecyclerTop.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 创建适配器
        topAdapter = new SettingItemAdapter();
        mRecyclerTop.setAdapter(topAdapter);
        // 设置监听器
        topAdapter.setOnItemClickListener(this);

        mRecyclerTool.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 创建适配器
        toolAdapter = new SettingItemAdapter();
        mRecyclerTool.setAdapter(toolAdapter);
        // 设置监听器
        toolAdapter.setOnItemClickListener(this);

        mRecyclerService.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 创建适配器
        serviceAdapter = new SettingItemAdapter();
        mRecyclerService.setAdapter(serviceAdapter);
        // 设置监听器
        serviceAdapter.setOnItemClickListener(this);

        // When this is false at setup, otherAppAdapter stays null and no other-app request is
        // made.
        if (AppPrefs.isUserAuditStatus()) {
            otherAppAdapter = new OtherAppAdapter();
            mRecyclerOtherApp.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRecyclerOtherApp.setAdapter(otherAppAdapter);
            // 请求其他应用列表
            presenter.subscribe(presenter.api.getAppVersionUrls(), new ListCallback(presenter));
            otherAppAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The item's download_url becomes an ACTION_VIEW intent, so the system chooses
                    // which app opens the link.
                    Uri uri = Uri.parse(otherAppAdapter.getData().get(position).getDownload_url());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
            });


        }
        // Runs last, once every adapter and layout manager is in place.
        refreshPage();
    }

    /**
     * 刷新页面
     */
    public final void refreshPage() {

        // When the flag is set, the remaining-days line replaces the buy description; for example,
        // if getDaysUntilStored returns 12, the text reads 剩余12天过期.
        boolean saveIsHaveXF = AppPrefs.defaultStore.getBoolean("saveIsHaveXF", false);
        if (saveIsHaveXF) {
            mGroupXf.setVisibility(View.VISIBLE);
            mTxtBuyDesc.setVisibility(View.GONE);
            int remainingDays = DateUtils.getInstance().getDaysUntilStored();
            mTxtXfCount.setText("剩余" + remainingDays + "天过期");
        }else {
            mGroupXf.setVisibility(View.GONE);
            mTxtBuyDesc.setVisibility(View.VISIBLE);
        }

        // 顶部列表
        ArrayList<SettingItemModel> personalList = new ArrayList<>();
        // The titles, icons and the loop bound of 4 run in parallel by index, so all three must
        // change together.
        String[] personalTitles = {"快速整理", "我的企业", "兑换码", "赠送会员"};
        int[] personalImgs = {R.drawable.ic_setting_quick_action, R.drawable.ic_setting_company, R.drawable.ic_setting_duihuan, R.drawable.ic_setting_gift};
        for (int i = 0; i < 4; i++) {
            SettingItemModel model = new SettingItemModel();
            model.setItemTitle(personalTitles[i]);
            model.setItemImg(personalImgs[i]);
            // 赠送会员 is added only when user_checkgift is 1. For a non-company user without it, the
            // grid gets three items: 快速整理, 企业版购买 and 兑换码.
            if (TextUtils.equals("赠送会员", personalTitles[i])) {
                if (AppPrefs.defaultStore.getInt("user_checkgift", 0) == 1) {
                    personalList.add(model);
                }
            } else {
                // 非企业用户显示企业版购买
                if (TextUtils.equals("我的企业", personalTitles[i]) && AppPrefs.getIsCompany() != 1) {
                    // The new title sends the tap to CompanyBuyActivity in onItemClick instead of
                    // CompanySettingActivity.
                    model.setItemTitle("企业版购买");
                }
                personalList.add(model);
            }
        }
        ((SettingView) presenter.view).showPersonalSettings(personalList);

        // 工具列表
        ArrayList<SettingItemModel> notifyList = new ArrayList<>();
        String[] notifyTitles = {"首页视图", "外观", "个性化设置", "密码锁"};
        int[] notifyImgs = {R.drawable.ic_setting_homeshowtype, R.drawable.ic_setting_theme, R.drawable.ic_setting_personalization, R.drawable.ic_setting_lock};
        // With these four titles, every item reaches the last branch and is added, so this grid
        // shows four entries.
        for (int i = 0; i < 4; i++) {
            SettingItemModel model = new SettingItemModel();
            model.setItemTitle(notifyTitles[i]);
            model.setItemImg(notifyImgs[i]);
            if (TextUtils.equals("会员特卖", notifyTitles[i])) {
                if (AppPrefs.isUserFsStatus()) {
                    notifyList.add(model);
                }
            } else if (TextUtils.equals("快速赠送", notifyTitles[i])) {
                if (AppPrefs.isQuickSendStatus()) {
                    notifyList.add(model);
                }
            } else if (TextUtils.equals("推广赚钱", notifyTitles[i])) {
                if (AppPrefs.isShowShareStatus()) {
                    notifyList.add(model);
                }
            } else if (!TextUtils.equals("关联人", notifyTitles[i])) {
                notifyList.add(model);
            }
        }
        ((SettingView) presenter.view).showNotifySettings(notifyList);

        // 服务列表
        ArrayList<SettingItemModel> privacyList = new ArrayList<>();
        String[] privacyTitles = {"推广赚钱", "电话提醒", "提醒权限", "使用手册", "学习园地", "关联微信", "导出",
                "联系我们", "用户反馈", "关于"};
        int[] privacyImgs = {R.drawable.ic_setting_money, R.drawable.ic_setting_phonenotice, R.drawable.ic_setting_noticesetting, R.drawable.ic_setting_manual, R.drawable.ic_setting_lean, R.drawable.ic_setting_wx, R.drawable.ic_setting_export,
                R.drawable.ic_setting_contact_us, R.drawable.ic_setting_feedback, R.drawable.ic_setting_about};
        int[] privacyImgBgs = {R.drawable.ic_setting_money_bg, R.drawable.ic_setting_phonenotice_bg, R.drawable.ic_setting_noticesetting_bg, R.drawable.ic_setting_manual_bg, R.drawable.ic_setting_lean_bg, R.drawable.ic_setting_wx_bg, R.drawable.ic_setting_export_bg,
                R.drawable.ic_setting_contact_us_bg, R.drawable.ic_setting_feedback_bg, R.drawable.ic_setting_about_bg};
        // All three arrays hold 10 entries, one per index, matching the loop bound. An item also
        // gets a background drawable.
        for (int i = 0; i < 10; i++) {
            SettingItemModel model = new SettingItemModel();
            model.setItemTitle(privacyTitles[i]);
            model.setItemImg(privacyImgs[i]);
            model.setItemImgBg(privacyImgBgs[i]);
            // 推广赚钱 depends on isShowShareStatus and 用户反馈 on isUserAuditStatus; when both are false
            // the grid shows 8 of the 10 items.
            if (TextUtils.equals("推广赚钱", privacyTitles[i])) {
                if (AppPrefs.isShowShareStatus()) {
                    privacyList.add(model);
                }
            } else if (TextUtils.equals("用户反馈", privacyTitles[i])) {
                if (AppPrefs.isUserAuditStatus()) {
                    privacyList.add(model);
                }
            } else {
                privacyList.add(model);
            }
        }
        ((SettingView) presenter.view).showPrivacySettings(privacyList);

        String url = AppPrefs.getUserHeadImgUrl();
        if (!"".equals(url)) {
            AppHelper.applyRequestStep(Glide.with(this)
                    .load(url)).into(mImgUserHead);

        } else {
            AppHelper.applyRequestStep(Glide.with(this)
                    .load(R.drawable.todo_icon_head)).into(mImgUserHead);
        }

        // State 0 means no membership and 4 means lifetime; every other value is treated as a
        // time-limited membership and shows the stored end date.
        if (AppPrefs.getUserVipState() == 0) {//非会员
            mImgUserVipState.setImageResource(R.drawable.todo_vip_check_normal);
            mTxtUserVipDate.setVisibility(View.GONE);
            mTxtBuyTitle.setText("升级VIP");
            mTxtBuyDesc.setText("成为会员享受清单全功能服务");
        } else if (AppPrefs.getUserVipState() == 4) {//终身
            mImgUserVipState.setImageResource(R.drawable.todo_vip_check_forever);
            mTxtUserVipDate.setVisibility(View.GONE);
            mTxtBuyTitle.setText("终身会员");
            mTxtBuyDesc.setText("终身享受清单全功能服务");
        } else {//有效期内
            mImgUserVipState.setImageResource(R.drawable.todo_vip_check_sel);
            mTxtUserVipDate.setVisibility(View.VISIBLE);
            mTxtUserVipDate.setText("有效期至" + AppPrefs.getVipEndDate());
            mTxtBuyTitle.setText("VIP续费");
            mTxtBuyDesc.setText("持续享受清单全功能服务");
        }
        mTxtUserNikeName.setText(AppPrefs.getUserNickname());
        // Only an isCompany value of exactly 1 shows the company name and logo; any other value
        // hides both.
        if (AppPrefs.getIsCompany() == 1) {
            mTxtCompanyName.setVisibility(View.VISIBLE);
            mImgCompanyLogo.setVisibility(View.VISIBLE);
            Glide.with(this).load(AppPrefs.getCompanyLogo()).into(mImgCompanyLogo);
            mTxtCompanyName.setText(AppPrefs.getCompanyName());
        } else {
            mTxtCompanyName.setVisibility(View.GONE);
            mImgCompanyLogo.setVisibility(View.GONE);
        }

        // Sale rights come from either the fs flag or the stored agent flag. With quick send on,
        // the combined group shows if sale rights are present, and the plain quick-send group
        // shows if they are not. With quick send off, both groups are hidden.
        if (AppPrefs.isUserFsStatus() || AppPrefs.defaultStore.getBoolean("saveShowIsFs_agent_status", false)) {
            if (AppPrefs.isQuickSendStatus()) {
                mGroupLifeSellAndQuickSend.setVisibility(View.VISIBLE);
                mGroupQuickSend.setVisibility(View.GONE);
            } else {
                mGroupLifeSellAndQuickSend.setVisibility(View.GONE);
                mGroupQuickSend.setVisibility(View.GONE);
            }
        } else {
            if (AppPrefs.isQuickSendStatus()) {
                mGroupLifeSellAndQuickSend.setVisibility(View.GONE);
                mGroupQuickSend.setVisibility(View.VISIBLE);
            } else {
                mGroupLifeSellAndQuickSend.setVisibility(View.GONE);
                mGroupQuickSend.setVisibility(View.GONE);
            }

        }


    }


    /**
     * Builds an AppComponentImpl on the shared component from AppComponentHolder and gives the
     * presenter that component's API service.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.appModule = AppComponentHolder.getComponent();
        presenter = new UserInfoPresenter(
                ((AppComponentImpl) builder.build()).component.apiService()
        );
    }

    /**
     * One handler for all listed ids. Some targets open only when AppUtils.isClickAllowed()
     * returns true; the others open on every tap.
     */
    @OnClick({R.id.img_user_head, R.id.txt_user_nike_name, R.id.img_user_vip_state, R.id.txt_user_vip_date, R.id.group_buy_vip,
            R.id.txt_sell_lifelong_vip, R.id.txt_log_out, R.id.group_shared_notice,
            R.id.img_quick_send, R.id.txt_quick_send, R.id.group_invite_friend
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_user_head:
            case R.id.txt_user_nike_name:
            case R.id.img_user_vip_state:
            case R.id.txt_user_vip_date:
                if (AppUtils.isClickAllowed()) {
                    AppHelper.startActivityOfClass(this, UserInfoActivity.class);
                }
                break;
            case R.id.group_buy_vip:
                AppHelper.startActivityOfClass(this, BuyVIPActivity.class);
                break;
            case R.id.txt_sell_lifelong_vip://终身会员
                if (AppUtils.isClickAllowed()) {
                    // The agent flag wins over the fs flag; when both are false, the tap does
                    // nothing.
                    if (AppPrefs.defaultStore.getBoolean("saveShowIsFs_agent_status", false)) {
                        AppHelper.startActivityOfClass(this, AgentSaleActivity.class);
                    } else if (AppPrefs.isUserFsStatus()) {
                        AppHelper.startActivityOfClass(this, SellLifelongVipActivity.class);
                    }
                }
                break;
            case R.id.img_quick_send:
            case R.id.txt_quick_send://快速赠送
                AppHelper.startActivityOfClass(this, SendActivity.class);
                break;
            case R.id.group_invite_friend://邀请好友
                AppHelper.startActivityOfClass(this, InviteFriendActivity.class);
                break;
            case R.id.group_shared_notice://分享提醒
                AppHelper.startActivityOfClass(this, SharedNoticeActivity.class);
                break;
            case R.id.txt_log_out://退出登录
                // AppPrefs.logout runs right after the logout request is subscribed, not in its
                // callback, so local data is cleared whatever the server replies.
                presenter.subscribe(presenter.api.logout(), new EmptyListCallback(presenter));
                AppPrefs.logout(this);
                // 移除桌面动态快捷方式
                ArrayList<String> shortcutIds = new ArrayList<>();
                // Only dynamic shortcuts with these two IDs are removed; any other dynamic
                // shortcut stays.
                shortcutIds.add("id1");
                shortcutIds.add("id2");
                ShortcutManagerCompat.removeDynamicShortcuts(this, shortcutIds);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. showLogin is the view method here that saves the
        // loaded user and redraws the page.
        presenter.loadUserInfo();
    }

    @Override
    public void showLogin(LoginModel model) {
        // Saving must come before refreshPage(), which reads everything back through AppPrefs.
        AppPrefs.saveUserInfo(model.getUserinfo());
        refreshPage();
    }

    @Override
    public void showPersonalSettings(List<SettingItemModel> items) {
        // setList replaces the adapter's whole data set, so each refreshPage call fully redraws
        // the grid.
        topAdapter.setList(items);
    }

    @Override
    public void showPrivacySettings(List<SettingItemModel> items) {
        serviceAdapter.setList(items);
    }

    @Override
    public void showNotifySettings(List<SettingItemModel> items) {
        toolAdapter.setList(items);
    }

    @Override
    public void  finishSelf(){
        // Closing through finishSelf or Back returns the same result and lets the exit
        // transition run.
        setResult(Activity.RESULT_OK);
        finishAfterTransition();

    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finishAfterTransition();
    }


    @Override
    public void showAppUpdate(List<AppUpdateModel> mList) {
        // A null or empty list leaves mGroupOtherApp as it was; otherAppAdapter is non-null only
        // if the audit status was true in initView2.
        if (mList != null && mList.size() > 0) {
            mGroupOtherApp.setVisibility(View.VISIBLE);
             otherAppAdapter.setList(mList);
        }
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All three menu adapters hold SettingItemModel, so the cast holds; the other-app list has
        // its own listener and never reaches here.
        SettingItemModel itemModel = (SettingItemModel) adapter.getData().get(position);
        String itemTitle = itemModel.getItemTitle();
        // A title with no matching case does nothing. 外观 and 导出 use checkClickAllowed(this) and
        // return early when it is false.
        switch (itemTitle) {
            case "学习园地":
                AppHelper.startActivityOfClass(this, MomentActivity.class);
                break;
            case "首页视图":
                if (AppUtils.isClickAllowed()) {
                    AppHelper.startActivityOfClass(this, SettingHomeShowActivity.class);
                }
                break;
            case "外观":
                if (!AppUtils.checkClickAllowed(this))return;
                AppHelper.startActivityOfClass(this, ThemeChangeActivity.class);
                break;
            case "个性化设置":
                if (!AppUtils.isClickAllowed())return;
                AppHelper.startActivityOfClass(this, PersonalizationActivity.class);
                break;
            case "密码锁":
                AppHelper.startActivityOfClass(this, PasswordLockActivity.class);
                break;
            case "提醒权限":
                AppHelper.startActivityOfClass(this, NoticeSettingActivity.class);
                break;
            case "推广赚钱":
                if (AppUtils.isClickAllowed()) {
                    AppHelper.startActivityOfClass(this, MakeMoneyActivity.class);
                }
                break;
            case "电话提醒":
                if (AppUtils.isClickAllowed()) {
                    AppHelper.startActivityOfClass(this, PhoneNoticeActivity.class);
                }
                break;
            case "关联微信":
                AppHelper.startActivityOfClass(this, WxNoticeSettingActivity.class);
                break;
            case "导出":
                if (!AppUtils.checkClickAllowed(this))return;
                startActivity(new Intent(this, ExportExcelActivity.class));
                break;
            case "使用手册":
                AppHelper.startActivityOfClass(this, ManualActivity.class);
                break;
            case "联系我们":
                AppHelper.startActivityOfClass(this, FeedbackActivity.class);
                break;
            case "用户反馈":
                AppHelper.startActivityOfClass(this, FeedActivity.class);
                break;
            case "关于":
                AppHelper.startActivityOfClass(this, AboutActivity.class);
                break;
            case "兑换码":
                if (AppUtils.isClickAllowed()) {
                    AppHelper.startActivityOfClass(this, CDkeyActivity.class);
                }
                break;
            case "快速整理":
                AppHelper.startActivityOfClass(this, ActionActivity.class);
                break;
            case "赠送会员":
                if (AppUtils.isClickAllowed()) {
                    AppHelper.startActivityOfClass(this, SendMemberActivity.class);
                }
                break;
            case "快速赠送":
                AppHelper.startActivityOfClass(this, SendActivity.class);
                break;
            case "邀请好友":
                AppHelper.startActivityOfClass(this, InviteFriendActivity.class);
                break;
            case "会员特卖":
                if (AppUtils.isClickAllowed()){
                    AppHelper.startActivityOfClass(this, SellLifelongVipActivity.class);
                }
                break;
            case "我的企业":
                if (AppUtils.isClickAllowed()){
                    AppHelper.startActivityOfClass(this, CompanySettingActivity.class);
                }
                break;

            // This title exists only after refreshPage renames 我的企业 for a non-company user.
            case "企业版购买":
                    AppHelper.startActivityOfClass(this, CompanyBuyActivity.class);
                break;
        }
    }
}
