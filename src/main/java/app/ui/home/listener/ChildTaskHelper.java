/*
 * Groups a static helper that receives a ChildTaskAdapter.TaskListener together with a name
 * string.
 */
package app.ui.home.listener;

import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

public final class ChildTaskHelper {
    public static void bindChildName(ChildTaskAdapter.TaskListener childTaskListener, String name) {
    }
}
