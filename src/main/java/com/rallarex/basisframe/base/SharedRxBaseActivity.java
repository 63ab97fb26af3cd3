/*
 * Presenter-backed screen that reloads its list on request. From onCreate until onDestroy, a
 * receiver registered for the "refreshList" action calls onRefreshList for each matching
 * broadcast.
 */
package com.rallarex.basisframe.base;

import app.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.widget.AppHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * 说明： 监听列表刷新广播
 */

public abstract class SharedRxBaseActivity<P extends BasePresenter> extends RxBaseActivity<P> implements BaseView {
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefreshList();
        }
    };

    public abstract void onRefreshList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so views and the presenter are ready before a broadcast
        // can arrive.
        IntentFilter filter = AppHelper.createActionFilter("refreshList");
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. It relies on refreshReceiver being the same
        // instance that was registered.
        unregisterReceiver(refreshReceiver);
    }
}
