/*
 * Connects BuyVIPActivity to its inflated layout. The constructor looks up each required view by
 * id, checks its type and stores most of them on the activity. It attaches debouncing listeners to
 * the buy label and the close icon, both of which forward to the activity's onClick. unbind clears
 * every stored field, detaches both listeners and then calls the base unbind; a second call
 * throws.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class BuyVIPActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BuyVIPActivity target;

    /**
     * The buy and close views are kept only so unbind can remove their listeners.
     */
    public View viewTotalprice;
    public View viewClose;
    @UiThread
    public BuyVIPActivity_ViewBinding(final BuyVIPActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the type differs, so these ids
        // must exist in the layout even when the result is only kept locally.
        RelativeLayout mTopGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'mTopGroup'", RelativeLayout.class);
        target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.vpDesc, "field 'mViewPager2'", RecyclerView.class);
        TextView txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mTxtDescTitle = Utils.findRequiredViewAsType(source, R.id.txtDescTitle, "field 'mTxtDescTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mCompareRecycler = Utils.findRequiredViewAsType(source, R.id.vipCompareRecycler, "field 'mCompareRecycler'", RecyclerView.class);
        // A single lookup serves both the field and the click handler. castView then checks that
        // the view is a TextView, and the description string names both uses in any error.
        View txtTotalpriceView = Utils.findRequiredView(source, R.id.txtTotalprice, "field 'mTxtTotalprice' and method 'onClick'");
        target.mTxtTotalprice = Utils.castView(txtTotalpriceView, R.id.txtTotalprice, "field 'mTxtTotalprice'", TextView.class);
        viewTotalprice = txtTotalpriceView;
        // The debouncing listener drops taps that follow another tap too quickly, which keeps one
        // tap from creating two orders.
        txtTotalpriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.sendGiftBg = Utils.findRequiredViewAsType(source, R.id.sendGiftBg, "field 'sendGiftBg'", ImageView.class);
        target.mTxtGiftTitle = Utils.findRequiredViewAsType(source, R.id.txtGiftTitle, "field 'mTxtGiftTitle'", TextView.class);
        target.mTxtGiftContent = Utils.findRequiredViewAsType(source, R.id.txtGiftContent, "field 'mTxtGiftContent'", TextView.class);
        target.mTxtAgree = Utils.findRequiredViewAsType(source, R.id.txtAgree, "field 'mTxtAgree'", TextView.class);

        View imgCloseView = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
        viewClose = imgCloseView;
        imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuyVIPActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager2 = null;
        target.mTxtDescTitle = null;
        target.mRecycler = null;
        target.mCompareRecycler = null;
        target.mTxtTotalprice = null;
        target.sendGiftBg = null;
        target.mTxtGiftTitle = null;
        target.mTxtGiftContent = null;
        target.mTxtAgree = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        viewTotalprice.setOnClickListener(null);
        viewTotalprice = null;

        viewClose.setOnClickListener(null);
        viewClose = null;

        super.unbind();
    }
}
