package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.R;
import com.rallarex.todolist.clockin.activity.ClockInAnnualStatisticsActivity;
import com.rallarex.todolist.clockin.activity.ClockInDetailActivity;

import titleLayout.emptyView.internal.KotlinIntrinsics;

/**
 * Action 0 opens annual statistics for this clock-in. Actions 1 and 2 move the calendar one page
 * back or forward.
 */
public final class ClockInDetailClickListener implements View.OnClickListener
{
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
                ClockInDetailActivity activity = (ClockInDetailActivity)this.target;
                String clockUuid = ClockInDetailActivity.getClockUuid(activity);
                KotlinIntrinsics.checkParameterNotNull(activity, "context");
                // A null clock uuid throws here, before the statistics screen is started.
                KotlinIntrinsics.checkParameterNotNull(clockUuid, "clockInUuid");
                Intent intent = new Intent(activity, ClockInAnnualStatisticsActivity.class);
                intent.putExtra("key_clock_uuid", clockUuid);
                activity.startActivity(intent);
                break;
            case 1:
                CalendarView calendar_view = (CalendarView)((ClockInDetailActivity)this.target).findView(R.id.clock_in_detail_calendar_view);
                boolean primaryPager;
                // Pager d takes precedence whenever it is visible. Otherwise c is used if visible,
                // else b, and only one pager is moved per click.
                if (calendar_view.d.getVisibility() == View.VISIBLE)
                {
                    primaryPager = true;
                }
                else
                {
                    primaryPager = false;
                }
                if (primaryPager)
                {
                    // false jumps without animation. ViewPager clamps the index, so going back
                    // from the first page does nothing.
                    calendar_view.d.setCurrentItem(calendar_view.d.getCurrentItem() - 1, false);
                }
                else
                {
                    ViewPager nextPager;
                    if (calendar_view.c.getVisibility() == View.VISIBLE)
                    {
                        nextPager = calendar_view.c;
                    }
                    else
                    {
                        nextPager = calendar_view.b;
                    }
                    nextPager.setCurrentItem(nextPager.getCurrentItem() - 1, false);

                }
                break;
            case 2:
                CalendarView calendar_view2 = (CalendarView)((ClockInDetailActivity)this.target).findView(R.id.clock_in_detail_calendar_view);
                boolean primaryPager2;
                if (calendar_view2.d.getVisibility() == View.VISIBLE)
                {
                    primaryPager2 = true;
                }
                else
                {
                    primaryPager2 = false;
                }
                if (primaryPager2)
                {
                    // Same pager priority as action 1, stepping forward instead. Past the last
                    // page the index is clamped.
                    calendar_view2.d.setCurrentItem(calendar_view2.d.getCurrentItem() + 1, false);
                }
                else
                {
                    ViewPager nextPager;
                    if (calendar_view2.c.getVisibility() == View.VISIBLE)
                    {
                        nextPager = calendar_view2.c;
                    }
                    else
                    {
                        nextPager = calendar_view2.b;
                    }
                    nextPager.setCurrentItem(nextPager.getCurrentItem() + 1, false);

                }
                break;
            default:
                // Any other action value throws NullPointerException on click.
                throw null;
        }
    }

    public ClockInDetailClickListener(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }
}
