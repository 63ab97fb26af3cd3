/*
 * A ChooseItemClickListener that pairs an ActionCallback with a raw list; both are fixed at
 * construction and exposed as final fields.
 */
package app.presenter;

import app.ui.dialog.GroupChooseItemDialog.ChooseItemClickListener;

import java.util.List;

public class ItemListHolder implements ChooseItemClickListener {
    public final ActionCallback holder;
    public final List list;

    public ItemListHolder(ActionCallback ActionCallback, List list) {
        holder = ActionCallback;
        this.list = list;
    }
}
