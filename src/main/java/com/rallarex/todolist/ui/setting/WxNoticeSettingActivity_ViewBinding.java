/*
 * Binds the single RecyclerView of WxNoticeSettingActivity into its mRecycler field after the base
 * bindings, and releases it in unbind. The constructor must run before the activity's initView2
 * uses mRecycler.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class WxNoticeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WxNoticeSettingActivity target;

    @UiThread
    public WxNoticeSettingActivity_ViewBinding(WxNoticeSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup fails if recycler_wx_notice_setting is absent from source or is not a
        // RecyclerView.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_wx_notice_setting, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WxNoticeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.mRecycler = null;

        super.unbind();
    }
}
