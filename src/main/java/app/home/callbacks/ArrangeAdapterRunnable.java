/*
 * When run, sets the ArrangePagerFragment's adapter on its recyclerView; both fields are read at
 * run time, so whatever adapter the fragment holds at that moment is the one attached.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.ArrayList;

public final class ArrangeAdapterRunnable implements Runnable {

    public final ArrangePagerFragment fragment;
    public final ArrayList list;

    public ArrangeAdapterRunnable(ArrangePagerFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        fragment.recyclerView.setAdapter(fragment.adapter);
        String message = "\u7ea2\u70b9\u7ed1\u5b9a\u6570\u636e" + list;
    }
}
