/*
 * Moves each character typed into a VerifyCodeLayout's codeInput into its codeDigits list, up to
 * four entries, and clears the input after every change so it holds no text between keystrokes.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.rallarex.todolist.widget.VerifyCodeLayout;

public class VerifyCodeTextWatcher implements TextWatcher {
    public final VerifyCodeLayout codeLayout;
    public VerifyCodeTextWatcher(VerifyCodeLayout codeLayout) {
        this.codeLayout = codeLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.length() > 0) {
            // Clearing the input calls this watcher again with empty text, which the length check
            // above ignores.
            codeLayout.codeInput.setText("");
            // A four-character paste into an empty list is split into four single-character
            // entries.
            if (s.length() == 4 && codeLayout.codeDigits.size() == 0) {
                for (int i = 0; i < s.length(); i++) {
                    codeLayout.codeDigits.add(String.valueOf(s.charAt(i)));
                }
                codeLayout.updateCodeDisplay();
            } else if (codeLayout.codeDigits.size() < 4) {
                codeLayout.codeDigits.add(s.toString());
                codeLayout.updateCodeDisplay();
            }
        }
    }
}
