/*
 * Binds SpellGroupActivity's six view fields to the inflated layout and sends clicks on the buy
 * button, the action view and the poster view to its onClick. The constructor keeps each clickable
 * view so unbind can detach its listener. unbind may run once: it clears the fields and listeners,
 * and then the base class releases its own bindings.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.NoticeView;

public class SpellGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SpellGroupActivity target;
    /**
     * Held only so unbind can remove the listener from the buy button.
     */
    public View viewGoBuy;
    public View viewActiveAction;
    public View viewActivePoster;

    @UiThread
    public SpellGroupActivity_ViewBinding(SpellGroupActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mNestedScroll = Utils.findRequiredViewAsType(source, R.id.me_group_nested_scrollView, "field 'mNestedScroll'", NestedScrollView.class);
        target.mGroupTitleGroup = Utils.findRequiredViewAsType(source, R.id.me_group_title_group, "field 'mGroupTitleGroup'", ConstraintLayout.class);
        target.mTxtCurrentteam = Utils.findRequiredViewAsType(source, R.id.me_group_txt_currentteam, "field 'mTxtCurrentteam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.me_group_imgbtn, "field 'mImgBtnGoBuy' and method 'onClick'");
        // Unlike the two clickable views below, the buy button is also stored on the activity,
        // because showSpellActivity changes its image and enabled state.
        target.mImgBtnGoBuy = Utils.castView(view, R.id.me_group_imgbtn, "field 'mImgBtnGoBuy'", ImageButton.class);
        this.viewGoBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.me_group_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.me_group_noticeview, "field 'mNoticeView'", NoticeView.class);
        // Only the click routing needs this view, so no field is set. The lookup still throws if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.activity_active_action, "method 'onClick'");
        this.viewActiveAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_active_poster, "method 'onClick'");
        this.viewActivePoster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SpellGroupActivity target = this.target;
        // A second call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScroll = null;
        target.mGroupTitleGroup = null;
        target.mTxtCurrentteam = null;
        target.mImgBtnGoBuy = null;
        target.mRecycler = null;
        target.mNoticeView = null;

        // Detaching the listeners removes each view's reference to the listener, which holds the
        // activity.
        this.viewGoBuy.setOnClickListener(null);
        this.viewGoBuy = null;
        this.viewActiveAction.setOnClickListener(null);
        this.viewActiveAction = null;
        this.viewActivePoster.setOnClickListener(null);
        this.viewActivePoster = null;

        // The base class releases its bindings after this class's fields and listeners are
        // cleared.
        super.unbind();
    }
}
