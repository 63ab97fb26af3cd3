/*
 * Text watcher that sends each edit of the search text to the owner's tag adapter filter; the
 * before and after callbacks do nothing.
 */
package app.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {
    public final TagSelectDialog owner;

    public SearchTextWatcher(TagSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter runs the filtering off the calling thread and publishes its results later.
        owner.tagAdapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
