/*
 * Lets DiffUtil match country-code entries by phone code alone while reporting every matched pair
 * as changed, so each surviving entry is rebound after a list update.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rallarex.todolist.model.CountryCodeModel;

public class DiffCountryCodeCallback extends DiffUtil.ItemCallback<CountryCodeModel> {
    @Override
    public boolean areContentsTheSame(@NonNull CountryCodeModel oldItem, @NonNull CountryCodeModel newItem) {
        return isSameContent();
    }

    @Override
    public boolean areItemsTheSame(@NonNull CountryCodeModel oldItem, @NonNull CountryCodeModel newItem) {
        // TextUtils.equals treats two null phone codes as the same item.
        return TextUtils.equals(oldItem.getPhoneCode(), newItem.getPhoneCode());
    }

    public boolean isSameContent() {
        return false;
    }
}
