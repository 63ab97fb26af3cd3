/*
 * Child-task callbacks for the permission detail screen: a delete report hides the show-all toggle
 * once no children remain, and an add report records the child id in the activity's
 * deletedChildUuids.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

import java.util.List;

public class WithPermissionChildTaskListener implements ChildTaskAdapter.TaskListener {
   public final WithPermissionTaskDetailActivity activity;

   public WithPermissionChildTaskListener(WithPermissionTaskDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDeleteTask(List<TodoEntity> childItems, EditText et) {
      // The show-all-children toggle is hidden once no child items remain; it is never shown again
      // here.
      if (childItems.size() <= 0) {
         this.activity.mImgIsshowAllChild.setVisibility(View.GONE);
      }
   }

   /**
    * The activity must create deletedChildUuids before this callback runs, or the add throws
    * NullPointerException.
    */
   @Override
   public void onAddTask(String childId) {
      this.activity.deletedChildUuids.add(childId);
   }
}
