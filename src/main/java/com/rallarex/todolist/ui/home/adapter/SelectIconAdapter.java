/*
 * Fills an icon picker that mixes text label rows with emoji image cells. The delegate reads each
 * ListingIconModel's getMultiType to choose a layout: type 0 is an emoji cell and type 1 is a
 * label. convert then fills whichever view that layout contains.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;

import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ListingIconModel;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

public class SelectIconAdapter extends BaseDelegateMultiAdapter {


    public SelectIconAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ListingIconModel>() {
            @Override
            public int getItemType(List<? extends ListingIconModel> list, int position) {
                // The type comes straight from the model, so it has to be 0 or 1 to match one of
                // the layouts registered below.
                return list.get(position).getMultiType();
            }
        });
        // register the layout for each item type
        BaseMultiTypeDelegate<ListingIconModel> delegate = getMultiTypeDelegate();
        delegate.addItemType(0, R.layout.item_select_emoji);
        delegate.addItemType(1, R.layout.item_select_emoji_label);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ListingIconModel iconModel = (ListingIconModel) item;
        // Type 1 shows the name as label text. Any other type is treated as an emoji cell.
        if (iconModel.getMultiType() == 1) {
            holder.setText(R.id.text_label, iconModel.getName());
        } else {
            ImageView view_emoji = holder.getView(R.id.view_emoji);
            // When AppPrefs.isTheme12() is true the tint is cleared and the image keeps its own
            // colours. Otherwise the image is tinted with the theme's alternate colour.
            if (AppPrefs.isTheme12()) {
                view_emoji.setImageTintList(null);
            } else {
                view_emoji.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
            }
            // The model's name is what AppUtils.loadEmojiImage receives to pick the emoji image.
            AppUtils.loadEmojiImage(getContext(), iconModel.getName(), view_emoji);
        }
    }


}
