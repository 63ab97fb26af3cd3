/*
 * Connects JointSaleActivity's fields to views in a given layout and routes four clicks to its
 * onClick. The constructor finds each required view by id, assigns it to the matching field and,
 * for clickable views, stores the view and attaches a debouncing listener. unbind reverses this:
 * it clears the fields and listeners, and then the base bindings. It can run only once per
 * instance.
 */
package com.rallarex.todolist.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class JointSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public JointSaleActivity target13;

  /**
   * Views with click listeners are kept so unbind can detach them later.
   */
  public View id_txt_appointment;

  public View id_img_share;

  public View id_txt_big_gift_buy;

  public View id_txt_group_buy;

  @UiThread
  public JointSaleActivity_ViewBinding(JointSaleActivity target, View source) {
    super(target, source);

    this.target13 = target;

    View view;
    target.mTxtActivityDate = Utils.findRequiredViewAsType(source, R.id.txt_activity_date, "field 'mTxtActivityDate'", TextView.class);
    target.mTxtBigGiftTitle = Utils.findRequiredViewAsType(source, R.id.txt_big_gift_title, "field 'mTxtBigGiftTitle'", TextView.class);
    target.mTxtBigGiftPrice = Utils.findRequiredViewAsType(source, R.id.txt_big_gift_price, "field 'mTxtBigGiftPrice'", TextView.class);
    target.mTxtBigGiftOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_big_gift_old_price, "field 'mTxtBigGiftOldPrice'", TextView.class);
    target.mRGGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRGGroup'", RadioGroup.class);
    target.mRBCt = Utils.findRequiredViewAsType(source, R.id.rb_ct, "field 'mRBCt'", RadioButton.class);
    target.mRBCr = Utils.findRequiredViewAsType(source, R.id.rb_cr, "field 'mRBCr'", RadioButton.class);
    target.mRBTr = Utils.findRequiredViewAsType(source, R.id.rb_tr, "field 'mRBTr'", RadioButton.class);
    target.mTxtGroupPrice = Utils.findRequiredViewAsType(source, R.id.txt_group_price, "field 'mTxtGroupPrice'", TextView.class);
    target.mTxtGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_group_old_price, "field 'mTxtGroupOldPrice'", TextView.class);
    target.mRecyclerAlone = Utils.findRequiredViewAsType(source, R.id.recycler_alone, "field 'mRecyclerAlone'", RecyclerView.class);
    // txt_appointment is both a field and a click source, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_appointment, "field 'mTxtAppointment' and method 'onClick'");
    target.mTxtAppointment = Utils.castView(view, R.id.txt_appointment, "field 'mTxtAppointment'", TextView.class);
    id_txt_appointment = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_share has no field, only a click handler, so the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    id_img_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_big_gift_buy, "method 'onClick'");
    id_txt_big_gift_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group_buy, "method 'onClick'");
    id_txt_group_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JointSaleActivity target = this.target13;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target13 = null;

    target.mTxtActivityDate = null;
    target.mTxtBigGiftTitle = null;
    target.mTxtBigGiftPrice = null;
    target.mTxtBigGiftOldPrice = null;
    target.mRGGroup = null;
    target.mRBCt = null;
    target.mRBCr = null;
    target.mRBTr = null;
    target.mTxtGroupPrice = null;
    target.mTxtGroupOldPrice = null;
    target.mRecyclerAlone = null;
    target.mTxtAppointment = null;

    // Removing the listeners drops their references to the activity.
    id_txt_appointment.setOnClickListener(null);
    id_txt_appointment = null;
    id_img_share.setOnClickListener(null);
    id_img_share = null;
    id_txt_big_gift_buy.setOnClickListener(null);
    id_txt_big_gift_buy = null;
    id_txt_group_buy.setOnClickListener(null);
    id_txt_group_buy = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
