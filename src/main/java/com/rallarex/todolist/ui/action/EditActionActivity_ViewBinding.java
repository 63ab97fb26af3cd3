/*
 * Connects the activity's fields to views from the inflated layout and routes eleven clickable
 * views to its onClick. The constructor looks up each view by id and casts it to the field's type.
 * For clickable ones it keeps the View in a field and installs a debounced listener, and
 * saveLayout gets only a listener with no activity field. unbind reverses this: it nulls the
 * activity's view fields, detaches every listener and then lets the base class unbind, so it may
 * be called only once.
 */
package com.rallarex.todolist.ui.action;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.MyFlowLayout;

public class EditActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * released.
   */
  public EditActionActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  public View viewImgTitleDelete;

  public View viewTxtDate;

  public View viewImgDateDelete;

  public View viewLabelView;

  public View viewImgLabelDelete;

  public View viewTxtListing;

  public View viewImgListingDelete;

  public View viewTxtCalendar;

  public View viewImgCalendarDelete;

  public View viewTxtDelete;

  public View viewSave;

  @UiThread
  public EditActionActivity_ViewBinding(final EditActionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.mEdtTitle, "field 'mEdtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mImgTitleDelete, "field 'mImgTitleDelete' and method 'onClick'");
    target.mImgTitleDelete = Utils.castView(view, R.id.mImgTitleDelete, "field 'mImgTitleDelete'", ImageView.class);
    viewImgTitleDelete = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once. Every listener forwards the clicked View to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgDate = Utils.findRequiredViewAsType(source, R.id.mImgDate, "field 'mImgDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTxtDate, "field 'mTxtDate' and method 'onClick'");
    target.mTxtDate = Utils.castView(view, R.id.mTxtDate, "field 'mTxtDate'", TextView.class);
    viewTxtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgDateDelete, "field 'mImgDateDelete' and method 'onClick'");
    target.mImgDateDelete = Utils.castView(view, R.id.mImgDateDelete, "field 'mImgDateDelete'", ImageView.class);
    viewImgDateDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgLabel = Utils.findRequiredViewAsType(source, R.id.mImgLabel, "field 'mImgLabel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLabelView, "field 'mLabelView' and method 'onClick'");
    target.mLabelView = Utils.castView(view, R.id.mLabelView, "field 'mLabelView'", MyFlowLayout.class);
    viewLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgLabelDelete, "field 'mImgLabelDelete' and method 'onClick'");
    target.mImgLabelDelete = Utils.castView(view, R.id.mImgLabelDelete, "field 'mImgLabelDelete'", ImageView.class);
    viewImgLabelDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgListing = Utils.findRequiredViewAsType(source, R.id.mImgListing, "field 'mImgListing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTxtListing, "field 'mTxtListing' and method 'onClick'");
    target.mTxtListing = Utils.castView(view, R.id.mTxtListing, "field 'mTxtListing'", TextView.class);
    viewTxtListing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgListingDelete, "field 'mImgListingDelete' and method 'onClick'");
    target.mImgListingDelete = Utils.castView(view, R.id.mImgListingDelete, "field 'mImgListingDelete'", ImageView.class);
    viewImgListingDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgCalendar = Utils.findRequiredViewAsType(source, R.id.mImgCalendar, "field 'mImgCalendar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTxtCalendar, "field 'mTxtCalendar' and method 'onClick'");
    target.mTxtCalendar = Utils.castView(view, R.id.mTxtCalendar, "field 'mTxtCalendar'", TextView.class);
    viewTxtCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgCalendarDelete, "field 'mImgCalendarDelete' and method 'onClick'");
    target.mImgCalendarDelete = Utils.castView(view, R.id.mImgCalendarDelete, "field 'mImgCalendarDelete'", ImageView.class);
    viewImgCalendarDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitchFinish = Utils.findRequiredViewAsType(source, R.id.mSwitchFinish, "field 'mSwitchFinish'", Switch.class);
    view = Utils.findRequiredView(source, R.id.mTxtDelete, "field 'mTxtDelete' and method 'onClick'");
    target.mTxtDelete = Utils.castView(view, R.id.mTxtDelete, "field 'mTxtDelete'", TextView.class);
    viewTxtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // saveLayout has no field on the activity, so only its View and listener are kept.
    view = Utils.findRequiredView(source, R.id.saveLayout, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it stops holding the released layout through them.
    target.mEdtTitle = null;
    target.mImgTitleDelete = null;
    target.mImgDate = null;
    target.mTxtDate = null;
    target.mImgDateDelete = null;
    target.mImgLabel = null;
    target.mLabelView = null;
    target.mImgLabelDelete = null;
    target.mImgListing = null;
    target.mTxtListing = null;
    target.mImgListingDelete = null;
    target.mImgCalendar = null;
    target.mTxtCalendar = null;
    target.mImgCalendarDelete = null;
    target.mSwitchFinish = null;
    target.mTxtDelete = null;

    // Each stored view loses its listener, which would otherwise keep this binding and the
    // activity reachable from the view.
    viewImgTitleDelete.setOnClickListener(null);
    viewImgTitleDelete = null;
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewImgDateDelete.setOnClickListener(null);
    viewImgDateDelete = null;
    viewLabelView.setOnClickListener(null);
    viewLabelView = null;
    viewImgLabelDelete.setOnClickListener(null);
    viewImgLabelDelete = null;
    viewTxtListing.setOnClickListener(null);
    viewTxtListing = null;
    viewImgListingDelete.setOnClickListener(null);
    viewImgListingDelete = null;
    viewTxtCalendar.setOnClickListener(null);
    viewTxtCalendar = null;
    viewImgCalendarDelete.setOnClickListener(null);
    viewImgCalendarDelete = null;
    viewTxtDelete.setOnClickListener(null);
    viewTxtDelete = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // The base class releases its own bindings last, after this class's fields are cleared.
    super.unbind();
  }
}
