/*
 * Captures the generic List<GroupItem> type so Gson can deserialize JSON into that list.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.List;

public class GroupItemListToken extends TypeToken<List<GroupItem>> {
}
