package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import app.common.JointSaleDialog;
import com.rallarex.todolist.ui.activity.AnniversaryActivity;
import com.rallarex.todolist.ui.activity.JointSaleActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.promotion.ApplyCashActivity;
import com.rallarex.todolist.ui.promotion.IdentityAuthenticationActivity;
import com.rallarex.todolist.ui.promotion.IncomeListActivity;
import org.robolectric.shadows.ShadowToast;
import com.rallarex.todolist.ui.promotion.MakeMoneyActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.SpellGroupActivity;
import com.rallarex.todolist.model.SettingItemModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Promotion: the entry the server's switch allows, earnings, and the identity check. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800007020");
    }

    @After
    public void stop() {
        user.stop();
    }

    /** Home, then its settings (the left icon), and the position of this service there or -1. */
    private int service(SettingActivity settings, String title) {
        for (int i = 0; i < settings.serviceAdapter.getData().size(); i++) {
            if (title.equals(((SettingItemModel) settings.serviceAdapter.getData().get(i)).getItemTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row at this adapter position, as the screen lays it out. */
    private static void tapRow(RecyclerView list, int position) {
        SignedIn.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        SignedIn.idle();
    }

    private SettingActivity settings() throws Exception {
        HomeActivity home = user.home();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start left behind
        }
        Thread.sleep(500); // the app takes one tap in 500 ms (AppUtils.isClickAllowed, by the wall clock)
        home.findViewById(R.id.htilt_left_icon).performClick();
        return SignedIn.next(home, SettingActivity.class);
    }

    @Test
    public void withoutTheServersSwitchThereIsNoPromotionEntry() throws Exception {
        assertEquals(-1, service(settings(), "推广赚钱"));
    }

    @Test
    public void thePromotionEntryOpensTheUsersEarnings() throws Exception {
        user.server.setFlag(user.mobile, "share_status_new", true);
        SettingActivity settings = settings();
        int entry = service(settings, "推广赚钱");
        assertTrue(entry >= 0);
        Thread.sleep(500);
        tapRow(settings.mRecyclerService, entry);
        MakeMoneyActivity earnings = SignedIn.next(settings, MakeMoneyActivity.class);
        assertTrue(SignedIn.waitFor(() -> "User 7020".equals(((TextView) earnings.findViewById(R.id.name)).getText().toString())));
        assertEquals("0", ((TextView) earnings.findViewById(R.id.total_cash)).getText().toString());
        // Nothing earned: no cash-out.
        assertEquals(View.GONE, earnings.findViewById(R.id.apply_take_cash).getVisibility());
        // The answer ends the dim that the screen showed, and the first finger on 收益明细 opens it.
        assertFalse(earnings.loadingDialog.isShowing());
        SettingsTest.tap(topRoot(earnings), earnings.findViewById(R.id.income_list));
        SignedIn.next(earnings, IncomeListActivity.class);
    }

    /**
     * The root of the screen's topmost window, which a finger reaches first: a dialog it shows lies
     * over its own window (by window type, though onResume adds it first), else its own.
     */
    private static View topRoot(Activity screen) {
        View top = null;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (params.token == screen.getWindow().getAttributes().token
                    && (top == null || params.type >= ((WindowManager.LayoutParams) top.getLayoutParams()).type)) {
                top = root;
            }
        }
        return top;
    }

    @Test
    public void aCashOutAsksForTheIdentityAndIsRefusedWithNothingEarned() throws Exception {
        HomeActivity home = user.home();
        // As the earnings screen opens it where there is something to cash out.
        ApplyCashActivity cash = SignedIn.open(new Intent(home, ApplyCashActivity.class), ApplyCashActivity.class);
        assertTrue(SignedIn.waitFor(() -> cash.getCashDetail() != null));
        SignedIn.idle();
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_goto_identity_authentication).getVisibility());

        cash.findViewById(R.id.tv_goto_identity_authentication).performClick();
        IdentityAuthenticationActivity identity = SignedIn.next(cash, IdentityAuthenticationActivity.class);
        View submit = identity.findViewById(R.id.bt_submit);
        ((EditText) identity.findViewById(R.id.et_name)).setText("Li Lei");
        assertFalse(submit.isClickable());
        ((EditText) identity.findViewById(R.id.et_id_number)).setText("110101199003070011");
        assertTrue(submit.isClickable());
        submit.performClick();
        assertTrue(SignedIn.waitFor(identity::isFinishing));

        ApplyCashActivity again = SignedIn.open(new Intent(home, ApplyCashActivity.class), ApplyCashActivity.class);
        assertTrue(SignedIn.waitFor(() -> again.findViewById(R.id.tv_already_identity_authentication).getVisibility() == View.VISIBLE));
        ((EditText) again.findViewById(R.id.et_amount)).setText("10");
        again.findViewById(R.id.bt_apply_cash).performClick();
        assertTrue(SignedIn.waitFor(() -> "There is nothing to withdraw".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theTeamBuyScreenOpensWithNoTeamUnderWay() throws Exception {
        HomeActivity home = user.home();
        SpellGroupActivity spell = SignedIn.open(new Intent(home, SpellGroupActivity.class), SpellGroupActivity.class);
        // This server has no team under way: the screen shows the (empty) list and no current team.
        assertTrue(SignedIn.waitFor(spell.mNoticeView::isFlipping));
        assertEquals(0, spell.spellGroupAdapter.getData().size());
        assertEquals("", spell.mTxtCurrentteam.getText().toString());
        assertFalse(spell.isFinishing());
    }

    @Test
    public void theAnniversaryScreenClosesOnBack() throws Exception {
        HomeActivity home = user.home();
        AnniversaryActivity anniversary = SignedIn.open(new Intent(home, AnniversaryActivity.class), AnniversaryActivity.class);
        anniversary.findViewById(R.id.back).performClick();
        assertTrue(anniversary.isFinishing());
    }

    @Test
    public void theJointSaleShowsItsPricesAndABuyIsRefusedUnpaid() throws Exception {
        HomeActivity home = user.home();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start left behind
        }
        // Home offers the sale with this dialog where the user's info says ac_pro, once a day by a
        // stored time that its daily upload (HomeActivity.java:450) has set first; shown as home does.
        JointSaleDialog offer = new JointSaleDialog(home);
        offer.show();
        assertEquals(android.graphics.Color.WHITE, SignedIn.fill(offer)); // its words on white, not on the dimmed screen
        offer.findViewById(R.id.ok).performClick();
        JointSaleActivity sale = SignedIn.next(home, JointSaleActivity.class);
        assertTrue(SignedIn.waitFor(() -> "298".equals(sale.mTxtBigGiftPrice.getText().toString())));
        assertEquals("150", sale.mTxtGroupPrice.getText().toString());
        assertEquals(3, sale.aloneGoodsAdapter.getData().size());

        // A single item's buy button starts an order, which this server refuses.
        ClockInTest.shownRow(sale.mRecyclerAlone, 0).findViewById(R.id.txtBuy).performClick();
        assertTrue(SignedIn.waitFor(() -> "Not paid: payment is not available on this server".equals(ShadowToast.getTextOfLatestToast())));
    }
}
