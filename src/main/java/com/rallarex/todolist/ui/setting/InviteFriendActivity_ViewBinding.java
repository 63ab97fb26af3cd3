/*
 * ButterKnife binding that finds the web view and progress bar in the inflated layout and assigns
 * them to the activity; findRequiredViewAsType throws when an id is missing or has the wrong view
 * type. unbind clears both fields and works only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;

public class InviteFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
	public InviteFriendActivity target;

	@UiThread
	public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
		super(target, source);

		this.target = target;

		target.mCWV = Utils.findRequiredViewAsType(source, R.id.activity_invite_friend_cwv, "field 'mCWV'", CustomWebView.class);
		target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.activity_invite_friend_progressbar, "field 'mProgerssBar'", WebProgress.class);
	}

	@Override
	public void unbind() {
		InviteFriendActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCWV = null;
		target.mProgerssBar = null;

		super.unbind();
	}
}
