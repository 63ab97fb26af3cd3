/*
 * Binds the six views of ShareWithMeActivity by id with Utils.findRequiredViewAsType, which checks
 * each view's presence and type. The base binding is set up first. unbind clears the target's view
 * fields and then calls the base unbind; a second call throws IllegalStateException because target
 * is already null.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class ShareWithMeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ShareWithMeActivity target;

    @UiThread
    public ShareWithMeActivity_ViewBinding(ShareWithMeActivity target,
                                           View source) {
        super(target, source);
        this.target = target;
        
        target.titleMeShare = Utils.findRequiredViewAsType(source, R.id.title_me_share, "field 'titleMeShare'", HomeTitleLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvMeShare = Utils.findRequiredViewAsType(source, R.id.rv_me_share, "field 'rvMeShare'", RecyclerView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'emptyGroup'", Group.class);
    }

    @Override
    public void unbind() {
        ShareWithMeActivity target = this.target;
        // Setting target to null right after this check is what makes a second unbind fail instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMeShare = null;
        target.refreshLayout = null;
        target.rvMeShare = null;
        target.ivDefault = null;
        target.tvDefault = null;
        target.emptyGroup = null;

        super.unbind();
    }
}
