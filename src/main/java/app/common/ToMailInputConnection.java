/*
 * Wraps the InputConnection of a ToMailEditText so that one backspace can remove a whole formatted
 * range. A one-character backward deleteSurroundingText is turned into a DEL press and release.
 * sendKeyEvent then either deletes the range found at the caret, when the caret is inside it but
 * not at its start and the field is not marked selected, or lets the key through as an ordinary
 * backspace.
 */
package app.common;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.RangeModel;
import com.rallarex.todolist.widget.ToMailEditText;

import java.util.List;

public class ToMailInputConnection extends InputConnectionWrapper {
    public final ToMailEditText editText;
    /**
     * Holds the formatRanges reference taken at construction, the same list that ToMailTextWatcher
     * edits.
     */
    public final List<FormatRangeModel> ranges;

    public ToMailInputConnection(InputConnection inputConnection, boolean mutable, ToMailEditText toMailEditText) {
        super(inputConnection, mutable);
        editText = toMailEditText;
        ranges = toMailEditText.formatRanges;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only the exact case of one character before the cursor and none after is rerouted; every
        // other request goes through unchanged.
        if (beforeLength != 1 || afterLength != 0) {
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        // Sending key events here routes soft-keyboard deletions through the range check in
        // sendKeyEvent; the result is false as soon as either event is refused.
        if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))) {
            return false;
        }
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN and key code 67 is KEYCODE_DEL, so key-ups, other keys and a
        // null range list take the default path.
        if (keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 67 || ranges == null) {
            return super.sendKeyEvent(keyEvent);
        }
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        RangeModel findRangeAt = editText.findRangeAt(selectionStart, selectionEnd);
        if (findRangeAt == null) {
            editText.setSelected(false);
            return super.sendKeyEvent(keyEvent);
        } else if (editText.isSelected() || selectionStart == findRangeAt.getFrom()) {
            editText.setSelected(false);
            return super.sendKeyEvent(keyEvent);
        } else {
            editText.setSelected(true);
            // Example: if findRangeAt returns a range from 3 to 9 and the caret is at 7, the six
            // characters from 3 to 8 are removed in one call, and true is returned without passing
            // on the key.
            editText.getText().delete(findRangeAt.getFrom(), findRangeAt.getTo());
            return true;
        }
    }
}
