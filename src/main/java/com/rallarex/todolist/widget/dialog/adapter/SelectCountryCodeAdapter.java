/*
 * Lists country codes with a search filter and a check mark on the selected country.
 * performFiltering keeps the countries whose phone code, cn or en text contains the query,
 * case-sensitively, and an empty query restores the full list. publishResults hands the result to
 * setDiffNewData, which updates rows through DiffCountryCodeCallback. convert shows the cn text
 * with the code in parentheses and marks the row whose cn text equals selectedName.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CountryCodeModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryCodeAdapter extends BaseQuickAdapter<CountryCodeModel, BaseViewHolder>
        implements Filterable {
    public List<CountryCodeModel> filteredList = new ArrayList<>();
    public List<CountryCodeModel> allCountries;
    /**
     * Compared with each row's cn text, so it must hold that value for the check mark to appear.
     */
    public String selectedName = "";

    public SelectCountryCodeAdapter(List<CountryCodeModel> list) {
        super(R.layout.item_select_country_code,list);
        setDiffCallback(new DiffCountryCodeCallback());
        // The unfiltered source for every search; it is the same list object given to the base
        // adapter.
        allCountries = list;
    }

    @Override public Filter getFilter() {
        return new Filter() {
            @Override public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                if (charString.isEmpty()) {
                    // An empty query returns the full list object rather than a copy.
                    filteredList = allCountries;
                } else {
                    List<CountryCodeModel> filtered = new ArrayList<>();
                    for (CountryCodeModel country : allCountries) {
                        if (country.getPhoneCode().contains(charString)
                                || country.getCn().contains(charString) || country.getEn().contains(charString)) {
                            filtered.add(country);
                        }
                    }
                    filteredList = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override public void publishResults(CharSequence constraint, FilterResults results) {
                List<CountryCodeModel> result = (List<CountryCodeModel>) results.values;
                // Hands the filtered list to setDiffNewData with no completion callback.
                SelectCountryCodeAdapter.this.setDiffNewData(result, null);
            }
        };
    }

    @Override public void convert(BaseViewHolder holder, CountryCodeModel countryCodeModel) {
        holder.setText(R.id.tv_name, countryCodeModel.getCn());
        holder.setText(R.id.tv_code, "(" + countryCodeModel.getPhoneCode() + ")");
        ImageView ivSelect = holder.getView(R.id.iv_select);
        // Hidden by default so recycled rows drop a stale check mark.
        ivSelect.setVisibility(View.GONE);
        if (TextUtils.equals(selectedName, countryCodeModel.getCn())) {
            ivSelect.setVisibility(View.VISIBLE);
        }
    }
}
