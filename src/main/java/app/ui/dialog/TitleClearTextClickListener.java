/*
 * Empties the EditText of a TitleInputDialog; the dialog's TextWatcher then hides the clear icon
 * and switches the title colour.
 */
package app.ui.dialog;

import android.view.View;

public final class TitleClearTextClickListener implements View.OnClickListener {
    public final TitleInputDialog input;

    public TitleClearTextClickListener(TitleInputDialog titleInputDialog) {
        this.input = titleInputDialog;
    }

    @Override
    public final void onClick(View view) {
        input.input.setText("");
    }
}
