/*
 * Handles a tap on a country row. It looks up the tapped model, records its name as the selected
 * one in the dialog's adapter and redraws the list. It then passes the row's phone code to the
 * dialog's countrySelectListener and dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.CountryCodeModel;

import java.util.List;

public class CountryCodeClickListener implements OnItemClickListener {

    public final CountryCodeDialog dialog;

    public CountryCodeClickListener(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position is looked up in the adapter's own data, not in the dialog's countries
        // field.
        List<CountryCodeModel> countries = (List<CountryCodeModel>) adapter.getData();
        CountryCodeModel countryCodeModel = countries.get(position);
        String code = countryCodeModel.getPhoneCode();
        dialog.adapter.selectedName = countryCodeModel.getCn();
        dialog.adapter.notifyDataSetChanged();
        // countrySelectListener is called without a null check, so it must be set before any row
        // is tapped.
        dialog.countrySelectListener.onSelected(code);
        dialog.dismiss();
    }
}
