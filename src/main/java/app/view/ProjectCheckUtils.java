/*
 * Final holder of static methods that each take a MainView; one also takes a CheckProjectModel.
 */
package app.view;

import com.rallarex.todolist.model.CheckProjectModel;

public final class ProjectCheckUtils {

    public static void checkProject(MainView view, CheckProjectModel data) {
    }

    public static void finishCheck(MainView view) {
    }
}
