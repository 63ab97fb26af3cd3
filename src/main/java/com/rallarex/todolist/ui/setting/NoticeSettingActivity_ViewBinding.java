/*
 * Binding for NoticeSettingActivity. After the base binding runs, it resolves recycler_notice into
 * mRecycler, and it clears that field on a single unbind call.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class NoticeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public NoticeSettingActivity target;

    @UiThread
    public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if recycler_notice is missing from source or is not a RecyclerView.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NoticeSettingActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecycler = null;

        super.unbind();
    }
}
