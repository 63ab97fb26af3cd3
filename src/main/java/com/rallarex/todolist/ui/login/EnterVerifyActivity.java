package com.rallarex.todolist.ui.login;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.network.TodoApi;
import app.login.listener.EnterVerifyCodeListener;
import app.login.listener.EnterVerifyResultListener;
import app.presenter.AppUtils;
import app.presenter.GroupListCallback;
import app.presenter.GroupPresenter;
import app.util.AppPrefs;
import app.view.SessionView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.setting.UserInfoActivity;
import com.rallarex.todolist.widget.LoginTitleLayout;
import com.rallarex.todolist.widget.VerifyCodeLayout;

import java.util.Objects;

public class EnterVerifyActivity extends RxBaseActivity<GroupPresenter> implements SessionView {
    @BindView(R.id.login_title_layout)
    public LoginTitleLayout loginTitleLayout;

    @BindView(R.id.send_phone_tv)
    public TextView sendPhoneTv;
    @BindView(R.id.resend_verify)
    public TextView resendVerify;
    @BindView(R.id.verify_code_layout)
    public VerifyCodeLayout verifyCodeLayout;

    /**
     * Phone number shown in the header and sent again on resend; it comes from the "phonenum"
     * extra and may be null.
     */
    public String phoneNumber;
    public String phoneArea;
    /**
     * Chooses the flow: 4 changes the centre title, and onViewClicked maps the values 1 to 4 onto
     * the request type sent with a resend.
     */
    public int verifyType;
    public String wxInfo;
    /**
     * Counts down while resendVerify is disabled; it is set to null in onDestroy, so callers check
     * it for null first.
     */
    public ResendTimer resendTimer;

    public String extraText = "";

    public Lifecycle lifecycle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_verify;
    }

    @Override
    public void initView2() {
        new DBAddTool(this);
        Intent intent = getIntent();
        // When the extra is missing this falls back to 1, which a resend maps to request type "5".
        verifyType = intent.getIntExtra("verify_type", 1);
        phoneNumber = intent.getStringExtra("phonenum");
        phoneArea = intent.getStringExtra("phonearea");
        wxInfo = intent.getStringExtra("wxinfo");
        if (!TextUtils.isEmpty(phoneNumber)) {
            // With an empty or missing number the layout's own text is left in place.
            sendPhoneTv.setText(getResources().getString(R.string.re_send_code_to, phoneNumber));
        }

        lifecycle = getLifecycle();
        // Lets the code layout follow this activity's lifecycle; onDestroy removes it again
        // through the same lifecycle field, so this assignment has to run first.
        lifecycle.addObserver(verifyCodeLayout);
        if (verifyType == 4) {
            loginTitleLayout.setLoginCenterTitle("\u66f4\u6362\u624b\u673a\u53f7");
        }

        // 60 * 1000 ms in steps of 1000 ms gives a countdown from about 59 down to 0 seconds,
        // after which onFinish re-enables the button.
        resendTimer = new ResendTimer(60 * 1000, 1000, new EnterVerifyResultListener(this));
        // Calling onTick right after start applies the disabled color and blocks clicks at once;
        // the timer's own ticks then replace the text each second.
        resendTimer.start().onTick(1000L);

        loginTitleLayout.setOnLoginBackListener(this::finish);

        // The listener is handed this activity and is told once code input is over.
        verifyCodeLayout.setOnInputOverListener(new EnterVerifyCodeListener(this));
    }


    @Override
    public void initPresenter() {
        // 通过组件取得接口实例，再创建 presenter
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Fails fast with a NullPointerException if AppComponentHolder holds no component.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new GroupPresenter(api);
    }

    @OnClick(R.id.resend_verify) //重新获取验证码
    public void onViewClicked(View view) {
        if (view.getId() == R.id.resend_verify) {
            String enterType;
            // Maps verify type to request type: 2 gives "3", 1 gives "5", 3 gives "1", 4 gives
            // "2", and anything else an empty string. For example, ForgetPwdActivity in mode 4
            // passes verify type 4, so a resend asks with "2", the same type that screen first
            // sent.
            if (verifyType == 2) {
                enterType = "3";
            } else if (verifyType == 1) {
                enterType = "5";
            } else if (verifyType == 3) {
                enterType = "1";
            } else if (verifyType == 4) {
                enterType = "2";
            } else {
                enterType = "";
            }
            PhoneParams params = new PhoneParams();
            params.setMobile(phoneNumber);
            params.setMobile_area(phoneArea);
            params.setType(enterType);
            // The response of the send request goes to GroupListCallback through the presenter.
            presenter.subscribe(presenter.api.sendVerificationCode(params), new GroupListCallback(presenter));
        }
    }

    @Override
    public void showSessionInfo(LoginModel model) {
        // A null model is ignored, and the user stays on this screen.
        if (model != null) {
            AppUtils.startHomeAfterLogin(this, model);
        }
    }

    @Override
    public void showSessionLogin(LoginModel model) {
        if (model != null) {
            AppUtils.startHomeAfterLogin(this, model);
        }
    }

    @Override
    public void onSessionExpired() {
        // The number is stored under "user_mobile" before UserInfoActivity is started.
        AppPrefs.defaultStore.putString("user_mobile", phoneNumber);

        startActivity(new Intent(this, UserInfoActivity.class));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 1 is passed on to this activity's caller, and then the
        // screen closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSessionReady() {
        // Null after onDestroy; otherwise start restarts the full 60-second countdown and onTick
        // shows the disabled state straight away.
        if (resendTimer != null) {
            resendTimer.start().onTick(1000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the addObserver made in initView2.
        lifecycle.removeObserver(verifyCodeLayout);

        if (resendTimer != null) {
            // Clearing the callback turns any tick or finish the timer still delivers into a
            // no-op, because both methods check it for null.
            if (resendTimer.callback != null) {
                resendTimer.callback = null;
            }
            resendTimer = null;
        }
    }


    //自定义的count down timer
    public static class ResendTimer extends CountDownTimer {
        /**
         * Must be an EnterVerifyResultListener: onTick and onFinish cast it to reach the
         * activity's resendVerify view.
         */
        public TickListener callback;

        /**
         * Declares no methods; it only gives the callback field its type.
         */
        public interface TickListener {
        }


        public ResendTimer(long millisInFuture, long countDownInterval, TickListener callback) {
            super(millisInFuture, countDownInterval);
            this.callback = callback;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (callback != null) {
                EnterVerifyResultListener callback = (EnterVerifyResultListener) this.callback;
                // Same RGB as in onFinish but with an added alpha byte, so the waiting button is
                // drawn translucent.
                callback.activity.resendVerify.setTextColor(Color.parseColor("#80FC3E35"));
                callback.activity.resendVerify.setClickable(false);
                // Integer division of the milliseconds left drops the rest. For example, 59400
                // shows "59".
                callback.activity.resendVerify.setText(callback.activity.getString(R.string.time_resend_verify_code, String.valueOf(millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (callback != null) {
                EnterVerifyResultListener callback = (EnterVerifyResultListener) this.callback;
                // Once the 60 seconds run out, this restores the opaque color, makes the button
                // clickable and shows the plain resend text.
                callback.activity.resendVerify.setTextColor(Color.parseColor("#FC3E35"));
                callback.activity.resendVerify.setClickable(true);
                callback.activity.resendVerify.setText(callback.activity.getString(R.string.resend_verify_code));
            }
        }
    }

}
