/*
 * Fragment backed by a presenter. initPresenter runs in onCreateView before the base inflates the
 * layout. The presenter gets this view in onViewCreated just before BaseFragment binds views and
 * may call lazyLoad, so lazyLoad can use it. The loading and initData callbacks are empty.
 * onDestroy detaches the presenter after the base unbinds views.
 */
package com.rallarex.basisframe.base;

import app.base.BasePresenter;
import app.ui.base.BaseView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RxBaseFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    public P presenter;

    public abstract void initPresenter();

    @Override
    public void finishView() {
        // Finishes the host activity, or does nothing when the fragment is not attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Reloads the fragment's data when a presenter asks; fragments that show server data override it.
     */
    @Override
    public void initData() {
    }

    /**
     * Fragments show no loading dialog of their own; those that need one override these.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return this.getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs every time the view is created, not once per fragment instance.
        this.initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (this.presenter != null) {
            this.presenter.view = this;
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
