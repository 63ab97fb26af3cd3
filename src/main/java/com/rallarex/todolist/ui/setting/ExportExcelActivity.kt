package com.rallarex.todolist.ui.setting

import android.content.Intent
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.view.ListDataView
import app.presenter.ListDataPresenter
import app.presenter.MessageCallback
import app.ui.dialog.DateRangeDialog
import app.ui.dialog.ListDialog
import app.ui.dialog.MoveToDialog
import app.util.AppPrefs
import app.util.CommonUtils
import app.util.DateUtils
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.params.PhoneParams
import com.rallarex.todolist.ui.home.model.GroupItem
import com.rallarex.todolist.widget.HomeTitleLayout
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_export_excel.*

class ExportExcelActivity : RxBaseActivity<ListDataPresenter>(), ListDataView {
    companion object {
        private const val defaultIndex = 0
    }

    // Id of the group chosen in the project dialog; empty means no group filter, so no uuid is
    // sent with the export.
    var selectedGroupId: String = ""

    override fun getLayoutId() = R.layout.activity_export_excel

    // ListDataView callback for when there is history to show: the history button becomes fully
    // opaque and clickable.
    override fun showList() {
        bt_select_export_history.apply {
            alpha = 1f
            isEnabled = true
        }
    }

    // Dims the history button to half opacity and disables it. initView2 also uses this as the
    // starting state until loadList reports data.
    override fun showEmptyList() {
        bt_select_export_history.apply {
            alpha = 0.5f
            isEnabled = false
        }
    }

    override fun initView2() {
        showEmptyList()
        // One color state list from the alternate theme tints the icon, the export button
        // background, and the history button's stroke, text and ripple.
        val altThemeResId = getColorStateList(CommonUtils.getAltThemeResId())
        iv_export_excel.imageTintList = altThemeResId
        bt_export_excel.backgroundTintList = altThemeResId
        bt_select_export_history.strokeColor = altThemeResId
        bt_select_export_history.setTextColor(altThemeResId)
        bt_select_export_history.rippleColor = altThemeResId

        home_title.setOnHomeTitleClickListener(object : HomeTitleLayout.DefaultHomeTitleClickListener() {
            override fun onLeftClicked() {
                finish()
            }
        })
        // The default range runs from one month back up to now: opened on 15 May, the start shows
        // 15 April and the end 15 May. Both calendars are captured by the listeners below and
        // changed in place.
        val startCalendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.MONTH, -1)
        }
        val endCalendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        tv_start_date.text =
                DateUtils.getInstance().formatMillis(startCalendar.timeInMillis, "yyyy年MM月dd日")
        tv_end_date.text =
                DateUtils.getInstance().formatMillis(endCalendar.timeInMillis, "yyyy年MM月dd日")

        ll_start_date.setOnClickListener {
            val dateRangeDialog =
                    DateRangeDialog(this, getString(R.string.choice_task_date), startCalendar, startCalendar)
            dateRangeDialog.compact = true
            // The picked day becomes the start. If the gap to the current end, as counted by
            // daysBetween, is below the number of days in the start's month, the end moves to one
            // month after the start: start 10 March with end 20 March gives end 10 April. Only the
            // first value passed to the listener is used.
            dateRangeDialog.setOnSelectedDateListener { beginDate, endTime ->
                startCalendar.timeInMillis = beginDate
                // 若开始日期与结束日期不满一个月则自动增加一个月的范围
                if (DateUtils.getInstance().daysBetween(
                                beginDate,
                                endCalendar.timeInMillis
                        ) < startCalendar.getActualMaximum(
                                Calendar.DAY_OF_MONTH
                        )
                ) {
                    endCalendar.timeInMillis = startCalendar.timeInMillis
                    endCalendar.add(Calendar.MONTH, 1)
                    tv_end_date.text =
                            DateUtils.getInstance()
                                .formatMillis(endCalendar.timeInMillis, "yyyy年MM月dd日")
                }
                tv_start_date.text = DateUtils.getInstance().formatMillis(beginDate, "yyyy年MM月dd日")
            }
            dateRangeDialog.show()
        }

        ll_end_date.setOnClickListener {
            val dateRangeDialog =
                    DateRangeDialog(this, getString(R.string.choice_task_date), endCalendar, endCalendar)
            dateRangeDialog.compact = true
            // Mirror of the start picker: the picked day becomes the end. If the gap is below the
            // length of the start's month, the start moves to one month before the end: end 5 June
            // with start 1 June gives start 5 May.
            dateRangeDialog.setOnSelectedDateListener { beginDate, endTime ->
                endCalendar.timeInMillis = beginDate
                tv_end_date.text = DateUtils.getInstance().formatMillis(beginDate, "yyyy年MM月dd日")
                if (DateUtils.getInstance().daysBetween(
                                startCalendar.timeInMillis,
                                endCalendar.timeInMillis
                        ) < startCalendar.getActualMaximum(
                                Calendar.DAY_OF_MONTH
                        )
                ) {
                    startCalendar.timeInMillis = endCalendar.timeInMillis
                    startCalendar.add(Calendar.MONTH, -1)
                    tv_start_date.text =
                            DateUtils.getInstance()
                                .formatMillis(startCalendar.timeInMillis, "yyyy年MM月dd日")
                }
            }
            dateRangeDialog.show()
        }

        bt_select_export_history.setOnClickListener {
            startActivity(Intent(this, ExportHistoryActivity::class.java))
        }


        // Dates go to the server as yyyy-MM-dd, unlike the labels. The stored finish-state index
        // is mapped so that 1 sends is_finish 1, 2 sends 0, and any other index, including 0,
        // sends -1.
        bt_export_excel.setOnClickListener {
            val start = DateUtils.getInstance().formatMillis(startCalendar.timeInMillis, "yyyy-MM-dd")
            val end = DateUtils.getInstance().formatMillis(endCalendar.timeInMillis, "yyyy-MM-dd")
            val state = when (AppPrefs.getFinishState()) {
                1 -> 1
                2 -> 0
                else -> -1
            }
            // Loading is shown before the request, and MessageCallback gets the presenter to
            // handle the response.
            presenter.view?.showLoading()
            val params = PhoneParams()
            params.begin_time = start
            params.end_time = end
            params.is_finish = state.toString()
            if (selectedGroupId.isNotEmpty()) {
                params.uuid = selectedGroupId
            }
            presenter.execute(presenter.systemApi.exportTodo(params), MessageCallback(presenter))
        }
        // The stored finish-state index picks both the label from array_finish_state and the
        // dialog's preselected row, so it must stay within that array's range.
        val stringArrayData = resources.getStringArray(R.array.array_finish_state).toMutableList()
        tv_finish_state.text = stringArrayData[AppPrefs.getFinishState()]
        ll_finish_state.setOnClickListener {
            val listDialog = ListDialog(this, getString(R.string.finish_state), stringArrayData)
            listDialog.selectedPosition = AppPrefs.getFinishState()
            // The chosen index is written to the MMKV instance from AppPrefs.getUserId() under the
            // key "FinisState".
            listDialog.onItemSelected = { idx: Int, content: String ->
                tv_finish_state.text = content
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("FinisState", idx)
            }
            listDialog.show()
        }
        ll_choose_project.setOnClickListener {
            // The project dialog reports a GroupItem. Its content becomes the label and its id the
            // export filter, both set on the UI thread.
            MoveToDialog(this).apply {
                selectListener = object : MoveToDialog.SelectListener {
                    override fun onSelected(item: GroupItem) {
                        runOnUiThread {
                            this@ExportExcelActivity.tv_choose_project?.text = item.content
                            selectedGroupId = item.id
                        }
                    }
                }
            }.show()
        }
    }

    // Reloads the list every time the screen comes back, so the history button reflects exports
    // made in the meantime.
    override fun onResume() {
        super.onResume()
        presenter.loadList()
    }

    // The presenter gets its API service from a component built on the app-wide component held by
    // AppComponentHolder.
    override fun initPresenter() {
        presenter = ListDataPresenter(
            (AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService()
        )
    }
}
