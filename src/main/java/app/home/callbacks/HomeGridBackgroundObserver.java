/*
 * Copies the background of each emitted ListingData onto the HomeGridFragment's groupBackground
 * field, so the latest emission wins.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.fragment.HomeGridFragment;

public final class HomeGridBackgroundObserver implements Observer {
    public final HomeGridFragment fragment;

    public HomeGridBackgroundObserver(HomeGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ListingData data = (ListingData) o;
        // The emission is read without a null check.
        fragment.groupBackground = data.getBackground();
    }
}
