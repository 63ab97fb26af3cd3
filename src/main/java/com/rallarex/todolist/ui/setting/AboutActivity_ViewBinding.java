/*
 * Connects AboutActivity to its inflated layout. The constructor finds the version label and the
 * two link views in the source view and stores the label on the activity. Each link gets a
 * debouncing listener that forwards the tap to the activity's onClick. unbind undoes this and then
 * lets the base binding clear its own state.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AboutActivity target;

    /**
     * Kept so unbind can detach the listeners; the activity holds no reference to these two views.
     */
    public View viewProtocol;
    public View viewPrivacy;
    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted description names the member in that error.
        target.mTxtVison = Utils.findRequiredViewAsType(source, R.id.txtVison, "field 'mTxtVison'", TextView.class);
        View protocolView = Utils.findRequiredView(source, R.id.txtProtocol, "method 'onClick'");
        viewProtocol = protocolView;
        // DebouncingOnClickListener ignores taps that follow another tap too quickly, so one tap
        // cannot open two web views.
        protocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View privacyView = Utils.findRequiredView(source, R.id.txtPrivacy, "method 'onClick'");
        viewPrivacy = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of dereferencing
        // the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtVison = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;

        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;

        super.unbind();
    }
}
