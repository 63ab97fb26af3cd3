/*
 * Shows what a scanned QR code offers and carries out that offer. The code's JSON payload arrives
 * in the "scanresult" extra. initView2 parses it into qrCodeModel, keeps its type in scanType, and
 * sets the image, text and button label for that type, often starting a server lookup. onClick
 * sends the request for the same type when the button is tapped. Answers come back through
 * PayOrderPresenter2 callbacks into the ShareOrderView methods, which fill in text, send a WeChat
 * pay request, write pulled template data to the local database, or close the screen. A receiver
 * registered in initView2 and unregistered in onDestroy closes the screen when the purchase
 * broadcast arrives.
 */
package com.rallarex.todolist.ui.shared;

import app.ui.widget.AppHelper;
import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.CourseCallback;
import app.presenter.OrderListCallback;
import app.presenter.PayOrderCallback2;
import app.presenter.PayOrderCallback3;
import app.presenter.PayOrderPresenter2;
import app.presenter.PayOrderResultCallback;
import app.presenter.PullDataCallback;
import app.presenter.QrCodeFetchCallback;
import app.presenter.QrCodeUpdateCallback;
import app.presenter.QrShareCallback;
import app.presenter.SharedCodeCallback;
import app.presenter.ShareQrCallback;
import app.presenter.SharedQrCodeCallback2;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.ShareOrderView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.CourseParams;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.H5Activity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Screen whose presenter comes from initPresenter. The framework must have run initPresenter
 * before initView2, because initView2 and onClick both use presenter.api and presenter.view.
 */
public class ScanResultActivity extends RxBaseActivity<PayOrderPresenter2> implements ShareOrderView {

    @BindView(R.id.mimg_img)
    public ImageView mImgImg;
    @BindView(R.id.mtxt_desc)
    public TextView mTxtDesc;
    @BindView(R.id.mtxtnext)
    public TextView mTxtnext;
    @BindView(R.id.mtxt_quick_send_title)
    public TextView mTxtQuickSendTitle;
    @BindView(R.id.mtxt_quick_send_desc)
    public TextView mTxtQuickSendDesc;
    /**
     * Raw JSON text from the scanner. It may be null when the extra is missing.
     */
    public String scanResult;
    /**
     * Stays null when parsing fails. Every branch that reads it is guarded by a scanType that only
     * a successful parse can set.
     */
    public SharedQrCodeModel qrCodeModel;
    public IWXAPI wxApi;
    /**
     * Defaults to 0. initView2 and onClick both branch on it, so a new code type needs a case in
     * both places.
     */
    public int scanType;

    /**
     * Created in initView2 and used only by showOrderPull to apply pulled template data.
     */
    public DBAddTool dbAddTool;
    public DbDeleteTool dbDeleteTool;

    /**
     * The order matters. wxApi must exist before any pay answer reaches showOrderStatus,
     * showOrderPay or showOrderRefund, and the receiver registered here is the one onDestroy
     * unregisters.
     */
    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("邀请加入共享");
        }
        // The same id is passed to createWXAPI and registerApp, so the app is registered under the
        // id the API object was made for.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        IntentFilter intentFilterPlay = new IntentFilter();
        intentFilterPlay.addAction("lifelongvipbuysuccess");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, payResultReceiver, intentFilterPlay, ContextCompat.RECEIVER_NOT_EXPORTED);

        scanResult = getIntent().getStringExtra("scanresult");
        try {
            qrCodeModel = new Gson().fromJson(scanResult, SharedQrCodeModel.class);
            scanType = qrCodeModel.getType();
        } catch (Exception ex) {
            // an unparsable scan result leaves scanType at 0 and is treated as an invalid code below
        }

        dbDeleteTool = new DbDeleteTool(this);
        dbAddTool = new DBAddTool(this);
        // Type 1 is a shared project or list invite. The nickname gets one colour and the appended
        // sentence another. For nickname "Ann" (length 3), the first span covers 0 to 3 and the
        // second covers 3 to the end of the text.
        if (scanType == 1) {
            mImgImg.setImageResource(R.mipmap.shared_name_ic);
            String name = qrCodeModel.getNickname();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7179A6")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A project_type of 1 selects the project wording. Any other value selects the list
            // wording.
            if (qrCodeModel.getProject_type() == 1) {
                spannableStringBuilder.append("给你共享了一个项目，邀请你加入共享协作，提升效能");
            } else {
                spannableStringBuilder.append("给你共享了一个清单，邀请你加入共享协作，提升效能");
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), name.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxtDesc.setText(spannableStringBuilder);
            // An is_need_audit of 0 shows the join-now label and any other value shows the apply
            // label. In both cases onClick sends applyInvite with the code's token.
            if (qrCodeModel.getIs_need_audit() == 0) {
                mTxtnext.setText("立即加入");
            } else {
                mTxtnext.setText("申请加入");
            }
        } else if (scanType == 2) {
            mImgImg.setImageResource(R.mipmap.gift_ic);
            mTxtDesc.setText("不会构建生活、工作清单？我们为您准备了优秀模板，供您参考");
            String id = qrCodeModel.getId();
            CourseParams params = new CourseParams();
            params.id = id;
            presenter.subscribe(presenter.api.checkMomentTemplate(params), new CourseCallback(presenter));
            mTxtnext.setText("下载模版");
        } else if (scanType == 4) {
            mImgImg.setImageResource(R.mipmap.shared_name_ic);
            String name = qrCodeModel.getNickname();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7179A6")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("邀请你加入 ");
            spannableStringBuilder.append(qrCodeModel.getCompany_name());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), name.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxtDesc.setText(spannableStringBuilder);
            if (qrCodeModel.getIs_need_audit() == 0) {
                mTxtnext.setText("立即加入");
            } else {
                mTxtnext.setText("申请加入");
            }
        } else if (scanType == 5) {
            if (tvTitle != null) {
                tvTitle.setText("终身版特卖");
            }
            mImgImg.setImageResource(R.mipmap.lifelong_ordered_ic);
            String token = qrCodeModel.getToken();
            SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
            params.token = token;
            presenter.subscribe(presenter.api.getFsInvite(params), new QrCodeFetchCallback(presenter));
            mTxtnext.setText("立即购买");
        } else if (scanType == 6) {
            if (tvTitle != null) {
                tvTitle.setText("终身版特卖");
            }
            mImgImg.setImageResource(R.mipmap.lifelong_ordered_ic);
            String token = qrCodeModel.getToken();
            SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
            params.token = token;
            presenter.subscribe(presenter.api.getFsInviteNew(params), new SharedQrCodeCallback2(presenter));
            mTxtnext.setText("立即购买");
        } else if (scanType == 7) {
            if (tvTitle != null) {
                tvTitle.setText("会员赠送");
            }
            mImgImg.setImageResource(R.mipmap.gifteed_ic);
            String token = qrCodeModel.getToken();
            SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
            params.token = token;
            presenter.subscribe(presenter.api.getGiftInviteDetail(params), new QrShareCallback(presenter));
            mTxtnext.setText("立即领取");
            mTxtDesc.setTextColor(Color.parseColor("#666666"));
            mTxtDesc.setText("赶紧来体验专业级时间管理工具\n给您带来的效率提升吧！");
        } else if (scanType == 8) {
            String codeUrl = AppHelper.newStringBuilder("http://app.example/web/#/buy-forever-vip?product_type=")
                    .append(qrCodeModel.getProject_type()).append("&share_token=").append(AppPrefs.getUserShareToken())
                    .append("&token=").append(qrCodeModel.getToken()).append("&from_product=todo").toString();
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("showUrl", codeUrl);
            startActivity(intent);
            finish();
        } else if (scanType == 9) {
            if (tvTitle != null) {
                tvTitle.setText("会员特卖");
            }
            mImgImg.setImageResource(R.mipmap.lifelong_ordered_ic);
            String token = qrCodeModel.getToken();
            SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
            params.token = token;
            presenter.subscribe(presenter.api.getFsInvite151(params), new QrCodeUpdateCallback(presenter));
            mTxtnext.setText("立即购买");
        } else {
            CommonUtils.showCenteredToast("无效的二维码");
            finish();
        }
    }

    /**
     * Dispatches on the scanType that initView2 stored. Types 8 and invalid codes have no branch
     * because initView2 already finished the screen for them.
     */
    @OnClick({R.id.mtxtnext})
    public void onClick(View view) {
        if (view.getId() == R.id.mtxtnext) {
            if (scanType == 1) {
                String token = qrCodeModel.getToken();
                SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
                params.token = token;
                presenter.subscribe(presenter.api.applyInvite(params), new SharedCodeCallback(presenter));
            } else if (scanType == 4) {
                String token = qrCodeModel.getToken();
                SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
                params.token = token;
                presenter.subscribe(presenter.api.applyCompany(params), new ShareQrCallback(presenter));
            } else if (scanType == 2) {
                String id = qrCodeModel.getId();
                ((ShareOrderView) presenter.view).showLoading();
                CourseParams params = new CourseParams();
                params.id = id;
                presenter.subscribe(presenter.api.useMomentTemplateByCode(params), new PullDataCallback(presenter));
            } else if (scanType == 5) {
                String token = qrCodeModel.getToken();
                SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
                params.token = token;
                // Types 5, 6 and 9 create an order from the code's token. A pay answer then drives
                // a WeChat pay request in one of the pay view methods.
                presenter.subscribe(presenter.api.createFsOrder(params), new PayOrderCallback2(presenter));
            } else if (scanType == 6) {
                String token = qrCodeModel.getToken();
                SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
                params.token = token;
                presenter.subscribe(presenter.api.createFsOrderNew(params), new PayOrderCallback3(presenter));
            } else if (scanType == 7) {
                String token = qrCodeModel.getToken();
                SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
                params.token = token;
                presenter.subscribe(presenter.api.receiveGiftInvite(params), new OrderListCallback(presenter));
            } else if (scanType == 9) {
                String token = qrCodeModel.getToken();
                SharedParams params = AppHelper.buildSharedParams((ShareOrderView) presenter.view);
                params.token = token;
                presenter.subscribe(presenter.api.createFsOrder151(params), new PayOrderResultCallback(presenter));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    /**
     * Builds a component around the one held by AppComponentHolder and takes the API service from
     * it. Both requireNonNull calls fail fast, before a presenter could be built with a null API.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new PayOrderPresenter2(todoApi);
    }

    /**
     * Uses the same two-colour layout as initView2: nickname in the first colour, then product_str
     * in the second.
     */
    @Override
    public void showShareForOrder(SharedQrCodeModel model) {
        String name = model.getNickname();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7179A6")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(model.getProduct_str());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), name.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtDesc.setText(spannableStringBuilder);
    }


    /**
     * A null model is ignored. An is_used of 1 replaces the initView2 text with the warning that a
     * repeat download creates duplicate data. Otherwise the existing text stays.
     */
    @Override
    public void showOrderCourse(CourseModel model) {
        if (model != null) {
            if (model.getIs_used() == 1) {
                mTxtDesc.setText("该模板已经下载使用过，重复下载会生成多份数据");
            }
        }
    }

    /**
     * Makes the two quick-send views visible and fills the second one. For a product_str "X" and
     * month 3, it reads "X", then a newline, then "3个月会员".
     */
    @Override
    public void showShareQrForOrder(SharedQrCodeModel model) {
        mTxtQuickSendTitle.setVisibility(View.VISIBLE);
        mTxtQuickSendDesc.setVisibility(View.VISIBLE);
        mTxtQuickSendTitle.setText("免费领取");
        mTxtQuickSendDesc.setText(model.getProduct_str() + "\n" + model.getMonth() + "个月会员");
    }

    /**
     * Builds the nickname, the recommendation phrase, the product, the price phrase, the money
     * value and the currency unit. Everything after the nickname shares the second colour.
     * showQrCodeForOrder builds the same text.
     */
    @Override
    public void showOrderQrCode(SharedQrCodeModel model) {
        String name = model.getNickname();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7179A6")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("为你推荐购买");
        spannableStringBuilder.append(model.getProduct_str());
        spannableStringBuilder.append("终身会员，现在只要");
        spannableStringBuilder.append(model.getMoney());
        spannableStringBuilder.append("元");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), name.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtDesc.setText(spannableStringBuilder);
    }

    /**
     * Copies the server's prepay fields into a PayReq. The last appId assignment wins, and
     * packageValue is the fixed value the WeChat app-pay request uses. It then sends the request
     * through wxApi and stores pay type 102. The screen stays open until the receiver gets the
     * purchase broadcast. showOrderPay and showOrderRefund do the same.
     */
    @Override
    public void showOrderStatus(PayOrderModel orderModel) {

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = orderModel.getAppid();
        request.partnerId = orderModel.getMch_id();
        request.prepayId = orderModel.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderModel.getNonce_str();
        request.timeStamp = orderModel.getTimestamp();
        request.sign = orderModel.getSign();

        wxApi.sendReq(request);
        AppPrefs.setPayType(102);
    }

    /**
     * Gives the same result as showOrderQrCode, reached through a different callback.
     */
    @Override
    public void showQrCodeForOrder(SharedQrCodeModel model) {
        String name = model.getNickname();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7179A6")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("为你推荐购买");
        spannableStringBuilder.append(model.getProduct_str());
        spannableStringBuilder.append("终身会员，现在只要");
        spannableStringBuilder.append(model.getMoney());
        spannableStringBuilder.append("元");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), name.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtDesc.setText(spannableStringBuilder);
    }

    /**
     * Applies pulled template data to the local database. It saves the home order, runs all
     * deletions, then all additions and order settings, then flags the home list for refresh and
     * closes the screen after a short delay.
     */
    @Override
    public void showOrderPull(PullDatasModel pullDatasModel) {
        mTxtDesc.setText("该模板已经下载使用过，重复下载会生成多份数据");
        List<String> projectDeletes = pullDatasModel.getDel_projects();
        List<String> listDeletes = pullDatasModel.getDel_lists();
        List<String> taskDeletes = pullDatasModel.getDel_todos();
        List<String> labelDeletes = pullDatasModel.getDel_labels();
        List<PullProjectModel> projectAdds = pullDatasModel.getProjects();
        List<PullProjectModel> listAdds = pullDatasModel.getLists();
        List<PullLabelModel> labelAdds = pullDatasModel.getLabels();
        List<PullTaskModel> taskAdds = pullDatasModel.getTodos();
        List<PullOrderSettingModel> orderSettingUps = pullDatasModel.getOrder_settings();
        // The saved home order is overwritten only when the answer carries one.
        if (pullDatasModel.getHome_order() != null) {
            AppPrefs.saveHomeOrder(pullDatasModel.getHome_order());
        }
        // Each list is skipped when it is null or empty, so a partial answer touches only the
        // kinds of record it contains.
        if (projectDeletes != null && projectDeletes.size() > 0) {
            dbDeleteTool.deletPullProjects(projectDeletes);
        }
        if (listDeletes != null && listDeletes.size() > 0) {
            dbDeleteTool.deletePullListings(listDeletes);
        }
        if (taskDeletes != null && taskDeletes.size() > 0) {
            dbDeleteTool.deletePullTask(taskDeletes);
        }
        if (labelDeletes != null && labelDeletes.size() > 0) {
            dbDeleteTool.deletePullLabel(labelDeletes);
        }

        if (projectAdds != null && projectAdds.size() > 0) {
            dbAddTool.addPullProjects(projectAdds);
        }
        if (listAdds != null && listAdds.size() > 0) {
            // Lists are stored through addPullProjects, the same call as projects. Each new list
            // then gets an order setting with an empty order_by. For 2 new lists and 1 pulled
            // setting, 3 settings are written.
            dbAddTool.addPullProjects(listAdds);
            orderSettingUps = orderSettingUps == null ? new ArrayList<>() : orderSettingUps;
            for (int i = 0; i < listAdds.size(); i++) {
                PullOrderSettingModel model = new PullOrderSettingModel();
                model.setUuid(listAdds.get(i).getUuid());
                model.setOrder_by("");
                orderSettingUps.add(model);
            }
        }
        if (labelAdds != null && labelAdds.size() > 0) {
            dbAddTool.addPullLabels(labelAdds);
        }
        if (taskAdds != null && taskAdds.size() > 0) {
            dbAddTool.addPullTask(taskAdds);
        }
        if (orderSettingUps != null && orderSettingUps.size() > 0) {
            dbAddTool.addPullOrderSetting(orderSettingUps);
        }
        // Flags the home list to reload from the data just written.
        AppPrefs.setRefreshHomeListData(true);

        // Runs onFinish about 1000 ms after start. The 2000 ms interval is longer than that total,
        // so the empty onTick adds nothing.
        new CountDownTimer(1000L, 2000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Runs initData before the success toast and finish, so the screen reloads once
                // more before it closes.
                initData();
                CommonUtils.showCenteredToast("使用成功");
                finish();
            }
        }.start();
    }

    /**
     * Builds and sends the same pay request as showOrderStatus, from the order answer of another
     * callback.
     */
    @Override
    public void showOrderPay(PayOrderModel orderModel) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = orderModel.getAppid();
        request.partnerId = orderModel.getMch_id();
        request.prepayId = orderModel.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderModel.getNonce_str();
        request.timeStamp = orderModel.getTimestamp();
        request.sign = orderModel.getSign();

        wxApi.sendReq(request);
        AppPrefs.setPayType(102);
    }

    /**
     * Confirms the claim with a toast and closes the screen without any further request.
     */
    @Override
    public void showOrderEmpty() {
        CommonUtils.showCenteredToast("领取成功");
        finish();
    }

    /**
     * Builds and sends the same pay request as showOrderStatus, from the order answer of another
     * callback.
     */
    @Override
    public void showOrderRefund(PayOrderModel model) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = model.getAppid();
        request.partnerId = model.getMch_id();
        request.prepayId = model.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNonce_str();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();

        wxApi.sendReq(request);
        AppPrefs.setPayType(102);
    }

    /**
     * Closes the screen with no message. The callback that calls this decides when a flow is done.
     */
    @Override
    public void onOrderDone() {
        finish();
    }

    /**
     * Every broadcast with the registered action reaches here while the screen is alive. It shows
     * the purchase toast, resets the pay type to 0 (replacing the 102 stored when the request was
     * sent) and closes.
     */
    public BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            AppPrefs.setPayType(0);
            finish();
        }
    };

    /**
     * Unregistering after super.onDestroy pairs with the registration in initView2, so the
     * receiver never outlives the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }
}
