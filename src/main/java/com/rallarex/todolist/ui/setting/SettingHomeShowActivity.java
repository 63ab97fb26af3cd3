/*
 * Lets the user choose how the home screen is laid out, list or table, and which of fourteen items
 * are shown, saving each choice to MMKV the moment it changes. initView2 restores the current
 * layout and every switch state from AppPrefs, then attaches this activity as the listener of each
 * switch. It also picks icons and tinting for the active theme and hides the company row unless
 * the user is a company user. The layout choice goes to a store opened by the user id, while each
 * toggle is written to AppPrefs.defaultStore under its own key in onCheckedChanged.
 */
package com.rallarex.todolist.ui.setting;

import app.util.AppPrefs;
import app.util.CommonUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.skin.SkinSwitch;
import com.tencent.mmkv.MMKV;

public class SettingHomeShowActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * The four selection images mark the active layout: the list pair is visible only in list mode
     * and the table pair only in table mode, and showListLayout and showTableLayout always switch
     * both pairs together.
     */
    @BindView(R.id.img_show_table_selected)
    public ImageView mImgShowTableSelect;
    @BindView(R.id.img_show_list_selected)
    public ImageView mImgShowListSelect;
    @BindView(R.id.img_show_list_selected_bg)
    public ImageView mImgShowListSelectBg;
    @BindView(R.id.img_show_table_selected_bg)
    public ImageView mImgShowTableSelectBg;
    /**
     * Each switch has a matching label in the TextView fields and a key in onCheckedChanged.
     * Adding an item needs a field here, a restore line and a listener line in initView2, a case
     * in onCheckedChanged, and icon lines in both theme branches.
     */
    @BindView(R.id.sw_nearby)
    public SkinSwitch mSwNearby;
    @BindView(R.id.sw_clockin)
    public SkinSwitch mSwClockIn;
    @BindView(R.id.sw_label)
    public SkinSwitch mSwLabel;
    @BindView(R.id.sw_planned)
    public SkinSwitch mSwPlanned;
    @BindView(R.id.sw_marked)
    public SkinSwitch mSwMarked;
    @BindView(R.id.sw_shared)
    public SkinSwitch mSwShared;
    @BindView(R.id.sw_past)
    public SkinSwitch mSwPast;
    @BindView(R.id.sw_Finished)
    public SkinSwitch mSwFinished;
    @BindView(R.id.sw_archive)
    public SkinSwitch mSwArchive;
    @BindView(R.id.sw_recurrence)
    public SkinSwitch mSwRecurrence;
    @BindView(R.id.sw_reciew)
    public SkinSwitch mSwReciew;
    @BindView(R.id.sw_company)
    public SkinSwitch mSwCompany;
    @BindView(R.id.sw_recycler_bin)
    public SkinSwitch mSwRecycleBin;
    @BindView(R.id.sw_filter)
    public SkinSwitch mSwFilter;

    /**
     * Labels carry their item's icon as a left compound drawable, which initView2 chooses and
     * tints according to the theme.
     */
    @BindView(R.id.txt_nearby)
    public TextView mTxtNearby;
    @BindView(R.id.txt_clockin)
    public TextView mTxtClockIn;
    @BindView(R.id.txt_label)
    public TextView mTxtLabel;
    @BindView(R.id.txt_planned)
    public TextView mTxtPlanned;
    @BindView(R.id.txt_marked)
    public TextView mTxtMarked;
    @BindView(R.id.txt_shared)
    public TextView mTxtShared;
    @BindView(R.id.txt_past)
    public TextView mTxtPast;
    @BindView(R.id.txt_Finished)
    public TextView mTxtFinished;
    @BindView(R.id.txt_archive)
    public TextView mTxtArchive;
    @BindView(R.id.txt_recurrence)
    public TextView mTxtRecurrence;
    @BindView(R.id.txt_reciew)
    public TextView mTxtReciew;
    @BindView(R.id.txt_company)
    public TextView mTxtCompany;
    @BindView(R.id.txt_recycler_bin)
    public TextView mTxtRecycleBin;
    @BindView(R.id.txt_filter)
    public TextView mTxtFilter;

    /**
     * Only the two layout buttons are bound to this method; any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.img_show_list, R.id.img_show_table})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_show_list:
                showListLayout();
                break;
            case R.id.img_show_table:
                showTableLayout();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout that supplies every id bound in this class.
        return R.layout.activity_setting_home_show_layout;
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("首页视图");
        }
        // Only 1 selects list mode; any other value, such as 0 or 2, takes the table branch. That
        // branch then writes 2 under homeshowtype in the per-user store, so a stored 0 opens in
        // table mode and leaves 2 saved there.
        if (AppPrefs.getHomeShowType() == 1) {
            showListLayout();
        } else {
            showTableLayout();
        }
        // States are restored before any listener is attached, so setting them here cannot fire
        // onCheckedChanged and write the same values straight back.
        mSwNearby.setChecked(AppPrefs.isNearbyShow());
        mSwClockIn.setChecked(AppPrefs.isClockinShow());
        mSwLabel.setChecked(AppPrefs.isLabelShow());
        mSwPlanned.setChecked(AppPrefs.isPlannedShow());
        mSwMarked.setChecked(AppPrefs.isMarkedShow());
        mSwShared.setChecked(AppPrefs.isShareShow());
        mSwPast.setChecked(AppPrefs.isPastShow());
        mSwFinished.setChecked(AppPrefs.isFinishedShow());
        mSwArchive.setChecked(AppPrefs.isArchiveShow());
        mSwRecurrence.setChecked(AppPrefs.isRecurrenceShow());
        mSwReciew.setChecked(AppPrefs.isReviewShow());
        mSwCompany.setChecked(AppPrefs.isCompanyShow());
        mSwRecycleBin.setChecked(AppPrefs.isRecycleBinShow());
        mSwFilter.setChecked(AppPrefs.isFilterBinShow());
        mSwNearby.setOnCheckedChangeListener(this);
        mSwClockIn.setOnCheckedChangeListener(this);
        mSwLabel.setOnCheckedChangeListener(this);
        mSwPlanned.setOnCheckedChangeListener(this);
        mSwMarked.setOnCheckedChangeListener(this);
        mSwShared.setOnCheckedChangeListener(this);
        mSwPast.setOnCheckedChangeListener(this);
        mSwFinished.setOnCheckedChangeListener(this);
        mSwArchive.setOnCheckedChangeListener(this);
        mSwRecurrence.setOnCheckedChangeListener(this);
        mSwReciew.setOnCheckedChangeListener(this);
        mSwCompany.setOnCheckedChangeListener(this);
        mSwRecycleBin.setOnCheckedChangeListener(this);
        mSwFilter.setOnCheckedChangeListener(this);
        // The company row starts hidden and is shown only when getIsCompany() returns exactly 1,
        // with the company name replacing the label text. Its switch state is still restored and
        // listened to while the row is hidden.
        mTxtCompany.setVisibility(View.GONE);
        mSwCompany.setVisibility(View.GONE);
        if (AppPrefs.getIsCompany() == 1) {
            mTxtCompany.setVisibility(View.VISIBLE);
            mSwCompany.setVisibility(View.VISIBLE);
            mTxtCompany.setText(AppPrefs.getCompanyName());
        }
        // Theme 12 clears the tint so its own icon set keeps its colors; every other theme uses
        // the plain icon set tinted with the color resource returned by
        // CommonUtils.getAltThemeResId().
        if (AppPrefs.isTheme12()) {
            mTxtNearby.setCompoundDrawableTintList(null);
            mTxtClockIn.setCompoundDrawableTintList(null);
            mTxtLabel.setCompoundDrawableTintList(null);
            mTxtPlanned.setCompoundDrawableTintList(null);
            mTxtMarked.setCompoundDrawableTintList(null);
            mTxtShared.setCompoundDrawableTintList(null);
            mTxtPast.setCompoundDrawableTintList(null);
            mTxtFinished.setCompoundDrawableTintList(null);
            mTxtArchive.setCompoundDrawableTintList(null);
            mTxtRecurrence.setCompoundDrawableTintList(null);
            mTxtReciew.setCompoundDrawableTintList(null);
            mTxtCompany.setCompoundDrawableTintList(null);
            mTxtRecycleBin.setCompoundDrawableTintList(null);
            mTxtFilter.setCompoundDrawableTintList(null);

            // The four arguments are the left, top, right and bottom drawable resource ids, and 0
            // means none on that side, so each label gets a single icon on its left.
            mTxtNearby.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_jf, 0, 0, 0);
            mTxtClockIn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_dk, 0, 0, 0);
            mTxtLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_zdy, 0, 0, 0);
            mTxtPlanned.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_jh, 0, 0, 0);
            mTxtMarked.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_bj, 0, 0, 0);
            mTxtShared.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_fx, 0, 0, 0);
            mTxtPast.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_lsrw, 0, 0, 0);
            mTxtFinished.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_ywc, 0, 0, 0);
            mTxtArchive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_dh, 0, 0, 0);
            mTxtRecurrence.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_zq, 0, 0, 0);
            mTxtReciew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_pl, 0, 0, 0);
            mTxtCompany.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_qy, 0, 0, 0);
            mTxtRecycleBin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_hsz, 0, 0, 0);
            mTxtFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_12_sy_side_sx, 0, 0, 0);
        } else {
            // getAltThemeResId() is called again for each label, and each result is resolved into
            // a color state list against this activity's context.
            mTxtNearby.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtClockIn.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtLabel.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtPlanned.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtMarked.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtShared.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtPast.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtFinished.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtArchive.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtRecurrence.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtReciew.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtCompany.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtRecycleBin.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));
            mTxtFilter.setCompoundDrawableTintList(ContextCompat.getColorStateList(this, (CommonUtils.getAltThemeResId())));

            mTxtNearby.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_jf, 0, 0, 0);
            mTxtClockIn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_dk, 0, 0, 0);
            mTxtLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_zdy, 0, 0, 0);
            mTxtPlanned.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_jh, 0, 0, 0);
            mTxtMarked.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_bj, 0, 0, 0);
            mTxtShared.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_fx, 0, 0, 0);
            mTxtPast.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_lsrw, 0, 0, 0);
            mTxtFinished.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_ywc, 0, 0, 0);
            mTxtArchive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_dh, 0, 0, 0);
            mTxtRecurrence.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_zq, 0, 0, 0);
            mTxtReciew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_pl, 0, 0, 0);
            mTxtCompany.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_qy, 0, 0, 0);
            mTxtRecycleBin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_hsz, 0, 0, 0);
            mTxtFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sy_side_sx, 0, 0, 0);
        }
    }

    /**
     * Called from initView2 as well as on click, so the value 1 is passed to MMKV.mmkvWithID(...).encode under
     * "homeshowtype" every time the screen opens in list mode, keyed by the current user id. The
     * past row (mTxtPast, mSwPast) is offered only in this layout.
     */
    public final void showListLayout() {
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("homeshowtype", 1);

        // The past row appears together with the list markers, and the table markers are hidden,
        // so exactly one pair of markers is visible.
        mTxtPast.setVisibility(View.VISIBLE);
        mSwPast.setVisibility(View.VISIBLE);
        mImgShowListSelect.setVisibility(View.VISIBLE);
        mImgShowListSelectBg.setVisibility(View.VISIBLE);

        mImgShowTableSelectBg.setVisibility(View.GONE);
        mImgShowTableSelect.setVisibility(View.GONE);
    }

    /**
     * Table mode stores 2 under homeshowtype in the per-user store and hides the past row; the
     * saved past toggle is left unchanged, only its row disappears. This mirrors showListLayout,
     * so any view shown there must be hidden here.
     */
    public final void showTableLayout() {
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("homeshowtype", 2);

        mTxtPast.setVisibility(View.GONE);
        mSwPast.setVisibility(View.GONE);
        mImgShowListSelect.setVisibility(View.GONE);
        mImgShowListSelectBg.setVisibility(View.GONE);

        mImgShowTableSelectBg.setVisibility(View.VISIBLE);
        mImgShowTableSelect.setVisibility(View.VISIBLE);
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on each change of a switch once initView2 has attached the listeners, and writes
        // the new state at once to AppPrefs.defaultStore, not to the per-user store that holds the
        // layout choice. There is no default branch, so a switch with an unlisted id changes
        // nothing.
        switch (buttonView.getId()) {
            case R.id.sw_nearby:
                AppPrefs.defaultStore.encode("nearbyisshow",isChecked);
                break;
            case R.id.sw_clockin:
                AppPrefs.defaultStore.encode("clockinisshow",isChecked);
                break;
            case R.id.sw_label:
                AppPrefs.defaultStore.encode("labelisshow",isChecked);
                break;
            case R.id.sw_planned:
                AppPrefs.defaultStore.encode("plannedisshow",isChecked);
                break;
            case R.id.sw_marked:
                AppPrefs.defaultStore.encode("markedisshow",isChecked);
                break;
            case R.id.sw_shared:
                AppPrefs.defaultStore.encode("sharedisshow",isChecked);
                break;
            case R.id.sw_past:
                AppPrefs.defaultStore.encode("pastisshow",isChecked);
                break;
            case R.id.sw_Finished:
                AppPrefs.defaultStore.encode("finishedisshow",isChecked);
                break;
            case R.id.sw_archive:
                // Key spelling changes style from this case on, with capitals instead of all lower
                // case; keys are matched exactly, so each must stay spelled as written here
                // wherever it is read back.
                AppPrefs.defaultStore.encode("ArchiveIsShow",isChecked);
                break;
            case R.id.sw_recurrence:
                AppPrefs.defaultStore.encode("RecurrenceIsShow",isChecked);
                break;
            case R.id.sw_reciew:
                AppPrefs.defaultStore.encode("ReviewIsShow",isChecked);
                break;
            case R.id.sw_company:
                AppPrefs.defaultStore.encode("CompanyIsShow",isChecked);
                break;
            case R.id.sw_recycler_bin:
                AppPrefs.defaultStore.encode("RecycleBinIsShow",isChecked);
                break;
            case R.id.sw_filter:
                AppPrefs.defaultStore.encode("FilterBinisShow",isChecked);
                break;
        }
    }
}
