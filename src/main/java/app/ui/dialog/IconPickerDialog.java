/*
 * Shows a bottom dialog that lets the user pick a listing icon from named groups or from recently
 * used icons. onContentReady builds a flat model list where each group is a header entry followed
 * by icon entries, and fills one grid from it. It also fills a second grid with deduplicated
 * recent names from AppPrefs. Adapters are created on the first run only, and later runs just
 * refresh them and attach IconSelectListener and ListingIconClickListener again.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ListingIconModel;
import com.rallarex.todolist.ui.home.adapter.SelectIconAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.AppPrefs;
import app.util.CommonUtils;

public class IconPickerDialog extends BaseTitleDialog implements BaseTitleDialog.TitleClickListener {

    public IconPickerCallback callback;
    public RecyclerView iconRecycler;
    public RecyclerView recentRecycler;
    public TextView emptyView;
    public SelectIconAdapter iconAdapter;
    public SelectIconAdapter recentAdapter;
    /**
     * Set to true once onContentReady has finished.
     */
    public boolean initialized = false;
    public List<String> recentIcons;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pick_icon;
    }

    public IconPickerDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public String getTitleText() {
        return activity.getString(R.string.listing_icon_picker);
    }

    @Override
    public void onContentReady() {
        leftButton.setText(activity.getString(R.string.cancel));
        titleView.setText(activity.getString(R.string.all_icons));
        setTitleColor(CommonUtils.getAltThemeResId());
        setOnTitleClickListener(this);
        hideTitle();
        emptyView = findViewById(R.id.empty_text);
        iconRecycler = findViewById(R.id.label_icon_recycler);
        recentRecycler = findViewById(R.id.recent_used_icon_recycler);
        iconRecycler.setLayoutManager(new GridLayoutManager(activity, 8, RecyclerView.VERTICAL, false));
        // The recent grid never scrolls vertically, so all recent icons are laid out at full
        // height inside the dialog.
        recentRecycler.setLayoutManager(new GridLayoutManager(activity, 8) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Each string is an icon name stored in the model. The groups appear in the order they are
        // added below, each under its title.
        String[] smileyIcons = {
                "baby", "man", "olderwoman", "copman", "santa",
                "haircut", "massageman", "run", "friend",
                "necktie", "dress", "highheel", "shoe", "mortarboard",
                "womanshat", "ring", "lipstick", "handbag", "schoolsatchel",
                "eyeglasses"
        };

        String[] animalIcons = {
                "dog", "cat", "lion", "frog", "monkey", "fish",
                "whale", "clover", "tree", "flower", "rose",
                "earth", "fire", "rainbow", "sunny", "zap",
                "cloud", "snowflake", "umbrella"
        };

        String[] foodIcons = {
                "watermelon", "vegetables", "hamburger", "birthday",
                "coffee", "beer", "drink", "jacklantern", "forkandknife"
        };

        String[] sportIcons = {
                "football", "basketball", "americanfootball", "tennis", "volleyball", "badminton",
                "tabletennis", "littlereflag", "fishing", "runningclothes", "skating", "swimming",
                "bicyclist", "rowing", "art", "videogame", "bowling", "ball", "gamedie"
        };

        String[] travelIcons = {
                "car", "tram", "airplane", "ship", "rocket",
                "electricvehicle", "fuelpump", "tent", "beach", "school", "church", "house", "hospital", "sparkler"
        };

        String[] objectIcons = {"watch", "phone", "mac", "computer", "keyboard", "headphones", "printer", "cd", "camera", "telephone", "tv", "radio", "alarmclock",
                "bulb", "hourglass", "battery", "moneybag", "card", "wrench", "pill", "key", "sofa", "shoppingcart", "hoppingbag", "gift",
                "email", "package", "loudspeaker", "newspaper", "calendar", "book", "pen", "paperclip", "mag", "lock"
        };
        String[] symbolIcons = {"careful", "recycle", "music", "flag"};
        String[] defaultIcons = {"list"};

        List<String> lateImgNames = AppPrefs.getLateImgNames();
        List<ListingIconModel> iconModels = new ArrayList<>();
        addIconGroup(iconModels, smileyIcons, "表情符号与人物");
        addIconGroup(iconModels, animalIcons, "动物与自然");
        addIconGroup(iconModels, foodIcons, "食物与饮料");
        addIconGroup(iconModels, sportIcons, "活动");
        addIconGroup(iconModels, travelIcons, "旅行与地点");
        addIconGroup(iconModels, objectIcons, "物体");
        addIconGroup(iconModels, symbolIcons, "符号");
        addIconGroup(iconModels, defaultIcons, "默认");

        // Recent names keep their first-seen order with repeats removed.
        List<String> recentModels = dedupe(lateImgNames);
        recentIcons = recentModels;
        // Both views start hidden and are shown together only when there is at least one recent
        // name.
        recentRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (recentIcons.size() > 0) {
            emptyView.setVisibility(View.VISIBLE);
            recentRecycler.setVisibility(View.VISIBLE);
        }
        // The adapter is built once. On later calls it keeps its existing list and is only
        // refreshed, so a newly built iconModels is not passed in.
        if (iconAdapter == null) {
            iconAdapter = new SelectIconAdapter();
            iconRecycler.setAdapter(iconAdapter);
            iconAdapter.setList(iconModels);
            iconAdapter.setGridSpanSizeLookup(new GridSpanLookup(this));
        } else {
            iconAdapter.notifyDataSetChanged();
        }
        iconAdapter.setOnItemClickListener(new IconSelectListener(this));
        if (recentAdapter == null) {
            recentAdapter = new SelectIconAdapter();
            recentRecycler.setAdapter(recentAdapter);
            recentAdapter.setList(toModels(recentModels));
        } else {
            recentAdapter.notifyDataSetChanged();
        }
        recentAdapter.setOnItemClickListener(new ListingIconClickListener(this));
        initialized = true;

    }

    /**
     * Appends one header entry with multiType 1 and the group title, then one entry with multiType
     * 0 for each name. For example, the four symbol names add five entries.
     */
    public final void addIconGroup(List<ListingIconModel> models, String[] iconIds, String title) {
        ListingIconModel header = new ListingIconModel();
        header.setMultiType(1);
        header.setName(title);
        models.add(header);
        for (int j = 0; j < iconIds.length; j++) {
            ListingIconModel iconModel = new ListingIconModel();
            iconModel.setMultiType(0);
            iconModel.setName(iconIds[j]);
            models.add(iconModel);
        }
    }

    /**
     * Turns plain names into icon entries with multiType 0 and no headers, for the recent grid.
     */
    public final List<ListingIconModel> toModels(List<String> names) {
        List<ListingIconModel> models = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            ListingIconModel iconModel = new ListingIconModel();
            iconModel.setMultiType(0);
            iconModel.setName(names.get(i));
            models.add(iconModel);
        }
        return models;
    }

    /**
     * HashSet.add returns false for a repeat, so ["a","b","a"] gives ["a","b"].
     */
    public List<String> dedupe(List<String> input) {
        Set<String> seen = new HashSet<>();
        List<String> unique = new ArrayList<>();
        for (String s : input) {
            if (seen.add(s)) {
                unique.add(s);
            }
        }
        return unique;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }

    @Override
    public double getHeightRatio() {
        return 0.85;
    }

    public interface IconPickerCallback {

    }
}
