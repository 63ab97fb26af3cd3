/*
 * Shows one calendar year of clock-in statistics: an overall completion ring, per-habit cards and
 * a detail list. initView must run before lazyLoad, because it creates weekCalendar, the year
 * cursor that refreshYearData and the arrow listeners share. refreshYearData turns that cursor
 * into the year's first and last date, gives both month-log adapters fresh month ranges and asks
 * the presenter for nodes. The presenter answers through showNodes, which fills the summary and
 * picks a paged or plain list layout from the node count.
 */
package com.rallarex.todolist.clockin.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.di.AppComponentHolder
import app.di.component.ProfileComponentImpl
import app.di.fragment.FragmentModule
import app.clockin.presenter.ClockInNodePresenter
import app.clockin.view.ClockInNodeView
import app.util.CommonUtils
import app.presenter.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rallarex.basisframe.base.RxBaseFragment
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.ClockInStatisticsListAdapter
import com.rallarex.todolist.clockin.adapter.ClockInStatisticsPagerAdapter
import com.rallarex.todolist.clockin.adapter.ClockInYearStatisticsAdapter
import com.rallarex.todolist.model.clockin.AnnualMonthLogModel
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.model.clockin.HabitPageModel
import com.rallarex.todolist.widget.gridpage.PagerGridLayoutManager
import kotlinx.android.synthetic.main.fg_statistics_clock_in.*
import java.util.Calendar

class ClockInStatisticsYearFragment : RxBaseFragment<ClockInNodePresenter>(), ClockInNodeView {

    private val pagerLayoutManager = PagerGridLayoutManager(2, 1, 1)

    val pagerAdapter = ClockInStatisticsPagerAdapter()
    val yearAdapter = ClockInYearStatisticsAdapter()
    val listAdapter = ClockInStatisticsListAdapter()

    /**
     * Keeps the page indicator in step with whichever page the habit pager shows.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pager_indicator.setCurrentItem(position)
        }
    }


    /**
     * The year cursor. It is set in initView, and refreshYearData leaves it on the last day of the
     * shown year.
     */
    lateinit var weekCalendar: Calendar

    override fun getLayoutId(): Int {
        return R.layout.fg_statistics_clock_in
    }

    override fun initPresenter() {
        val builder = ProfileComponentImpl.builder()
        builder.component = AppComponentHolder.getComponent()
        builder.fragmentModule = FragmentModule(this)
        // The presenter comes from a component built with this fragment as its FragmentModule, so
        // showNodes receives its results.
        presenter = (builder.build() as ProfileComponentImpl).clockInNodePresenter
    }

    override fun initView(view: View) {

        circle_progress.setProgColor(CommonUtils.getAltThemeResId())
        clock_in_situation_title.text = "年打卡情况"

        statistics_clock_in_detail.text = "年打卡详情"
        val bannerWidth = AppUtils.intDpToPx(7 + 3)

        week_group.visibility = View.GONE

        weekCalendar = Calendar.getInstance()

        listAdapter.showDaysOnly = true
        statistics_clock_in_detail_recycler.layoutManager = LinearLayoutManager(activity)
        statistics_clock_in_detail_recycler.adapter = listAdapter

        // A tap opens the detail screen for the clicked node's clock_in_uuid, and only while the
        // fragment is attached to an activity.
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val listItem = listAdapter.data[position]
                activity?.let {
                    ClockInDetailActivity.start(it, listItem.clock_in_uuid)
                }
            }
        })

        pagerAdapter.displayMode = 3
        val pageTransformer = CompositePageTransformer()
        clock_in_situation_pager.setPageTransformer(pageTransformer)
        clock_in_situation_pager.adapter = pagerAdapter
    }

    override fun lazyLoad() {
        refreshYearData()
        clock_in_last.setOnClickListener(WeekArrowListener(0, this))
        clock_in_next.setOnClickListener(WeekArrowListener(1, this))

    }

    /**
     * A type of 0 steps back one year and 1 steps forward. Any other type does nothing, so the
     * listener holds the fragment only as Any and casts it on use.
     */
    private class WeekArrowListener(type: Int, target: Any) : View.OnClickListener {

        private val mType = type
        private val mTarget = target

        override fun onClick(v: View?) {
            when (mType) {
                // The cursor moves to January 1 before the year shift, so the step never has to
                // adjust a day. For example, from December 31 of year Y it goes to January 1 of Y,
                // then to January 1 of Y-1, and the refresh then shows year Y-1.
                0 -> {
                    (mTarget as ClockInStatisticsYearFragment).weekCalendar.set(Calendar.MONTH, 0)
                    (mTarget).weekCalendar.set(Calendar.DAY_OF_MONTH, 1)
                    (mTarget).weekCalendar.add(Calendar.YEAR, -1)
                    (mTarget).refreshYearData()
                }
                1 -> {
                    (mTarget as ClockInStatisticsYearFragment).weekCalendar.set(Calendar.MONTH, 0)
                    (mTarget).weekCalendar.set(Calendar.DAY_OF_MONTH, 1)
                    (mTarget).weekCalendar.add(Calendar.YEAR, 1)
                    (mTarget).refreshYearData()
                }
            }
        }
    }

    /**
     * Builds twelve logs for year, with months 0 to 11, each running from day 1 to that month's
     * last day.
     */
    fun buildMonthLogs(year: Int): MutableList<AnnualMonthLogModel> {
        val result = ArrayList<AnnualMonthLogModel>()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        for (month in 0..11) {
            val log = AnnualMonthLogModel()
            log.year = year
            log.month = month
            log.startDay = 1
            calendar.set(year, month, 1)
            val start = AppUtils.toDateString(calendar, "yyyy-MM-dd")
            // The last day is found by adding one month and stepping back one day. For February in
            // a leap year, March 1 minus one day gives endDay 29.
            calendar.add(Calendar.MONTH, 1)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            log.endDay = calendar[Calendar.DAY_OF_MONTH]
            result.add(log)
        }
        return result
    }

    /**
     * The order matters here. The cursor is set to January 1 to read the start date, then moved to
     * December 31 for the end date and the day count.
     */
    fun refreshYearData() {
        weekCalendar.firstDayOfWeek = Calendar.SUNDAY
        weekCalendar.set(Calendar.MONTH, 0)
        weekCalendar.set(Calendar.DAY_OF_MONTH, 1)
        val year = weekCalendar[Calendar.YEAR]
        val startDate = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")
        weekCalendar.add(Calendar.YEAR, 1)
        weekCalendar.add(Calendar.DAY_OF_MONTH, -1)
        // The day of year of December 31 gives the year's length, 365 or 366, which goes to the
        // presenter with the date range.
        val allDays = weekCalendar[Calendar.DAY_OF_YEAR]
        val endDate = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")
        // Each adapter gets its own list from a separate call, so the two never share log objects.
        pagerAdapter.annualLogs = buildMonthLogs(year)
        yearAdapter.annualMonthLogs = buildMonthLogs(year)
        presenter.loadClockInNodes(startDate, endDate, allDays, 3)
        clock_in_detail_month.text = "${year}年"
    }

    override fun showNodes(data: List<ClockInNodeModel>?) {
        // With no nodes, both sections are hidden and the return skips all progress and list
        // updates.
        if (data.isNullOrEmpty()) {
            clock_in_situation_group.visibility = View.GONE
            clock_in_detail_group.visibility = View.GONE
            return
        } else {
            clock_in_situation_group.visibility = View.VISIBLE
            clock_in_detail_group.visibility = View.VISIBLE
        }
        var completeTimes = 0
        var needTimes = 0
        data.forEach {
            completeTimes += it.finish_times
            needTimes += it.total_need_times
        }
        // The percentage is truncated, not rounded, so 7 of 9 shows 77%. The zero check keeps a
        // year with no completions from doing 0/0.
        clock_in_progress_rate.text = if (completeTimes == 0) "0%" else "${(completeTimes.toFloat() / needTimes * 100).toInt()}%"
        circle_progress.setMax(needTimes)
        circle_progress.progress = completeTimes.toFloat()

        if (data.isNotEmpty()) {
            // With more than two nodes the cards are paged two at a time. For example, 5 nodes
            // become 3 pages holding 2, 2 and 1 cards.
            if (data.size > 2) {
                clock_in_situation_recycler.visibility = View.GONE
                clock_in_situation_pager.visibility = View.VISIBLE

                val pageList = data.chunked(2).map {
                    HabitPageModel().apply {
                        pageDataList = it
                    }
                }
                pagerAdapter.setList(pageList)
                pager_indicator.setItemCount(pageList.size)

                // The pager takes the recycler's layout params with a fixed 478dp height, so each
                // page has room for its two cards.
                val recyclerLayoutParams = clock_in_situation_recycler.layoutParams
                recyclerLayoutParams.height = AppUtils.intDpToPx(478)
                clock_in_situation_pager.layoutParams = recyclerLayoutParams

                pager_indicator.visibility = View.VISIBLE
                pager_indicator.setIndicatorColor(Color.parseColor("#FFE7E7E7"))
                activity?.let {
                    pager_indicator.setIndicatorSelectedColor(it.getColor(CommonUtils.getAltThemeResId()))
                }
                // Unregistering before registering keeps repeated showNodes calls from stacking
                // duplicate callbacks.
                clock_in_situation_pager.unregisterOnPageChangeCallback(pageChangeCallback)
                clock_in_situation_pager.registerOnPageChangeCallback(pageChangeCallback)
            } else {
                clock_in_situation_recycler.visibility = View.VISIBLE
                clock_in_situation_pager.visibility = View.GONE

                val recyclerLayoutParams = clock_in_situation_recycler.layoutParams
                // Two or fewer cards use the plain recycler, which wraps its content instead of
                // keeping a fixed height.
                recyclerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                clock_in_situation_recycler.layoutParams = recyclerLayoutParams

                clock_in_situation_recycler.layoutManager = LinearLayoutManager(activity)
                clock_in_situation_recycler.adapter = yearAdapter
                pager_indicator.visibility = View.GONE
            }
            // The first detail figure is the summed finish_times, and the second is the number of
            // nodes.
            detail_data_one.text = completeTimes.toString()
            detail_data_two.text = data.size.toString()
        }

        // Both adapters always receive the full node list, even when the cards are paged.
        yearAdapter.setList(data)
        listAdapter.setList(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
