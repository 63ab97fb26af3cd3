/*
 * Shows the about screen. It sets the title bar text and fills the version label with "V" plus the
 * installed package's version name. Taps on the protocol and privacy links open a web view on a
 * fixed page. The matching binding class injects mTxtVison and routes both link taps to onClick.
 */
package com.rallarex.todolist.ui.setting;

import app.presenter.AppUtils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.txtVison)public TextView mTxtVison;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    public void initView2() {
        // tvTitle is inherited from the base activity and is null-checked before use.
        if(tvTitle!=null){
            tvTitle.setText("关于");
        }

        PackageManager packageManager = getPackageManager();
        try {
            // Looks up this app's own package with no extra flags. If the lookup fails, the
            // exception is swallowed and the label keeps the text from its layout.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            mTxtVison.setText("V"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }


    }

    @OnClick({R.id.txtProtocol,R.id.txtPrivacy})
    public void onClick(View view){
        // The view id picks the page, and the Chinese string is passed as the web view's title.
        switch (view.getId()){
            case R.id.txtProtocol:
                AppUtils.startWebView(this,"用户声明","https://www.todo-app.example/vip.html");
                break;
            case R.id.txtPrivacy:
                AppUtils.startWebView(this,"隐私协议","https://www.todo-app.example/privacy.html");
                break;
        }
    }
}
