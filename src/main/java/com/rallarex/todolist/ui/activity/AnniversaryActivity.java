/*
 * Runs an anniversary promotion screen: price options, an appointment button with a count, WeChat
 * Pay purchases and a countdown to a due time. initPresenter builds a PayOrderPresenter from the
 * app component, and initView2 sends its first request through that presenter. Taps on a price row
 * or the booking button send further requests, each showing loading first. Server results come
 * back through the ActivityPayView methods: showActivityDetail fills the price list and button and
 * starts the timer, showActivityList shows the booking result, and showPayResult hands a prepared
 * order to WeChat. onDestroy cancels the timer if one was made.
 */
package com.rallarex.todolist.ui.activity;

import app.view.ActivityPayView;
import app.presenter.ActivityAddCallback;
import app.presenter.PayOrderAddCallback;
import app.presenter.ActivityCallback2;
import app.presenter.PayOrderPresenter;
import app.util.CountdownTimer;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.AppPrefs;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ActivityModel;
import com.rallarex.todolist.model.ActivityPosterModel;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutManagerDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Objects;

public class AnniversaryActivity extends RxBaseActivity<PayOrderPresenter> implements ActivityPayView {

    @BindView(R.id.rl_anniversary)
    public RecyclerView mRecycler;
    @BindView(R.id.txt_appointmen)
    public TextView mTxtAppointmen;
    @BindView(R.id.txt_appointmen_num)
    public TextView mTxtAppointmenNum;
    @BindView(R.id.txt_appointmen_day)
    public TextView mTxtAppointmenDay;
    @BindView(R.id.txt_appointmen_hour)
    public TextView mTxtAppointmenHour;
    @BindView(R.id.txt_appointmen_minute)
    public TextView mTxtAppointmenMinute;
    @BindView(R.id.txt_appointmen_second)
    public TextView mTxtAppointmenSecond;
    public AnniversaryPriceAdapter priceAdapter;

    /**
     * Position of the poster that starts out marked as chosen.
     */
    private static final int INITIAL_INDEX = 0;
    /**
     * Created on the first detail result and reused afterwards, so a second result restarts the
     * same timer instead of adding another one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Registered in initView2; showPayResult depends on it, so a pay result cannot be handled
     * before initView2 has run.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anniversary;
    }

    @Override
    public void initView2() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Light status bar icons and text over this screen's header.
        mImmersionBar.statusBarDarkFont(false,0.2f);
        mImmersionBar.init();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        priceAdapter = new AnniversaryPriceAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(priceAdapter);
        // Space of 16 passed to the decoration between price rows.
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(16));

        //获取支付订单明细列表
        PayOrderPresenter detailPresenter = presenter;
        // Reads presenter, so initPresenter must already have assigned it.
        detailPresenter.subscribe(detailPresenter.api.getOrderSettings202012(), new ActivityAddCallback(detailPresenter));

        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The tapped option's type becomes the order type; loading is shown before the
                // create-order request is sent.
                BuyVipPriceModel buyModel = (BuyVipPriceModel) adapter.getData().get(position);
                PayOrderPresenter payPresenter = presenter;
                String type = buyModel.getType();
                ((ActivityPayView) payPresenter.view).showLoading();
                PhoneParams params = new PhoneParams();
                params.setType(type);
                payPresenter.subscribe(payPresenter.api.createOrder202012(params), new PayOrderAddCallback(payPresenter));
            }
        });


        // 生成的是Url格式
        String shareUrl = "http://app.example/web/#/todo-active-year?token=" + AppPrefs.getUserShareToken();
        // Each of the three poster layouts is inflated off screen and drawn into its own bitmap,
        // all carrying the same QR code image.
        int[] mLayoutRes = new int[]{R.layout.layout_anniversary_ten, R.layout.layout_anniversary_first, R.layout.layout_anniversary_second};
        ArrayList<ActivityPosterModel> posterModels = new ArrayList<>();

        Bitmap qrCodeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
        Bitmap bitmap = CommonUtils.createQrCode(shareUrl, 600, qrCodeBitmap, 0.25f);
        for (int i = 0; i < mLayoutRes.length; i++) {
            View view = getLayoutInflater().inflate(mLayoutRes[i], null);
            ImageView ivPic = view.findViewById(R.id.iv_pic);
            ivPic.setImageBitmap(bitmap);
            final DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 按最大宽高测量并布局view
            view.measure(View.MeasureSpec.makeMeasureSpec(4002, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(2250, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // 创建空的bitmap，用于接收转换后的view
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),view.getHeight(), Bitmap.Config.RGB_565);
            // 将view画到bitmap上
            Canvas canvas = new Canvas(returnedBitmap);
            view.draw(canvas);
            ActivityPosterModel posterModel = new ActivityPosterModel();
            posterModel.setBitmap(returnedBitmap);
            // Only the poster at index 0 is marked chosen.
            if (i == INITIAL_INDEX) {
                posterModel.setChoose(true);
            }
            posterModels.add(posterModel);
        }
    }

    @Override
    public void showPayResult(PayOrderModel payOrderModel) {

        // Every order field except the fixed packageValue "Sign=WXPay" comes from the server's
        // order; sendReq passes the request to the WeChat app.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = payOrderModel.getAppid();
        request.partnerId = payOrderModel.getMch_id();
        request.prepayId = payOrderModel.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payOrderModel.getNonce_str();
        request.timeStamp = payOrderModel.getTimestamp();
        request.sign = payOrderModel.getSign();
        wxApi.sendReq(request);
    }

    @Override
    public void showActivityList(ActivityModel activityModel) {
        // A null result is ignored. A success (is_success 1) locks the button as booked; the count
        // and the server message are shown in either case.
        if (activityModel != null){
            if (activityModel.getIs_success() == 1){ //成功
                mTxtAppointmen.setText("已预约");
                mTxtAppointmen.setAlpha(0.49f);
                mTxtAppointmen.setEnabled(false);

                long appointment_count = activityModel.getAppointment_count();

                updateAppointmentCount(appointment_count);
            }else {
                long appointment_count = activityModel.getAppointment_count();
                updateAppointmentCount(appointment_count);
            }

            String msg = activityModel.getMsg();
            CommonUtils.showCenteredToast(msg);

        }
    }

    /**
     * Fetches the API from the shared component; requireNonNull throws at once if the holder has
     * no component or the component returns no API.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new PayOrderPresenter(api);
    }

    @Override
    public void showActivityDetail(ActivityModel activityModel) {
        if (activityModel != null){

            // Each detail result replaces the whole price list.
            priceAdapter.setList(activityModel.getOrder_settings());

            // Three cases: already booked (1) locks the button, qualification 0 sets the book-now
            // text, and otherwise the button is left as it was. Each case updates the count.
            if (activityModel.getIs_appointment() == 1){ //已预约

                mTxtAppointmen.setText("已预约");
                mTxtAppointmen.setAlpha(0.49f);
                mTxtAppointmen.setEnabled(false);

                long appointment_count = activityModel.getAppointment_count();

                updateAppointmentCount(appointment_count);

            } else { //未预约
                if (activityModel.getIs_qualification() == 0){ //可预约

                    mTxtAppointmen.setText("立即预约");

                    long appointment_count = activityModel.getAppointment_count();

                    updateAppointmentCount(appointment_count);

                } else { //不可预约

                    long appointment_count = activityModel.getAppointment_count();

                    updateAppointmentCount(appointment_count);

                }
            }
            long due_time = activityModel.getDue_time();

            // Multiplies by 1000 to match the 1000L tick in milliseconds: a due_time of 90 gives
            // 90000.
            long endData = due_time * 1000;

            if (countDownTimer == null){

                AppUtils.AnniversaryListener listener = new AnniversaryCountdownListener(this);
                countDownTimer = new CountdownTimer(endData,1000L, listener);
            }

            countDownTimer.start();

        }
    }

    /**
     * Puts the count inside a fixed sentence, so 12 reads as twelve people who have booked.
     */
    public final void updateAppointmentCount(long count){
        mTxtAppointmenNum.setText("已有" + count + "人成功预约");
    }

    /**
     * Butter Knife binds both ids to this method in the generated binding class.
     */
    @OnClick({R.id.back, R.id.txt_appointmen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Shows loading before the appointment request; ActivityCallback2 receives the
            // result.
            case R.id.txt_appointmen:
                //预约
                PayOrderPresenter appointmentPresenter = presenter;
                ((ActivityPayView) appointmentPresenter.view).showLoading();
                appointmentPresenter.subscribe(appointmentPresenter.api.noteAppointment(), new ActivityCallback2(appointmentPresenter));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when no detail result ever arrived, so there is nothing to cancel.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * The countdown's listener; the timer writes the remaining time into this screen's fields.
     */
    public static class AnniversaryCountdownListener implements AppUtils.AnniversaryListener {
        public final AnniversaryActivity activity;

        public AnniversaryCountdownListener(AnniversaryActivity activity) {
            this.activity = activity;
        }
    }
}
