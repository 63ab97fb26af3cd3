package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class ArrangeRefreshConsumer implements Consumer {
    public final ArrangePagerFragment fragment;

    public ArrangeRefreshConsumer(ArrangePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        ArrayList list = (ArrayList) o;
        // The emitted list is ignored, and any emission triggers a full sortDayList.
        fragment.sortDayList();
    }
}
