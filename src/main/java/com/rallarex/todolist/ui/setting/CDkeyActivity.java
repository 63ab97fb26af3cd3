/*
 * Redeems an exchange code. The submit button turns opaque and enabled only while the field has
 * text. A tap sends the code through the presenter's doExchange request with TaskListCallback2.
 * showCdkeyEmpty reports success and clears the field, and the other link opens MyCDkeyActivity.
 * The list callbacks hand their data to CdkeyHelper.
 */
package com.rallarex.todolist.ui.setting;

import app.view.CdkeyHelper;
import app.view.CdkeyView;
import app.presenter.PhonePresenter;
import app.presenter.TaskListCallback2;
import app.util.CommonUtils;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.PhoneParams;

import java.util.List;
import java.util.Objects;

public class CDkeyActivity extends RxBaseActivity<PhonePresenter> implements CdkeyView {
    @BindView(R.id.edtCdkey)public EditText mEdtCdkey;
    @BindView(R.id.btnCdkey)public TextView mBtnCdkey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cdkey;
    }

    /**
     * Clearing the text fires the watcher below, which dims and disables the button again.
     */
    @Override
    public void showCdkeyEmpty() {
        CommonUtils.showCenteredToast("兑换成功!");
        mEdtCdkey.setText("");
    }

    @Override
    public void initView2() {
        if(tvTitle!=null){
            tvTitle.setText("兑换码");
        }
        // Only the alpha is set at start; the enabled state comes from the layout until the first
        // text change.
        mBtnCdkey.setAlpha(0.5f);

        mEdtCdkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even whitespace alone, enables the button.
                if(editable.length() > 0){
                    mBtnCdkey.setEnabled(true);
                    mBtnCdkey.setAlpha(1f);
                }else {
                    mBtnCdkey.setEnabled(false);
                    mBtnCdkey.setAlpha(0.5f);
                }
            }
        });

    }

    /**
     * Builds a component on top of the globally held app component, and requireNonNull fails fast
     * if none is held. The PhonePresenter is then taken from that component.
     */
    @Override
    public void initPresenter() {
        // Builds the component that supplies the presenter
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getPhonePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @OnClick({R.id.btnCdkey,R.id.tvMyCdkey})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnCdkey:
                // Rechecks the length, since the button's enabled state is not set until the text
                // first changes.
                if(mEdtCdkey.getText().length() > 0) {
                    String code = mEdtCdkey.getText().toString();
                    presenter.view.showLoading();
                    PhoneParams params = new PhoneParams();
                    params.setCode(code);
                    presenter.subscribe(presenter.todoApi.doExchange(params), new TaskListCallback2(presenter));
                }
                break;
            case R.id.tvMyCdkey:
                Intent intent = new Intent(this,MyCDkeyActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Passes the raw list to CdkeyHelper with this activity as context.
     */
    @Override
    public void showCdkeys(List models) {
        CdkeyHelper.updateCdkeys(this,models);
    }

    @Override
    public void showCdkeyList(List cdkeyModels) {
        CdkeyHelper.addCdkeys(this,cdkeyModels);
    }

}
