/*
 * Keeps a ToMailEditText's formatted ranges, link spans and helper actions in step with edits.
 * Before a change, it drops ranges the edit wraps and offsets ranges that lie after it by the
 * length change. On each change, it notifies the field's own listener, may open
 * SelectPersonnelActivity when '@' is typed, and starts the contact flow while the text holds the
 * 电话 tag after # or ＃. After a change, it rebuilds every LinkSpan over the whole text.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.ui.dialog.PermissionDialog;
import app.util.AppPrefs;
import app.util.AppUtils;

import com.rallarex.todolist.model.RangeModel;
import com.rallarex.todolist.ui.home.SelectPersonnelActivity;
import com.rallarex.todolist.widget.ToMailEditText;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ToMailTextWatcher implements TextWatcher {
    public final ToMailEditText editText;


    public ToMailTextWatcher(ToMailEditText toMailEditText) {
        editText = toMailEditText;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Skipped when the edit starts at the end of the text, as plain appends do, so ranges are
        // left untouched then.
        if (start < editText.getText().length()) {
            int changeEnd = start + count;
            // Example: replacing 2 characters at position 4 with 5 gives changeEnd 6 and
            // lengthDelta 3, so a range starting at 10 gets setOffset(3) and a range for which
            // isWrapped(4, 6) holds is removed.
            int lengthDelta = after - count;
            // The explicit iterator lets ranges be removed inside the loop without a
            // ConcurrentModificationException.
            Iterator iterator = editText.formatRanges.iterator();
            while (iterator.hasNext()) {
                RangeModel rangeModel = (RangeModel) iterator.next();
                if (rangeModel.isWrapped(start, changeEnd)) {
                    iterator.remove();
                } else if (rangeModel.getFrom() >= changeEnd) {
                    rangeModel.setOffset(lengthDelta);
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        editable.toString();
        // Every existing LinkSpan is removed first, so spans from earlier edits never pile up
        // before the patterns below are applied again.
        for (LinkSpan linkSpan : editText.getEditableText().getSpans(0, editText.length(), LinkSpan.class)) {
            editText.getEditableText().removeSpan(linkSpan);
        }
        // LinkSpan.text is static, so it holds the text of whichever field was edited last.
        LinkSpan.text = editText.getText().toString();
        // Kind 1 goes with an email pattern and kind 2 with a web address pattern whose http or
        // https scheme is optional.
        LinkSpan.addLinkSpans(editText, 1, "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        LinkSpan.addLinkSpans(editText, 2, "(http[s]{0,1}://){0,1}([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?");
        // This pattern needs at least three characters that start and end with a digit, with
        // digits, dots, whitespace or underscores in between, so 12 does not match but 1.5 and 138
        // 0013 do.
        LinkSpan.addLinkSpans(editText, 0, "\\d{1,}(\\d|\\.|\\s|_)+\\d");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The field's own listener sees every change before any of the actions below run.
        if (editText.textChangedListener != null) {
            editText.textChangedListener.onTextChanged(charSequence, start, before, count);
        }
        String text = charSequence.toString();
        int maxLength = editText.maxLength;
        charSequence.length();
        // Fires only for a single inserted '@' while a network is available and
        // AppPrefs.getIsCompany() returns 1. The result comes back to the activity under request
        // code 801, and the field's context must be an Activity or the cast throws.
        if (count == 1 && !TextUtils.isEmpty(charSequence) && AppUtils.isNetworkAvailable(editText.getContext()) && AppPrefs.getIsCompany() == 1 && charSequence.toString().charAt(start) == '@') {
            Intent intent = new Intent(editText.getContext(), SelectPersonnelActivity.class);
            ((Activity) editText.getContext()).startActivityForResult(intent, 801);
        }
        // Checked against the whole text on every change, so while the tag remains, each further
        // edit repeats this branch.
        if (text.contains("#电话") || text.contains("＃电话")) {
            // When READ_CONTACTS is already granted, the contact picker opens at once and nothing
            // else runs.
            if (XXPermissions.isGranted(editText.getContext(), "android.permission.READ_CONTACTS")) {
                ToMailEditText.pickContact(editText);
                return;
            }
            // Without the permission, a PermissionDialog explains the need, and only its continue
            // action starts the runtime request, with MailSyncListener on grant and
            // ContactPermissionCallback on denial.
            final PermissionDialog permissionDialog = new PermissionDialog(editText.getContext());
            permissionDialog.setHint("需要打开读取通讯录权限才能选择联系人号码。");
            permissionDialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RuntimeOption runtimeOption = AndPermission.with(editText.getContext()).runtime();
                    String[] permissions = {"android.permission.READ_CONTACTS"};
                    PermissionRequest request = runtimeOption.permission(permissions);
                    MailSyncListener grantedAction = new MailSyncListener(ToMailTextWatcher.this);
                    request.onGranted(grantedAction);
                    request.onDenied(new ContactPermissionCallback(ToMailTextWatcher.this));
                    request.start();
                    return null;
                }
            };
            permissionDialog.show();
        }
    }
}
