/*
 * Base screen backed by a presenter. onCreate calls initPresenter and gives the presenter this
 * view before BaseActivity.onCreate runs, so initView2 can already use it. onDestroy detaches the
 * presenter and dismisses the loading dialog before the base teardown. The loading dialog is
 * created on the first showLoading and reused after that.
 */
package com.rallarex.basisframe.base;

import app.ui.base.BaseView;
import app.ui.dialog2.ThemedDialog;
import app.base.BasePresenter;

import android.content.Context;
import android.os.Bundle;

/**
 * 说明：Rx上下文
 */
public abstract class RxBaseActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public ThemedDialog loadingDialog;
    public P presenter;

    public abstract void initPresenter();

    @Override
    public void finishView() {
        finish();
    }

    /**
     * Ends the loading that a request's callback started; screens with their own initData override it.
     */
    @Override
    public void initData() {
        hideLoading();
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ThemedDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initPresenter();
        // initPresenter may leave presenter null, in which case nothing is attached.
        if (presenter != null) {
            presenter.view = this;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismissed before super.onDestroy so the dialog is not left on the closing window.
        hideLoading();
        super.onDestroy();
    }
}
