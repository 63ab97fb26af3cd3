/*
 * Settings screen that shows the signed-in user's profile, membership and company state from
 * locally stored preferences, and sends taps to the screen behind each row. initPresenter builds a
 * UserInfoPresenter. initView2 fills the views and asks that presenter for fresh user info, and
 * the presenter reports back through the SettingView methods such as showLogin and showAppUpdate.
 * showLogin stores the returned user info in AppPrefs and then calls refreshUserInfo, which
 * redraws every profile view from AppPrefs, so the views follow the stored values rather than the
 * response object. initPresenter must set the presenter field before initView2 or onResume run,
 * because both call it.
 */
package com.rallarex.todolist.ui.setting;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.network.TodoApi;
import app.presenter.ListCallback;
import app.presenter.EmptyListCallback;
import app.presenter.UserInfoPresenter;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.view.SettingView;
import app.ui.widget.AppHelper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.SettingItemModel;
import com.rallarex.todolist.ui.action.ActionActivity;
import com.rallarex.todolist.ui.setting.adapter.OtherAppAdapter;
import com.rallarex.todolist.ui.shared.SharedNoticeActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the SettingView for UserInfoPresenter. SettingActivity2_ViewBinding assigns the view
 * fields below and sets them back to null on unbind, so they can only be used between those two
 * points.
 */
public class SettingActivity2 extends RxBaseActivity<UserInfoPresenter> implements SettingView{

    @BindView(R.id.img_user_head)
    public ImageView mImgUserHead;
    @BindView(R.id.img_user_vip_state)
    public ImageView mImgUserVipState;
    @BindView(R.id.img_user_goBuy)
    public ImageView mImgUserGoBuy;
    @BindView(R.id.img_company_logo)
    public ImageView mImgCompanyLogo;
    @BindView(R.id.txt_company_name)
    public TextView mTxtCompanyName;
    @BindView(R.id.txt_user_nikeName)
    public TextView mTxtUserNikeName;
    @BindView(R.id.txt_user_vip_date)
    public TextView mTxtUserVipDate;
    @BindView(R.id.group_buy_company)
    public Group groupBuyCompany;
    @BindView(R.id.linear_lifelong)
    public LinearLayout mLinearLifelong;
    @BindView(R.id.linear_quick_send)
    public LinearLayout mLinearQuickSend;
    @BindView(R.id.linear_shareMoney)
    public LinearLayout mLinearShareMoney;
    @BindView(R.id.linear_gift)
    public LinearLayout mLinearGift;//礼物领取
    @BindView(R.id.linear_company)
    public LinearLayout mLinearCompany;//企业进入
    @BindView(R.id.recycler_other_app)
    public RecyclerView mRecyclerOtherApp;
    @BindView(R.id.group_other_app)
    public Group mGroupOtherApp;
    /**
     * Copy-permission switch. Its state is read from AppPrefs.isCanCopy() and saved for the
     * current user on every toggle in initView2.
     */
    @BindView(R.id.sw_copy)
    public Switch mSwCopy;

    /**
     * Created only in initView2 when AppPrefs.isUserAuditStatus() is true. It holds the app
     * entries that showAppUpdate receives and backs the click handler that opens each entry's
     * download URL.
     */
    public OtherAppAdapter otherAppAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_setting;
    }

    @Override
    public void initView2() {
        if (tvTitle!=null){
            tvTitle.setText("设置");
        }
        // Starts a fresh user info request. Until the presenter answers, the views filled just
        // below show the values already cached in AppPrefs.
        presenter.loadUserInfo();
        mTxtUserNikeName.setText(AppPrefs.getUserNickname());
        // The saved state is applied before the listener is attached, so restoring it does not
        // write the same value back to storage.
        mSwCopy.setChecked(AppPrefs.isCanCopy());
        mSwCopy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written at once under the key "saveCanCopy" in the MMKV instance
                // named by AppPrefs.getUserId().
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveCanCopy", isChecked);
            }
        });
        // Draws the avatar, membership, company and feature rows from the values already in
        // AppPrefs.
        refreshUserInfo();

        // The other-app list is set up, and its list requested, only when the audit flag is on.
        // When the flag is off, refreshUserInfo hides the group and no request for the list is
        // made.
        if (AppPrefs.isUserAuditStatus()){
            otherAppAdapter = new OtherAppAdapter();
            mRecyclerOtherApp.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerOtherApp.setAdapter(otherAppAdapter);
            // Requests the app version URL list with a ListCallback bound to the presenter.
            // showAppUpdate is the view method that takes such a list.
            presenter.subscribe(presenter.api.getAppVersionUrls(), new ListCallback(presenter));
            otherAppAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes the adapter's current data, so a tap opens that row's
                    // download_url in whatever app handles ACTION_VIEW for the parsed URI.
                    Uri uri_web = Uri.parse(otherAppAdapter.getData().get(position).getDownload_url());
                    Intent intent_brower = new Intent(Intent.ACTION_VIEW,uri_web);
                    startActivity(intent_brower);
                }
            });
        }

    }

    @Override
    public void showLogin(LoginModel login) {
        // The user info is saved first because refreshUserInfo reads only from AppPrefs, never
        // from the login object.
        AppPrefs.saveUserInfo(login.getUserinfo());
        refreshUserInfo();
    }

    @Override
    public void showAppUpdate(List<AppUpdateModel> appUpdate) {
        // A null or empty list leaves the other-app group's visibility as it was. A non-empty list
        // shows the group and replaces the adapter's rows.
        if (appUpdate!=null&&appUpdate.size()>0){
            mGroupOtherApp.setVisibility(View.VISIBLE);
            otherAppAdapter.setList(appUpdate);
        }
    }

    @Override
    public void initPresenter() {
        // Builds the app component around the shared AppComponentHolder component and takes the
        // API service from it. requireNonNull throws a NullPointerException if the holder has no
        // component or the service is null, so the screen fails at creation rather than on its
        // first request.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new UserInfoPresenter(api);
    }

    @Override
    public void finishSelf() {
        // finishSelf and onBackPressed both return RESULT_OK, so the calling screen cannot tell a
        // back press from a call to finishSelf.
        setResult(RESULT_OK);
        finish();
    }

    public final void refreshUserInfo() {
        String headImgUrl = AppPrefs.getUserHeadImgUrl();
        // An empty stored URL falls back to the bundled splash logo. Any other value, null
        // included, is passed to Glide as the image source.
        if (!"".equals(headImgUrl)){
            AppHelper.applyRequestStep(Glide.with(this)
                    .load(headImgUrl))
                    .into(mImgUserHead);
        }else {
            AppHelper.applyRequestStep(Glide.with(this)
                    .load(R.drawable.app_splash_logo))
                    .into(mImgUserHead);
        }

        // The membership state picks the badge and buy-button images. 0 uses the normal images and
        // hides the date, and 4 uses the lifelong images and hides the date. Every other value,
        // for example 2, uses the vip images and shows 有效期至 followed by AppPrefs.getVipEndDate().
        if (AppPrefs.getUserVipState()==0){
            mImgUserVipState.setImageResource(R.drawable.img_setting_vip_normal);
            mImgUserGoBuy.setImageResource(R.drawable.img_setting_goby_vip_normal);
            mTxtUserVipDate.setVisibility(View.GONE);
        } else if (AppPrefs.getUserVipState() == 4) {
            mImgUserVipState.setImageResource(R.drawable.bg_setting_vip_lifelong);
            mImgUserGoBuy.setImageResource(R.drawable.img_setting_goby_vip_lifelong);
            mTxtUserVipDate.setVisibility(View.GONE);
        }else {
            mImgUserVipState.setImageResource(R.drawable.bg_setting_vip_vip);
            mImgUserGoBuy.setImageResource(R.drawable.img_setting_goby_vip_vip);
            mTxtUserVipDate.setVisibility(View.VISIBLE);
            mTxtUserVipDate.setText(AppHelper.newStringBuilder("有效期至").append(AppPrefs.getVipEndDate()).toString());
        }

        mTxtUserNikeName.setText(AppPrefs.getUserNickname());

        // Only a stored 1 shows the gift row. A missing key reads as 0, and any other number, such
        // as 2, hides the row.
        int gift_display = AppPrefs.defaultStore.getInt("user_checkgift", 0);// 开启、关闭礼物领取栏目   开启：1  关闭：0
        if (gift_display==1){//开启领取
            mLinearGift.setVisibility(View.VISIBLE);
        }else {
            mLinearGift.setVisibility(View.GONE);
        }

        if (AppPrefs.isUserFsStatus()){//显示终身会员
            mLinearLifelong.setVisibility(View.VISIBLE);
        }else {
            mLinearLifelong.setVisibility(View.GONE);
        }

        //显示企业信息
        if (AppPrefs.getIsCompany()==1){
            mTxtCompanyName.setVisibility(View.VISIBLE);
            mImgCompanyLogo.setVisibility(View.VISIBLE);

            // The company logo is loaded with a plain Glide request, without the AppHelper request
            // step that the avatar load goes through.
            Glide.with(this)
                    .load(AppPrefs.getCompanyLogo())
                    .into(mImgCompanyLogo);

            mTxtCompanyName.setText(AppPrefs.getCompanyName());
        }else {
            mTxtCompanyName.setVisibility(View.GONE);
            mImgCompanyLogo.setVisibility(View.GONE);
        }

        // getIsCompany() is tested again with the same condition. A value of 1 hides the company
        // purchase group and shows the company settings row, and any other value does the reverse,
        // in step with the name and logo handling above.
        if (AppPrefs.getIsCompany()==1){
            groupBuyCompany.setVisibility(View.GONE);
            mLinearCompany.setVisibility(View.VISIBLE);
        }else {
            mLinearCompany.setVisibility(View.GONE);
            groupBuyCompany.setVisibility(View.VISIBLE);
        }

        // Only the off case is handled here. With the flag on, the group keeps its current
        // visibility until showAppUpdate makes it visible.
        if (!AppPrefs.isUserAuditStatus()){
            mGroupOtherApp.setVisibility(View.GONE);
        }

        if (AppPrefs.isQuickSendStatus()){
            mLinearQuickSend.setVisibility(View.VISIBLE);
        } else {
            mLinearQuickSend.setVisibility(View.GONE);
        }

        if (AppPrefs.isShowShareStatus()){
            mLinearShareMoney.setVisibility(View.VISIBLE);
        }else {
            mLinearShareMoney.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.linear_clear_shortcuts, R.id.txt_user_info_manage, R.id.img_user_goBuy,
            R.id.linear_company, R.id.linear_password_lock, R.id.linear_action, R.id.linear_phone_notice,
            R.id.linear_lifelong, R.id.linear_shareMoney, R.id.linear_gift, R.id.linear_cdKey, R.id.linear_home_show,
            R.id.linear_about, R.id.linear_feedback, R.id.linear_manual, R.id.linear_notice_setting, R.id.linear_quick_send_page,
            R.id.linear_quick_send, R.id.linear_theme, R.id.txt_shared_notice, R.id.txt_company_goby})
    public void onClick(View view) {
        // Rows guarded by AppUtils.isClickAllowed() open their screen only when that check passes.
        // The other rows open their screen on every tap that reaches this method.
        switch (view.getId()){
            case R.id.txt_company_goby:
                startActivity(new Intent(this, CompanyBuyActivity.class));
                break;
            case R.id.txt_shared_notice:
                startActivity(new Intent(this, SharedNoticeActivity.class));
                break;
            case R.id.txt_user_info_manage://用户管理
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, UserInfoActivity.class));
                }
                break;
            case R.id.img_user_goBuy://升级Vip
                startActivity(new Intent(this, BuyVIPActivity.class));
                // The buy screen enters with the activity_down_in animation, and 0 gives this
                // screen no exit animation.
                overridePendingTransition(R.anim.activity_down_in, 0);
                break;
            case R.id.linear_company://企业设置
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, CompanySettingActivity.class));
                }
                break;
            case R.id.linear_password_lock://密码锁定
                startActivity(new Intent(this, PasswordLockActivity.class));
                break;
            case R.id.linear_action://动作
                startActivity(new Intent(this, ActionActivity.class));
                break;
            case R.id.linear_shareMoney://分享挣酬劳
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, PTPActivity.class));
                }
                break;
            case R.id.linear_gift://礼物领取
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, SendMemberActivity.class));
                }
                break;
            case R.id.linear_lifelong://终身会员
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, SellLifelongVipActivity.class));
                }
                break;
            case R.id.linear_phone_notice://手机端提醒
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, PhoneNoticeActivity.class));
                }
                break;
            case R.id.linear_cdKey://CDkey兑换
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, CDkeyActivity.class));
                }
                break;
            case R.id.linear_home_show://首页显示管理
                if (AppUtils.isClickAllowed()){
                    startActivity(new Intent(this, SettingHomeShowActivity.class));
                }
                break;
            case R.id.linear_theme://主题变换
                startActivity(new Intent(this, ThemeChangeActivity.class));
                break;
            case R.id.linear_about://关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.linear_feedback://意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.linear_manual://使用说明
                startActivity(new Intent(this, ManualActivity.class));
                break;
            case R.id.linear_notice_setting://消息通知设置
                startActivity(new Intent(this, NoticeSettingActivity.class));
                break;
            case R.id.linear_quick_send_page://快速发送
                startActivity(new Intent(this, QuickSendActivity.class));
                break;
            case R.id.linear_clear_shortcuts:
                // The logout request is subscribed, and the local AppPrefs logout runs right after
                // it without waiting for the server's answer. The dynamic shortcuts with ids id1
                // and id2 are then removed.
                presenter.subscribe(presenter.api.logout(), new EmptyListCallback(presenter));
                AppPrefs.logout(this);
                List<String> shortcuts = new ArrayList<>();
                shortcuts.add("id1");
                shortcuts.add("id2");
                ShortcutManagerCompat.removeDynamicShortcuts(this, shortcuts);
                break;
            case R.id.linear_quick_send://发件页面
                startActivity(new Intent(this, SendActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is requested again on every resume, not only in initView2, so it is refreshed
        // each time the user comes back from a screen opened here.
        presenter.loadUserInfo();
    }


    /**
     * Left empty. This screen builds its rows from the layout and draws no SettingItemModel lists;
     * the privacy and notify variants below are empty as well.
     */
    @Override
    public void showPersonalSettings(List<SettingItemModel> items) {
    }

    @Override
    public void showPrivacySettings(List<SettingItemModel> items) {
    }

    @Override
    public void showNotifySettings(List<SettingItemModel> items) {
    }
}
