/*
 * Click handler that replaces the held EditText's text with an empty string on every tap;
 * InputDialog attaches it to its clear icon.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.EditText;

public class ClearTextClickListener implements View.OnClickListener {

    public final EditText editText;

    public ClearTextClickListener(InputDialog dialog, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
