/*
 * Declares a view contract: showing and hiding loading, supplying a Context, finishing, and
 * initialising data.
 */
package app.ui.base;

import android.content.Context;

public interface BaseView {

    void showLoading();

    void hideLoading();

    Context getContext();

    void finishView();

    void initData();
}
