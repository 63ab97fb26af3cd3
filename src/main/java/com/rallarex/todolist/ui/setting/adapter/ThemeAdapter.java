/*
 * Lists themes as three view types chosen by each model's multi-type value: color swatches, text
 * section headers and image themes. Types 0 and 2 inflate the same layout, but RecyclerView
 * recycles views only within one type, so the ratio change made for type 2 never reaches a type 0
 * row. Both tile types show a choose icon that is visible only for the chosen theme.
 */
package com.rallarex.todolist.ui.setting.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ThemeModel;

import java.util.List;

/**
 * 皮肤适配器
 */
public class ThemeAdapter extends BaseDelegateMultiAdapter<ThemeModel, BaseViewHolder> {

    public ThemeAdapter(List<ThemeModel> data) {
        super(data);

        // The delegate must be set before addItemType, because the types are registered on the
        // delegate that getMultiTypeDelegate returns.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ThemeModel>() {
            @Override
            public int getItemType(List<? extends ThemeModel> data, int position) {
                return data.get(position).getMultiType();
            }
        });

        BaseMultiTypeDelegate<ThemeModel> delegate = getMultiTypeDelegate();
        delegate.addItemType(0, R.layout.recycler_item_theme_notimg);
        delegate.addItemType(1, R.layout.recycler_item_theme_txt);
        delegate.addItemType(2, R.layout.recycler_item_theme_notimg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, ThemeModel item) {
        ThemeModel themeModel = (ThemeModel) item;

        if (helper.getItemViewType() == 0){
            ShapeableImageView themeColor = helper.getView(R.id.themeImg);

            // The theme color must be a string Color.parseColor accepts, such as "#RRGGBB", or it
            // throws IllegalArgumentException.
            themeColor.setBackgroundColor(Color.parseColor(themeModel.getThemeColor()));

            helper.setImageResource(R.id.themeChoose, themeModel.getChooseImg());
            helper.setVisible(R.id.themeChoose, themeModel.isChoose());

            helper.setText(R.id.themeName, themeModel.getThemeTitle());
        }else if (helper.getItemViewType() == 1){
            helper.setText(R.id.txtTitle, themeModel.getThemeTitle());
            // The divider line is hidden only for the header whose title equals this literal.
            helper.setGone(R.id.contentLine, TextUtils.equals("纯色主题", themeModel.getThemeTitle()));
        }else if (helper.getItemViewType() == 2){
            ConstraintLayout chooseThemeLayout = helper.getView(R.id.chooseThemeLayout);
            ShapeableImageView themeImg = helper.getView(R.id.themeImg);

            // Cloning the current constraints and applying them back changes only the image's
            // ratio to 161 wide by 80 high, so an image 322 px wide becomes 160 px tall.
            ConstraintSet set = new ConstraintSet();
            set.clone(chooseThemeLayout);
            set.setDimensionRatio(R.id.themeImg,"161:80");
            set.applyTo(chooseThemeLayout);

            themeImg.setImageResource(themeModel.getThemeImg());

            helper.setImageResource(R.id.themeChoose, themeModel.getChooseImg());
            helper.setVisible(R.id.themeChoose, themeModel.isChoose());

            helper.setText(R.id.themeName, themeModel.getThemeTitle());
        }

    }

}
