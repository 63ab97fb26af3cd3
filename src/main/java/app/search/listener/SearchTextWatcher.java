/*
 * Reacts to each edit of the search box once the text has changed. It first puts the current
 * query, in quotes, into the header's no-match message. Non-empty text starts a remote search.
 * Empty text clears all three stored result lists. Both paths empty the adapter, remove the empty
 * view and select the first tab.
 */
package app.search.listener;

import app.ui.widget.AppHelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rallarex.todolist.ui.search.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The prompt is built before the length check, so the header already shows the latest
        // query when a tab later uses it as the empty view.
        String emptyPrompt = AppHelper.newStringBuilder("没有与“").append(activity.mEdtSearch.getText().toString()).append("”相关的匹配项").toString();
        activity.headerTitle.setText(emptyPrompt);
        if (s.length() > 0) {
            activity.mImgEmpty.setVisibility(View.VISIBLE);
            activity.searchRemote(s.toString());
            activity.adapter.setList(null);
            activity.adapter.removeEmptyView();
            activity.mTab.getTabAt(0).select();
        } else {
            // With all three lists null, tabs 1 to 3 leave the list alone until new results
            // arrive.
            activity.taskResults = null;
            activity.listingResults = null;
            activity.labelResults = null;
            activity.adapter.setList(null);
            activity.mImgEmpty.setVisibility(View.GONE);
            activity.adapter.removeEmptyView();
            activity.mTab.getTabAt(0).select();
        }
    }
}
