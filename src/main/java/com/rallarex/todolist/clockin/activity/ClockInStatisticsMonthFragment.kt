/*
 * Shows clock-in statistics for one calendar month. loadMonth works out the month's first and last
 * dates, builds a calendar grid for the adapters and asks the presenter for nodes; the presenter
 * answers through showNodes. showNodes picks a layout by node count and feeds the totals to the
 * progress circle and detail texts. Up to four nodes go into a two-column grid, and more go into a
 * ViewPager2 with four per page and a page indicator. weekCalendar is created in initView, so
 * initView must run before lazyLoad or loadMonth.
 */
package com.rallarex.todolist.clockin.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.clockin.presenter.ClockInNodePresenter
import app.clockin.view.ClockInNodeView
import app.di.AppComponentHolder
import app.di.component.ProfileComponentImpl
import app.di.fragment.FragmentModule
import app.presenter.AppUtils
import app.util.CommonUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rallarex.basisframe.base.RxBaseFragment
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.ClockInMonthStatisticsAdapter
import com.rallarex.todolist.clockin.adapter.ClockInStatisticsListAdapter
import com.rallarex.todolist.clockin.adapter.ClockInStatisticsPagerAdapter
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.model.clockin.HabitPageModel
import com.rallarex.todolist.widget.CircularProgressView
import com.rallarex.todolist.widget.banner.CustomIndicator
import com.rallarex.todolist.widget.gridpage.PagerGridLayoutManager

import java.util.Calendar
import java.util.Objects

/**
 * 打卡统计 - 月模块
 */
class ClockInStatisticsMonthFragment : RxBaseFragment<ClockInNodePresenter>(), ClockInNodeView {

    /**
     * The month being shown. loadMonth leaves it on that month's last day, so the month buttons
     * move it back to day 1 before stepping.
     */
    lateinit var weekCalendar: Calendar
    val monthAdapter = ClockInMonthStatisticsAdapter()
    val listAdapter = ClockInStatisticsListAdapter()
    private val pagerLayoutManager = PagerGridLayoutManager(2, 2, 1)
    /**
     * One shared instance keeps the indicator's selected item in step with the pager page, and
     * lets showNodes unregister it before registering it again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            requireView().findViewById<CustomIndicator>(R.id.pager_indicator)
                .setCurrentItem(position)
        }
    }
    val pagerAdapter = ClockInStatisticsPagerAdapter()

    override fun initView(view: View) {
        requireView().findViewById<CircularProgressView>(R.id.circle_progress)
            .setProgColor(CommonUtils.getAltThemeResId())

        // getLayoutId returns the day layout, so the month titles are set here and week_group is
        // hidden.
        requireView().findViewById<TextView>(R.id.clock_in_situation_title).text = "月打卡情况"
        requireView().findViewById<TextView>(R.id.statistics_clock_in_detail).text = "月打卡详情"

        // 10 dp converted to pixels, used as the grid's left and right padding.
        val margin = AppUtils.intDpToPx(10)
        requireView().findViewById<Group>(R.id.week_group).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.clock_in_situation_recycler)
            .setPadding(margin, 0, margin, 0)

        weekCalendar = Calendar.getInstance()
        requireView().findViewById<RecyclerView>(R.id.statistics_clock_in_detail_recycler).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The position indexes listAdapter's own data. Opening the detail page is skipped
                // when the fragment has no activity.
                val item = listAdapter.data[position]
                activity?.let {
                    ClockInDetailActivity.start(it, item.clock_in_uuid)
                }
            }
        })

        pagerAdapter.displayMode = 2
        // No transformers are added to the composite, so the pages use plain paging.
        val transformer = CompositePageTransformer()

        requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager).setPageTransformer(transformer)
        requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager).adapter = pagerAdapter
    }

    /**
     * 懒加载
     */
    override fun lazyLoad() {
        // Loads the current month first, then wires the previous and next month buttons to step
        // weekCalendar and reload.
        loadMonth()
        requireView().findViewById<ImageView>(R.id.clock_in_last).setOnClickListener {
            // loadMonth left the calendar on the month's last day. Moving to day 1 first makes the
            // step land on day 1 of the neighbouring month.
            weekCalendar.set(Calendar.DATE, 1);
            weekCalendar.add(Calendar.MONTH, -1)
            loadMonth()
        }
        requireView().findViewById<ImageView>(R.id.clock_in_next).setOnClickListener {
            weekCalendar.set(Calendar.DATE, 1);
            weekCalendar.add(Calendar.MONTH, 1)
            loadMonth()
        }
    }

    /**
     * For March 2024: monthStart is 2024-03-01. Adding one month gives 1 April, and subtracting
     * one day gives 31 March, so maxDay is 31 and monthEnd is 2024-03-31. Year and month are read
     * before the shift, and the calendar stays on the month end afterwards.
     */
    fun loadMonth() {
        weekCalendar.firstDayOfWeek = Calendar.SUNDAY
        weekCalendar.set(Calendar.DAY_OF_MONTH, 1)
        val currentYear = weekCalendar.get(Calendar.YEAR)
        val currentMonth = weekCalendar.get(Calendar.MONTH)
        val monthStart = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")
        weekCalendar.add(Calendar.MONTH, 1)
        weekCalendar.add(Calendar.DAY_OF_MONTH, -1)
        val maxDay = weekCalendar.get(Calendar.DAY_OF_MONTH)
        val monthEnd = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")

        // buildMonthDays is called twice, so the pager and grid adapters each get their own list.
        pagerAdapter.monthLabels = buildMonthDays(currentYear, currentMonth)
        monthAdapter.finishLogDates = buildMonthDays(currentYear, currentMonth)
        // Nodes for this date range arrive later through showNodes.
        presenter.loadClockInNodes(monthStart, monthEnd, maxDay, 2)
        // Calendar.MONTH is zero-based, so March shows as 2024年3月.
        requireView().findViewById<TextView>(R.id.clock_in_detail_month)
            .text = "$currentYear" + "年" + "${currentMonth + 1}月"
    }

    /**
     * Header row starts on Sunday, matching the DAY_OF_WEEK offset used for the leading blanks in
     * buildMonthDays.
     */
    val weekDayNames = CommonUtils.listOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * Builds a seven-column grid: weekday header, blank cells before day 1, one yyyy-MM-dd string
     * per day, then blank cells to finish the last week. For March 2024, 1 March is a Friday,
     * which gives 7 header cells, 5 blanks, 31 dates and 6 trailing blanks, 49 cells in all.
     */
    fun buildMonthDays(year: Int, month: Int): MutableList<String> {
        val temps = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // Day 1 is set before year and month, so a long current day such as the 31st cannot roll
        // into the next month when a shorter month is chosen.
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // 几月
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        val monthDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)


        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so first - 1 is the number of blank
        // cells before day 1.
        val first = calendar[Calendar.DAY_OF_WEEK]
        calendar.set(Calendar.DAY_OF_MONTH, monthDay)
        val last = calendar[Calendar.DAY_OF_WEEK]


        temps.addAll(weekDayNames)
        var sore = 0
        if (first - 1 > 0) {
            sore = first - 1
            for (index in 0 until sore) {
                temps.add("")
            }
        }

        // sore now counts every cell after the header: leading blanks plus days.
        sore += monthDay
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        for (index in 1..monthDay) {
            calendar.set(Calendar.DAY_OF_MONTH, index)
            temps.add(AppUtils.toDateString(calendar, "yyyy-MM-dd"))
        }

        // Pads to a whole week. For example, 36 cells leave remainder 1, so 6 blanks are added. No
        // padding is added when the count is already a multiple of 7.
        if (sore % 7 != 0){
            sore %= 7
            sore = 7 - sore
            for (index in 0 until sore) {
                temps.add("")
            }
        }

        return temps
    }

    /**
     * Builds the injection component from the app-wide component. requireNonNull throws if that
     * component is missing, before the presenter is assigned.
     */
    override fun initPresenter() {
        val builder = ProfileComponentImpl.builder()
        val appComponent = AppComponentHolder.getComponent()
        Objects.requireNonNull(appComponent)
        builder.component = appComponent
        builder.fragmentModule = FragmentModule(this)
        presenter = (builder.build() as ProfileComponentImpl).clockInNodePresenter
    }

    override fun showNodes(nodes: List<ClockInNodeModel>?) {
        // On empty or null input both groups are hidden and the method returns, so the progress
        // texts keep whatever values they had before.
        if (nodes.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clock_in_situation_group).visibility =
                View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.clock_in_detail_group).visibility =
                View.GONE
            return
        }

        requireView().findViewById<ConstraintLayout>(R.id.clock_in_situation_group).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.clock_in_detail_group).visibility =
            View.VISIBLE

        var totalFinishTimes = 0;
        var totalNeedTimes = 0;
        if (nodes != null && nodes.size > 0) {
            if (nodes.size > 4) {
                requireView().findViewById<RecyclerView>(R.id.clock_in_situation_recycler).visibility =
                    View.GONE
                requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager).visibility =
                    View.VISIBLE
                val models = mutableListOf<HabitPageModel>()

                // four habits per pager page
                nodes.chunked(4).forEach {
                    val model = HabitPageModel()
                    model.pageDataList = it
                    models.add(model)
                }
                pagerAdapter.setList(models)

                requireView().findViewById<CustomIndicator>(R.id.pager_indicator)
                    .setItemCount(models.size)

                val itemHeight = AppUtils.intDpToPx(146)
                val itemRecHeight = AppUtils.intDpToPx(13)
                // Grid cells divided by 7 gives the week rows, header included, doubled. With 49
                // cells, row is 14, so the pager height is 14 × 13 dp + 146 dp in pixels.
                val row = (monthAdapter.finishLogDates?.size ?: 0) / 7 * 2

                var layoutParams =
                    requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager).layoutParams
                layoutParams.height = itemRecHeight * row + itemHeight

                requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager)
                    .setLayoutParams(layoutParams)


                requireView().findViewById<CustomIndicator>(R.id.pager_indicator).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomIndicator>(R.id.pager_indicator)
                    .setIndicatorColor(Color.parseColor("#FFE7E7E7"))
                // The selected-dot colour comes from the alternate theme colour. It is left
                // unchanged when the fragment has no activity.
                activity?.getColor(CommonUtils.getAltThemeResId())?.let {
                    requireView().findViewById<CustomIndicator>(R.id.pager_indicator)
                        .setIndicatorSelectedColor(
                            it
                        )
                }


                // Unregistering first stops repeated showNodes calls, such as when changing
                // months, from stacking duplicate callbacks on the pager.
                requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager)
                    .unregisterOnPageChangeCallback(pageChangeCallback)
                requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager)
                    .registerOnPageChangeCallback(pageChangeCallback)

            } else {
                requireView().findViewById<RecyclerView>(R.id.clock_in_situation_recycler).visibility =
                    View.VISIBLE
                requireView().findViewById<ViewPager2>(R.id.clock_in_situation_pager).visibility =
                    View.GONE

                val layoutParams =
                    requireView().findViewById<RecyclerView>(R.id.clock_in_situation_recycler).layoutParams
                // With four or fewer nodes the grid sizes itself to its content instead of using a
                // computed height.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requireView().findViewById<RecyclerView>(R.id.clock_in_situation_recycler)
                    .setLayoutParams(layoutParams)
                requireView().findViewById<RecyclerView>(R.id.clock_in_situation_recycler)
                    .layoutManager =
                    GridLayoutManager(activity, 2)
                requireView().findViewById<RecyclerView>(R.id.clock_in_situation_recycler).adapter =
                    monthAdapter
                requireView().findViewById<CustomIndicator>(R.id.pager_indicator).visibility =
                    View.GONE
            }

            // Totals over every node in the month drive the percentage, the progress circle and
            // the first detail figure.
            nodes.forEach {
                totalNeedTimes += it.total_need_times
                totalFinishTimes += it.finish_times
            }
        }

        requireView().findViewById<TextView>(R.id.clock_in_progress_rate).text =
            if (totalFinishTimes == 0) "0%" else "${((totalFinishTimes / totalNeedTimes.toFloat()) * 100).toInt()}%"
        requireView().findViewById<CircularProgressView>(R.id.circle_progress)
            .setMax(totalNeedTimes)
        requireView().findViewById<CircularProgressView>(R.id.circle_progress)
            .setProgress(totalFinishTimes.toFloat())
        requireView().findViewById<TextView>(R.id.detail_data_one).text =
            totalFinishTimes.toString()
        // The second detail figure is the number of nodes returned for the month.
        requireView().findViewById<TextView>(R.id.detail_data_two).text = nodes.size.toString()

        // Both adapters get the full list. monthAdapter is attached to the grid only when four or
        // fewer nodes are shown.
        monthAdapter.setList(nodes)
        listAdapter.setList(nodes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The day statistics layout is reused, which initView adapts for the month view.
     */
    override fun getLayoutId() = R.layout.fragment_clock_in_statistics_day

}
