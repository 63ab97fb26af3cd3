package app.ui.dialog;

import android.view.View;

import java.util.List;

public final class LabelListCallback implements ShareListCallback {

    public final app.ui.dialog.MoveToDialog2 owner;

    public LabelListCallback(app.ui.dialog.MoveToDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onShareListLoaded(List list) {
        app.ui.dialog.MoveToDialog2 dialog = this.owner;
        if (list != null && list.size() > 0) {
            dialog.labelLayout.setVisibility(View.VISIBLE);
            if (dialog.labelItems.size() > 0) {
                dialog.labelItems.clear();
            }
            dialog.fillItems(list, dialog.labelItems, 2);
            dialog.showItems(dialog.labelItems);
            dialog.refreshItems(dialog.labelItems);
        } else {
            dialog.labelLayout.setVisibility(View.GONE);
        }
    }
}
