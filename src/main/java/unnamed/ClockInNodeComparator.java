/*
 * Orders ClockInNodeModel items by a key fixed at construction, with each comparison delegated to
 * CommonUtils.compareNullable. Keys 0 to 2 sort by create_time in ascending order, key 3 by
 * create_time in descending order, and key 4 by finish_times in descending order.
 */
package unnamed;

import app.util.CommonUtils;

import com.rallarex.todolist.model.clockin.ClockInNodeModel;

import java.util.Comparator;

public final class ClockInNodeComparator<T> implements Comparator<T>
{
    /**
     * Elements must be ClockInNodeModel instances, or every comparison fails with a
     * ClassCastException.
     */
    public final int sortKey;

    @Override
    public final int compare(T first, T second)
    {
        switch (sortKey)
        {
            case 0:
                return CommonUtils.compareNullable(((ClockInNodeModel)first).getCreate_time(),
                        ((ClockInNodeModel)second).getCreate_time());
            case 1:
                return CommonUtils.compareNullable(((ClockInNodeModel)first).getCreate_time(),
                        ((ClockInNodeModel)second).getCreate_time());
            case 2:
                return CommonUtils.compareNullable(((ClockInNodeModel)first).getCreate_time(),
                        ((ClockInNodeModel)second).getCreate_time());
            case 3:
                // The arguments are swapped compared with case 0, which reverses the order so the
                // newest items come first.
                return CommonUtils.compareNullable(((ClockInNodeModel)second).getCreate_time(),
                        ((ClockInNodeModel)first).getCreate_time());
            case 4:
                // Also swapped, so the items with the most finishes come first.
                return CommonUtils.compareNullable(((ClockInNodeModel)second).getFinish_times(),
                        ((ClockInNodeModel)first).getFinish_times());
            default:
                // An unknown key only fails when the first comparison runs, with a
                // NullPointerException.
                throw null;
        }
    }

    public ClockInNodeComparator(int sortKey)
    {
        this.sortKey = sortKey;
    }
}
