/*
 * Shows weekly clock-in statistics for a Sunday-to-Saturday week held in one shared Calendar.
 * updateWeekTitle sends that week's dates to the presenter, and the presenter answers through
 * showNodes. showNodes then fills a progress ring, the counts and the lists. The prev and next
 * arrows move the Calendar one week and call updateWeekTitle again. initView has to run before
 * lazyLoad or any arrow tap, because it creates weekCalendar, which updateWeekTitle reads.
 */
package com.rallarex.todolist.clockin.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.rallarex.todolist.clockin.adapter.ClockInStatisticsListAdapter
import com.rallarex.todolist.clockin.adapter.ClockInStatisticsPagerAdapter
import com.rallarex.todolist.clockin.adapter.ClockInWeekStatisticsAdapter
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.model.clockin.HabitPageModel
import com.rallarex.todolist.widget.CircularProgressView
import com.rallarex.todolist.widget.banner.CustomIndicator
import com.rallarex.todolist.widget.gridpage.PagerGridLayoutManager
import java.util.Calendar

class ClockInStatisticsWeekFragment : RxBaseFragment<ClockInNodePresenter>(), ClockInNodeView {
    private val demoGridLayoutManager = PagerGridLayoutManager(8, 1, 1)

    /**
     * Holds the shown week and is changed in place. After updateWeekTitle it sits on that week's
     * Saturday, so moving ±1 week lands on the next or previous Saturday, and updateWeekTitle then
     * moves it back to that week's Sunday.
     */
    private lateinit var weekCalendar: Calendar

    /**
     * Feeds the compact situation recycler, which is used only when there are 8 nodes or fewer.
     */
    private val weekAdapter = ClockInWeekStatisticsAdapter()
    /**
     * Feeds the detail list, whose item taps open ClockInDetailActivity.
     */
    private val listAdapter = ClockInStatisticsListAdapter()
    /**
     * Feeds the situation pager, which is used only when there are more than 8 nodes, each page
     * holding one HabitPageModel.
     */
    private val pagerAdapter = ClockInStatisticsPagerAdapter()
    /**
     * Kept so the callback from the previous load can be unregistered before a new one is added,
     * so repeated loads do not stack indicator updates.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun showNodes(mClockInNodeModelList: List<ClockInNodeModel>?) {

        // On a null or empty result both groups are hidden and nothing else is touched, so the
        // adapters keep the previous week's rows.
        if (mClockInNodeModelList.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout?>(R.id.clock_in_situation_group)?.visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat?>(R.id.clock_in_detail_group)?.visibility = View.GONE
            return
        }

        requireView().findViewById<ConstraintLayout?>(R.id.clock_in_situation_group)?.visibility = View.VISIBLE
        requireView().findViewById<LinearLayoutCompat?>(R.id.clock_in_detail_group)?.visibility = View.VISIBLE

        var finishCount = 0
        var needCount = 0

        if (mClockInNodeModelList.isNotEmpty()) {

            // More than 8 nodes are paged, 8 per page; otherwise a plain list is shown
            if (mClockInNodeModelList.size > 8) {
                requireView().findViewById<RecyclerView?>(R.id.clock_in_situation_recycler)?.visibility = View.GONE
                requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.visibility = View.VISIBLE

                val habitPageModels = mutableListOf<HabitPageModel>()
                // chunked(8) splits the nodes in order, so 19 nodes become pages of 8, 8 and 3,
                // and the indicator gets a count of 3.
                mClockInNodeModelList.chunked(8).forEach {chunkNodes->
                    HabitPageModel().apply {
                        this.setPageDataList(chunkNodes)
                        habitPageModels.add(this)
                    }
                }

                pagerAdapter.setList(habitPageModels)

                requireView().findViewById<CustomIndicator?>(R.id.pager_indicator)?.setItemCount(habitPageModels.size)
                val params = requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.layoutParams
                // The pager gets a fixed 200dp height, because ViewPager2 pages need a bounded
                // height, unlike the wrap-content list in the other branch.
                params?.height = AppUtils.intDpToPx(200)
                requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.layoutParams = params
                requireView().findViewById<CustomIndicator?>(R.id.pager_indicator)?.visibility = View.VISIBLE
                requireView().findViewById<CustomIndicator?>(R.id.pager_indicator)?.setIndicatorColor(Color.parseColor("#FFE7E7E7"))
                activity?.let {
                    // The selected-dot colour comes from the theme and needs a context, so it is
                    // set only while the fragment is attached to an activity.
                    requireView().findViewById<CustomIndicator?>(R.id.pager_indicator)?.setIndicatorSelectedColor(it.getColor(CommonUtils.getAltThemeResId()))
                }

                // Removes the previous callback before building a new one; without this, each load
                // with more than 8 nodes would add another listener to the same pager.
                pageChangeCallback?.let { requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = object :  ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        requireView().findViewById<CustomIndicator?>(R.id.pager_indicator)?.setCurrentItem(position)
                    }
                }
                requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.registerOnPageChangeCallback(pageChangeCallback!!)
            }else {
                requireView().findViewById<RecyclerView?>(R.id.clock_in_situation_recycler)?.visibility = View.VISIBLE
                requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.visibility = View.GONE

                val params = requireView().findViewById<RecyclerView?>(R.id.clock_in_situation_recycler)?.layoutParams
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requireView().findViewById<RecyclerView?>(R.id.clock_in_situation_recycler)?.layoutParams = params

                requireView().findViewById<RecyclerView?>(R.id.clock_in_situation_recycler)?.layoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView?>(R.id.clock_in_situation_recycler)?.adapter = weekAdapter
                requireView().findViewById<CustomIndicator?>(R.id.pager_indicator)?.visibility = View.GONE
            }

            // Adds up completed and required check-ins across every node in the week; these sums
            // drive the ring and the percentage.
            mClockInNodeModelList.forEach {
                finishCount += it.finish_times
                needCount += it.total_need_times
            }
        }

        // Computes the completion percentage, truncated by toInt. For example, 3 finished out of 8
        // needed gives 0.375 × 100 = 37.5, shown as 37. When finishCount is 0, the division is
        // skipped and the result is 0.
        val complete = (if (finishCount == 0) 0F else finishCount / needCount.toFloat()).times(100).toInt()

        requireView().findViewById<TextView?>(R.id.clock_in_progress_rate)?.text = (if (finishCount == 0) "0" else complete.toString()) + "%"
        // The ring's maximum is the total needed, and its progress is the total finished.
        requireView().findViewById<CircularProgressView?>(R.id.circle_progress)?.setMax(needCount)
        requireView().findViewById<CircularProgressView?>(R.id.circle_progress)?.setProgress(finishCount.toFloat())
        requireView().findViewById<TextView?>(R.id.detail_data_one)?.text = "$finishCount"
        // Shows how many nodes (habits) the week returned, not a check-in count.
        requireView().findViewById<TextView?>(R.id.detail_data_two)?.text = "${mClockInNodeModelList.size}"

        // Both adapters get the same list. weekAdapter is refreshed even in the paged case, where
        // its recycler is hidden.
        weekAdapter.setList(mClockInNodeModelList)
        listAdapter.setList(mClockInNodeModelList)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_clock_in_statistics_week

    /**
     * Loads the current week, then attaches the arrow listeners; each listener shares this
     * fragment's weekCalendar.
     */
    override fun lazyLoad() {
        updateWeekTitle()

        requireView().findViewById<ImageView?>(R.id.clock_in_last)?.setOnClickListener(WeekNavListener(WeekNavListener.prevWeek, this))
        requireView().findViewById<ImageView?>(R.id.clock_in_next)?.setOnClickListener(WeekNavListener(WeekNavListener.nextWeek, this))
    }

    /**
     * owner is cast to ClockInStatisticsWeekFragment on every click, so it must be that fragment.
     * A direction other than prevWeek or nextWeek throws IllegalStateException.
     */
    class WeekNavListener(private val direction: Int, private val owner: Any) : View.OnClickListener {
        companion object {
            const val prevWeek = 0
            const val nextWeek = 1
        }

        override fun onClick(v: View) {
            when (direction) {
                prevWeek -> (owner as ClockInStatisticsWeekFragment).apply {
                        // Shifting by WEEK_OF_YEAR keeps the day of week, so the Saturday left by
                        // updateWeekTitle becomes the adjacent Saturday before being reset to
                        // Sunday.
                        this.weekCalendar.add(Calendar.WEEK_OF_YEAR, -1)
                        this.updateWeekTitle()
                    }

                nextWeek -> (owner as ClockInStatisticsWeekFragment).apply {
                        this.weekCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                        this.updateWeekTitle()
                    }
                else -> throw IllegalStateException()
            }
        }
    }

    override fun initView(mContentView: View) {
        requireView().findViewById<CircularProgressView?>(R.id.circle_progress)?.setProgColor(CommonUtils.getAltThemeResId())
        // Starts at the current moment; the first updateWeekTitle call snaps it to this week's
        // Sunday.
        weekCalendar = Calendar.getInstance()

        requireView().findViewById<RecyclerView?>(R.id.statistics_clock_in_detail_recycler)?.layoutManager = LinearLayoutManager(activity)
       requireView().findViewById<RecyclerView?>(R.id.statistics_clock_in_detail_recycler)?.adapter = listAdapter
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Reads the tapped row from listAdapter's current data, so the uuid belongs to
                // whichever week was last loaded.
                val clockInNodeModel = listAdapter.data[position]
                activity?.let {
                    ClockInDetailActivity.start(it, clockInNodeModel.clock_in_uuid)
                }
            }
        })
        pagerAdapter.displayMode = 1

        val transform = CompositePageTransformer()
        requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.setPageTransformer(transform)
        // The pager adapter is attached once here; later loads only replace its list through
        // setList.
        requireView().findViewById<ViewPager2?>(R.id.clock_in_situation_pager)?.adapter = pagerAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initPresenter() {
        val builder = ProfileComponentImpl.builder()
        // The !! throws if AppComponentHolder has no component yet, so the app component must
        // exist before this fragment creates its presenter.
        builder.component = AppComponentHolder.getComponent()!!
        builder.fragmentModule = FragmentModule(this)
        presenter = (builder.build() as ProfileComponentImpl).clockInNodePresenter
    }

    private fun updateWeekTitle() {
        // Fixing Sunday as the first day makes DAY_OF_WEEK and WEEK_OF_YEAR independent of the
        // device locale's default first day.
        weekCalendar.setFirstDayOfWeek(Calendar.SUNDAY)
        weekCalendar.set(Calendar.DAY_OF_WEEK, weekCalendar.getFirstDayOfWeek())
        val weekTime = weekCalendar[Calendar.WEEK_OF_YEAR]
        // A Sunday in late December whose week contains 1 January reports WEEK_OF_YEAR 1 while
        // YEAR is still the old year, so one is added and the title names the new year's week 1.
        val year = weekCalendar[Calendar.YEAR] + if (weekTime == 1 && weekCalendar[Calendar.MONTH] == Calendar.DECEMBER) 1 else 0
        // start is formatted from Sunday before the calendar is moved, since the add below changes
        // the same object.
        val start = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")

        // Moves to Saturday to get the inclusive end date. The calendar deliberately stays there,
        // and the navigation listener relies on that.
        weekCalendar.add(Calendar.DAY_OF_WEEK, 6)

        val end = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")

        presenter.loadClockInNodes(start, end, 7, 1)
        // The title reads as year, then week number, for example 2024年第5周, using the adjusted year
        // from above.
        requireView().findViewById<TextView?>(R.id.clock_in_detail_month)?.text = "${year}年第${weekTime}周"
    }
}
