/*
 * Captures the generic type List<InboxItemModel> so Gson can deserialize JSON into that list type.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.List;

public class InboxItemListType extends TypeToken<List<InboxItemModel>> {}
