/*
 * Shows the signed-in user's mobile number, partly masked, and starts a flow through
 * AppUtils.startForgetPwd when the change button is tapped.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.widget.AppHelper;
import app.presenter.AppUtils;
import app.util.AppPrefs;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.cphone_txt_current_phone)
    public TextView mTxtMobileNum;

    @Override
    public void initView2() {
        if (null != tvTitle) {
            tvTitle.setText("绑定手机号");
        }
        String mobile = AppPrefs.getUserMobile();
        // Numbers shorter than 11 characters are shown in full. Longer ones keep characters 0–2,
        // replace 3–6 with "****" and keep the rest, so 12345678901 shows as 123****8901.
        if (mobile.length() < 11) {
            mTxtMobileNum.setText("当前手机号：" + mobile);
        } else {
            mTxtMobileNum.setText(AppHelper.newStringBuilder("当前手机号：").append(
                    new StringBuffer().append(mobile.substring(0, 3)).append("****")
                            .append(mobile.substring(7, mobile.length())).toString()).toString());
        }
    }

    @OnClick(R.id.cphone_txt_change)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cphone_txt_change) {
            String codeType = "86";  //国内手机号还是国外手机号
            String countryName = "";
            // Passes country code "86", empty strings for the other text arguments and the number
            // 4 to AppUtils.startForgetPwd.
            AppUtils.startForgetPwd(this,"",codeType,"",4,countryName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }
}
