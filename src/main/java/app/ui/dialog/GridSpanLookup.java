package app.ui.dialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanLookup implements a.b.a.a.a.o.a_2 {
    public final IconPickerDialog owner;

    public GridSpanLookup(IconPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public int a(@NonNull GridLayoutManager gridLayoutManager, int i, int position) {
        // An item of multiType 0 takes one span; any other type takes 8 spans.
        return this.owner.iconAdapter.a_5.get(position).getMultiType() != 0 ? 8 : 1;
    }
}
