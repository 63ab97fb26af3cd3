/*
 * Builds the appearance settings screen: a four-column grid of selectable themes grouped under
 * section titles, followed by a footer holding a font-size seek bar. initView2 assembles the
 * ThemeModel list, marks the entry whose name equals the stored app theme, and records its
 * position in selectedIndex. Tapping another theme moves the check mark, switches the skin through
 * SkinCompatManager, saves the theme name in the per-user MMKV store and recolours the seek-bar
 * thumb with the chosen entry's image. Moving the seek bar saves its progress to the same store,
 * and leaving the screen always reports RESULT_OK.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.AppUtils;

import android.content.ComponentName;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ThemeModel;
import com.rallarex.todolist.ui.setting.adapter.ThemeAdapter;
import com.rallarex.todolist.widget.FontSizeSeekBar;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

public class ThemeChangeActivity extends BaseActivity {

    @BindView(R.id.mRecyclerTheme)
    public RecyclerView mRecyclerTheme;
    public ComponentName theme1Component = null, theme2Component = null, theme3Component = null,
            theme4Component = null, theme5Component = null, theme6Component = null,
            theme7Component = null, theme8Component = null,theme9Component = null,theme10Component = null,theme11Component = null,welcomeComponent = null;
    public List<ComponentName> componentList;
    public ThemeAdapter themeAdapter;
    /**
     * Adapter position of the checked entry. The click handler unchecks this position before
     * checking the new one, so it must stay in step with the models' choose flags. It stays 0 when
     * no entry matches the stored theme.
     */
    public int selectedIndex = 0;
    /**
     * Created near the end of initView2, after the click listener is registered. The listener only
     * touches it on a click, which cannot happen before initView2 returns.
     */
    public FontSizeSeekBar fontSizeSeekBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_change;
    }

    /**
     * Routes through onBackPressed so that every way of leaving this screen sets RESULT_OK.
     */
    @Override
    public void finishSelf() {
        onBackPressed();
    }

    @Override
    public void initView2() {
        if (tvTitle != null) tvTitle.setText("外观");

        componentList = new ArrayList<>();
        getPackageManager();
        welcomeComponent = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".ui.WelcomeActivity"));
        welcomeComponent = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".ui.WelcomeActivity"));

        theme1Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme1"));
        theme2Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme2"));
        theme3Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme3"));
        theme4Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme4"));
        theme5Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme5"));
        theme6Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme6"));
        theme7Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme7"));
        theme8Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme8"));
        theme8Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme8"));
        theme9Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme9"));
        theme10Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme10"));
        theme11Component = new ComponentName(getBaseContext(), AppHelper.packageNameText(ThemeChangeActivity.this,new StringBuilder(),".Theme11"));



        componentList.add(welcomeComponent);
        componentList.add(welcomeComponent);
        componentList.add(theme1Component);
        componentList.add(theme2Component);
        componentList.add(theme3Component);
        componentList.add(theme4Component);
        componentList.add(theme5Component);
        componentList.add(theme6Component);
        componentList.add(theme7Component);
        componentList.add(theme8Component);
        componentList.add(theme8Component);
        componentList.add(theme9Component);
        componentList.add(theme10Component);
        componentList.add(theme11Component);





        // Resulting adapter positions are: solid title 0, solid themes 1 to 8, scenery title 9,
        // scenery themes 10 to 13, retro title 14 and retro theme 15. selectedIndex and the click
        // handler treat list indexes as adapter positions, so reordering the list changes which
        // item they address.
        List<ThemeModel> list = new ArrayList<>();
        ThemeModel solidTitle = new ThemeModel();
        solidTitle.setMultiType(1);
        solidTitle.setThemeTitle("纯色主题");
        list.add(solidTitle);


        //纯色主题
        String[]  colorArray = new String[]{"theme", "theme1", "theme2", "theme3",
                "theme4", "theme5", "theme6", "theme7"};

        int[]  checkArray = new int[]{R.drawable.img_scroll_yuan_,R.drawable.img_scroll_yuan_1,R.drawable.img_scroll_yuan_4,R.drawable.img_scroll_yuan_5,
                R.drawable.img_scroll_yuan_6,R.drawable.img_scroll_yuan_7,R.drawable.img_scroll_yuan_8,R.drawable.img_scroll_yuan_9};

        String[]  colorNames = new String[]{"#FC3E35", "#ADB8FD", "#FF87AB", "#22D6A8",
                "#FFCB5F", "#DFB2F4", "#35C7FC", "#171B2D"};
        String[]  themeNames = new String[]{"默认", "淡牵牛", "初荷红", "蛙绿",
                "硫华黄", "凤信紫", "蔚蓝", "暗夜"};
        List<ThemeModel> solidThemes = new ArrayList<>();
        // The four arrays are read by the same index and must keep equal lengths; the loop is
        // bounded by colorArray, so a shorter companion array throws. Solid entries never call
        // setMultiType, so they keep ThemeModel's default, and any value other than 1 or 2 gives
        // them one column each, four per row.
        for (int i = 0; i < colorArray.length; i++) {
            ThemeModel model = new ThemeModel();
            model.setThemeColor(colorNames[i]);
            model.setThemeName(colorArray[i]);
            model.setThemeTitle(themeNames[i]);
            model.setChooseImg(checkArray[i]);
            solidThemes.add(model);
        }
        list.addAll(solidThemes);

        ThemeModel sceneryTitle = new ThemeModel();
        sceneryTitle.setMultiType(1);
        sceneryTitle.setThemeTitle("风景主题");
        list.add(sceneryTitle);

        String[]  sceneryArray = new String[]{"theme8", "theme9", "theme10", "theme11"};

        int[]  sceneryCheckArray = new int[]{R.drawable.img_xingkong_,R.drawable.img_yueye_,R.drawable.img_pingguo_,R.drawable.img_qingchun_};
        int[]  sceneryBigArray = new int[]{R.drawable.img_xingkong_big,R.drawable.img_yueye_big,R.drawable.img_pingguo_big,R.drawable.img_qingchun_big};
        String[]  sceneryColorNames = new String[]{"#556BB7", "#34B4A3", "#D5514D", "#6D55B7"};
        String[]  sceneryThemeNames = new String[]{"追梦旅途", "林深见鹿", "高屋建瓴", "雪兆丰年"};
        List<ThemeModel> sceneryThemes = new ArrayList<>();
        // Scenery entries are type 2, which the span lookup gives two columns, so they show two
        // per row with the large preview from sceneryBigArray.
        for (int i = 0; i < sceneryArray.length; i++) {
            ThemeModel model = new ThemeModel();
            model.setMultiType(2);
            model.setThemeColor(sceneryColorNames[i]);
            model.setThemeName(sceneryArray[i]);
            model.setThemeTitle(sceneryThemeNames[i]);
            model.setChooseImg(sceneryCheckArray[i]);
            model.setThemeImg(sceneryBigArray[i]);
            sceneryThemes.add(model);
        }
        list.addAll(sceneryThemes);


        ThemeModel retroTitle = new ThemeModel();
        retroTitle.setMultiType(1);
        retroTitle.setThemeTitle("怀旧主题");
        list.add(retroTitle);

        String [] thmeName = new String[]{
                "theme12",//怀旧补丁主题
        };

        String [] colorsName = new String[]{
                "#22D6A8",//怀旧补丁主题
        };

        String [] titleName = new String[]{
                "经典多彩",//怀旧补丁主题
        };

        int [] checkImgArr = new int[]{
                R.drawable.img_scroll_yuan_,//怀旧补丁主题
        };

        int [] themeImgArr = new int[]{
                R.drawable.img_old_theme,//怀旧补丁主题
        };

        // The loop is bounded by checkImgArr, so all five arrays here must grow together when a
        // retro theme is added.
        for (int i = 0; i < checkImgArr.length; i++) {
            ThemeModel model = new ThemeModel();
            model.setMultiType(2);
            model.setThemeColor(colorsName[i]);
            model.setThemeName(thmeName[i]);
            model.setThemeTitle(titleName[i]);
            model.setChooseImg(checkImgArr[i]);
            model.setThemeImg(themeImgArr[i]);
            list.add(model);
        }


        // The scan does not stop at a match, so the last matching position ends up in
        // selectedIndex. TextUtils.equals accepts a null stored theme without throwing.
        String  skinName = AppPrefs.getAppTheme();
        //获取当前选中的主题
        for (int i = 0; i < list.size(); i++) {
            ThemeModel itemChild = list.get(i);
            if (TextUtils.equals(skinName, itemChild.getThemeName())){
                itemChild.setChoose(true);
                selectedIndex = i;
            }
        }

        themeAdapter = new ThemeAdapter(list);
        // Spans are out of 4: type 2 takes 2, type 1 takes the whole row for section titles, and
        // anything else takes 1. For example, position 10 returns 2, so positions 10 and 11 share
        // a row below the full-width title at 9.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (themeAdapter.getData().get(position).getMultiType() == 2){
                    return 2;
                }
                if (themeAdapter.getData().get(position).getMultiType() == 1){
                    return 4;
                }
                return 1;
            }
        });
        mRecyclerTheme.setLayoutManager(gridLayoutManager);
        mRecyclerTheme.setAdapter(themeAdapter);
        // 关闭默认item动画
        mRecyclerTheme.getItemAnimator().setChangeDuration(0);
        themeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Clicks on title rows and on the already checked position fall through and do
                // nothing.
                int itemViewType = baseQuickAdapter.getItemViewType(position);
                //1表示分类标题，其余为可选主题
                if (itemViewType != 1){
                    if (position != selectedIndex){
                        AppUtils.clickGuard = true;
                        // The old item is unchecked before the new one is checked, so only the new
                        // entry stays checked. notifyItemChanged on the two positions redraws just
                        // those cells.
                        ThemeModel cancelModel = themeAdapter.getItem(selectedIndex);
                        cancelModel.setChoose(false);
                        themeAdapter.notifyItemChanged(selectedIndex);
                        ThemeModel data = themeAdapter.getData().get(position);
                        data.setChoose(true);
                        themeAdapter.notifyItemChanged(position);
                        selectedIndex = position;
                        // The entry named "theme" is the built-in look, so it restores the default
                        // skin instead of loading one by name. Every other name is passed to
                        // loadSkin with no listener.
                        if (data.getThemeName().equals("theme")){
                            SkinCompatManager.getInstance().restoreDefaultTheme();
                        }else {
                            SkinCompatManager.getInstance().loadSkin(data.getThemeName(), null, 1);
                        }

                        String themeName = data.getThemeName();
                        // The MMKV instance ID is the current user id, so each account keeps its
                        // own theme.
                        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveAppTheme", themeName);

                        // The thumb takes the newly selected entry's check image, matching what
                        // initView2 sets when the screen opens.
                        fontSizeSeekBar.setThumb(getDrawable(themeAdapter.getData().get(selectedIndex).getChooseImg()));
                    }
                }
            }
        });
        View fontSizeSeekBarView = LayoutInflater.from(this).inflate(R.layout.layout_font_size_change, null);
        fontSizeSeekBar = fontSizeSeekBarView.findViewById(R.id.mSeekBar);
        // Progress is set before the listener is attached, so restoring the stored value does not
        // write it back.
        fontSizeSeekBar.setProgress(AppPrefs.getAppFontType());
        fontSizeSeekBar.setThumb(getDrawable(themeAdapter.getData().get(selectedIndex).getChooseImg()));
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Every progress change is saved, whether it comes from the user or from code, in
                // the same per-user MMKV store as the theme.
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveAppFontType", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Added as a footer so the seek bar scrolls with the grid, after the last theme entry.
        themeAdapter.addFooterView(fontSizeSeekBarView);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned whether or not anything changed, so the caller cannot tell from
        // the result alone.
        setResult(RESULT_OK);
        finish();
    }
}
