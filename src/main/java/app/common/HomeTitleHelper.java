/*
 * Offers a static hook that takes a title click listener and ignores it.
 */
package app.common;

import com.rallarex.todolist.widget.HomeTitleLayout;

public final class HomeTitleHelper {

    // 空实现，不做任何处理
    public static void bindListener( HomeTitleLayout.OnHomeTitleClickListener listener) {
    }
}
