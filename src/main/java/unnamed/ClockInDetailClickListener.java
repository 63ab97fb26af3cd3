/*
 * Click handler for a ClockInDetailActivity whose action code, fixed at construction, picks one of
 * three responses: open the annual statistics screen for the clock-in being shown, or move the
 * detail calendar one page back or forward.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.R;
import com.rallarex.todolist.clockin.activity.ClockInAnnualStatisticsActivity;
import com.rallarex.todolist.clockin.activity.ClockInDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClockInDetailClickListener implements View.OnClickListener
{
    /**
     * Read on every click; the target must be a ClockInDetailActivity for each action, since every
     * branch casts it.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
                ClockInDetailActivity activity = (ClockInDetailActivity)this.target;
                String clockUuid = activity.getClockUuid();
                // Both checks throw if either value is null, so a missing uuid fails here before
                // any intent is built.
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(clockUuid, "clockInUuid");
                Intent intent = new Intent(activity, ClockInAnnualStatisticsActivity.class);
                // The statistics screen is given the uuid under the key_clock_uuid extra.
                intent.putExtra("key_clock_uuid", clockUuid);
                activity.startActivity(intent);
                break;
            case 1:
                CalendarView calendar_view = (CalendarView)((ClockInDetailActivity)this.target).findViewById(R.id.clock_in_detail_calendar_view);
                // The year panel takes precedence whenever it is visible, else the month or week
                // pager on show; false jumps without animation, and the first page stays put.
                calendar_view.scrollToPre(false);
                break;
            case 2:
                CalendarView calendar_view2 = (CalendarView)((ClockInDetailActivity)this.target).findViewById(R.id.clock_in_detail_calendar_view);
                // Same pager priority as action 1, stepping forward instead.
                calendar_view2.scrollToNext(false);
                break;
            // Any other action code throws a NullPointerException on the first click, not at
            // construction.
            default:
                throw null;
        }
    }

    public ClockInDetailClickListener(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }
}
