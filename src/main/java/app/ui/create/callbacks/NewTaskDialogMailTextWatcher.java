/*
 * Watches the new-task dialog's text field and enables the save icon only while text is present.
 * It also scans the text for a natural-language date on every change. When one is found, the first
 * match becomes the presenter's belong date in display form and the date icon is marked selected.
 */
package app.ui.create.callbacks;

import app.presenter.TaskEditPresenter;
import app.time.slot.NaturalDateParser;
import app.time.slot.ParsedTimeUnit;
import app.util.DateUtils;

import android.text.TextUtils;

import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.ToMailEditText;

import java.util.Date;

public final class NewTaskDialogMailTextWatcher implements ToMailEditText.OnTextChangedListener {
    public final NewTaskDialogActivity activity;

    public NewTaskDialogMailTextWatcher(NewTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.ivSaveTask.setEnabled(!TextUtils.isEmpty(s));
        String mail = s.toString();
        // A new parser is built on every text change; its rules are built into the class.
        NaturalDateParser parser = new NaturalDateParser("file:///android_asset/TimeExp.m");
        parser.setPreferFuture(true);
        parser.parse(mail);
        ParsedTimeUnit[] result = parser.getTimeUnit();
        // With no match, any earlier belong date and the icon's selected state stay as they were.
        // Deleting the date words therefore does not clear them.
        if (result.length > 0) {
            Date tmpDate = result[0].date;
            String date = DateUtils.getInstance().formatDate(tmpDate, "yyyy年MM月dd日 HH:mm");
            ((TaskEditPresenter) activity.presenter).belongDate = date;
            activity.ivAddDate.setSelected(true);
        }
    }
}
