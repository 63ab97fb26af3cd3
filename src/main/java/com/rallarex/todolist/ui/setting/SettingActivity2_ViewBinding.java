/*
 * Connects SettingActivity2 to its inflated layout. The constructor looks up each bound view by
 * id, stores it in the activity's field, and gives every click target a debouncing listener that
 * forwards to SettingActivity2.onClick. unbind undoes this: it clears the activity's view fields,
 * removes each listener, drops its own view references and then lets the base binding finish.
 * Views that are both a field and a click target are looked up once and cast. Click-only views are
 * kept solely in this class so their listeners can be removed later.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

/**
 * Extends the base activity binding, so the base binds its own views in the super constructor
 * first and is unbound last.
 */
public class SettingActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public SettingActivity2 target;

  public View mViewUserGoBuy;
  public View mViewLifelong;
  public View mViewQuickSend;
  public View mViewShareMoney;
  public View mViewGift;
  public View mViewCompany;
  public View mViewSharedNotice;
  public View mViewUserInfo;
  public View mViewCompanyBuy;
  public View mViewPasswordLock;
  public View mViewAction;
  public View mViewPhoneNotice;
  public View mViewCdKey;
  public View mViewHomeShow;
  public View mViewAbout;
  public View mViewFeedback;
  public View mViewManual;
  public View mViewNoticeSetting;
  public View mViewQuickSendPage;
  public View mViewTheme;
  public View mViewClearShortcuts;

  @UiThread
  public SettingActivity2_ViewBinding(SettingActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type. A layout change that breaks a binding
    // therefore fails at bind time, not on first use.
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'mImgUserHead'", ImageView.class);
    target.mImgUserVipState = Utils.findRequiredViewAsType(source, R.id.img_user_vip_state, "field 'mImgUserVipState'", ImageView.class);
    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same View object gets the field and the listener. The description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_user_goBuy, "field 'mImgUserGoBuy' and method 'onClick'");
    target.mImgUserGoBuy = Utils.castView(view, R.id.img_user_goBuy, "field 'mImgUserGoBuy'", ImageView.class);
    mViewUserGoBuy = view;
    // DebouncingOnClickListener drops clicks on debounced views until the main thread re-enables
    // them on its next pass, so a quick double tap reaches onClick once. doClick passes the tapped
    // view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.mImgCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'mImgCompanyLogo'", ImageView.class);
    target.mTxtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mTxtCompanyName'", TextView.class);
    target.mTxtUserNikeName = Utils.findRequiredViewAsType(source, R.id.txt_user_nikeName, "field 'mTxtUserNikeName'", TextView.class);
    target.mTxtUserVipDate = Utils.findRequiredViewAsType(source, R.id.txt_user_vip_date, "field 'mTxtUserVipDate'", TextView.class);
    target.groupBuyCompany = Utils.findRequiredViewAsType(source, R.id.group_buy_company, "field 'groupBuyCompany'", Group.class);
    // The lifelong, quick send, share money, gift and company rows repeat the find, cast, store
    // and listen steps. refreshUserInfo toggles their visibility, and a row set to GONE receives
    // no taps.
    view = Utils.findRequiredView(source, R.id.linear_lifelong, "field 'mLinearLifelong' and method 'onClick'");
    target.mLinearLifelong = Utils.castView(view, R.id.linear_lifelong, "field 'mLinearLifelong'", LinearLayout.class);
    mViewLifelong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_quick_send, "field 'mLinearQuickSend' and method 'onClick'");
    target.mLinearQuickSend = Utils.castView(view, R.id.linear_quick_send, "field 'mLinearQuickSend'", LinearLayout.class);
    mViewQuickSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_shareMoney, "field 'mLinearShareMoney' and method 'onClick'");
    target.mLinearShareMoney = Utils.castView(view, R.id.linear_shareMoney, "field 'mLinearShareMoney'", LinearLayout.class);
    mViewShareMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_gift, "field 'mLinearGift' and method 'onClick'");
    target.mLinearGift = Utils.castView(view, R.id.linear_gift, "field 'mLinearGift'", LinearLayout.class);
    mViewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // linear_company is visible only when getIsCompany() is 1, so this listener only sees taps
    // from company users.
    view = Utils.findRequiredView(source, R.id.linear_company, "field 'mLinearCompany' and method 'onClick'");
    target.mLinearCompany = Utils.castView(view, R.id.linear_company, "field 'mLinearCompany'", LinearLayout.class);
    mViewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The list, its group and the copy switch get no click binding here. initView2 sets the switch
    // listener and the adapter's item listener instead.
    target.mRecyclerOtherApp = Utils.findRequiredViewAsType(source, R.id.recycler_other_app, "field 'mRecyclerOtherApp'", RecyclerView.class);
    target.mGroupOtherApp = Utils.findRequiredViewAsType(source, R.id.group_other_app, "field 'mGroupOtherApp'", Group.class);
    target.mSwCopy = Utils.findRequiredViewAsType(source, R.id.sw_copy, "field 'mSwCopy'", Switch.class);
    // From here on the views have no activity field, so this class holds the only reference to
    // them, and the description names the method alone.
    view = Utils.findRequiredView(source, R.id.txt_shared_notice, "method 'onClick'");
    mViewSharedNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // In onClick, this row and several others also pass through AppUtils.isClickAllowed() on top
    // of this debounce.
    view = Utils.findRequiredView(source, R.id.txt_user_info_manage, "method 'onClick'");
    mViewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.txt_company_goby, "method 'onClick'");
    mViewCompanyBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_password_lock, "method 'onClick'");
    mViewPasswordLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_action, "method 'onClick'");
    mViewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_phone_notice, "method 'onClick'");
    mViewPhoneNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_cdKey, "method 'onClick'");
    mViewCdKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_home_show, "method 'onClick'");
    mViewHomeShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_about, "method 'onClick'");
    mViewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_feedback, "method 'onClick'");
    mViewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_manual, "method 'onClick'");
    mViewManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_notice_setting, "method 'onClick'");
    mViewNoticeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_quick_send_page, "method 'onClick'");
    mViewQuickSendPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.linear_theme, "method 'onClick'");
    mViewTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The clear-shortcuts row is wired the same way. Through onClick it sends a logout request, so
    // the debounce drops a second tap that arrives before the re-enable.
    view = Utils.findRequiredView(source, R.id.linear_clear_shortcuts, "method 'onClick'");
    mViewClearShortcuts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared before anything else, so a second call finds null and throws
    // instead of touching released views.
    SettingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the layout from the activity. From here on,
    // those fields are null for any code in the activity that still runs.
    target.mImgUserHead = null;
    target.mImgUserVipState = null;
    target.mImgUserGoBuy = null;
    target.mImgCompanyLogo = null;
    target.mTxtCompanyName = null;
    target.mTxtUserNikeName = null;
    target.mTxtUserVipDate = null;
    target.groupBuyCompany = null;
    target.mLinearLifelong = null;
    target.mLinearQuickSend = null;
    target.mLinearShareMoney = null;
    target.mLinearGift = null;
    target.mLinearCompany = null;
    target.mRecyclerOtherApp = null;
    target.mGroupOtherApp = null;
    target.mSwCopy = null;

    // Each listener is removed before its reference is dropped, because these fields are the only
    // handles this class has on the click-only views.
    mViewUserGoBuy.setOnClickListener(null);
    mViewUserGoBuy = null;
    mViewLifelong.setOnClickListener(null);
    mViewLifelong = null;
    mViewQuickSend.setOnClickListener(null);
    mViewQuickSend = null;
    mViewShareMoney.setOnClickListener(null);
    mViewShareMoney = null;
    mViewGift.setOnClickListener(null);
    mViewGift = null;
    mViewCompany.setOnClickListener(null);
    mViewCompany = null;
    mViewSharedNotice.setOnClickListener(null);
    mViewSharedNotice = null;
    mViewUserInfo.setOnClickListener(null);
    mViewUserInfo = null;
    mViewCompanyBuy.setOnClickListener(null);
    mViewCompanyBuy = null;
    mViewPasswordLock.setOnClickListener(null);
    mViewPasswordLock = null;
    mViewAction.setOnClickListener(null);
    mViewAction = null;
    mViewPhoneNotice.setOnClickListener(null);
    mViewPhoneNotice = null;
    mViewCdKey.setOnClickListener(null);
    mViewCdKey = null;
    mViewHomeShow.setOnClickListener(null);
    mViewHomeShow = null;
    mViewAbout.setOnClickListener(null);
    mViewAbout = null;
    mViewFeedback.setOnClickListener(null);
    mViewFeedback = null;
    mViewManual.setOnClickListener(null);
    mViewManual = null;
    mViewNoticeSetting.setOnClickListener(null);
    mViewNoticeSetting = null;
    mViewQuickSendPage.setOnClickListener(null);
    mViewQuickSendPage = null;
    mViewTheme.setOnClickListener(null);
    mViewTheme = null;
    mViewClearShortcuts.setOnClickListener(null);
    mViewClearShortcuts = null;

    // The base binding is unbound last, after this class's own views, the reverse of the order
    // used in the constructor.
    super.unbind();
  }
}
