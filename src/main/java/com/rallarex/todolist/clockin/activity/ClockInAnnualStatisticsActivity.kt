/*
 * Shows one clock-in item's statistics one year per page in a ViewPager2, loading further years in
 * batches of five as the user pages near either end. initView2 reads the item's uuid from the
 * intent, asks the presenter for the item's log and for the first window of the current year plus
 * or minus two, and wires the paging, arrow and more-menu handlers. The show methods from
 * ClockInAnnualView fill the header and add year pages to the shared adapter, while startYear and
 * endYear record the range of years requested so far. Deleting goes through a confirm dialog, and
 * dismissLoading broadcasts refresh events and closes the screen.
 */
package com.rallarex.todolist.clockin.activity

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.AnnualStatisticsPageAdapter
import com.rallarex.todolist.model.clockin.AnnualYearModel
import com.rallarex.todolist.model.clockin.ClockInLogModel
import java.util.Calendar
import app.clockin.view.ClockInAnnualView
import app.clockin.presenter.AnnualClockInPresenter
import app.clockin.presenter.AnnualClockInByYearTask
import app.clockin.presenter.AnnualClockInYearLoader
import app.clockin.presenter.AnnualClockInYearQuery
import app.clockin.presenter.AnnualYearDetailCallback
import app.clockin.presenter.AnnualYearMonthCallback
import app.clockin.presenter.AnnualYearSummaryCallback
import app.clockin.presenter.ClockInCompleteCallback
import app.clockin.presenter.ClockInDeleter
import app.clockin.presenter.ClockInLogCallback
import app.clockin.presenter.DetailClockInLoader
import app.presenter.AppUtils
import app.util.AppHelper
import app.util.DateUtils
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.ui.dialog.ClockInDialog
import app.ui.dialog.DeleteConfirmDialog
import app.ui.dialog.MoreDialog
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_clock_in_annual_statistics.*

class ClockInAnnualStatisticsActivity : RxBaseActivity<AnnualClockInPresenter>(), ClockInAnnualView {

	// Set from the intent in initView2 and passed to every loader, so it must not be read before
	// initView2 runs.
	private lateinit var clockInUuid :String
	private var clockInLog :ClockInLogModel? = null

	// Inclusive bounds of the years already requested; the first request sets them to the current
	// year minus and plus two, and each edge load moves one of them by five.
	private var startYear = 0
	private var endYear = 0
	private val weekDays =
			arrayListOf("日", "一", "二", "三", "四", "五", "六")
	private val adapter = AnnualStatisticsPageAdapter()

	override fun getLayoutId(): Int {
		return R.layout.activity_clock_in_annual_statistics
	}

	// A null log leaves the header unchanged; begin_date is parsed to milliseconds and shown in
	// the form "2023年5月1日开始", and an empty alarms value shows "无提醒".
	override fun showClockInLog(logModel: ClockInLogModel?) {
		clockInLog = logModel
		clockInLog?.let {
			setTitleText(it.title)

			val calendar = Calendar.getInstance()
			calendar.timeInMillis = DateUtils.getInstance().parseDate(it.clockInTb.begin_date)
			clock_in_start_date.text = AppUtils.toDateString(calendar, "yyyy年M月d日") + "开始"
			clock_in_notice_date.text = if (it.clockInTb.alarms.isNullOrEmpty()) "无提醒" else it.clockInTb.alarms
			clock_in_times_date.text = it.clockInTb.clock_in_times.toString()
			detail_data_one.text = it.year_finish_times.toString()
			detail_data_two.text = it.total_finish_times.toString()
		}
	}

	// Index 2 is the middle of the five-year first window, so the pager jumps straight to that
	// page with no animation.
	override fun showAnnualYearList(yearList: List<AnnualYearModel>) {
		adapter.setList(yearList)
		annual_statistics_page.setCurrentItem(2, false)
	}

	// Appends later years after the pages already loaded.
	override fun showAnnualYears(yearDetailList: List<AnnualYearModel>) {
		yearDetailList?.let {
			adapter.addData(it)
		}
	}

	// Inserts earlier years at index 0, which shifts every existing page right by the size of the
	// batch.
	override fun showAnnualYearDetails(yearDetailList: List<AnnualYearModel>) {
		yearDetailList?.let {
			adapter.addData(0, it)
		}
	}

	// Posts to both bus channels so that listening screens can reload, then closes this one.
	override fun dismissLoading() {
		LiveEventBus.get<String>("finish").post("refresh")
		LiveEventBus.get<String>("live_event_bus_refresh_clock_list").post("refresh")

		finish()
	}

	override fun initView2() {
		clockInUuid = intent.getStringExtra("key_clock_uuid")
		clockInLog?.let {
			detail_data_one.text = it.year_finish_times.toString()
			detail_data_two.text = it.total_finish_times.toString()
		}

		// Each request wraps its loader in a one-item Observable, and the paired callback receives
		// the loader's result.
		presenter.subscribe(
				Observable.just("")
						.map(DetailClockInLoader(clockInUuid)),
				ClockInLogCallback(presenter))

		val transformer = CompositePageTransformer()
		annual_statistics_page.setPageTransformer(transformer)

		annual_statistics_page.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				clock_in_detail_year.text = "${adapter.data[position].year}年"

				// Near the start: load the five years before the earliest loaded year
				if (position == 1) {
					presenter.subscribe(
							Observable.just("")
									.map(AnnualClockInYearLoader(clockInUuid, startYear - 5, startYear - 1)),
							AnnualYearSummaryCallback(presenter))
					// The bound moves as soon as the request is made, so the next load at this
					// edge asks for the five years before this batch. For example, 2022 asks for
					// 2017 to 2021 and then becomes 2017.
					startYear -= 5
				}

				// Near the end: load the five years after the latest loaded year
				if (position == adapter.data.size - 2) {
					presenter.subscribe(
							Observable.just("")
									.map(AnnualClockInYearQuery(clockInUuid, endYear + 1, endYear + 5)),
							AnnualYearDetailCallback(presenter))
					// For example, an endYear of 2026 asks for 2027 to 2031 and then becomes 2031.
					endYear += 5
				}

			}
		})
		// Keeps up to four pages on each side of the current one built.
		annual_statistics_page.offscreenPageLimit = 4
		annual_statistics_page.adapter = adapter

		val currentYear = Calendar.getInstance().get(Calendar.YEAR)

		// For example, in 2024 this requests 2022 to 2026.
		startYear = currentYear - 2
		endYear = currentYear + 2
		presenter.subscribe(
				Observable.just("")
						.map(AnnualClockInByYearTask(clockInUuid, startYear, endYear)),
				AnnualYearMonthCallback(presenter))

		// The arrow buttons step one page back or forward through the same page-change callback,
		// so they can also set off edge loads.
		clock_in_last.setOnClickListener {
			annual_statistics_page.currentItem = annual_statistics_page.currentItem - 1
		}

		clock_in_next.setOnClickListener {
			annual_statistics_page.currentItem = annual_statistics_page.currentItem + 1
		}

		clock_in_detail_more.setOnClickListener {
			val moreDialog = MoreDialog(this@ClockInAnnualStatisticsActivity)
			moreDialog.onEditClick = {
				NewClockInActivity.start(this@ClockInAnnualStatisticsActivity, clockInUuid)
			}
			// Shares a bitmap of the pager as currently drawn, labelled with the year text shown
			// in the header.
			moreDialog.onShareClick = {
				val bitmap = AppHelper.drawViewToBitmap(annual_statistics_page)
				val date = clock_in_detail_year.text.toString()
				ClockInDialog(this@ClockInAnnualStatisticsActivity).apply {
					shareImage = bitmap
					this.date = date
					iconUrl = clockInLog?.logo_url
					colorHex = clockInLog?.color
					title = clockInLog?.title
				}.show()
			}
			moreDialog.onDeleteClick = {
				DeleteConfirmDialog(this@ClockInAnnualStatisticsActivity).apply {
					swapLabels = true
					itemName = "确定"
					title = "删除后打卡数据将全部清除,此操作不可恢复"
					setOnDeleteListener(object :DeleteConfirmDialog.DeleteListener {
						override fun onConfirm() {
							// Runs the delete loader only after the user confirms in the dialog.
							presenter.subscribe(
									Observable.just("")
											.map(ClockInDeleter(clockInUuid)),
									ClockInCompleteCallback(presenter))
						}

						override fun onCancel() {}
					})
				}.show()


			}
			moreDialog.show()
		}

	}


	override fun initPresenter() {
		// Builds the presenter on the API service taken from a component built around the holder's
		// shared component.
		presenter = AnnualClockInPresenter(
				(AppComponentImpl
						.builder()
						.apply { appModule = AppComponentHolder.getComponent() }
						.build() as AppComponentImpl)
						.component
						.apiService())
	}

}
