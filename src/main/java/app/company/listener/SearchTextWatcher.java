/*
 * Reacts to each edit of the company search box once the text has changed. It rewrites the
 * no-match message with the current query, then either starts a search or clears all stored
 * results, and in both cases it empties the list, removes the empty view and selects the first
 * tab.
 */
package app.company.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rallarex.todolist.company.activity.CompanySearchActivity;

/**
 * 搜索框文本变化监听器。
 */
public class SearchTextWatcher implements TextWatcher {

    public final CompanySearchActivity activity;

    public SearchTextWatcher(CompanySearchActivity activity) {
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
        // The message is rebuilt on every change, even when the box has just been emptied.
        activity.emptyTextView.setText("没有与“" + activity.mEdtSearch.getText().toString() + "”相关的匹配项");
        if (s.length() > 0) {
            activity.mImgEmpty.setVisibility(View.VISIBLE);
            activity.runSearch(s.toString());
            activity.resultAdapter.setList(null);
            activity.resultAdapter.removeEmptyView();
            activity.mTab.getTabAt(0).select();
        } else {
            // Setting the three lists to null makes tabs 1 to 3 leave the adapter unchanged until
            // a new search fills them.
            activity.taskResults = null;
            activity.listingResults = null;
            activity.labelResults = null;
            activity.resultAdapter.setList(null);
            activity.mImgEmpty.setVisibility(View.GONE);
            activity.resultAdapter.removeEmptyView();
            activity.mTab.getTabAt(0).select();
        }
    }
}
