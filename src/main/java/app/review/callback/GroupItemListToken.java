/*
 * Subclassing Gson's TypeToken keeps the generic type ArrayList<GroupItem> available at runtime,
 * so Gson can parse a JSON array into that list type.
 */
package app.review.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;

import java.util.ArrayList;

/**
 * Gson 解析 {@code ArrayList<GroupItem>} 用的 {@link TypeToken}.
 */
public class GroupItemListToken extends TypeToken<ArrayList<GroupItem>> {
    public GroupItemListToken(ReviewBaseActivity activity) {}
}
