/*
 * Shows a holiday red-packet page: setup requests today's voucher state and fills a static rules
 * list, and showActivityEdit stores each ActivityModel it is given and switches the page between
 * its unopened and opened layouts. The stored model is shared state that gates the other actions:
 * sharing does nothing until it is set, and tapping the open image calls getActiveVouchers only
 * while is_open is 0. In the opened state a horizontal list shows the users that came with the
 * model, plus a trailing self entry whose tap opens the share sheet. The first two sheet actions
 * post a web page to WeChat, with isFriends false or true.
 */
package com.rallarex.todolist.ui.activity;

import app.presenter.ActivityCallback;
import app.presenter.ActivityCallback4;
import app.presenter.ActivityPresenter;
import app.presenter.AppUtils;
import app.ui.dialog.ShareActionSheetDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.ActivityView;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import com.gyf.immersionbar.ImmersionBar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ActivityModel;
import com.rallarex.todolist.model.HelpUserModel;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutHorizontalManagerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetCouponsActivity extends RxBaseActivity<ActivityPresenter> implements ActivityView {

    @BindView(R.id.top_group)
    public ConstraintLayout mTopGroup;
    @BindView(R.id.img_share)
    public ImageView mImgShare;
    @BindView(R.id.img_open)
    public ImageView mImgOpen;
    @BindView(R.id.txthbprice)
    public TextView mTxthbprice;
    @BindView(R.id.txt_helpnum)
    public TextView mTxtHelpNum;
    @BindView(R.id.group_open_show)
    public Group mGroupOpenShow;
    @BindView(R.id.img_unopen_show)
    public ImageView mImgUnopenShow;
    @BindView(R.id.txthelpcontent)
    public TextView mTxtHelpContent;
    @BindView(R.id.helpuser_recycler)
    public RecyclerView mHelpUserRecycler;
    @BindView(R.id.rule_recycler)
    public RecyclerView mRuleRecycler;
    public RuleAdapter ruleAdapter;
    public HelpUserAdapter helpUserAdapter;
    /**
     * Rebuilt on every opened-state update from the model's list followed by selfUser.
     */
    public List<HelpUserModel> helpUsers;
    /**
     * Created once in initView2 with isaddshare set to true; the item-click listener checks that
     * flag, which makes this entry the one that opens the share sheet.
     */
    public HelpUserModel selfUser;
    public static final int SELF_INDEX = 0;
    /**
     * Created on first use by showShareDialog and reused afterwards, so its listener is attached
     * only once.
     */
    public ShareActionSheetDialog shareDialog;
    /**
     * Null until showActivityEdit runs; showShareDialog and the open click check it first, and
     * shareCoupon reads its uuid.
     */
    public ActivityModel activityModel;
    /**
     * Static text items that initView2 copies, in order, into the rule list.
     */
    public String[] rules = {"红包开启后有几率得到会员代金券、终身版兑换码、日刻会员、电话提醒次数", "代金券可以在购买会员时抵扣相应金额", "代金券不可以提现、不可以叠加使用", "代金券有效期自获得之日起30天内有效，过期作废", "红包每天可开启一次，如果当天未完成分享任务，红包不会翻倍", "活动截止日2021年02月28日", "活动最终解释权归示例公司所有"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_coupons;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new ActivityPresenter(apiService);
    }

    @Override
    public void initView2() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(false, 0.2F);
        // Requests light status-bar text and gives the top group a top margin equal to the
        // status-bar height, so it is not drawn under the bar.
        statusBar.titleBarMarginTop(mTopGroup).init();
        if (tvTitle != null) {
            tvTitle.setText("春节领红包");
        }
        // Requests today's voucher state as soon as the page is set up; ActivityCallback handles
        // the result through the presenter.
        presenter.subscribe(presenter.todoApi.getTodayVouchers(), new ActivityCallback(presenter));
        ruleAdapter = new RuleAdapter();
        mRuleRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRuleRecycler.setAdapter(ruleAdapter);
        ArrayList<String> rulelist = new ArrayList<>();
        for (int i = 0; i < rules.length; i++) {
            rulelist.add(rules[i]);
        }
        ruleAdapter.setList(rulelist);
        selfUser = new HelpUserModel();
        selfUser.setIsaddshare(true);
        helpUserAdapter = new HelpUserAdapter();
        mHelpUserRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mHelpUserRecycler.setAdapter(helpUserAdapter);
        // 12 dp is converted to pixels for the gap between the horizontal items.
        mHelpUserRecycler.addItemDecoration(new SpacesItemLinearLayoutHorizontalManagerDecoration(AppUtils.dpToPixels(this, 12.0F)));
        helpUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HelpUserModel item = (HelpUserModel) adapter.getData().get(position);
                // Entries with isaddshare set, such as selfUser, open the share sheet; a tap on
                // any other entry is ignored.
                if (item.isIsaddshare()) {
                    showShareDialog();
                }
            }
        });
    }

    public final void showShareDialog() {
        // Sharing needs the model's uuid, so nothing happens before the first showActivityEdit.
        if (activityModel == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareActionSheetDialog(this);
            // The first action shares with isFriends false and the second with true; the third
            // action is left empty.
            shareDialog.setOnChooseItemClickListener(new ShareActionSheetDialog.ActionSheetListener() {
                @Override
                public void onFirstAction() {
                    shareCoupon(GetCouponsActivity.this, false);
                }

                @Override
                public void onSecondAction() {
                    shareCoupon(GetCouponsActivity.this, true);
                }

                @Override
                public void onThirdAction() {

                }
            });
        }
        shareDialog.show();
    }

    /**
     * Builds the share payload: a fixed title, a description using the nickname stored in
     * AppPrefs, a page address ending in the model's uuid, and the app icon as thumbnail.
     * isFriends is passed through unchanged to pick the WeChat target. activity.activityModel must
     * be non-null, which showShareDialog checks before any action can reach here.
     */
    public static void shareCoupon(GetCouponsActivity activity, boolean isFriends) {
        String title = "春节送大礼，红包领不停";
        String desc = AppPrefs.getUserNickname() + "给您送了春节大红包，快来领取！";
        String url = new StringBuilder("http://app.example/web/#/vouchers?uuid=").
                append(activity.activityModel.getUuid()).toString();
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_icon, null);
        CommonUtils.shareWebpageToWeChat(activity, title, desc, url, isFriends, bitmap);
    }

    @OnClick({R.id.img_share, R.id.img_open, R.id.txt_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:
            case R.id.txt_share:
                showShareDialog();
                break;
            case R.id.img_open:
                if (activityModel != null) {
                    // Opening is requested only while the model says unopened (0); with no model
                    // yet, or any other value, the tap is ignored.
                    if (activityModel.getIs_open() == 0) {
                        ((ActivityView) presenter.view).showLoading();
                        presenter.subscribe(presenter.todoApi.getActiveVouchers(), new ActivityCallback4(presenter));
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void showActivityDetail(ActivityModel item) {
        // The item argument is not read; the page instead repeats the today's-voucher request that
        // initView2 makes.
        presenter.subscribe(presenter.todoApi.getTodayVouchers(), new ActivityCallback(presenter));
    }

    @Override
    public void showActivityEdit(ActivityModel item) {
        // Stored before any view change, so the share and open actions see the latest state in
        // either branch.
        activityModel = item;
        // Only is_open 1 selects the opened layout; any other value, including 0, gets the
        // unopened layout.
        if (item.getIs_open() == 1) {
            mImgShare.setVisibility(View.VISIBLE);
            mImgOpen.setImageResource(R.mipmap.coupons_isopen);
            mGroupOpenShow.setVisibility(View.VISIBLE);
            mImgUnopenShow.setVisibility(View.GONE);
            // A fresh list each time, so repeated updates do not pile up entries.
            helpUsers = new ArrayList<>();
            if (item.getList() != null) {
                if (item.getList().size() > 0) {
                    helpUserAdapter.setList(item.getList());
                    helpUsers.addAll(item.getList());
                    // For example, a list of 3 users gives 已有3名好友成功领取, while an empty or null list
                    // shows the invitation text instead.
                    mTxtHelpContent.setText(new StringBuilder("已有").append(item.getList().size()).append("名好友成功领取").toString());
                } else {
                    mTxtHelpContent.setText("多邀请好友助力，双方都可领到红包");
                }
            } else {
                mTxtHelpContent.setText("多邀请好友助力，双方都可领到红包");
            }
            // selfUser is appended last, so the list ends with the share entry even when no friend
            // has helped.
            helpUsers.add(selfUser);
            helpUserAdapter.setList(helpUsers);
            mTxthbprice.setText(item.getTitle());
            mTxtHelpNum.setText(item.getContent());
        } else {
            mImgShare.setVisibility(View.GONE);
            mImgOpen.setImageResource(R.mipmap.coupons_unopen);
            mGroupOpenShow.setVisibility(View.GONE);
            mImgUnopenShow.setVisibility(View.VISIBLE);
        }
    }
}
