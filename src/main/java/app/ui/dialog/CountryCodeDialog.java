/*
 * Bottom dialog that lists country phone codes under a search box. onCreate sizes the window to
 * full width and 70 percent of the display height. It builds the adapter from the list passed to
 * the constructor and routes row taps to CountryCodeClickListener. Every text change is passed to
 * the adapter's filter and toggles the clear button. Tapping the clear button empties the box,
 * which runs the filter again with an empty string.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CountryCodeModel;
import com.rallarex.todolist.widget.dialog.adapter.SelectCountryCodeAdapter;

import java.util.List;

public class CountryCodeDialog extends Dialog {

    public Context context;
    public List<CountryCodeModel> countries;
    public SelectCountryCodeAdapter adapter;
    /**
     * Must be set before a row is tapped; CountryCodeClickListener calls it with no null check.
     */
    public CountrySelectListener countrySelectListener;
    public EditText searchInput;
    public ImageView clearButton;

    public CountryCodeDialog(@NonNull Context context, List<CountryCodeModel> list) {
        super(context);
        this.context = context;
        this.countries = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_country_layout);
        searchInput = findViewById(R.id.et_country_code_search_input);
        clearButton = findViewById(R.id.v_cc_search_clear);
        Point point = new Point();
        final Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window,
                    Gravity.BOTTOM,
                    0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(point);
            params.width = point.x;
            // Example: a 2000 px tall display gives a 1400 px dialog; the cast drops any fraction.
            params.height = (int) (point.y * 0.7);
            window.setAttributes(params);
        }

        // Tapping outside the window dismisses it without a selection.
        setCanceledOnTouchOutside(true);

        RecyclerView recyclerView = findViewById(R.id.rv_country_codes);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter is built only once, from the countries list given to the constructor.
        if (adapter == null) {
            adapter = new SelectCountryCodeAdapter(countries);
            recyclerView.setAdapter(adapter);
        }
        // The empty layout appears whenever the adapter holds no items.
        adapter.setEmptyView(R.layout.include_empty_view_layout);
        adapter.setOnItemClickListener(new CountryCodeClickListener(this));
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which refilters with "" and hides this
                // button.
                searchInput.setText("");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke; the adapter's filter decides which rows
                // match.
                adapter.getFilter().filter(s);
                // The clear button is visible only while the box holds at least one character.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public interface CountrySelectListener {
        void onSelected(String countryCode);
    }
}
