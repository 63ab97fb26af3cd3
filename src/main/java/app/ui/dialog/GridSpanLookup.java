/*
 * Span-size lookup for the icon picker grid that reads each item's multiType from the picker's
 * iconAdapter data.
 */
package app.ui.dialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.rallarex.todolist.model.ListingIconModel;

public class GridSpanLookup implements GridSpanSizeLookup {
    public final IconPickerDialog owner;

    public GridSpanLookup(IconPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
        // An item with multiType 0 takes 1 span. Any other value, such as 1, takes 8 spans.
        return ((ListingIconModel) this.owner.iconAdapter.getData().get(position)).getMultiType() != 0 ? 8 : 1;
    }
}
