/*
 * Shows one clock-in item's details: a calendar with marked days, its weekly, monthly and total
 * counts, and its rule, start date, reminder and times. initView2 reads the item's uuid from the
 * launching intent. It works out a date span around the shown month and asks the
 * MonthPointPresenter for month points in that span, and it sends a separate log query for the
 * item through the same presenter. Results come in through the ClockInStatisticsView methods:
 * showStatisticsMap feeds the calendar markers and showClockInLog fills the figures and labels.
 * Because initView2 dereferences the presenter, initPresenter must have set it first.
 */
package com.rallarex.todolist.clockin.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.clockin.listener.MonthChangeListener
import app.clockin.listener.MoreClickListener
import app.clockin.listener.YearMonthChangeListener
import app.clockin.presenter.ClockInSituationLogCallback
import app.clockin.presenter.DetailClockInQuery
import app.clockin.presenter.MonthPointPresenter
import app.clockin.view.ClockInStatisticsView
import app.presenter.AppUtils
import app.util.CommonUtils
import app.util.DateUtils
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInLogModel
import com.rallarex.todolist.widget.skin.CircleTextViewButton
import io.reactivex.Observable
import app.helper.ActivityStack
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Objects
import unnamed.ClockInDetailClickListener

/**
 * year and month hold java.util.Calendar values, where the month is 0-based, while dates given to
 * the calendar view use 1-based months.
 */
class ClockInDetailActivity : RxBaseActivity<MonthPointPresenter>(), ClockInStatisticsView {
    /**
     * Set only in initView2 from the intent extra, so reading it before then throws.
     */
    lateinit var clockUuid: String

    // 今年
    var year = DEFAULT_VALUE

    // 本月
    var month = DEFAULT_VALUE
    /**
     * Seven entries indexed 0–6 by the numbers in a recurrence_type 1 rule.
     */
    private val weekDayNames = CommonUtils.listOf("日", "一", "二", "三", "四", "五", "六")

    var clockInLogModel: ClockInLogModel? = null
    /**
     * Accumulated calendar markers; the LinkedHashMap keeps insertion order, and later results
     * overwrite entries with the same key.
     */
    private var schemeMap: MutableMap<String?, com.haibin.calendarview.Calendar?> = LinkedHashMap()
    /**
     * Set in initView2 so that the first statistics result afterwards replaces the stored markers
     * instead of being merged into them.
     */
    private var replaceSchemesOnNextLoad = false
    var initialized = false
    /**
     * 24 × 60 × 60 × 1000 milliseconds, used to shift range ends by whole days.
     */
    private var dayMillis: Long = 86400000

    override fun getLayoutId(): Int {
        return R.layout.activity_clock_in_detail
    }

    override fun initView2() {
        // The !! throws if the activity was started without the extra; start() always puts it.
        clockUuid = intent.getStringExtra(KEY_CLOCK_UUID)!!
        // The integer argument is the only thing that tells apart the three uses of
        // ClockInDetailClickListener.
        findViewById<TextView>(R.id.clock_in_annual_statistics).setOnClickListener(ClockInDetailClickListener(0, this))
        findViewById<ImageView>(R.id.clock_in_detail_more).setOnClickListener(MoreClickListener(this))
        findViewById<ImageView>(R.id.clock_in_last).setOnClickListener(ClockInDetailClickListener(1, this))
        findViewById<ImageView>(R.id.clock_in_next).setOnClickListener(ClockInDetailClickListener(2, this))
        findViewById<CalendarView>(R.id.clock_in_detail_calendar_view).monthViewPager.currentItem
        // Keeps two month pages on each side of the current one alive, so neighbouring months are
        // already built.
        findViewById<CalendarView>(R.id.clock_in_detail_calendar_view).monthViewPager.offscreenPageLimit = 2
        findViewById<CalendarView>(R.id.clock_in_detail_calendar_view).setOnMonthChangeListener(YearMonthChangeListener(this))
        findViewById<CalendarView>(R.id.clock_in_detail_calendar_view).monthViewPager.setOnSetSchemeListener(MonthChangeListener(this))
        replaceSchemesOnNextLoad = true
        val instance = Calendar.getInstance()
        // A year still at DEFAULT_VALUE 0 counts as unset, so today's year and month are taken;
        // otherwise instance is moved to the stored year and month so the span arithmetic below
        // starts there.
        if (year == 0) {
            year = instance[Calendar.YEAR]
            month = instance[Calendar.MONTH]
        } else {
            instance[Calendar.YEAR] = year
            instance[Calendar.MONTH] = month
        }
        // month + 1 turns the 0-based Calendar month into the displayed one, so MONTH 2 shows 3月.
        findViewById<TextView>(R.id.clock_in_detail_month).text = "$year" + "年" + (month + 1) + "月"
        // Step back two months. Calendar rolls the year: from MONTH 0 this gives MONTH 10 of the
        // previous year, stored as month 11 because calendar-view months are 1-based.
        instance.add(Calendar.MONTH,  -1 - 1)
        val calendarDate = com.haibin.calendarview.Calendar()
        calendarDate.year = instance[Calendar.YEAR]
        calendarDate.month = instance[Calendar.MONTH] + 1
        calendarDate.day = 1
        // Four months forward from the start month lands two months after the shown month: a shown
        // March gives a start of January and an end of May.
        instance.add(Calendar.MONTH, 4)
        val endCalendarDate = com.haibin.calendarview.Calendar()
        endCalendarDate.year = instance[Calendar.YEAR]
        endCalendarDate.month = instance[Calendar.MONTH] + 1
        endCalendarDate.day = 1
        instance[Calendar.YEAR]
        calendarDate.toString()
        endCalendarDate.toString()
        // Both ends are then widened by day counts from ActivityStack before being formatted.
        val startDateString = getStartDateString(calendarDate, 1)
        val endDateString = getEndDateString(endCalendarDate, 1)
        presenter.loadMonthPoints(clockUuid, startDateString, endDateString)
        presenter?.let {
            // Observable.just("") emits a single dummy item, so DetailClockInQuery(clockUuid) runs
            // once as the map step, and its result goes to ClockInSituationLogCallback, which
            // holds the presenter.
            val observable = Observable.just("").map(DetailClockInQuery(clockUuid))
            it.subscribe(observable, ClockInSituationLogCallback(it))
        }
        // The observer is bound to this activity's lifecycle, so a "finish" post closes the screen
        // while it is alive, and the observer goes away once it is destroyed.
        LiveEventBus.get("finish", String::class.java).observe(this, Observer {  finish() });

    }

    /**
     * Sets the given date to the minimum hour, minute and second, moves it back by
     * ActivityStack.startOffsetDays whole days and formats it; with an offset of 3, day 1 of May
     * becomes three days earlier, in April.
     */
    fun getStartDateString(calendarDate: com.haibin.calendarview.Calendar, i: Int): String {
        val offsetDays = ActivityStack.startOffsetDays(calendarDate, i).toLong()
        val instance = Calendar.getInstance()
        // Calendar-view months are 1-based and java.util.Calendar months 0-based, hence month - 1.
        instance.set(calendarDate.year, calendarDate.month - 1, calendarDate.day, instance.getActualMinimum(Calendar.HOUR_OF_DAY), instance.getActualMinimum(
            Calendar.MINUTE), instance.getActualMinimum(
            Calendar.SECOND))
        instance.timeInMillis -= offsetDays * dayMillis
        return DateUtils.getInstance().formatDate(instance.timeInMillis)
    }
    /**
     * Sets the given date to the maximum hour, minute and second and moves it forward by days − 1,
     * where days is the sum of ActivityStack.calendarOffsetDays and ActivityStack.monthLength; a
     * sum of 35 from day 1 gives day 1 plus 34 days.
     */
    fun getEndDateString(calendarDate: com.haibin.calendarview.Calendar, i: Int): String {
        val days: Long = (ActivityStack.calendarOffsetDays(calendarDate.year, calendarDate.month, i) + ActivityStack.monthLength(calendarDate.year, calendarDate.month)).toLong()
        val instance = Calendar.getInstance()
        instance.set(calendarDate.year, calendarDate.month - 1, calendarDate.day, instance.getActualMaximum(Calendar.HOUR_OF_DAY), instance.getActualMaximum(
            Calendar.MINUTE), instance.getActualMaximum(
            Calendar.SECOND))
        instance.timeInMillis += (days - 1) * dayMillis
        return DateUtils.getInstance().formatDate(instance.timeInMillis)
    }

    /**
     * Builds the component around the holder's app component and creates the presenter from its
     * apiService.
     */
    override fun initPresenter() {
        val builder = AppComponentImpl.builder()
        val appComponent = AppComponentHolder.getComponent()
        // Throws a NullPointerException if AppComponentHolder has no component yet, before
        // anything is built.
        Objects.requireNonNull(appComponent)
        builder.appModule = appComponent
        val apiService = (builder.build() as AppComponentImpl).component.apiService()
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method")
        presenter = MonthPointPresenter(apiService)
    }

    /**
     * The first result after initView2 replaces all markers; later results are merged in. A null
     * map leaves the first load empty and leaves later loads unchanged.
     */
    override fun showStatisticsMap(map: Map<String?, com.haibin.calendarview.Calendar?>?) {
        if (replaceSchemesOnNextLoad) {
            replaceSchemesOnNextLoad = false
            if (!schemeMap.isEmpty()) {
                schemeMap.clear()
            }
            map?.let { schemeMap.putAll(it) }
        } else if (map != null) {
            schemeMap.putAll(map)
        }
        // The whole accumulated map is pushed each time, not just the new entries.
        findViewById<CalendarView>(R.id.clock_in_detail_calendar_view).setSchemeDate(schemeMap)
    }

    /**
     * Fills the four figures first, then the labels, colours, rule text and dates, all from
     * clockInTb.
     */
    override fun showClockInLog(clockInLogModel: ClockInLogModel) {
        this.clockInLogModel = clockInLogModel
        if (this.clockInLogModel != null) {
            // clockInTb!! throws if the log has no clockInTb.
            if (clockInLogModel.clockInTb!!.recurrence_type == 3) {
                findViewById<TextView>(R.id.detail_data_two).text = clockInLogModel.month_finish_times.toString()
                // Monthly rate is month finishes over the rule's day count; 6 of 20 gives 30.0,
                // and toInt truncates it to "30%".
                val monthPercent = clockInLogModel.month_finish_times.toDouble() / clockInLogModel.clockInTb!!.recurrence_rule.toDouble()* 100
                findViewById<TextView>(R.id.detail_data_three).text = "${monthPercent.toInt()}%"
            } else {
                // For type 1 the rule is a comma list and the target is how many entries it has;
                // "1,3,5" gives 3, so 2 weekly finishes show 66.6…, printed as "66%". Other types
                // read the rule as a number.
                val weekTarget = (if (clockInLogModel.clockInTb!!.recurrence_type == 1) clockInLogModel.clockInTb!!.recurrence_rule.split(",").toTypedArray().size.toDouble() else clockInLogModel.clockInTb!!.recurrence_rule.toDouble())
                val weekPercent = clockInLogModel.week_finish_times.toDouble()/weekTarget * 100
                findViewById<TextView>(R.id.detail_data_two).text =  "${weekPercent.toInt()}%"
                findViewById<TextView>(R.id.detail_data_three).text = clockInLogModel.month_finish_times.toString()
            }
            findViewById<TextView>(R.id.detail_data_one).text = clockInLogModel.week_finish_times.toString()
            findViewById<TextView>(R.id.detail_data_four).text = clockInLogModel.total_finish_times.toString()
        }
        clockInLogModel?.clockInTb?.let {
            setTitleText(it.title)
            // The two columns that carry the item's own period are coloured with the alt theme
            // colour: two and three for type 3, one and two otherwise, and the labels are set to
            // match.
            if (it.recurrence_type == 3) {
                findViewById<TextView>(R.id.detail_data_one).setTextColor(getColor(R.color.gray800_daynight))
                findViewById<TextView>(R.id.detail_data_two).setTextColor(getColor(CommonUtils.getAltThemeResId()))
                findViewById<TextView>(R.id.detail_data_three).setTextColor(getColor(CommonUtils.getAltThemeResId()))
                findViewById<TextView>(R.id.detail_data_four).setTextColor(getColor(R.color.gray800_daynight))
                findViewById<TextView>(R.id.detail_data_two_desc).text = "月打卡(天)"
                findViewById<TextView>(R.id.detail_data_three_desc).text = "本月完成率"
                findViewById<CircleTextViewButton>(R.id.clock_in_detail_rule).text = "设定频率：一月${it.recurrence_rule}天"
            } else {
                if (it.recurrence_type == 1) {
                    // Each number indexes weekDayNames, so "0,3" renders as "设定频率：周 日 三".
                    val dayList = it.recurrence_rule.split(",")
                    val stringBuffer = StringBuffer("设定频率：周")
                    for (s in dayList) {
                        stringBuffer.append(" ")
                        stringBuffer.append(weekDayNames.get(s.toInt()))
                    }
                    findViewById<CircleTextViewButton>(R.id.clock_in_detail_rule).text = stringBuffer.toString()
                } else {
                    findViewById<CircleTextViewButton>(R.id.clock_in_detail_rule).text = "设定频率：一周${it.recurrence_rule}天"
                }
                findViewById<TextView>(R.id.detail_data_one).setTextColor(getColor(CommonUtils.getAltThemeResId()))
                findViewById<TextView>(R.id.detail_data_two).setTextColor(getColor(CommonUtils.getAltThemeResId()))
                findViewById<TextView>(R.id.detail_data_three).setTextColor(getColor(R.color.gray800_daynight))
                findViewById<TextView>(R.id.detail_data_four).setTextColor(getColor(R.color.gray800_daynight))
                findViewById<TextView>(R.id.detail_data_two_desc).text = "本周完成率"
                findViewById<TextView>(R.id.detail_data_three_desc).text = "月打卡(天)"
            }
            val instance = Calendar.getInstance()
            // begin_date is parsed to milliseconds by DateUtils and shown again in the yyyy年M月d日
            // pattern.
            instance.timeInMillis = DateUtils.getInstance().parseDate(it.begin_date)
            findViewById<TextView>(R.id.clock_in_start_date).text = "${AppUtils.toDateString(instance, "yyyy年M月d日")}开始"
            // A null or empty alarms value shows 无提醒.
            findViewById<TextView>(R.id.clock_in_notice_date).text = if (it.alarms.isNullOrEmpty()) "无提醒" else it.alarms
            findViewById<TextView>(R.id.clock_in_times_date).text = it.clock_in_times.toString()
        }
    }


    /**
     * Dismissing the loading state also posts a refresh to the clock list and closes this screen.
     */
    override fun dismissLoading() {
        LiveEventBus.get<String>("live_event_bus_refresh_clock_list").post("refresh")
        finish()
    }
    companion object {
        const val DEFAULT_VALUE = 0
        private const val KEY_CLOCK_UUID = "key_clock_uuid"
        @JvmStatic
        fun start(context: Context, clockInUuid: String) {
            val intent = Intent(context, ClockInDetailActivity::class.java)
            intent.putExtra(KEY_CLOCK_UUID, clockInUuid)
            context.startActivity(intent)
        }
    }
}
