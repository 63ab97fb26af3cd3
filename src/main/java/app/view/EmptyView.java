/*
 * Extends BaseView with a single showEmpty call for the empty state.
 */
package app.view;

import app.ui.base.BaseView;

public interface EmptyView extends BaseView {

    void showEmpty();

}
