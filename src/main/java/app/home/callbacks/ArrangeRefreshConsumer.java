package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.ArrayList;

public final class ArrangeRefreshConsumer implements n.a.a0.g_2 {
    public final ArrangePagerFragment fragment;

    public ArrangeRefreshConsumer(ArrangePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        ArrayList list = (ArrayList) o;
        // The emitted list is ignored, and any emission triggers a full refreshList.
        fragment.refreshList();
    }
}
