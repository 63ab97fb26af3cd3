/*
 * Sorts FinishedModel items by ascending distance through one shared stateless INSTANCE; if
 * reading either distance throws, the trace is printed and the pair counts as equal (0), so
 * sorting goes on.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.Comparator;

public final class DistanceComparator implements Comparator<FinishedModel> {
    public static final DistanceComparator INSTANCE = new DistanceComparator();

    @Override public int compare(FinishedModel o1, FinishedModel o2) {
        int DEFAULT_MODE = NearbyActivity.DEFAULT_INDEX;
        int cmp = 0;
        try {
            cmp = Long.compare(o1.getDistance(), o2.getDistance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cmp;
    }
}
