/*
 * Receives the company filter listings that FilterCallback casts from the response.
 */
package app.company.view;

import com.rallarex.todolist.db.entity.FilterListingTb;

import java.util.List;

import app.ui.base.BaseView;

public interface FilterListingView extends BaseView {
    void showFilterListings(List<FilterListingTb> list);
}
