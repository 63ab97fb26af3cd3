/*
 * Turns an AppBarLayout's vertical offset into one of five coarse states and tells a subclass
 * through onStateChanged only when the state differs from the last one. currentState holds that
 * last state between offset callbacks, and it is written only after the callback, so inside
 * onStateChanged it still holds the old state.
 */
package app.course.player;

import com.google.android.material.appbar.AppBarLayout;

// 监听appbar状态改变
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED /* 完全展开*/, COLLAPSED /* 完全折叠*/, TOEXPANDED/*准备展开*/, TOCOLLAPSED /*准备折叠*/, IDLE /*其他*/
    }

    /**
     * Starts at IDLE, so the first offset of 0, or of the full range, reports EXPANDED or
     * COLLAPSED right away.
     */
    public AppBarState currentState = AppBarState.IDLE;

    /**
     * Final, so subclasses react only through onStateChanged; the bands use integer halving, so a
     * range of 401 has the same midpoint of 200 as a range of 400.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows in magnitude up to the total scroll range.
        // With a range of 400: 0 is EXPANDED, 400 or more is COLLAPSED, 151–199 is TOCOLLAPSED,
        // 200–249 is TOEXPANDED, and anything else is IDLE.
        if (verticalOffset == 0) {
            if (currentState != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED, verticalOffset);
            }
            currentState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED, verticalOffset);
            }
            currentState = AppBarState.COLLAPSED;
        } else if (Math.abs(verticalOffset)<appBarLayout.getTotalScrollRange()/2&&Math.abs(verticalOffset)>(appBarLayout.getTotalScrollRange()/2-50)){
            if (currentState != AppBarState.TOCOLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.TOCOLLAPSED, verticalOffset);
            }
            currentState = AppBarState.TOCOLLAPSED;
        }else if (Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange()/2&&Math.abs(verticalOffset)<(appBarLayout.getTotalScrollRange()/2+50)){
            if (currentState != AppBarState.TOEXPANDED) {
                onStateChanged(appBarLayout, AppBarState.TOEXPANDED, verticalOffset);
            }
            currentState = AppBarState.TOEXPANDED;
        } else{
            if (currentState != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE, verticalOffset);
            }
            currentState = AppBarState.IDLE;
        }
    }

    /**
     * Receives the new state before currentState is updated, and is never called twice in a row
     * for the same state.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int verticalOffset);

}
