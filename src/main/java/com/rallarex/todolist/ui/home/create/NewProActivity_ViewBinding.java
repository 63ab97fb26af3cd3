/*
 * Connects NewProActivity's fields to views in the inflated layout and sends clicks on four views
 * to its onClick. The constructor looks up each required view by id, stores it in the activity,
 * and keeps the clickable views so unbind can detach their listeners. unbind clears the fields and
 * listeners, and calling it a second time throws.
 */
package com.rallarex.todolist.ui.home.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.NewTitleLayout;

public class NewProActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NewProActivity target;

  public View delProIvView;

  public View changeCompanyView;

  public View teamSettingView;

  public View moveView;

  @UiThread
  public NewProActivity_ViewBinding(NewProActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.newProTitle = Utils.findRequiredViewAsType(source, R.id.new_pro_title, "field 'newProTitle'", NewTitleLayout.class);
    target.mEdtPro = Utils.findRequiredViewAsType(source, R.id.edt_pro, "field 'mEdtPro'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.del_pro_iv, "field 'delProIv' and method 'onClick'");
    target.delProIv = Utils.castView(view, R.id.del_pro_iv, "field 'delProIv'", ImageView.class);
    delProIvView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mGroupSelectPerson = Utils.findRequiredViewAsType(source, R.id.group_select_person, "field 'mGroupSelectPerson'", Group.class);
    target.mTxtSelectPersonNum = Utils.findRequiredViewAsType(source, R.id.txt_select_person_num, "field 'mTxtSelectPersonNum'", TextView.class);
    target.selectedFolderTv = Utils.findRequiredViewAsType(source, R.id.selected_folder_tv, "field 'selectedFolderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_company, "field 'mTxtChangeCompany' and method 'onClick'");
    target.mTxtChangeCompany = Utils.castView(view, R.id.tv_change_company, "field 'mTxtChangeCompany'", TextView.class);
    changeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.team_setting_tv, "method 'onClick'");
    teamSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_tv, "method 'onClick'");
    moveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewProActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newProTitle = null;
    target.mEdtPro = null;
    target.delProIv = null;
    target.mGroupSelectPerson = null;
    target.mTxtSelectPersonNum = null;
    target.selectedFolderTv = null;
    target.mTxtChangeCompany = null;

    // Removing the listeners stops the views from holding this binding, and through it the
    // activity.
    delProIvView.setOnClickListener(null);
    delProIvView = null;
    changeCompanyView.setOnClickListener(null);
    changeCompanyView = null;
    teamSettingView.setOnClickListener(null);
    teamSettingView = null;
    moveView.setOnClickListener(null);
    moveView = null;

    super.unbind();
  }
}
