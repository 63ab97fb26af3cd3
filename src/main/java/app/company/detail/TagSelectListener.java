/*
 * Applies the tags confirmed in the tag dialog to the task detail screen and flags the task as
 * needing a save. An empty selection clears the tag row and shows the placeholder view from
 * createTagTextView. Otherwise selectedTags is replaced by the selection, and one styled TextView
 * is added per tag.
 */
package app.company.detail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.dialog.TagSelectDialog;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import java.util.ArrayList;

/**
 * 选择标签完成确定监听
 */
public final class TagSelectListener implements TagSelectDialog.OnTagsConfirmListener {


    public final CompanyTaskDetailActivity activity;

    public TagSelectListener(CompanyTaskDetailActivity companyTaskDetailActivity) {
        this.activity = companyTaskDetailActivity;
    }


    @Override
    public final void onConfirmed(ArrayList selected) {
        CompanyTaskDetailActivity activity = this.activity;
        // The flag is set before any check, so even confirming an empty or unchanged selection
        // marks a pending save.
        activity.hasPendingSave = true;
        boolean hasTags = selected.size() > 0;
        int i = 0;

        if (!hasTags) {
            activity.tagLayout.clearViews();
            activity.delTagIv.setVisibility(View.GONE);
            activity.detailTagIv.setSelected(false);
            activity.tagLayout.addView(activity.createTagTextView());
        } else {
            activity.tagLayout.setVisibility(View.VISIBLE);
            activity.delTagIv.setVisibility(View.VISIBLE);
            if (activity.selectedTags.size() > 0) {
                activity.selectedTags.clear();
                activity.tagLayout.clearViews();
            }
            activity.tagLayout.clearViews();
            // After the clears, selectedTags holds exactly the confirmed tags in dialog order, so
            // repeated confirms never pile up tags from earlier ones.
            activity.selectedTags.addAll(selected);
            while (i < activity.selectedTags.size()) {
                TextView tagView = new TextView(activity);
                tagView.setText(activity.selectedTags.get(i).getContent());
                // Each chip uses 12 sp text in text_white on the bg_tag_shape background.
                tagView.setTextSize(12.0f);
                int intValue = ContextCompat.getColor(activity, R.color.text_white);
                tagView.setTextColor(intValue);
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.bg_tag_shape);
                tagView.setBackground(drawable);
                activity.tagLayout.addView(tagView);
                i++;
            }
        }
    }
}
