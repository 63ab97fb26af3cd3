package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.model.SettingItemModel;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.SettingHomeShowActivity;
import com.rallarex.todolist.ui.setting.ThemeChangeActivity;
import com.rallarex.todolist.ui.setting.adapter.SettingItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import skin.support.SkinCompatManager;

/** Settings: appearance (skin, font size) behind its VIP check, home items, personalization; export; AI lists. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        AccountTest.enableClicks();
        // The skin manager (a static) follows the activities of the application that set it up;
        // each test has an application of its own.
        java.lang.reflect.Field skins = SkinCompatManager.class.getDeclaredField("sInstance");
        skins.setAccessible(true);
        skins.set(null, null);
        user = SignedIn.start("13800006010");
    }

    @After
    public void stop() {
        user.stop();
    }

    /** Empties the queue of started screens. */
    private static void forgetStarted() {
        while (shadowOf(MyApplication.instance).getNextStartedActivity() != null) {
        }
    }

    private SettingActivity openSettings() throws Exception {
        HomeActivity home = user.home();
        forgetStarted();
        app.util.AppUtils.lastClickTime = 0;
        home.findViewById(R.id.htilt_left_icon).performClick();
        SettingActivity settings = AccountTest.openNext(home, SettingActivity.class);
        SignedIn.waitFor(() -> settings.topAdapter.getData().size() > 0);
        return settings;
    }

    /** Taps the settings item with this title, in whichever of the three grids holds it. */
    private static void tapItem(SettingActivity settings, String title) {
        app.util.AppUtils.lastClickTime = 0;
        for (RecyclerView grid : new RecyclerView[]{settings.mRecyclerTop, settings.mRecyclerTool, settings.mRecyclerService}) {
            SettingItemAdapter adapter = (SettingItemAdapter) grid.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (title.equals(((SettingItemModel) adapter.getData().get(i)).getItemTitle())) {
                    grid.measure(0, 0);
                    grid.layout(0, 0, 1080, 4000);
                    RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                    assertNotNull(title, holder);
                    holder.itemView.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("No settings item " + title);
    }

    @Test
    public void appearanceShowsTheOfferToAnUnpaidUser() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "外观");
        Intent offer = SignedIn.waitForNext(settings);
        assertEquals(BuyVIPActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("theme", AppPrefs.getAppTheme());
    }

    private ThemeChangeActivity openAppearanceAsPaidUser() throws Exception {
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        SettingActivity settings = openSettings();
        // Settings asks the server for the user again as it comes up; the member state comes with it.
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getUserVipState() == 1));
        tapItem(settings, "外观");
        ThemeChangeActivity theme = AccountTest.openNext(settings, ThemeChangeActivity.class);
        layOut(theme.mRecyclerTheme);
        return theme;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    private static int headerColour(ThemeChangeActivity theme) {
        TextView header = theme.mRecyclerTheme.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle);
        assertEquals("纯色主题", header.getText().toString());
        return header.getCurrentTextColor();
    }

    @Test
    public void chosenSkinRecoloursTheScreenAndIsKept() throws Exception {
        ThemeChangeActivity theme = openAppearanceAsPaidUser();
        assertEquals(Color.parseColor("#4A90E2"), headerColour(theme));
        // Position 2 is the first colour after the header and the default: "theme1".
        theme.mRecyclerTheme.findViewHolderForAdapterPosition(2).itemView.performClick();
        SignedIn.idle();
        assertEquals("theme1", AppPrefs.getAppTheme());
        assertEquals(Color.parseColor("#ADB8FD"), headerColour(theme));

        // The next start of home loads the kept skin.
        SkinCompatManager.getInstance().restoreDefaultTheme();
        user.home();
        assertEquals("theme1", SkinCompatManager.getInstance().getCurSkinName());
    }

    @Test
    public void defaultSkinRestoresTheColours() throws Exception {
        ThemeChangeActivity theme = openAppearanceAsPaidUser();
        theme.mRecyclerTheme.findViewHolderForAdapterPosition(3).itemView.performClick();
        SignedIn.idle();
        assertEquals("theme2", AppPrefs.getAppTheme());
        assertEquals(Color.parseColor("#FF87AB"), headerColour(theme));
        theme.mRecyclerTheme.findViewHolderForAdapterPosition(1).itemView.performClick();
        SignedIn.idle();
        assertEquals("theme", AppPrefs.getAppTheme());
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(Color.parseColor("#4A90E2"), headerColour(theme));
    }

    /** The fixed block (inbox, nearby, ...) at the top of home in list mode. */
    private static HomeDragAdapter.FixedHolder homeFixedBlock(HomeActivity home) {
        assertNotNull(home.listFragment);
        RecyclerView list = home.listFragment.recyclerView;
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof HomeDragAdapter.FixedHolder) {
                return (HomeDragAdapter.FixedHolder) holder;
            }
        }
        throw new AssertionError("No fixed block in the home list");
    }

    private SettingHomeShowActivity openHomeItems(SettingActivity settings) throws Exception {
        tapItem(settings, "首页视图");
        return AccountTest.openNext(settings, SettingHomeShowActivity.class);
    }

    @Test
    public void homeItemsTurnedOffAreHiddenOnHome() throws Exception {
        SettingHomeShowActivity items = openHomeItems(openSettings());
        items.findViewById(R.id.img_show_list).performClick();
        items.mSwNearby.setChecked(false);
        SignedIn.idle();
        assertEquals(1, AppPrefs.getHomeShowType());

        HomeDragAdapter.FixedHolder block = homeFixedBlock(user.home());
        assertEquals(View.GONE, block.nearbyView.getVisibility());
        assertEquals(View.VISIBLE, block.clockInView.getVisibility());
    }

    @Test
    public void fontSizeIsUsedByTheHomeList() throws Exception {
        ThemeChangeActivity theme = openAppearanceAsPaidUser();
        theme.fontSizeSeekBar.setProgress(2);
        SignedIn.idle();
        SettingHomeShowActivity items = openHomeItems(openSettings());
        items.findViewById(R.id.img_show_list).performClick();
        SignedIn.idle();

        HomeActivity home = user.home();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21, home.getResources().getDisplayMetrics());
        assertEquals(px, homeFixedBlock(home).inboxView.getTextSize(), 0.01f);
    }
}
