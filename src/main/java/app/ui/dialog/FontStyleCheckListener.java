/*
 * Reacts to the level toggle in MoveToDialog by setting the checked button bold and the other
 * normal. Level one then reloads the dialog's own list, and level two shows the shared list; any
 * other id is ignored.
 */
package app.ui.dialog;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import com.rallarex.todolist.R;

import java.util.Objects;

import app.api.ApiClient;
import app.api.ShareWithMeCallback;

public final class FontStyleCheckListener implements RadioGroup.OnCheckedChangeListener {
  public final MoveToDialog owner;

  public FontStyleCheckListener(MoveToDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
    MoveToDialog owner = this.owner;
    Objects.requireNonNull(owner);
    switch (checkId) {
      case R.id.btn_level_one:
        owner.levelOneButton.setTypeface(Typeface.DEFAULT_BOLD);
        owner.levelTwoButton.setTypeface(Typeface.DEFAULT);
        owner.loadData();
        break;
      case R.id.btn_level_two:
        owner.levelTwoButton.setTypeface(Typeface.DEFAULT_BOLD);
        owner.levelOneButton.setTypeface(Typeface.DEFAULT);

        // Shared items already fetched are reused; only an empty cache triggers the
        // getMyPrivilegeLists request, whose result list is passed to setShareList.
        if (owner.sharedItems.size() > 0) {
          owner.showSharedList();
        } else {
          ApiClient apiClient = ApiClient.getInstance();
          ShareListCallback operation = list -> owner.setShareList(list);
          apiClient.apiService.getMyPrivilegeLists().enqueue(new ShareWithMeCallback(apiClient, operation));
        }
        break;
      default:
        
        break;
    }
  }
}
