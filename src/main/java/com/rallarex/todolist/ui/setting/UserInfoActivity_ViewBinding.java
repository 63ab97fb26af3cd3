/*
 * Connects the views of UserInfoActivity's layout to the activity's fields and sends clicks from
 * six views to the single target.onClick, then undoes all of it in unbind. The constructor runs
 * the base binding first, then looks up each view by id in source. The required lookups fail if an
 * id is missing. Each clickable view is kept in a field of this class so that unbind can detach
 * its listener. Construction and unbind are expected on the UI thread, and unbind works only once
 * per instance.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind uses null here as its "already
     * cleared" marker.
     */
    public UserInfoActivity target;

    /**
     * The six view fields hold the views that got click listeners, and their names do not follow
     * the ids. viewPersonInfoBack holds mTxtSave, viewNickName holds layoutMobileNum, viewBindWx
     * holds txtDeleteAccount, viewShareInviteFriends holds mTxtEdtHead, and viewShareAbout holds
     * layoutBoundWX.
     */
    public View viewUserHead;

    public View viewPersonInfoBack;

    public View viewNickName;

    public View viewBindWx;

    public View viewShareInviteFriends;

    public View viewShareAbout;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        // The base class binds the shared views before this class binds the screen-specific ones.
        super(target, source);

        this.target = target;

        View view;
        // The view with id mImgUserHead is also cast to ImageView below, so that id must
        // belong to an ImageView or castView throws.
        view = Utils.findRequiredView(source, R.id.mImgUserHead, "field 'mImgUserHead' and method 'onClick'");
        target.mImgUserHead = Utils.castView(view, R.id.mImgUserHead, "field 'mImgUserHead'", ImageView.class);
        this.viewUserHead = view;
        // All six listeners forward to the same target.onClick, so the activity must tell the
        // views apart by the id of v. The debouncing listener filters rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four fields only receive references and get no listener, so unbind only nulls
        // them.
        target.mEdtNickName = Utils.findRequiredViewAsType(source, R.id.mEdtNickName, "field 'mEdtNickName'", EditText.class);
        target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.mTxtMobileNum, "field 'mTxtMobileNum'", TextView.class);
        target.mTxtBindWX = Utils.findRequiredViewAsType(source, R.id.mTxtBindWX, "field 'mTxtBindWX'", TextView.class);
        target.mTxtUID = Utils.findRequiredViewAsType(source, R.id.mTxtUID, "field 'mTxtUID'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTxtSave, "method 'onClick'");
        this.viewPersonInfoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutMobileNum, "method 'onClick'");
        this.viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtDeleteAccount, "method 'onClick'");
        this.viewBindWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTxtEdtHead, "method 'onClick'");
        this.viewShareInviteFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBoundWX, "method 'onClick'");
        this.viewShareAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a second unbind hits the null check above
        // and throws.
        this.target = null;

        target.mImgUserHead = null;
        target.mEdtNickName = null;
        target.mTxtMobileNum = null;
        target.mTxtBindWX = null;
        target.mTxtUID = null;

        // Each listener is detached before its reference is dropped, so a view that outlives the
        // binding no longer calls back into the activity.
        viewUserHead.setOnClickListener(null);
        viewUserHead = null;
        viewPersonInfoBack.setOnClickListener(null);
        viewPersonInfoBack = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewBindWx.setOnClickListener(null);
        viewBindWx = null;
        viewShareInviteFriends.setOnClickListener(null);
        viewShareInviteFriends = null;
        viewShareAbout.setOnClickListener(null);
        viewShareAbout = null;

        // The base bindings are released last, after this class's own state is cleared.
        super.unbind();
    }
}
