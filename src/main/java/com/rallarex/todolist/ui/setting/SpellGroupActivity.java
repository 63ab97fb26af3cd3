/*
 * Runs a group-buy screen: it loads the current offer through PayPresenter, lists the teams, shows
 * a flipping ticker of users who joined, and starts a WeChat payment for the current team.
 * initView2 calls the presenter straight away, so it relies on initPresenter having run first.
 * Results come back through the SpellView callbacks. showSpellActivity fills the list and restarts
 * a 20-second timer that reloads the offer, while getPayOrderDatasSuccess hands the server's
 * signed order to the WeChat SDK. A local broadcast sent after a successful payment reloads the
 * offer and resets the stored pay type, and onDestroy cancels the timer and unregisters that
 * receiver.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.common.ProgressDialog;
import app.presenter.AppUtils;
import app.presenter.PayPresenter;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.SpellView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ActivityPosterModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.SpellActivityModel;
import com.rallarex.todolist.model.SpellGroupModel;
import com.rallarex.todolist.model.UserInformationModel;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.todolist.ui.setting.adapter.SpellGroupAdapter;
import com.rallarex.todolist.widget.NoticeView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpellGroupActivity extends RxBaseActivity<PayPresenter> implements SpellView {


    @BindView(R.id.me_group_nested_scrollView)
    public NestedScrollView mNestedScroll;

    @BindView(R.id.me_group_title_group)
    public ConstraintLayout mGroupTitleGroup;

    @BindView(R.id.me_group_txt_currentteam)
    public TextView mTxtCurrentteam;

    @BindView(R.id.me_group_imgbtn)
    public ImageButton mImgBtnGoBuy;

    @BindView(R.id.me_group_recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.me_group_noticeview)
    public NoticeView mNoticeView;


    /**
     * Index of the poster template that is marked as chosen when the previews are rendered.
     */
    public static final int initialPosition = 0;

    /**
     * Created in initView2. getPayOrderDatasSuccess sends pay requests through it, so no order can
     * be paid before initView2 has run.
     */
    public IWXAPI wxApi;

    public SpellGroupAdapter spellGroupAdapter;

    /**
     * Stays null until the first non-null result arrives. Once set, it stops later results from
     * rebuilding the notice ticker.
     */
    public List<UserInformationModel> userList;

    /**
     * The team whose id equals the response's current_team, or null when none matches.
     * showSpellActivity sets it on every result.
     */
    public SpellGroupModel currentTeam;

    public ProgressDialog posterDialog;

    /**
     * One-shot 20 s countdown whose 1 s ticks are ignored. When it finishes it reloads the offer,
     * and showSpellActivity restarts it, so the screen polls every 20 s for as long as results
     * keep arriving.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(20000L, 1000L) {
        @Override
        public void onFinish() {
            presenter.loadSpellActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    };

    /**
     * Fires on the "spellgroupsuccess" action. It shows a success toast, reloads the offer so the
     * button and count update, and resets the pay type to 0, clearing the 14 stored when the
     * payment was sent.
     */
    public BroadcastReceiver paySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("拼团成功");
            presenter.loadSpellActivity();
            AppPrefs.setPayType(0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_spellgroup_layout;
    }

    @Override
    public void initPresenter() {
        // Builds a component on top of the application-wide one only to get the API service.
        // requireNonNull fails fast if the holder has no component yet.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new PayPresenter(apiService);
    }

    @Override
    public void initView2() {
        // Light status-bar text, and the title group is pushed below the status bar so the white
        // title bar is not drawn under it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2F);
        immersionBar.titleBarMarginTop(mGroupTitleGroup);
        immersionBar.init();
        if (tvTitle != null) tvTitle.setText("我要拼团");

        // RECEIVER_NOT_EXPORTED accepts this action only from inside the app. onDestroy undoes the
        // registration.
        ContextCompat.registerReceiver(this, paySuccessReceiver, new IntentFilter("spellgroupsuccess"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        //请求拼团活动信息
        presenter.loadSpellActivity();

        // Registers the app with the WeChat SDK here, before any pay request can be sent through
        // wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        wxApi.registerApp("WECHAT_APP_ID");

        mNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top (scrollY 0) the title bar is plain white. Once the content
                // scrolls, it switches to the shadowed background so it stands apart from the
                // content.
                if (scrollY == 0) mGroupTitleGroup.setBackgroundColor(getResources().getColor(R.color.white));
                else mGroupTitleGroup.setBackground(getResources().getDrawable(R.drawable.bgr_white_with_shadow));
            }
        });

        mNoticeView.setOnViewCountListener(new NoticeView.ViewCountListener() {
            @Override
            public void countNext(int index) {
            }
        });

        spellGroupAdapter = new SpellGroupAdapter();

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(spellGroupAdapter);

        // 12 dp converted to pixels for the spacing between team cards.
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(AppUtils.dpToPixels(this, 12.0F)));

        spellGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_spellgropu_imgbtn:
                        throw new NullPointerException();
                    case R.id.item_spellgroup_cardview:

                        SpellGroupModel model = (SpellGroupModel) adapter.getData().get(position);
                        // A card tap asks for an order only when the card is the current team, the
                        // user has not joined it and it is not finished. It uses the same "14"
                        // argument as the main buy button.
                        if (model.getIs_join() == 0 && model.getIs_finish() == 0 && model.isCurrentTeam()) {
                            presenter.loadPayOrders("14");
                        }

                        break;
                }
            }
        });

        // Share address that carries the user's share token. It is encoded into the QR code drawn
        // on every poster template.
        String text = "http://todo.example/web/#/todo-active?token=" + AppPrefs.getUserShareToken();

        int[] templateResIds = new int[]{R.layout.poster_template_layout, R.layout.item_active_share_img_1,
                R.layout.item_active_share_img_2};

        final List<ActivityPosterModel> posterModels = new ArrayList<>();

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_invitation_launcher);
        // The QR bitmap is built once and placed into all three templates.
        Bitmap qrCode = CommonUtils.createQrCode(text, 600, icon, 0.25F);
        for (int i = 0; i < templateResIds.length; i++) {
            // Templates are inflated without a parent and never attached, so they must be measured
            // and laid out by hand before they can draw.
            View templateView = getLayoutInflater().inflate(templateResIds[i], null);
            ImageView imgQRCode = templateView.findViewById(R.id.share_img_qrcode);
            imgQRCode.setImageBitmap(qrCode);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int windowsWidth = dm.widthPixels;
            // measure and lay out the template off screen so it can be drawn into a bitmap
            templateView.measure(View.MeasureSpec.makeMeasureSpec(windowsWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            templateView.layout(0, 0, templateView.getMeasuredWidth(), templateView.getMeasuredHeight());
            // RGB_565 keeps no alpha and uses 2 bytes per pixel. For example, a template measured
            // at 1080×1920 takes 1080 × 1920 × 2 ≈ 4.1 MB. The size is capped at the screen
            // because of AT_MOST.
            Bitmap bitmap = Bitmap.createBitmap(templateView.getWidth(), templateView.getHeight(), Bitmap.Config.RGB_565);
            Canvas cas = new Canvas(bitmap);
            templateView.draw(cas);

            ActivityPosterModel activityPosterModel = new ActivityPosterModel();

            activityPosterModel.setBitmap(bitmap);
            // Only the template at index 0 starts out chosen.
            if (i == initialPosition) activityPosterModel.setChoose(true);
            posterModels.add(activityPosterModel);
        }

        // Created once here and shown from the poster click.
        posterDialog = new ProgressDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSpellActivity(SpellActivityModel spellActivityModel) {
        // A null result is treated as a failed load and requested again. The timer is not
        // restarted on this path.
        if (spellActivityModel == null) {
            presenter.loadSpellActivity();
            return;
        }

        List<SpellGroupModel> spellGroupModels = spellActivityModel.getList();
        String current_team = spellActivityModel.getCurrent_team();
        // Only the first team whose id equals current_team is marked. If none matches, currentTeam
        // is null.
        currentTeam = null;
        for (int i = 0; i < spellGroupModels.size(); i++) {
            if (spellGroupModels.get(i).getId().equals(current_team)) {
                spellGroupModels.get(i).setCurrentTeam(true);
                currentTeam = spellGroupModels.get(i);
                break;
            }
        }

        // The adapter gets the whole list, with the current-team flag set on at most one item.
        spellGroupAdapter.setList(spellGroupModels);

        if (currentTeam != null) {
            // For a team with id 5 and 3 members, this builds "当前开团5团，3人已加入".
            mTxtCurrentteam.setText(new StringBuilder("当前开团").append(currentTeam.getId())
                    .append("团，").append(currentTeam.getCurrent_num()).append("人已加入").toString());

            // An is_join of 1 means the user is already in the team, so the buy button is greyed
            // and disabled. Any other value restores the selector image and enables it.
            if (currentTeam.getIs_join() == 1) {
                mImgBtnGoBuy.setImageResource(R.drawable.bgr_grey_round_button);
                mImgBtnGoBuy.setEnabled(false);
            } else {
                mImgBtnGoBuy.setImageResource(R.drawable.bgr_round_button_selector);
                mImgBtnGoBuy.setEnabled(true);
            }
        } else {
            mTxtCurrentteam.setText("");
        }


        // The ticker is filled only from the first result. Later polls update the team list and
        // button but leave the notice views as they are.
        if (userList == null) {
            userList = spellActivityModel.getUserlist();

            mNoticeView.removeAllViews();
            for (int i = 0; i < userList.size(); i++) {
                View noticeView = LayoutInflater.from(mNoticeView.getContext()).inflate(R.layout.item_spellgroup_notice, null);
                // Each ticker line is the user's mobile value followed by a joined message.
                String text = userList.get(i).getMobile() + "已成功加入团购";

                TextView mTxtMessage = noticeView.findViewById(R.id.item_spellgroup_notice_txt);
                ImageView imgAvatar = noticeView.findViewById(R.id.item_spellgroup_notice_avatar);

                mTxtMessage.setText(text);

                // Glide ties the avatar load to the notice view and crops the image into a circle.
                Glide.with(mNoticeView).load(userList.get(i).getHeadimgurl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgAvatar);
                mNoticeView.addView(noticeView);
            }
            mNoticeView.startFlipping();
        }

        // Cancel then start makes the 20 s countdown begin again from full on every successful
        // result.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel datas) {

        // Fields are copied from the server's prepay order. packageValue must be the fixed
        // "Sign=WXPay" that the WeChat SDK expects for app payments.
        PayReq payReq = new PayReq();
        payReq.appId = "WECHAT_APP_ID";
        payReq.appId = datas.getAppid();
        payReq.partnerId = datas.getMch_id();
        payReq.prepayId = datas.getPrepay_id();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = datas.getNonce_str();
        payReq.timeStamp = datas.getTimestamp();
        payReq.sign = datas.getSign();
        wxApi.sendReq(payReq);
        // Stores 14 as the pending pay type. The success receiver sets it back to 0.
        AppPrefs.setPayType(14);

    }


    /**
     * The generated binding class attaches click listeners to these three ids and routes them
     * here.
     */
    @OnClick({R.id.me_group_imgbtn, R.id.activity_active_action, R.id.activity_active_poster})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_group_imgbtn:

                // The main button asks the presenter for an order. The reply arrives in
                // getPayOrderDatasSuccess.
                presenter.loadPayOrders("14");

                break;
            case R.id.activity_active_action:
                throw new NullPointerException();
            case R.id.activity_active_poster:

                // Shows the dialog created at the end of initView2.
                posterDialog.show();

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending finish from reloading the offer into a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Pairs with the registration in initView2, so the receiver does not outlive the activity.
        unregisterReceiver(paySuccessReceiver);
    }
}
