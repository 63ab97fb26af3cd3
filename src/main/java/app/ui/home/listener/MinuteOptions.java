package app.ui.home.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Option list of minutes in 5-minute steps up to 55. getItem returns the minute at an index, and
 * a() returns the count.
 */
public class MinuteOptions implements com.contrarywind.adapter.WheelAdapter {
    public List<Integer> items;

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Default list: all twelve values, 0, 5, … 55.
     */
    public MinuteOptions() {
        this.items = new ArrayList();
        List<Integer> list = this.items;
        Integer valueOf = Integer.valueOf(0);
        list.add(valueOf);
        List<Integer> list2 = this.items;
        Integer valueOf2 = Integer.valueOf(5);
        list2.add(valueOf2);
        List<Integer> list3 = this.items;
        Integer valueOf3 = Integer.valueOf(10);
        list3.add(valueOf3);
        List<Integer> list4 = this.items;
        Integer valueOf4 = Integer.valueOf(15);
        list4.add(valueOf4);
        List<Integer> list5 = this.items;
        Integer valueOf5 = Integer.valueOf(20);
        list5.add(valueOf5);
        List<Integer> list6 = this.items;
        Integer valueOf6 = Integer.valueOf(25);
        list6.add(valueOf6);
        List<Integer> list7 = this.items;
        Integer valueOf7 = Integer.valueOf(30);
        list7.add(valueOf7);
        List<Integer> list8 = this.items;
        Integer valueOf8 = Integer.valueOf(35);
        list8.add(valueOf8);
        List<Integer> list9 = this.items;
        Integer valueOf9 = Integer.valueOf(40);
        list9.add(valueOf9);
        List<Integer> list10 = this.items;
        Integer valueOf10 = Integer.valueOf(45);
        list10.add(valueOf10);
        List<Integer> list11 = this.items;
        Integer valueOf11 = Integer.valueOf(50);
        list11.add(valueOf11);
        List<Integer> list12 = this.items;
        Integer valueOf12 = Integer.valueOf(55);
        list12.add(valueOf12);
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    /**
     * Lists minutes from i, rounded up to a multiple of 5, through 55.
     */
    public MinuteOptions(int i) {
        this.items = new ArrayList();
        List<Integer> list = this.items;
        if (list.size() > 0) {
            list.clear();
        }
        // start at the given minute rounded up to the next multiple of 5
        int quotient = i / 5;
        // Examples: i = 12 gives quotient 2 and remainder 2, so the list starts at 15; i = 15 also
        // starts at 15; i = 57 starts at 60 and adds nothing, leaving the list empty.
        for (int minute = (i % 5 > 0 ? quotient + 1 : quotient) * 5; minute <= 55; minute += 5) {
            this.items.add(Integer.valueOf(minute));
        }
        this.items.toString();
    }
}
