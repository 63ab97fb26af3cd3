/*
 * Shows the clear icon while the watched text is non-empty and hides it with GONE once the text is
 * empty, checking again on every text change.
 */
package app.ui.listener;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

public class ClearButtonVisibilityWatcher extends BaseTextWatcher {
    public final ImageView clearIv;
    public ClearButtonVisibilityWatcher(WithPermissionTaskDetailActivity activity, ImageView clearIv) {
        this.clearIv = clearIv;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            clearIv.setVisibility(View.VISIBLE);
        } else {
            clearIv.setVisibility(View.GONE);
        }
    }
}
