/*
 * Base fragment with lazy loading and hidden-state restore. The hidden flag is saved under
 * saveStateKey. After recreation it is reapplied in onCreate through a transaction and read again
 * in onViewCreated. dataLoaded stops lazyLoad running a second time. It runs from onViewCreated
 * when the fragment starts visible, or from onHiddenChanged when the fragment is first shown.
 */
package com.rallarex.basisframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    /**
     * Kept across view recreation so onCreateView reuses the same view tree.
     */
    public View rootView;
    /**
     * Set just before each lazyLoad call so later show and hide changes do not reload.
     */
    public boolean dataLoaded = false;
    public Unbinder unbinder;
    public String saveStateKey = "fragment_state_save_status";

    /**
     * 获取布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化界面
     */
    public abstract void initView(View v);

    /**
     * 懒加载，只在初始化的时候加载一次数据
     */
    public abstract void lazyLoad();

    /**
     * 恢复保存的隐藏状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation, where the saved flag re-hides or re-shows this fragment as it was.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(saveStateKey);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(BaseFragment.this);
            } else {
                ft.show(BaseFragment.this);
            }
            ft.commit();
        }
    }

    /**
     * 在View初始化
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A cached view may still be attached to its old container. Since adding a view that has a
        // parent throws, it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 视图创建完成后绑定控件并初始化
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initView so subclasses see bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // A fresh start decides by isHidden. After a restore the saved flag decides, matching the
        // state reapplied in onCreate.
        if (savedInstanceState == null) {
            if (!isHidden()) {
                dataLoaded = true;
                lazyLoad();
            }
        } else {
            boolean isSupportHidden = savedInstanceState.getBoolean(saveStateKey);
            if (!isSupportHidden) {
                dataLoaded = true;
                lazyLoad();
            }
        }
    }

    /**
     * 销毁时解绑
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 隐藏状态改变
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment added hidden skips loading in onViewCreated, loads on its first show, and
        // does nothing on later shows because dataLoaded is already true.
        if (!hidden && !dataLoaded) {
            dataLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 保存隐藏状态
     *
     * @param outState 状态
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(saveStateKey, isHidden());
    }

}
