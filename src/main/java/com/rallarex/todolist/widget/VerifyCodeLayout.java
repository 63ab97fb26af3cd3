/*
 * Four-cell verification code entry: one EditText takes the keystrokes while four TextViews and
 * four indicator views show the digits held in codeDigits. The text watcher and the key listener
 * are both given this layout, and updateCodeDisplay redraws the cells from codeDigits. Once four
 * digits are present it hides the soft keyboard and, through the EnterVerifyActivity reached via
 * the listener, sends the code according to that activity's verifyType. onDestroy drops the view
 * arrays, so updateCodeDisplay must not run after it.
 */
package com.rallarex.todolist.widget;

import app.common.VerifyCodeKeyListener;
import app.common.VerifyCodeTextWatcher;
import app.login.listener.EnterVerifyCodeListener;
import app.presenter.AppUtils;
import app.presenter.SessionLoginCallback;
import app.presenter.LoginRefreshCallback;
import app.presenter.GroupPresenter;
import app.presenter.GroupRefreshCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.rallarex.todolist.R;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.login.EnterVerifyActivity;

import java.util.ArrayList;

public class VerifyCodeLayout extends RelativeLayout implements LifecycleObserver {
    public InputMethodManager inputMethodManager;
    public EditText codeInput;
    public TextView[] digitViews;
    public View[] digitIndicators;
    /**
     * Entered digits in order, one string per cell; its size decides how many cells are filled and
     * when the code counts as complete.
     */
    public ArrayList<String> codeDigits = new ArrayList<>();
    /**
     * Must be an EnterVerifyCodeListener by the time the code is complete, since updateCodeDisplay
     * casts it to reach the activity.
     */
    public OnInputOverListener onInputOverListener;
    public VerifyCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.layout_verify_code_input, this);
        codeInput = findViewById(R.id.et_input);
        //主动弹起键盘
        inputMethodManager.showSoftInput(codeInput, 0);

        // The cell count is fixed at four, and the completion check compares against this array's
        // length.
        digitViews = new TextView[4];
        digitIndicators = new View[4];
        digitViews[0] = findViewById(R.id.tv_verify_code0);
        digitViews[1] = findViewById(R.id.tv_verify_code1);
        digitViews[2] = findViewById(R.id.tv_verify_code2);
        digitViews[3] = findViewById(R.id.tv_verify_code3);
        digitIndicators[0] = findViewById(R.id.v_indicator0);
        digitIndicators[1] = findViewById(R.id.v_indicator1);
        digitIndicators[2] = findViewById(R.id.v_indicator2);
        digitIndicators[3] = findViewById(R.id.v_indicator3);
        codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        codeInput.setOnKeyListener(new VerifyCodeKeyListener(this));
    }

    /**
     * 刷新显示，输入完成后按验证类型提交验证码
     */
    public final void updateCodeDisplay() {
        // Cell i shows digit i and marks its indicator selected; cells past the entered count are
        // blanked and unselected, so two digits fill cells 0 and 1 and clear 2 and 3.
        for (int i = 0; i < digitViews.length; i++) {
            if (i < codeDigits.size()) {
                digitViews[i].setText(codeDigits.get(i));
                digitIndicators[i].setSelected(true);
            } else {
                digitViews[i].setText("");
                digitIndicators[i].setSelected(false);
            }
        }
        //验证码输入完成
        if (codeDigits.size() == digitViews.length) {
            //验证码输入完成后，软键盘未关闭，主动关闭
            if (inputMethodManager.isActive()){
                // The keyboard is hidden only while the input method reports itself active.
                inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            }

            // Without a listener the code is shown but never submitted.
            if (onInputOverListener != null) {
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < codeDigits.size(); i++) {
                    code.append(codeDigits.get(i));
                }
                String verifyCode = code.toString();
                EnterVerifyActivity activity = ((EnterVerifyCodeListener) onInputOverListener).activity;
                activity.getLocalClassName();
                // The joined code is stored on the activity before any branch runs.
                activity.extraText = verifyCode;
                // verifyType 2 opens the new-password screen with the code, 1 sends loginByCode,
                // 3 sends registerWx together with wxInfo, and 4 sends changeMobile. Any other
                // value only stores the code.
                int verifyType = activity.verifyType;
                if (verifyType == 2) {
                    AppUtils.startForgetPwd(activity, activity.phoneNumber, activity.phoneArea, verifyCode, 1, "");
                } else if (verifyType == 1) {
                    GroupPresenter presenter = activity.presenter;
                    String mobile = activity.phoneNumber;
                    String mobileArea = activity.phoneArea;
                    PhoneParams params = new PhoneParams();
                    params.setMobile(mobile);
                    params.setMobile_area(mobileArea);
                    params.setCode(verifyCode);
                    // loginByCode gets mobile, area and code, and its result goes to
                    // SessionLoginCallback.
                    presenter.subscribe(presenter.api.loginByCode(params), new SessionLoginCallback(presenter));
                } else if (verifyType == 3) {
                    GroupPresenter presenter = activity.presenter;
                    String mobile = activity.phoneNumber;
                    String mobileArea = activity.phoneArea;
                    String wxInfo = activity.wxInfo;
                    PhoneParams params = new PhoneParams();
                    params.setMobile(mobile);
                    params.setMobile_area(mobileArea);
                    params.setCode(verifyCode);
                    params.setWxinfo(wxInfo);
                    // registerWx gets the same fields plus the activity's wxInfo, handled by
                    // LoginRefreshCallback.
                    presenter.subscribe(presenter.api.registerWx(params), new LoginRefreshCallback(presenter));
                } else if (verifyType == 4) {
                    GroupPresenter presenter = activity.presenter;
                    String mobile = activity.phoneNumber;
                    String mobileArea = activity.phoneArea;
                    PhoneParams params = new PhoneParams();
                    params.setMobile(mobile);
                    params.setMobile_area(mobileArea);
                    params.setCode(verifyCode);
                    // changeMobile gets mobile, area and code, handled by GroupRefreshCallback.
                    presenter.subscribe(presenter.api.changeMobile(params), new GroupRefreshCallback(presenter));
                }
            }
        }
    }

    /**
     * Runs only once this layout has been added as an observer to a Lifecycle; afterwards
     * digitViews and digitIndicators are null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        digitIndicators = null;
        digitViews = null;
        codeDigits.clear();
    }


    /**
     * Declares no methods; updateCodeDisplay reaches the activity through the
     * EnterVerifyCodeListener cast instead.
     */
    public interface OnInputOverListener {
    }

    public void setOnInputOverListener(OnInputOverListener onInputOverListener) {
        this.onInputOverListener = onInputOverListener;
    }
}
