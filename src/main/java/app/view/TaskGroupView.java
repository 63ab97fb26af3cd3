/*
 * Extends ShareDetailView, and through it VipPayView, with callbacks for the task-group screen:
 * errors, tips, the group name, loading, dates, item updates, a dialog, members, selection and
 * cancel.
 */
package app.view;

import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.Date;
import java.util.List;

public interface TaskGroupView extends ShareDetailView {
    void showGroupError(String msg);
    void showGroupTip(String groupTip);
    void showGroupName(String name);
    void hideGroupLoading();
    void showGroupDate(Date iDate);
    void setGroupDate(boolean sameYear, Date iDate);
    void updateGroupItem(GroupItem groupItem, boolean isTask);
    void showGroupDialog();
    void showGroupMembers(List<String> names);
    /**
     * The selected flag is a boxed Boolean, so a caller can pass null.
     */
    void setGroupSelected(Boolean selected);
    void onCancel();
}
