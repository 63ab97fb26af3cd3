/*
 * Binds the activity's layout views into its public fields and routes clicks on five views to
 * onViewClicked through debouncing listeners. The constructor does the lookups and stores each
 * clicked view, so that unbind can later remove its listener and clear every field. unbind may run
 * only once and throws if the bindings are already cleared.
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

public class NewListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NewListActivity target;

  public View viewDelList;

  public View viewIcon;

  public View viewFolder;

  public View viewSelectPerson;

  public View viewReview;

  @UiThread
  public NewListActivity_ViewBinding(final NewListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.newTitleLayout = Utils.findRequiredViewAsType(source, R.id.newTitleLayout, "field 'newTitleLayout'", NewTitleLayout.class);
    target.newListEt = Utils.findRequiredViewAsType(source, R.id.new_list_et, "field 'newListEt'", EditText.class);
    View view;
    // The clear button is both a field and a click target, so it is cast once and also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.del_list_iv, "field 'delListIv' and method 'onViewClicked'");
    target.delListIv = Utils.castView(view, R.id.del_list_iv, "field 'delListIv'", ImageView.class);
    viewDelList = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one
    // has been handled, so fast double taps cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedListIconIv = Utils.findRequiredViewAsType(source, R.id.selected_list_icon_iv, "field 'selectedListIconIv'", ImageView.class);
    target.selectedListBlTv = Utils.findRequiredViewAsType(source, R.id.selected_list_bl_tv, "field 'selectedListBlTv'", TextView.class);
    target.mGroupSelectPerson = Utils.findRequiredViewAsType(source, R.id.mGroupSelectPerson, "field 'mGroupSelectPerson'", Group.class);
    target.mTxtSelectPersonNum = Utils.findRequiredViewAsType(source, R.id.mTxtSelectPersonNum, "field 'mTxtSelectPersonNum'", TextView.class);
    target.mGroupSelectReview = Utils.findRequiredViewAsType(source, R.id.mGroupSelectReview, "field 'mGroupSelectReview'", Group.class);
    target.mTxtReviewNextTime = Utils.findRequiredViewAsType(source, R.id.mTxtReviewNextTime, "field 'mTxtReviewNextTime'", TextView.class);
    // These four layouts only receive clicks and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_icon, "method 'onViewClicked'");
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_folder, "method 'onViewClicked'");
    viewFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutSelectPerson, "method 'onViewClicked'");
    viewSelectPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_review, "method 'onViewClicked'");
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewListActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTitleLayout = null;
    target.newListEt = null;
    target.delListIv = null;
    target.selectedListIconIv = null;
    target.selectedListBlTv = null;
    target.mGroupSelectPerson = null;
    target.mTxtSelectPersonNum = null;
    target.mGroupSelectReview = null;
    target.mTxtReviewNextTime = null;

    // Removing each listener releases its reference to the activity before the view references are
    // dropped.
    viewDelList.setOnClickListener(null);
    viewDelList = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewFolder.setOnClickListener(null);
    viewFolder = null;
    viewSelectPerson.setOnClickListener(null);
    viewSelectPerson = null;
    viewReview.setOnClickListener(null);
    viewReview = null;

    // Runs last so the base class can clear its own bindings.
    super.unbind();
  }
}
