/*
 * Rename dialog: a BaseTitleDialog holding one EditText prefilled with the current name, a clear
 * icon, and a title action whose colour follows whether the field has text. On confirm, a
 * non-blank name is written back to the review screen reached through renameListener, covering its
 * title bar, a stored project record and the current group's content. A blank name shows a toast
 * and keeps the dialog open.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;
import app.review.callback.ReviewActivityHolder;
import app.util.CommonUtils;

public class TitleInputDialog extends BaseTitleDialog implements BaseTitleDialog.TitleClickListener {
    /**
     * Marker type; onConfirm casts it to ReviewActivityHolder, so any other implementation throws
     * ClassCastException on confirm.
     */
    public interface ReviewRenameListener {
    }

    public ReviewRenameListener renameListener;
    /**
     * Null or empty content leaves this as an empty string, so the later setText and length calls
     * need no null check.
     */
    public String initialText = "";
    public EditText input;

    public TitleInputDialog(@NonNull Activity activity, String content) {
        super(activity);
        if (!TextUtils.isEmpty(content)) {
            this.initialText = content;
        }
    }

    @Override
    public String getTitleText() {
        return this.activity.getString(R.string.rename_action);
    }

    @Override
    public double getHeightRatio() {
        return 0.9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_layout;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ListingData data;
        // Trimmed, so whitespace-only input counts as empty and gets the toast instead of a
        // rename.
        String name = input.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            ReviewRenameListener listener = renameListener;
            // With no listener a non-empty name does nothing and the dialog stays open.
            if (listener != null) {
                ReviewActivityHolder holder = (ReviewActivityHolder) listener;
                ReviewBaseActivity reviewBaseActivity = holder.activity;
                reviewBaseActivity.titleLayout.setTitle(name);
                // The stored record is a fresh ListingData that copies each field from
                // currentGroup, replaces only the name, and takes its uuid from the group's id.
                data = new ListingData();
                data.setParentId(reviewBaseActivity.currentGroup.getBelongProId());
                data.setListingName(name);
                data.setListingIcon(reviewBaseActivity.currentGroup.getIcon());
                data.setType(reviewBaseActivity.currentGroup.getListingType());
                data.setBackground(reviewBaseActivity.currentGroup.getBackground());
                data.setUuid(reviewBaseActivity.currentGroup.getId());
                data.setIsShared(reviewBaseActivity.currentGroup.getIsShared());
                data.setIsFirstPage(reviewBaseActivity.currentGroup.getIsFirstPage());
                data.setReviewFreq(reviewBaseActivity.currentGroup.getReviewFreq());
                data.setLastReviewDate(reviewBaseActivity.currentGroup.getLastReviewDate());
                data.setNextReviewDate(reviewBaseActivity.currentGroup.getNextReviewDate());
                data.setCreateTime(reviewBaseActivity.currentGroup.getCreateTime());
                reviewBaseActivity.updateTool.updateProject(data);
                reviewBaseActivity.currentGroup.setContent(name);
                dismiss();
            }
        } else {
            Activity activity = this.activity;
            CommonUtils.showCenteredToast(activity.getString(R.string.tag_hint_actionbar));
        }
    }

    @Override
    public void onContentReady() {
        String cancelText = this.activity.getString(R.string.cancel);
        this.leftButton.setText(cancelText);
        String inputContent = this.activity.getString(R.string.input);
        this.titleView.setText(inputContent);
        setTitleColor(CommonUtils.getAltThemeResId());
        setOnTitleClickListener(this);
        input = findViewById(R.id.content_text_view);
        input.requestFocus();
        String intent = this.initialText;
        this.initialText = intent;
        input.setText(this.initialText);
        // Places the cursor after the prefilled text.
        input.setSelection(intent.length());
        ImageView clearAction = findViewById(R.id.clear_action);
        // Added after setText, so the prefill does not trigger it; the clear icon keeps its layout
        // visibility until the first edit, and the title colour was set just above.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    setTitleColor(CommonUtils.getAltThemeResId());
                    clearAction.setVisibility(View.VISIBLE);
                } else {
                    setTitleColor(R.color.paint_title_color);
                    clearAction.setVisibility(View.GONE);
                }
            }
        });
        clearAction.setOnClickListener(new TitleClearTextClickListener(this));
    }
}
