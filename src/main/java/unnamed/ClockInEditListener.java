/*
 * Click handler for the new or edit clock-in screen, where the action code picks one of seven jobs
 * on a NewClockInActivity. The jobs are: fill in a random encouragement quote, save the form, open
 * the habit chooser in one of two modes, open the situation chooser, or step the clock-in times up
 * or down. Form state is read and written through the activity's getters and setters. Saving
 * copies the form into the activity's ClockInTb and hands an add or update task to the activity's
 * presenter.
 */
package unnamed;

import app.clockin.presenter.ClockInAddTask;
import app.clockin.presenter.ClockInDetailLoadCallback;
import app.clockin.presenter.ClockInUpdateTask;
import app.clockin.presenter.ClockInDetailRefreshCallback;
import app.clockin.presenter.ClockInDetailPresenter;
import app.presenter.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.R;
import com.rallarex.todolist.clockin.activity.ChooseHabitActivity;
import com.rallarex.todolist.clockin.activity.ChooseSituationActivity;
import com.rallarex.todolist.clockin.activity.NewClockInActivity;
import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.model.clockin.ClockInWeekModel;

import java.util.Calendar;
import java.util.Objects;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class ClockInEditListener implements View.OnClickListener
{
    /**
     * Codes 0 to 6 map to the switch branches; the target is cast to NewClockInActivity in every
     * branch.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            // CollectionsKt.random throws NoSuchElementException if the activity's quote list is
            // empty.
            case 0:
                ((EditText)((NewClockInActivity)this.target).findViewCached(R.id.clock_in_encourage_edt)).setText(CollectionsKt.random(((NewClockInActivity)this.target).getEncourageQuotes(), Random.Default));
                break;
            // Saves the form: the title is read first, then the encouragement text.
            case 1:
                View titleView = ((NewClockInActivity)this.target).findViewCached(R.id.habit_edt_title);
                // This check throws if the cached lookup returns null, that is, if the view is not
                // in the current layout.
                Intrinsics.checkNotNullExpressionValue(titleView,
                        "habit_edt_title");
                EditText editText = (EditText)titleView;
                String clockInName = editText.getText().toString();
                View encourageView = ((NewClockInActivity)this.target).findViewCached(R.id.clock_in_encourage_edt);
                Intrinsics.checkNotNullExpressionValue(encourageView,
                        "clock_in_encourage_edt");
                EditText encourageEdt = (EditText)encourageView;
                String encourageText = encourageEdt.getText().toString();
                // 验证合法性
                boolean valid = true;
                // Only the title is required, and it is not trimmed, so a title of two spaces has
                // length 2 and passes; an empty encouragement text is accepted.
                if (clockInName == null || clockInName.length() == 0)
                {
                    valid = false;
                }
                if (!valid)
                {
                    // A failed check only shows a toast; nothing is written and no task starts.
                    CommonUtils.showCenteredToast("请输入习惯名称");
                }
                else
                {
                    // The form is written into the activity's existing ClockInTb in place; if
                    // getClockIn returns null, the click does nothing and shows no message.
                    ClockInTb clockInTb = ((NewClockInActivity)this.target).getClockIn();
                    if (clockInTb!=null)
                    {
                        clockInTb.setTitle(clockInName);
                        clockInTb.setLogo_url(((NewClockInActivity)this.target).getIconUrl());
                        clockInTb.setColor(((NewClockInActivity)this.target).getHabitColor());
                        clockInTb.setSituation_uuid(((NewClockInActivity)this.target).getSituationAdapter().getSelectedSituationUuid());
                        // The recurrence type picks the rule format: 1 keeps the selected week
                        // days, 2 the week rule day, and 3 the month rule day. Any other type
                        // leaves the stored rule unchanged.
                        if (clockInTb.getRecurrence_type() == 1)
                        {
                            BaseQuickAdapter adapter = ((NewClockInActivity)this.target).getChooseWeekAdapter();
                            StringBuilder builder = new StringBuilder("");
                            // Days are joined in adapter order. Selecting days whose values are 1,
                            // 3 and 5 gives the rule "1,3,5".
                            for (Object eachObj: adapter.getData())
                            {
                                ClockInWeekModel weekModel = (ClockInWeekModel)eachObj;
                                if (weekModel.isSelected())
                                {
                                    // A comma goes only before the second and later entries, so
                                    // there is never a leading or trailing comma; if no day is
                                    // selected, the rule is an empty string.
                                    if (builder.length() > 0)
                                    {
                                        builder.append(",");
                                    }
                                    builder.append(weekModel.getDay());
                                }
                            }
                            String weekDays = builder.toString();
                            Intrinsics.checkNotNullExpressionValue(weekDays, "ids.toString()");
                            clockInTb.setRecurrence_rule(weekDays);
                        }
                        else if (clockInTb.getRecurrence_type() == 2)
                        {
                            clockInTb.setRecurrence_rule(String.valueOf(((NewClockInActivity)this.target).getWeekRuleDay()));
                        }
                        else if (clockInTb.getRecurrence_type() == 3)
                        {
                            clockInTb.setRecurrence_rule(String.valueOf(((NewClockInActivity)this.target).getMonthRuleDay()));
                        }
                        clockInTb.setClock_in_times(((NewClockInActivity)this.target).getClockInTimes());
                        Calendar clockInStartCalendar = ((NewClockInActivity)this.target).getStartCalendar();
                        Intrinsics.checkNotNullExpressionValue(clockInStartCalendar, "clockInStartCalendar");
                        // The start date is stored as text in the yyyy-MM-dd pattern, with the
                        // time of day dropped.
                        clockInTb.setBegin_date(AppUtils.toDateString(clockInStartCalendar, "yyyy-MM-dd"));
                        clockInTb.setEncourage(encourageText);
                        DateUtils instance = DateUtils.getInstance();
                        Intrinsics.checkNotNullExpressionValue(instance, "DateTool.getInstance()");
                        // Create and update times both come from DateUtils.getCurrentDateTime,
                        // read in two separate calls.
                        clockInTb.setCreate_time(instance.getCurrentDateTime());
                        DateUtils dateUtils = DateUtils.getInstance();
                        Intrinsics.checkNotNullExpressionValue(dateUtils, "DateTool.getInstance()");
                        clockInTb.setUpdate_time(dateUtils.getCurrentDateTime());
                        // A null or empty uuid on the activity marks a new clock-in, which goes
                        // through the add task and the load callback; otherwise the update task
                        // and the refresh callback are used.
                        if ((((NewClockInActivity)this.target).getClockInUuid() == null) || (((NewClockInActivity)this.target).getClockInUuid().length() == 0))
                        {
                            ClockInDetailPresenter presenter = ((NewClockInActivity)this.target).presenter;
                            // Throws NullPointerException if the activity's presenter has not been
                            // set before the click.
                            Objects.requireNonNull(presenter);
                            Intrinsics.checkNotNullParameter(clockInTb, "clockInTb");
                            // just("") emits a single item, which map replaces with the add task's
                            // result. The task runs once, only when presenter.subscribe subscribes
                            // to this Observable.
                            Observable addTaskObservable = Observable.just("")
                                    .map(new ClockInAddTask(clockInTb));
                            Intrinsics.checkNotNullExpressionValue(addTaskObservable, "Observable.just(\"\")\n    \u2026 ?: Null()\n\n            }");
                            presenter.subscribe(addTaskObservable,
                                    new ClockInDetailLoadCallback(presenter));
                        }
                        else
                        {
                            // Same pipeline as the add branch, with the update task.
                            ClockInDetailPresenter presenter = ((NewClockInActivity)this.target).presenter;
                            Objects.requireNonNull(presenter);
                            Intrinsics.checkNotNullParameter(clockInTb, "clockInTb");
                            Observable addTaskObservable = Observable.just("")
                                    .map(new ClockInUpdateTask(clockInTb));
                            Intrinsics.checkNotNullExpressionValue(addTaskObservable, "Observable.just(\"\")\n    \u2026clockInTb)\n\n            }");
                            presenter.subscribe(addTaskObservable,
                                    new ClockInDetailRefreshCallback(presenter));
                        }
                    }
                }
                break;
            // Opens the chooser in icon mode, with key_is_habit_choose set to true and the
            // currently selected icon passed along.
            case 2:
                NewClockInActivity activity = (NewClockInActivity)this.target;
                String iconUrl = ((NewClockInActivity)this.target).getHabitAdapter().getSelectedIconUrl();
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
                Intent intent = new Intent(activity, ChooseHabitActivity.class);
                intent.putExtra("key_icon_url", iconUrl);
                // A null icon would already have failed the check above, so only an empty string
                // reaches this fallback. It replaces the extra with a fixed default icon name.
                if (TextUtils.isEmpty(iconUrl))
                {
                    intent.putExtra("key_icon_url", "heshui01");
                }
                intent.putExtra("key_is_habit_choose", true);
                activity.startActivity(intent);
                break;
            // Opens the situation chooser with the uuid of the currently selected situation.
            case 3:
                NewClockInActivity situationHost = (NewClockInActivity)this.target;
                String situationId = ((NewClockInActivity)this.target).getSituationAdapter().getSelectedSituationUuid();
                Intrinsics.checkNotNullParameter(situationHost, "context");
                Intrinsics.checkNotNullParameter(situationId, "situationId");
                Intent intenSituationtAct = new Intent(situationHost, ChooseSituationActivity.class);
                intenSituationtAct.putExtra("key_situation_uuid", situationId);
                situationHost.startActivity(intenSituationtAct);
                break;
            // Opens the same chooser with key_is_habit_choose set to false, passing an empty habit
            // name plus the current icon and color.
            case 4:
                String habitName = "";
                NewClockInActivity habitHost = (NewClockInActivity)this.target;
                String choosedIconUrl = ((NewClockInActivity)this.target).getIconUrl();
                String habitColor = ((NewClockInActivity)this.target).getHabitColor();
                Intrinsics.checkNotNullParameter(habitHost, "context");
                Intrinsics.checkNotNullParameter(habitName, "habitName");
                Intrinsics.checkNotNullParameter(choosedIconUrl, "iconUrl");
                Intrinsics.checkNotNullParameter(habitColor, "habitColor");
                Intent habitIntent = new Intent(habitHost, ChooseHabitActivity.class);
                habitIntent.putExtra("KEY_HABIT_NAME", habitName);
                habitIntent.putExtra("key_icon_url", choosedIconUrl);
                habitIntent.putExtra("key_habit_color", habitColor);
                habitIntent.putExtra("key_is_habit_choose", false);
                habitHost.startActivity(habitIntent);
                break;
            // There is no upper limit on the count. The setter runs before updateDeleteTimesIcon
            // so that the icon sees the new count, and the label is refreshed afterwards.
            case 5:
                ((NewClockInActivity)this.target).setClockInTimes(((NewClockInActivity)this.target).getClockInTimes() + 1);
                ((NewClockInActivity)this.target).updateDeleteTimesIcon();
                TextView clock_in_times = (TextView)((NewClockInActivity)this.target).findViewCached(R.id.clock_in_times);
                Intrinsics.checkNotNullExpressionValue(clock_in_times,
                        "clock_in_times");
                clock_in_times.setText(String.valueOf(((NewClockInActivity)this.target).getClockInTimes()));
                break;
            case 6:
                // The count only goes down while it is above 1. From 2 one press gives 1, and a
                // further press at 1 changes nothing, so this button never takes the count below
                // 1.
                if (((NewClockInActivity)this.target).getClockInTimes() > 1)
                {
                    ((NewClockInActivity)this.target).setClockInTimes(((NewClockInActivity)this.target).getClockInTimes() - 1);
                    ((NewClockInActivity)this.target).updateDeleteTimesIcon();
                    TextView clock_in_times2 = (TextView)((NewClockInActivity)this.target).findViewCached(R.id.clock_in_times);
                    Intrinsics.checkNotNullExpressionValue(clock_in_times2,
                            "clock_in_times");
                    clock_in_times2.setText(String.valueOf(((NewClockInActivity)this.target).getClockInTimes()));
                }
                break;
            // Unknown action codes throw a NullPointerException when clicked.
            default:
                throw null;
        }
    }

    /**
     * Both values are stored once and never changed, so each listener instance always performs the
     * same action.
     */
    public ClockInEditListener(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }
}
