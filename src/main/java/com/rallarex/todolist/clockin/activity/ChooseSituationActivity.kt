/*
 * Lists the stored clock-in situations so the user can pick, edit, add or reorder them. Picking
 * posts the situation's uuid on the event bus and closes the screen. The edit button and the add
 * button open NewSituationActivity. A drag saves the new order to AppPrefs as a comma-joined uuid
 * string, and showSituations sorts later lists by that string before giving them to the adapter.
 */
package com.rallarex.todolist.clockin.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clockin.presenter.ClockInListObserver
import app.clockin.presenter.ClockInWeekPresenter
import app.clockin.view.ClockInSituationView
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.util.ClockInSituationComparator
import app.util.AppPrefs
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.ChooseSituationAdapter
import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.rallarex.todolist.db.tool.KDbSelectTool
import kotlinx.android.synthetic.main.activity_choose_situation.*

class ChooseSituationActivity : RxBaseActivity<ClockInWeekPresenter>(), ClockInSituationView {
    private val situationAdapter = ChooseSituationAdapter()

    // Uuid of the situation the caller marked as current, handed to the adapter as selectedUuid;
    // it falls back to an empty string when the extra is absent.
    private var situationUuid = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_situation
    }

    override fun initView2() {
        tvTitle?.text = "打卡情境"
        situationUuid = intent.getStringExtra("key_situation_uuid") ?: ""
        add_situation.setOnClickListener {
            startActivity(Intent(this, NewSituationActivity::class.java))
        }

        situation_recycler.layoutManager = LinearLayoutManager(this)
        situation_recycler.adapter = situationAdapter
        // Without this flag the drag listener below never fires and the order can't change.
        situationAdapter.draggableModule.isDragEnabled = true
        situationAdapter.selectedUuid = situationUuid
        // child view of each item that opens the situation for editing
        situationAdapter.addChildClickViewIds(R.id.item_situation_edit)
        situationAdapter.setOnItemChildClickListener { adapter, view, position ->
            val situation = situationAdapter.data[position]
            val intent = Intent(this, NewSituationActivity::class.java)
            intent.putExtra("key_situation_uuid", situation.situation_uuid)
            startActivity(intent)
        }
        situationAdapter.setOnItemClickListener { adapter, view, position ->
            val situation = situationAdapter.data[position]
            // The choice is returned through this bus key rather than an activity result, then the
            // screen closes.
            LiveEventBus.get<String>("live_event_choose_situation").post(situation.situation_uuid)
            finish()
        }
        KDbSelectTool.selectSituationAllList().observe(this, ClockInListObserver(presenter))
        situationAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // stores the current situation order and asks the clock-in list to refresh
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Joins uuids in the adapter's current order; the separator is added only once the
                // builder holds text, so uuids a, b and c give "a,b,c" with no leading comma.
                val uuidString = with(StringBuilder()) {
                    situationAdapter.data.forEach { situation ->
                        if (length > 0) append(",")
                        append(situation.situation_uuid)
                    }
                    toString()
                }
                // The order is saved when each drag ends, so the next showSituations call sorts
                // the list by it.
                AppPrefs.setSituationOrder(uuidString, true)
                LiveEventBus.get<String>("live_event_bus_refresh_clock_list").post("refresh")
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            }
        })
    }

    override fun showSituations(list: MutableList<ClockInSituationTb>?) {
        // An empty saved order leaves the list as it came; otherwise "a,b,c" is split into
        // ["a","b","c"] for the comparator. A null list skips sorting and reaches setList as null.
        AppPrefs.getSituationOrder().takeIf { it.isNotEmpty() }?.let {
            list?.sortWith(ClockInSituationComparator(Regex(",").split(it, 0).toTypedArray()))
        }
        situationAdapter.setList(list)
    }

    override fun initPresenter() {
        // The component is cast to AppComponentImpl to reach apiService for the presenter.
        presenter = ClockInWeekPresenter((AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService())
    }
}
