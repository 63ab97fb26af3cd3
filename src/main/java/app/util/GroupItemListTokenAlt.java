/*
 * Same List<GroupItem> type capture as GroupItemListToken; AppPrefs.getHomeGroupData uses this
 * one.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.List;

public class GroupItemListTokenAlt extends TypeToken<List<GroupItem>> {
}
