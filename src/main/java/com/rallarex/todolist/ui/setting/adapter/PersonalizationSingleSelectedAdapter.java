/*
 * Shows each option's name in a single-select list and hands taps on the whole row to
 * PersonalizationOptionClickListener, which receives both this adapter and the tapped model. The
 * row's selected look comes only from the model's flag, so changing the selection means updating
 * the models and binding the rows again.
 */
package com.rallarex.todolist.ui.setting.adapter;

import app.ui.setting.listener.option.PersonalizationOptionClickListener;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PersonalizationSingleSelectedModel;

/**
 * 个性化单选适配器
 */
public class PersonalizationSingleSelectedAdapter extends BaseQuickAdapter<PersonalizationSingleSelectedModel, BaseViewHolder> {

    public int viewMode;

    public PersonalizationSingleSelectedAdapter(int viewMode) {
        super(R.layout.recycler_item_personalization_single_selected, null);

        this.viewMode = viewMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PersonalizationSingleSelectedModel item) {
        PersonalizationSingleSelectedModel model = (PersonalizationSingleSelectedModel) item;

        ImageView image = helper.getView(R.id.image);
        TextView content = helper.getView(R.id.content);
        helper.setText(R.id.content, model.getName());

        // Set on every bind from the model flag, so a recycled row cannot keep the highlight of
        // its previous item.
        content.setSelected(model.getIsSelected());

        // A new listener is attached on each bind, replacing the one the recycled row held for its
        // previous model.
        helper.getView(R.id.root).setOnClickListener(new PersonalizationOptionClickListener(this, model));
    }
}
