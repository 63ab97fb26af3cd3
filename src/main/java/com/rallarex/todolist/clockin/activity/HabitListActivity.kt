/*
 * Shows every clock-in habit in a list and lets the user reorder or filter it through a pop-up
 * sort menu. Tapping a row opens that habit's detail screen. initView2 wires the views and asks
 * the presenter to load all clock-ins. showNodeList, the ClockInNodeListView callback, sorts the
 * list it receives according to sortType and hands it to the adapter. The nested click listener
 * only changes sortType and triggers a reload, so a new order appears once the reloaded list
 * reaches showNodeList; a LiveEventBus event also triggers a reload.
 */
package com.rallarex.todolist.clockin.activity

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clockin.listener.NewClockInLauncher
import app.clockin.listener.UnfinishedHabitFilter
import app.clockin.presenter.ClockInAllPresenter
import app.clockin.view.ClockInNodeListView
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.presenter.AppUtils
import app.ui.popup.ClosablePopup
import app.util.CommonUtils
import app.util.ThreadPools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.HabitListAdapter
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import unnamed.ClockInNodeComparator
import java.util.Calendar
import java.util.Objects

class HabitListActivity  : RxBaseActivity<ClockInAllPresenter>(), ClockInNodeListView {


    /**
     * One adapter instance is used by the RecyclerView, the empty view and the item-click handler,
     * which reads rows from its data by position.
     */
    private val adapter = HabitListAdapter()

    /**
     * Set in initView2 to the current date as a yyyy-MM-dd string and passed to the adapter;
     * because it is lateinit, reading it before initView2 runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var todayDate: String

    // Sort menu choice: 1 newest, 2 longest, 3 finished, 4 reset
    private var sortType = 4
    /**
     * Every non-null list is first sorted with comparator 0 and then sorted again with the
     * comparator picked by sortType (choices 1, 2, 3, 4 use comparators 3, 4, 1, 2). A null list
     * skips sorting and goes straight to the adapter.
     */
    override fun showNodeList(list: MutableList<ClockInNodeModel>?) {
        if (list != null) {
            // Lists with zero or one item are never sorted, since sorting could not change their
            // order.
            if (list.size > 1) {
                CommonUtils.sortWith(
                    list,
                    ClockInNodeComparator(0)
                )
            }
            // A sortType outside 1 to 4 matches no branch, so the list keeps the comparator-0
            // order.
            when (sortType) {
                1 -> {
                    if (list.size > 1) {
                        CommonUtils.sortWith(
                            list,
                            ClockInNodeComparator(3)
                        )
                    }

                }

                2 -> {
                    if (list.size > 1) {
                        CommonUtils.sortWith(
                            list,
                            ClockInNodeComparator(4)
                        )
                    }
                }

                3 -> {
                    if (list.size > 1) {
                        CommonUtils.sortWith(
                            list,
                            ClockInNodeComparator(1)
                        )
                    }
                    // removeIf exists only from API 24 (Android N), so on older devices choice 3
                    // sorts but removes nothing; on newer ones it removes in place every item for
                    // which UnfinishedHabitFilter returns true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        list.removeIf(UnfinishedHabitFilter(this))
                    }
                }

                4 -> {
                    if (list.size > 1) {
                        CommonUtils.sortWith(
                            list,
                            ClockInNodeComparator(2)
                        )
                    }

                }
            }
            adapter.setList(list)
        } else {
            adapter.setList(list)
        }


    }

    /**
     * Ends by calling presenter.loadAllClockIns, so presenter must already be assigned by
     * initPresenter. Each listener below gets an index that selects its action in
     * HabitListClickListener.
     */
    override fun initView2() {
        tvTitle?.text = "习惯列表"
        val calendar = Calendar.getInstance()
        todayDate = AppUtils.toDateString(calendar, "yyyy-MM-dd")
        ClosablePopup(this)

        val addClockIn: ImageView = findViewById(R.id.add_clock_in)
        addClockIn.setOnClickListener(HabitListClickListener(0, this))


        val habitSort: ImageView = findViewById(R.id.habit_sort)
        habitSort.setOnClickListener(HabitListClickListener(1, this))

        val out: View = findViewById(R.id.out_view)
        out.setOnClickListener(HabitListClickListener(2, this))


        val sortNew: TextView = findViewById(R.id.habit_sort_newest)
        sortNew.setOnClickListener(HabitListClickListener(3, this))

        val sortLongest: TextView = findViewById(R.id.habit_sort_longest)
        sortLongest.setOnClickListener(HabitListClickListener(4, this))


        val sortFinish: TextView = findViewById(R.id.habit_sort_finish)
        sortFinish.setOnClickListener(HabitListClickListener(5, this))

        val sortReset: TextView = findViewById(R.id.habit_sort_reset)
        sortReset.setOnClickListener(HabitListClickListener(6, this))


        // Inflated with a null parent because it is not attached here; it is handed to the adapter
        // as the view shown when the list is empty.
        val view = LayoutInflater.from(this).inflate(R.layout.item_clock_list_empty, null)
        (view.findViewById<View>(R.id.image) as ImageView).setImageResource(R.mipmap.icon_new_optimize2)
        (view.findViewById<View>(R.id.text) as TextView).text = "暂无习惯，右下角新建一个吧～"
        // todayDate must be set before this assignment, which is why the date is computed at the
        // top of the method.
        adapter.today = todayDate
        val habitList: RecyclerView = findViewById(R.id.habit_recycler)
        habitList.layoutManager = LinearLayoutManager(this)
        habitList.adapter = adapter
        // 设置空
        adapter.setEmptyView(view)

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Reads from the activity's adapter field, because the callback's own adapter
                // parameter shadows that name.
                val model = this@HabitListActivity.adapter.data[position] as ClockInNodeModel
                ClockInDetailActivity.start(this@HabitListActivity, model.clock_in_uuid)

            }

        })
        presenter.loadAllClockIns()
        // Any post on this key reloads the whole list; observing with the activity as lifecycle
        // owner ties the subscription to the activity's lifecycle.
        LiveEventBus.get("live_event_bus_refresh_clock_list", String::class.java).observe(
            this
        ) { presenter.loadAllClockIns() }
    }

    /**
     * index selects one of seven actions (0 to 6), and any other index throws
     * NullPointerException. target must be a HabitListActivity and is cast on each use. Indices 3
     * to 6 set sortType to 1 to 4, hide the menu and reload.
     */
    class HabitListClickListener(private val index:Int, private val target:Any):View.OnClickListener{
        override fun onClick(v: View?) {
            when (index) {
                // The new-habit launcher runs on the worker executor rather than on the main
                // thread.
                0 -> ThreadPools.instance.workerExecutor.execute(NewClockInLauncher(target as HabitListActivity))
                1 -> {
                    val moreGroup: LinearLayout = (target as HabitListActivity).findViewById(R.id.habit_more_group)
                    // Toggles the sort menu: GONE becomes VISIBLE, while VISIBLE or INVISIBLE
                    // becomes GONE.
                    if (moreGroup.visibility == View.GONE) {
                        moreGroup.visibility = View.VISIBLE
                    } else {
                        moreGroup.visibility = View.GONE
                    }
                }
                // A tap on the area outside the menu only closes it and leaves sortType unchanged.
                2 -> {
                    val moreGroup: LinearLayout = (target as HabitListActivity).findViewById(R.id.habit_more_group)
                    moreGroup.visibility = View.GONE
                }
                3 -> run {

                    (target as HabitListActivity).sortType = 1
                    val moreGroup: LinearLayout = (target as HabitListActivity).findViewById(R.id.habit_more_group)
                    moreGroup.visibility = View.GONE

                    (target as HabitListActivity).presenter.loadAllClockIns()

                }
                4 -> run {
                    (target as HabitListActivity).sortType = 2
                    val moreGroup: LinearLayout = (target as HabitListActivity).findViewById(R.id.habit_more_group)
                    moreGroup.visibility = View.GONE

                    (target as HabitListActivity).presenter.loadAllClockIns()

                }
                5 -> run {
                    (target as HabitListActivity).sortType = 3
                    val moreGroup: LinearLayout = (target as HabitListActivity).findViewById(R.id.habit_more_group)
                    moreGroup.visibility = View.GONE

                    (target as HabitListActivity).presenter.loadAllClockIns()
                }
                6 -> {
                    (target as HabitListActivity).sortType = 4
                    val moreGroup: LinearLayout = (target as HabitListActivity).findViewById(R.id.habit_more_group)
                    moreGroup.visibility = View.GONE
                    (target as HabitListActivity).presenter.loadAllClockIns()

                }
                else -> throw NullPointerException()
            }
        }

    }

    /**
     * Builds the app component from the global AppComponentHolder and takes its api service for
     * the presenter. requireNonNull throws NullPointerException if the holder has no component yet
     * or the service is null, so the holder must be set up before this runs.
     */
    override fun initPresenter() {
        val builder = AppComponentImpl.builder()
        val appComponent = AppComponentHolder.getComponent()
        Objects.requireNonNull(appComponent)
        builder.appModule = appComponent
        val apiService = (builder.build() as AppComponentImpl).component.apiService()
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method")
        presenter = ClockInAllPresenter(apiService)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clock_list
    }

    companion object{
        const val DEFAULT_CODE = 0

    }
}
