/*
 * Binds the settings screen's views from a source view hierarchy into SettingActivity's fields and
 * sends clicks on eleven of them to the activity's single onClick(View), so the activity must tell
 * them apart by view id. The constructor runs once per bind. It hands target and source to the
 * base binding, then looks up each view, checks its type, stores it on the target and, for
 * clickable views, keeps a reference here. unbind() undoes this and may run only once per
 * instance; after it, every field set in this class and every listener attached here is cleared.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; non-null from construction until unbind(), which uses null to mean the
     * bindings are already cleared.
     */
    public SettingActivity target;
    /**
     * Clickable views are held here, one per listener, so unbind() can detach each listener later,
     * including for views the activity itself never stores.
     */
    public View view2131298424;
    public View view2131298425;
    public View view2131298417;
    public View view2131298461;
    public View view2131298462;
    public View view2131298456;
    public View view2131298459;
    public View view2131298465;
    public View view2131298420;
    public View view2131298457;
    public View view2131298410;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base binding gets the same target and source and runs before any lookup below.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with this description in its message if the id is absent from
        // source, so a layout without this view stops the bind here instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.img_user_head, "field 'mImgUserHead' and method 'onClick'");
        // castView throws unless the found view is an ImageView; the same object then serves both
        // as the field and as the click source.
        target.mImgUserHead = Utils.castView(view, R.id.img_user_head, "field 'mImgUserHead'", ImageView.class);
        view2131298424 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
        // activity; all eleven listeners in this constructor call the same onClick, passing the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user_vip_state, "field 'mImgUserVipState' and method 'onClick'");
        target.mImgUserVipState = Utils.castView(view, R.id.img_user_vip_state, "field 'mImgUserVipState'", ImageView.class);
        view2131298425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user_go_buy, "field 'mImgUserGoBuy' and method 'onClick'");
        // Only the type is checked here; the activity keeps no field for this view
        Utils.castView(view, R.id.img_user_go_buy, "field 'mImgUserGoBuy'", ImageView.class);
        view2131298417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call and needs no View field here, because unbind() only has to null
        // the target field.
        target.mImgCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'mImgCompanyLogo'", ImageView.class);
        target.mTxtBuyTitle = Utils.findRequiredViewAsType(source, R.id.txt_buy_title, "field 'mTxtBuyTitle'", TextView.class);
        target.mTxtBuyDesc = Utils.findRequiredViewAsType(source, R.id.txt_buy_desc, "field 'mTxtBuyDesc'", TextView.class);
        target.mGroupXf = Utils.findRequiredViewAsType(source, R.id.group_xf, "field 'mGroupXf'", Group.class);
        target.mTxtXfCount = Utils.findRequiredViewAsType(source, R.id.txt_xf_count, "field 'mTxtXfCount'", TextView.class);
        target.mTxtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mTxtCompanyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_user_nike_name, "field 'mTxtUserNikeName' and method 'onClick'");
        target.mTxtUserNikeName = Utils.castView(view, R.id.txt_user_nike_name, "field 'mTxtUserNikeName'", TextView.class);
        view2131298461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_user_vip_date, "field 'mTxtUserVipDate' and method 'onClick'");
        target.mTxtUserVipDate = Utils.castView(view, R.id.txt_user_vip_date, "field 'mTxtUserVipDate'", TextView.class);
        view2131298462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // None of these lookups depends on an earlier one, so reordering them changes only which
        // missing or mistyped view is reported first.
        target.mRecyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'mRecyclerTop'", RecyclerView.class);
        target.mRecyclerTool = Utils.findRequiredViewAsType(source, R.id.recycler_tool, "field 'mRecyclerTool'", RecyclerView.class);
        target.mRecyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'mRecyclerService'", RecyclerView.class);
        target.mRecyclerOtherApp = Utils.findRequiredViewAsType(source, R.id.recycler_other_app, "field 'mRecyclerOtherApp'", RecyclerView.class);
        target.mGroupOtherApp = Utils.findRequiredViewAsType(source, R.id.group_other_app, "field 'mGroupOtherApp'", Group.class);
        target.mGroupLifeSellAndQuickSend = Utils.findRequiredViewAsType(source, R.id.group_life_sell_and_quick_send, "field 'mGroupLifeSellAndQuickSend'", Group.class);
        target.mGroupQuickSend = Utils.findRequiredViewAsType(source, R.id.group_quick_send, "field 'mGroupQuickSend'", Group.class);
        // These six views are bound for clicks only. The activity keeps no field for them,
        // so the View fields here are the only references this class holds.
        view = Utils.findRequiredView(source, R.id.group_buy_vip, "method 'onClick'");
        view2131298456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sell_lifelong_vip, "method 'onClick'");
        view2131298459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_log_out, "method 'onClick'");
        view2131298465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_shared_notice, "method 'onClick'");
        view2131298420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_quick_send, "method 'onClick'");
        view2131298457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_invite_friend, "method 'onClick'");
        view2131298410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before it is cleared, so the rest of the method still
        // reaches the activity after this.target becomes null.
        SettingActivity target = this.target;
        // A second unbind() on the same instance fails here instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views; code in the activity that reads
        // these fields after unbind sees null.
        target.mImgUserHead = null;
        target.mImgUserVipState = null;
        target.mImgCompanyLogo = null;
        target.mTxtBuyTitle = null;
        target.mTxtBuyDesc = null;
        target.mGroupXf = null;
        target.mTxtXfCount = null;
        target.mTxtCompanyName = null;
        target.mTxtUserNikeName = null;
        target.mTxtUserVipDate = null;
        target.mRecyclerTop = null;
        target.mRecyclerTool = null;
        target.mRecyclerService = null;
        target.mRecyclerOtherApp = null;
        target.mGroupOtherApp = null;
        target.mGroupLifeSellAndQuickSend = null;
        target.mGroupQuickSend = null;

        // Each listener is removed before its field is nulled. The anonymous listeners capture the
        // target, so leaving them on the views would keep the activity reachable from the view
        // tree.
        view2131298424.setOnClickListener(null);
        view2131298424 = null;
        view2131298425.setOnClickListener(null);
        view2131298425 = null;
        view2131298417.setOnClickListener(null);
        view2131298417 = null;
        view2131298461.setOnClickListener(null);
        view2131298461 = null;
        view2131298462.setOnClickListener(null);
        view2131298462 = null;
        view2131298456.setOnClickListener(null);
        view2131298456 = null;
        view2131298459.setOnClickListener(null);
        view2131298459 = null;
        view2131298465.setOnClickListener(null);
        view2131298465 = null;
        view2131298420.setOnClickListener(null);
        view2131298420 = null;
        view2131298457.setOnClickListener(null);
        view2131298457 = null;
        view2131298410.setOnClickListener(null);
        view2131298410 = null;

        // The base binding's unbind runs last, after this class's own references are gone.
        super.unbind();
    }
}
