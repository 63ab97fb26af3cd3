/*
 * Empties the EditText given at construction whenever the view this listener is attached to is
 * tapped.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.EditText;

/**
 * 清空输入内容的点击事件
 */
public final class PopupClearTextClickListener implements View.OnClickListener {

    public final EditText editText;

    public PopupClearTextClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        this.editText.setText("");
    }
}
