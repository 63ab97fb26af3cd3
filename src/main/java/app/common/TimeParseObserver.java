/*
 * Applies a parse result to the voice input view. onNext highlights the first recognized time
 * phrase in the result text, stores that unit's date in the view, writes a readable date line into
 * the status text, and picks a recurrence rule from repeat keywords. onError shows the raw text
 * with no highlight. Both paths end in showResult, which switches the view from its prompt state
 * to its result state with the action buttons visible.
 */
package app.common;

import app.time.slot.NaturalDateParser;
import app.time.slot.ParsedTimeUnit;
import app.ui.widget.AppHelper;
import app.util.DateUtils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rallarex.todolist.widget.VoiceInputView;

import io.reactivex.observers.DisposableObserver;
import java.util.Calendar;
import org.joda.time.DateTime;

public class TimeParseObserver extends DisposableObserver<NaturalDateParser> {
    public final VoiceInputView view;
    public final String text;


    public TimeParseObserver(VoiceInputView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        view.resultText.setText(this.text);
        showResult(view);
    }

    @Override
    public void onNext(NaturalDateParser parser) {
        // The view keeps one parse subscription; if an earlier one is still active it is disposed
        // before this result is applied.
        DisposableObserver<NaturalDateParser> previous = view.subscription;
        if (previous != null && !previous.isDisposed()) {
            view.subscription.dispose();
        }
        ParsedTimeUnit[] units = parser.getTimeUnit();
        // When no time unit is found, the result text, date and status line stay as they were, and
        // only the recurrence check below runs.
        if (units.length > 0) {
            SpannableStringBuilder span = new SpannableStringBuilder(this.text);
            String timeText = units[0].text; //time
            // The index is looked up in the parser's target string but applied to this.text, so
            // the two must line up for the highlight to land on the phrase; if the phrase is not
            // found, the text is shown without a highlight.
            int indexOf = parser.getTarget().indexOf(timeText);
            if (indexOf != -1) {
                // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the color,
                // while text inserted at its end does not.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#546FFF")), indexOf, timeText.length() + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            view.resultText.setText(span);
            System.out.println(units[0].text);
            view.selectedDate = units[0].date;
            Calendar instance = Calendar.getInstance();
            instance.setTime(view.selectedDate);
            TextView textView = view.statusText;
            DateUtils.getInstance();
            DateTime dateTime = new DateTime(view.selectedDate);
            StringBuilder stringBuilder = AppHelper.newStringBuilder(dateTime.toString("yyyy年MM月dd日"));
            int hourOfDay = dateTime.getHourOfDay();
            int minuteOfHour = dateTime.getMinuteOfHour();
            // A time is appended only when the time is not exactly midnight. It is printed in
            // 24-hour form with a morning or afternoon marker chosen at hour 12: 14:05 gives
            // "，下午14:05", 9:00 gives "，上午9:00", 0:30 gives "，上午0:30", and 0:00 adds nothing.
            if (minuteOfHour > 0) {
                if (hourOfDay >= 12) {
                    stringBuilder.append("，下午");
                } else {
                    stringBuilder.append("，上午");
                }

                stringBuilder.append(hourOfDay);
                stringBuilder.append(":");
                // Pads single-digit minutes, so a minute of 7 prints as 07.
                if (minuteOfHour < 10) {
                    stringBuilder.append("0");
                }

                stringBuilder.append(minuteOfHour);
            } else if (hourOfDay > 0) {
                if (hourOfDay >= 12) {
                    stringBuilder.append("，下午");
                } else {
                    stringBuilder.append("，上午");
                }

                stringBuilder.append(hourOfDay);
                stringBuilder.append(":");
                if (minuteOfHour < 10) {
                    stringBuilder.append("0");
                }

                stringBuilder.append(minuteOfHour);
            }

            textView.setText(stringBuilder.toString());
            view.statusText.setVisibility(View.VISIBLE);
        }

        // Runs whether or not a time was found. The first keyword that matches wins, in the order
        // daily, weekly, monthly, yearly, each giving an iCalendar recurrence rule with interval
        // 1. If nothing matches, selectedText keeps its previous value.
        if (text.contains("每天")) {
            view.selectedText = "FREQ=DAILY;INTERVAL=1";
        } else if (text.contains("每日")) {
            view.selectedText = "FREQ=DAILY;INTERVAL=1";
        } else if (text.contains("每周")) {
            view.selectedText = "FREQ=WEEKLY;INTERVAL=1";
        } else if (text.contains("每星期")) {
            view.selectedText = "FREQ=WEEKLY;INTERVAL=1";
        } else if (text.contains("每月")) {
            view.selectedText = "FREQ=MONTHLY;INTERVAL=1";
        } else if (text.contains("每年")) {
            view.selectedText = "FREQ=YEARLY;INTERVAL=1";
        }

        showResult(view);
    }

    /**
     * Only changes visibility; callers set the text content before calling this.
     */
    private static void showResult(VoiceInputView view) {
        view.resultText.setVisibility(View.VISIBLE);
        view.tipText.setVisibility(View.GONE);
        view.promptText.setVisibility(View.GONE);
        view.actionText.setVisibility(View.VISIBLE);
        view.leftButton.setVisibility(View.VISIBLE);
        view.rightButton.setVisibility(View.VISIBLE);
    }


}
