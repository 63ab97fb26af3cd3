package app.ui.home.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Option list of minutes in 5-minute steps up to 55. getItem returns the minute at an index, and
 * getItemsCount() returns the count.
 */
public class MinuteOptions implements com.contrarywind.adapter.WheelAdapter {
    public List<Integer> items;

    @Override
    public Object getItem(int index) {
        return this.items.get(index);
    }

    /**
     * Default list: all twelve values, 0, 5, … 55.
     */
    public MinuteOptions() {
        this.items = new ArrayList();
        this.items.add(Integer.valueOf(0));
        this.items.add(Integer.valueOf(5));
        this.items.add(Integer.valueOf(10));
        this.items.add(Integer.valueOf(15));
        this.items.add(Integer.valueOf(20));
        this.items.add(Integer.valueOf(25));
        this.items.add(Integer.valueOf(30));
        this.items.add(Integer.valueOf(35));
        this.items.add(Integer.valueOf(40));
        this.items.add(Integer.valueOf(45));
        this.items.add(Integer.valueOf(50));
        this.items.add(Integer.valueOf(55));
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    /**
     * Lists minutes from fromMinute, rounded up to a multiple of 5, through 55.
     */
    public MinuteOptions(int fromMinute) {
        this.items = new ArrayList();
        List<Integer> list = this.items;
        if (list.size() > 0) {
            list.clear();
        }
        // start at the given minute rounded up to the next multiple of 5
        int quotient = fromMinute / 5;
        // Examples: 12 gives quotient 2 and remainder 2, so the list starts at 15; 15 also
        // starts at 15; 57 starts at 60 and adds nothing, leaving the list empty.
        for (int minute = (fromMinute % 5 > 0 ? quotient + 1 : quotient) * 5; minute <= 55; minute += 5) {
            this.items.add(Integer.valueOf(minute));
        }
        this.items.toString();
    }
}
