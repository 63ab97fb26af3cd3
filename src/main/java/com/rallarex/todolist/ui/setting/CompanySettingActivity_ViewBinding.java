/*
 * Connects CompanySettingActivity to its layout. The constructor finds each required view, stores
 * nine of them in the activity's fields, and gives five views a debouncing listener that forwards
 * to the activity's onClick. Two of those five, hTxtFinish and ivDelLogo, are also stored as
 * fields. unbind clears the fields, detaches the five listeners and then releases the base
 * binding; calling it twice throws.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CompanySettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CompanySettingActivity target;

  /**
   * target1 to target5 keep the five clickable views so that unbind can detach their listeners.
   */
  public View target1;

  public View target2;

  public View target3;

  public View target4;

  public View target5;

  @UiThread
  public CompanySettingActivity_ViewBinding(final CompanySettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is only looked up; the activity keeps no field for it
    LinearLayout linearNoShared = Utils.findRequiredViewAsType(source, R.id.m_linear_no_shared, "field 'mLinearNoShared'", LinearLayout.class);
    // Each lookup throws an exception that names the field if the id is missing or has the wrong
    // type, so a layout mismatch fails when the screen binds.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.m_edt_company_name, "field 'mEdtCompanyName'", EditText.class);
    target.mImgCompanyLogo = Utils.findRequiredViewAsType(source, R.id.m_img_company_logo, "field 'mImgCompanyLogo'", ImageView.class);
    target.tvCompanyVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_vip_info, "field 'tvCompanyVipInfo'", TextView.class);
    target.hTxtContent = Utils.findRequiredViewAsType(source, R.id.h_txt_content, "field 'hTxtContent'", TextView.class);
    // The finish view is found once, cast to TextView for the field, and given the click listener
    // on that same instance.
    view = Utils.findRequiredView(source, R.id.h_txt_finish, "field 'hTxtFinish' and method 'onClick'");
    target.hTxtFinish = Utils.castView(view, R.id.h_txt_finish, "field 'hTxtFinish'", TextView.class);
    target1 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // dispatched, so a double tap commits or opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_logo, "field 'ivDelLogo' and method 'onClick'");
    target.ivDelLogo = Utils.castView(view, R.id.iv_del_logo, "field 'ivDelLogo'", ImageView.class);
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupNoLogo = Utils.findRequiredViewAsType(source, R.id.m_group_no_logo, "field 'mGroupNoLogo'", Group.class);
    target.mGroupLogo = Utils.findRequiredViewAsType(source, R.id.m_group_logo, "field 'mGroupLogo'", Group.class);
    // The upload area gets only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.m_group_upload, "method 'onClick'");
    target3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_txt_buy_file_size, "method 'onClick'");
    target4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_txt_refresh, "method 'onClick'");
    target5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySettingActivity target = this.target;
    // Once target is null, a repeated unbind throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEdtCompanyName = null;
    target.mImgCompanyLogo = null;
    target.tvCompanyVipInfo = null;
    target.hTxtContent = null;
    target.hTxtFinish = null;
    target.ivDelLogo = null;
    target.mGroupNoLogo = null;
    target.mGroupLogo = null;

    // Detaching all five listeners stops a late click from reaching an activity whose fields are
    // now null.
    target1.setOnClickListener(null);
    target1 = null;
    target2.setOnClickListener(null);
    target2 = null;
    target3.setOnClickListener(null);
    target3 = null;
    target4.setOnClickListener(null);
    target4 = null;
    target5.setOnClickListener(null);
    target5 = null;

    super.unbind();
  }
}
