/*
 * Connects PTPActivity to its inflated layout. The constructor looks up five views by id into the
 * activity's fields and attaches debounced click listeners to four buttons. Each listener forwards
 * the tapped view to PTPActivity.onClick, which tells the buttons apart by id. unbind undoes both
 * steps and may run only once per instance.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class PTPActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PTPActivity target;

    /**
     * One field per bound button, kept so unbind can detach that button's listener.
     */
    public View viewButtonShareFriend;

    public View viewButton;

    public View viewButtonPoster;

    public View viewButtonDialog;

    @UiThread
    public PTPActivity_ViewBinding(final PTPActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires a view with this id and of the given class. A missing id or wrong
        // type fails here, with the quoted field name in the error, instead of surfacing later as
        // a null field.
        target.mTxtRebate = Utils.findRequiredViewAsType(source, R.id.txt_rebate, "field 'mTxtRebate'", TextView.class);
        target.mTxtTotalMoneyNum = Utils.findRequiredViewAsType(source, R.id.txt_total_money_num, "field 'mTxtTotalMoneyNum'", TextView.class);
        target.mTxtTodayContent = Utils.findRequiredViewAsType(source, R.id.txt_today_content, "field 'mTxtTodayContent'", TextView.class);
        target.mTxtTgyqDesc = Utils.findRequiredViewAsType(source, R.id.txt_tgyq_desc, "field 'mTxtTgyqDesc'", TextView.class);
        target.mGroupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'mGroupBottom'", ConstraintLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_share_friend, "method 'onClick'");
        viewButtonShareFriend = view;
        // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap
        // does not open two dialogs or start PosterActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.button_poster, "method 'onClick'");
        viewButtonPoster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.button_dialog, "method 'onClick'");
        viewButtonDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target serves as the bound flag: it is cleared before anything else, so a second unbind
        // throws instead of touching the nulled views.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        PTPActivity target = this.target;
        this.target = null;

        target.mTxtRebate = null;
        target.mTxtTotalMoneyNum = null;
        target.mTxtTodayContent = null;
        target.mTxtTgyqDesc = null;
        target.mGroupBottom = null;

        // Removing each listener drops its reference to the activity; only then is the view field
        // nulled.
        viewButtonShareFriend.setOnClickListener(null);
        viewButtonShareFriend = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
        viewButtonPoster.setOnClickListener(null);
        viewButtonPoster = null;
        viewButtonDialog.setOnClickListener(null);
        viewButtonDialog = null;

        super.unbind();
    }
}
