/*
 * Connects the settings activity's fields to views found in its inflated layout, and sends clicks
 * on the list and table preview images to its onClick. The constructor runs on the UI thread. It
 * looks up each required view by id and stores it on the activity, and it keeps the two clickable
 * views here so their listeners can be removed later. If an id is missing or the view has the
 * wrong type, the lookup throws an exception quoting the given field description. unbind may run
 * once: it nulls every field the constructor assigned, detaches both listeners, and then lets the
 * base class release its own bindings.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.skin.SkinSwitch;

public class SettingHomeShowActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity that receives the bindings. It becomes null in unbind, which is how a repeated
     * unbind is detected.
     */
    public SettingHomeShowActivity target;
    /**
     * Held only so unbind can remove the click listener from the list preview image.
     */
    public View viewImgShowList;
    public View viewImgShowTable;

    @UiThread
    public SettingHomeShowActivity_ViewBinding(SettingHomeShowActivity target, View source) {
        // The base class binds first, so its bindings exist before the lookups below run.
        super(target, source);

        this.target = target;

        View view;
        // The description names both the field and the click method. It appears in the exception
        // text if this id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.img_show_list, "field 'mImgShowList' and method 'onClick'");
        // The cast result is discarded. This line only checks that the view is an ImageView, and
        // the activity gets no field for it, only the click routing.
        Utils.castView(view, R.id.img_show_list, "field 'mImgShowList'", ImageView.class);
        this.viewImgShowList = view;
        // The debouncing listener ignores a click that follows too closely after the previous one,
        // so a quick double tap calls onClick once. The activity tells list from table by the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImgShowListSelect = Utils.findRequiredViewAsType(source, R.id.img_show_list_selected, "field 'mImgShowListSelect'", ImageView.class);
        target.mImgShowListSelectBg = Utils.findRequiredViewAsType(source, R.id.img_show_list_selected_bg, "field 'mImgShowListSelectBg'", ImageView.class);
        // Same pattern as the list image: the table preview is type-checked, kept for unbind and
        // routed to the same onClick.
        view = Utils.findRequiredView(source, R.id.img_show_table, "field 'mImgShowTable' and method 'onClick'");
        Utils.castView(view, R.id.img_show_table, "field 'mImgShowTable'", ImageView.class);
        this.viewImgShowTable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImgShowTableSelectBg = Utils.findRequiredViewAsType(source, R.id.img_show_table_selected_bg, "field 'mImgShowTableSelectBg'", ImageView.class);
        target.mImgShowTableSelect = Utils.findRequiredViewAsType(source, R.id.img_show_table_selected, "field 'mImgShowTableSelect'", ImageView.class);
        // Looked up only so a missing or mistyped scroll view fails here. Nothing keeps a
        // reference to it.
        Utils.findRequiredViewAsType(source, R.id.view_setting_listing_show, "field 'mViewSettingListingShow'", NestedScrollView.class);
        // Fourteen switch fields follow, then fourteen matching label text views. unbind must null
        // exactly this set.
        target.mSwNearby = Utils.findRequiredViewAsType(source, R.id.sw_nearby, "field 'mSwNearby'", SkinSwitch.class);
        target.mSwClockIn = Utils.findRequiredViewAsType(source, R.id.sw_clockin, "field 'mSwClockIn'", SkinSwitch.class);
        target.mSwLabel = Utils.findRequiredViewAsType(source, R.id.sw_label, "field 'mSwLabel'", SkinSwitch.class);
        target.mSwPlanned = Utils.findRequiredViewAsType(source, R.id.sw_planned, "field 'mSwPlanned'", SkinSwitch.class);
        target.mSwMarked = Utils.findRequiredViewAsType(source, R.id.sw_marked, "field 'mSwMarked'", SkinSwitch.class);
        target.mSwShared = Utils.findRequiredViewAsType(source, R.id.sw_shared, "field 'mSwShared'", SkinSwitch.class);
        target.mSwPast = Utils.findRequiredViewAsType(source, R.id.sw_past, "field 'mSwPast'", SkinSwitch.class);
        target.mSwFinished = Utils.findRequiredViewAsType(source, R.id.sw_Finished, "field 'mSwFinished'", SkinSwitch.class);
        target.mSwArchive = Utils.findRequiredViewAsType(source, R.id.sw_archive, "field 'mSwArchive'", SkinSwitch.class);
        target.mSwRecurrence = Utils.findRequiredViewAsType(source, R.id.sw_recurrence, "field 'mSwRecurrence'", SkinSwitch.class);
        target.mSwReciew = Utils.findRequiredViewAsType(source, R.id.sw_reciew, "field 'mSwReciew'", SkinSwitch.class);
        target.mSwCompany = Utils.findRequiredViewAsType(source, R.id.sw_company, "field 'mSwCompany'", SkinSwitch.class);
        target.mSwRecycleBin = Utils.findRequiredViewAsType(source, R.id.sw_recycler_bin, "field 'mSwRecycleBin'", SkinSwitch.class);
        target.mSwFilter = Utils.findRequiredViewAsType(source, R.id.sw_filter, "field 'mSwFilter'", SkinSwitch.class);
        target.mTxtNearby = Utils.findRequiredViewAsType(source, R.id.txt_nearby, "field 'mTxtNearby'", TextView.class);
        target.mTxtClockIn = Utils.findRequiredViewAsType(source, R.id.txt_clockin, "field 'mTxtClockIn'", TextView.class);
        target.mTxtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'mTxtLabel'", TextView.class);
        target.mTxtPlanned = Utils.findRequiredViewAsType(source, R.id.txt_planned, "field 'mTxtPlanned'", TextView.class);
        target.mTxtMarked = Utils.findRequiredViewAsType(source, R.id.txt_marked, "field 'mTxtMarked'", TextView.class);
        target.mTxtShared = Utils.findRequiredViewAsType(source, R.id.txt_shared, "field 'mTxtShared'", TextView.class);
        target.mTxtPast = Utils.findRequiredViewAsType(source, R.id.txt_past, "field 'mTxtPast'", TextView.class);
        target.mTxtFinished = Utils.findRequiredViewAsType(source, R.id.txt_Finished, "field 'mTxtFinished'", TextView.class);
        target.mTxtArchive = Utils.findRequiredViewAsType(source, R.id.txt_archive, "field 'mTxtArchive'", TextView.class);
        target.mTxtRecurrence = Utils.findRequiredViewAsType(source, R.id.txt_recurrence, "field 'mTxtRecurrence'", TextView.class);
        target.mTxtReciew = Utils.findRequiredViewAsType(source, R.id.txt_reciew, "field 'mTxtReciew'", TextView.class);
        target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mTxtCompany'", TextView.class);
        target.mTxtRecycleBin = Utils.findRequiredViewAsType(source, R.id.txt_recycler_bin, "field 'mTxtRecycleBin'", TextView.class);
        target.mTxtFilter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'mTxtFilter'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingHomeShowActivity target = this.target;
        // A second unbind reaches this branch, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind throws even if this one stops partway.
        this.target = null;

        target.mImgShowListSelect = null;
        target.mImgShowListSelectBg = null;
        target.mImgShowTableSelectBg = null;
        target.mImgShowTableSelect = null;
        target.mSwNearby = null;
        target.mSwClockIn = null;
        target.mSwLabel = null;
        target.mSwPlanned = null;
        target.mSwMarked = null;
        target.mSwShared = null;
        target.mSwPast = null;
        target.mSwFinished = null;
        target.mSwArchive = null;
        target.mSwRecurrence = null;
        target.mSwReciew = null;
        target.mSwCompany = null;
        target.mSwRecycleBin = null;
        target.mSwFilter = null;
        target.mTxtNearby = null;
        target.mTxtClockIn = null;
        target.mTxtLabel = null;
        target.mTxtPlanned = null;
        target.mTxtMarked = null;
        target.mTxtShared = null;
        target.mTxtPast = null;
        target.mTxtFinished = null;
        target.mTxtArchive = null;
        target.mTxtRecurrence = null;
        target.mTxtReciew = null;
        target.mTxtCompany = null;
        target.mTxtRecycleBin = null;
        target.mTxtFilter = null;

        // Removing the listeners drops the anonymous listener objects, which hold the activity, so
        // the views stop referencing it.
        this.viewImgShowList.setOnClickListener(null);
        this.viewImgShowList = null;
        this.viewImgShowTable.setOnClickListener(null);
        this.viewImgShowTable = null;

        // The base class releases its bindings last, after this class's own fields are cleared.
        super.unbind();
    }
}
