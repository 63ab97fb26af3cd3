/*
 * Shows one day's clock-in habits in a draggable list under a week calendar strip, and lets the
 * user add, undo, edit, delete and reorder clock-ins for that day. Each list action wraps a mapper
 * in Observable.just("").map(...) and hands it to presenter.subscribe with a consumer that leads
 * back into this view. clockInDate is the shared day key: add and undo calls and every reload read
 * it. The week strip takes its day marks from showStatistics, which merges maps into
 * schemeDateMap. initView2 calls presenter at once, so initPresenter must have set it first.
 */
package com.rallarex.todolist.clockin.activity

import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.ui.dialog.ClockInFinishDialog
import app.ui.dialog.ClockInSuccessDialog
import app.ui.dialog.DeleteConfirmDialog
import app.ui.dialog.ConfirmDialog
import app.clockin.view.ClockInLogView
import app.clockin.presenter.ClockInLogConsumer
import app.clockin.presenter.AddClockInLogMapper
import app.clockin.presenter.HideConsumer
import app.clockin.presenter.CancelClockInMapper
import app.clockin.presenter.ClockInReloadCallback
import app.clockin.presenter.ClockInSituationUpdater
import app.clockin.presenter.DayPresenter
import app.clockin.presenter.RefreshConsumer
import app.clockin.presenter.DeleteClockInMapper
import app.clockin.presenter.ClockInMapCallback
import app.clockin.presenter.WeekClockInLoader
import app.clockin.listener.CalendarWeekListener
import app.clockin.listener.DateSelectListener
import app.clockin.listener.EmptyWeekListener
import app.clockin.listener.NewClockInLauncher
import app.presenter.AppUtils
import app.util.ThreadPools
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.ClockInNodeAdapter
import com.rallarex.todolist.model.clockin.ClockInLogModel
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import io.reactivex.Observable
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_clock_in.*
import java.util.Calendar
import java.util.Objects
import kotlin.jvm.internal.Ref

class ClockInActivity : RxBaseActivity<DayPresenter>(), ClockInLogView {
    companion object {
        const val DEFAULT_KEY = 0
    }

    /**
     * Set in initView2 to two weeks before the Sunday of the current week; weekEndCalendar below
     * is set to two weeks after it.
     */
    var weekStartCalendar = Calendar.getInstance()
    var weekEndCalendar = Calendar.getInstance()
    val clockInAdapter = ClockInNodeAdapter()

    //当前周选中的日期
    var clockInDate = ""

    //日期集合
    var schemeDateMap = mutableMapOf<String?, com.haibin.calendarview.Calendar?>()

    //第一次进入加载
    var firstLoad = true
    override fun getLayoutId(): Int {
        return R.layout.activity_clock_in
    }

    override fun initView2() {
        tvTitle?.text = "打卡"


        clockInDate = AppUtils.toDateString(Calendar.getInstance(), "yyyy-MM-dd")

        add_clock_in.setOnClickListener {
            // The launcher runs on the pool executor, not inline in the click handler.
            ThreadPools.instance.executor.execute(NewClockInLauncher(this))
        }
        // Inflated with no parent; the adapter shows it whenever its list is empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null)
        val iconView = emptyView.findViewById<ImageView>(R.id.image)
        iconView.setImageResource(R.drawable.empty_default)
        val textView = emptyView.findViewById<TextView>(R.id.text)
        textView.text = "还没有内容哦"
        clock_in_recycler.layoutManager = LinearLayoutManager(this)
        clock_in_recycler.adapter = clockInAdapter
        clockInAdapter.setEmptyView(emptyView)
        // Dropped rows are reported through onMoveCallback below.
        clockInAdapter.draggableModule.isDragEnabled = true
        clockInAdapter.setOnItemChildClickListener { _, view, position ->
            val node = clockInAdapter.data[position].childNode
            // Rows with a non-empty childNode list are group rows and ignore child clicks, so only
            // leaf rows reach the ClockInNodeModel cast.
            if (node != null && node.isNotEmpty()) {
                return@setOnItemChildClickListener
            }
            val model = clockInAdapter.data[position] as ClockInNodeModel
            when (view.id) {
                R.id.clock_in_detail -> {
                    ClockInDetailActivity.start(this, model.clock_in_uuid)
                }

                R.id.clock_in_edit -> {
                    NewClockInActivity.start(this, model.clock_in_uuid)
                    clockInAdapter.notifyItemChanged(position)
                }

                R.id.clock_in_is_finish -> {
                    //撤销打卡记录
                    if (model.clock_in_times == model.finish_times) {
                        ConfirmDialog(this, "撤销打卡记录", "").also {
                            it.onConfirm = {
                                val cancelObservable = Observable.just("")
                                        .map(CancelClockInMapper(model.clock_in_uuid, clockInDate))
                                presenter.subscribe(cancelObservable, HideConsumer(presenter))
                            }
                            it.show()
                        }
                    } else {
                        //添加一条打卡记录
                        val addObservable = Observable.just("")
                                .map(AddClockInLogMapper(model.clock_in_uuid, clockInDate))
                        // The log consumer's result returns through showLogDetail, which reloads
                        // the day and may show a dialog.
                        presenter.subscribe(addObservable, ClockInLogConsumer(presenter))
                    }
                }

                R.id.clock_in_delete -> {
                    DeleteConfirmDialog(this).also {
                        it.swapLabels = true
                        it.itemName = "确定"
                        it.title = "删除后打卡数据将全部清除,此操作不可恢复"
                        it.setOnDeleteListener(object : DeleteConfirmDialog.DeleteListener {
                            override fun onConfirm() {
                                // The delete only runs on confirm. Cancel does nothing, and the
                                // row is redrawn either way by the call after show().
                                val deleteObservable = Observable.just("")
                                        .map(DeleteClockInMapper(model.clock_in_uuid))
                                presenter.subscribe(deleteObservable, RefreshConsumer(presenter))
                            }

                            override fun onCancel() {}
                        })
                    }.show()
                    clockInAdapter.notifyItemChanged(position)
                }
            }
        }

        // Gets the uuids of the dragged row and the row it was dropped on. ClockInSituationUpdater
        // stores the new order, then the list is reloaded.
        clockInAdapter.onMoveCallback = { dragClockInUuid: String, targetClockInUuid: String ->
            val situationObservable = Observable.just("")
                    .map(ClockInSituationUpdater(dragClockInUuid, targetClockInUuid))
            presenter.subscribe(situationObservable, ClockInReloadCallback(presenter))
        }

        with(week_calendar) {
            val vp = weekViewPager
            // Keeps two week pages on each side of the visible one.
            vp.offscreenPageLimit = 2
            val now = Calendar.getInstance()
            with(now) {
                // Calendar.MONTH is zero-based, hence the +1. MONTH 0 shows as 1月.
                clock_in_week_date.text = "${get(Calendar.YEAR)}年${get(Calendar.MONTH) + 1}月"
            }
            setOnWeekChangeListener(CalendarWeekListener(this@ClockInActivity))
            with(weekViewPager) {
                setOnSetSchemeListener(EmptyWeekListener)
            }
            setOnCalendarSelectListener(DateSelectListener(this@ClockInActivity))
            // Starts the strip with today selected.
            selectedCalendar.timeInMillis = now.timeInMillis

            // With firstDayOfWeek set to SUNDAY, setting DAY_OF_WEEK to it moves back to the
            // Sunday of this week. A Wednesday becomes the Sunday three days earlier.
            val today = Calendar.getInstance().apply {
                firstDayOfWeek = Calendar.SUNDAY
                set(Calendar.DAY_OF_WEEK,
                        firstDayOfWeek);
            }
            AppUtils.toDateString(today, "yyyy-MM-dd")

            // The window runs from the Sunday two weeks before to the Sunday two weeks after, five
            // weeks in all.
            weekStartCalendar.timeInMillis = today.timeInMillis
            weekStartCalendar.add(Calendar.WEEK_OF_YEAR, -2)

            weekEndCalendar.timeInMillis = today.timeInMillis
            weekEndCalendar.add(Calendar.WEEK_OF_YEAR, 2)

            //从起始周的前一周开始加载打卡统计
            val weekStart = Ref.ObjectRef<Calendar>()
            weekStart.element = Calendar.getInstance()
            weekStart.element.timeInMillis = weekStartCalendar.timeInMillis
            weekStart.element.add(Calendar.WEEK_OF_YEAR, -1)
            val weekObservable = Observable.just("").map(WeekClockInLoader(weekStart))
            // The resulting map is expected to arrive through showStatistics.
            presenter.subscribe(weekObservable, ClockInMapCallback(presenter))

            // First load of today's list. Later reloads go through showEmptyView.
            presenter.loadDayClockIns(clockInDate, clockInDate)
        }

        /**清单按钮**/
        clock_in_list.setOnClickListener {
            startActivity(Intent(this, HabitListActivity::class.java))
        }
        clock_in_statistics.setOnClickListener {
            startActivity(Intent(this, ClockInStatisticsActivity::class.java))
        }

        // Both bus events only reload the current day; their String payload is ignored.
        LiveEventBus.get("live_event_bus_refresh_TaskList", String::class.java).observe(this, Observer {
            showEmptyView()
        })
        LiveEventBus.get("live_event_bus_refresh_clock_list", String::class.java).observe(this, Observer {
            showEmptyView()
        })
    }

    /**
     * Builds the component from the global holder and takes its apiService. requireNonNull throws
     * NullPointerException if either is null, so no presenter is created.
     */
    override fun initPresenter() {
        val builder = AppComponentImpl.builder()
        val appComponent = AppComponentHolder.getComponent()
        Objects.requireNonNull(appComponent)
        builder.appModule = appComponent
        val api = (builder.build() as AppComponentImpl).component.apiService()
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method")
        presenter = DayPresenter(api)
    }

    override fun showHabitList(list: List<BaseNode>) {
        clockInAdapter.setList(list)
    }

    /**
     * Always reloads the day first. A null model then shows nothing. A finished model opens the
     * finish dialog. Otherwise the success dialog shows only when finish_times has reached
     * clock_in_times: 1 of 3 shows nothing, 3 of 3 shows it.
     */
    override fun showLogDetail(logModel: ClockInLogModel?) {
        showEmptyView()
        logModel?.let {
            if (it.isFinish) {
                ClockInFinishDialog(this).also { d ->
                    d.logModel = it
                }.show()
            } else {
                if (it.finish_times < it.clock_in_times) {
                    return
                }
                ClockInSuccessDialog(this).also { d ->
                    d.date = it.belong_date
                    d.encourage = it.encourage
                }.show()
            }
        }
    }

    /**
     * Ending a load also triggers a day reload here.
     */
    override fun dismissLoading() {
        showEmptyView()
    }

    /**
     * Despite its name, this only reloads clockInDate's list and does not touch the adapter's
     * empty view directly.
     */
    override fun showEmptyView() {
        presenter.loadDayClockIns(clockInDate, clockInDate)
    }

    override fun showStatistics(map: Map<String?, com.haibin.calendarview.Calendar?>?) {
        if (weekStartCalendar == null) {
            firstLoad = true
        }
        // The first map replaces whatever schemeDateMap held. Later maps are merged in, so weeks
        // loaded earlier keep their marks, and a repeated date key takes the newer value.
        if (firstLoad) {
            firstLoad = false
            if (!schemeDateMap.isEmpty()) {
                schemeDateMap.clear()
            }
            map?.let { schemeDateMap.putAll(it) }
        } else {
            map?.let { schemeDateMap.putAll(it) }
        }
        // Passes the whole merged map each time, not just the newest batch.
        week_calendar.setSchemeDate(schemeDateMap)
    }
}
