/*
 * Keeps an InputDialog's label and clear icon in step with its text. Non-empty text colors the
 * label with the primary color and shows the clear icon. Empty text restores the unselected color
 * and hides the icon. Only afterTextChanged acts, so the check runs once per edit on the final
 * text.
 */
package app.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarex.todolist.R;

public class InputWatcher implements TextWatcher {
  public final InputDialog owner;
  public final TextView textView;
  public final ImageView clearIcon;
  
  public InputWatcher(InputDialog dialog, TextView view, ImageView clearBtn) {
    this.owner = dialog;
    this.textView = view;
    this.clearIcon = clearBtn;
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  
  }
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  
  }
  
  @Override
  public void afterTextChanged(Editable s) {
    if (s.length() > 0) {
      textView.setTextColor(owner.getContext().getResources().getColor(R.color.colorPrimary));
      clearIcon.setVisibility(View.VISIBLE);
    } else {
      textView.setTextColor(owner.getContext().getResources().getColor(R.color.tab_unselect_text));
      clearIcon.setVisibility(View.GONE);
    }
  }
}
