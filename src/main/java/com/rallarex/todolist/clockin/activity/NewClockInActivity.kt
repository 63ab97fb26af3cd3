/*
 * Drives the screen for creating or editing one habit check-in, with the habit icon, situation,
 * repeat rule, reminder, daily count, start and end dates and encouragement text. initView2 wires
 * every widget first. It then either builds a default ClockInTb in memory or asks the presenter to
 * load one by uuid, and both paths end in bindClockIn, which copies the record into the views. The
 * presenter calls back through the ClockInEditView methods. LiveEventBus events from other screens
 * change the chosen icon, colour and situation. Views are fetched through findViewCached, so each
 * id is looked up only once.
 */
package com.rallarex.todolist.clockin.activity

import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.clockin.view.ClockInEditView
import app.clockin.listener.AlarmClickListener
import app.clockin.listener.EndDateClickListener
import app.clockin.listener.HabitIconPreviewListener
import app.clockin.listener.HabitIconSelectListener
import app.clockin.listener.SituationItemClickListener
import app.clockin.listener.StartDateClickListener
import app.clockin.listener.WeekItemClickListener
import app.clockin.presenter.ClockInByIdLoader
import app.clockin.presenter.ClockInDetailPresenter
import app.clockin.presenter.ClockInEntityCallback
import app.clockin.presenter.ClockInNodeListObserver
import app.presenter.AppUtils
import app.util.ClockInSituationComparator
import app.util.CommonUtils
import app.util.DateUtils
import app.util.AppPrefs
import com.contrarywind.listener.OnItemSelectedListener
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.ClockInChooseWeekAdapter
import com.rallarex.todolist.clockin.adapter.ClockInHabitAdapter
import com.rallarex.todolist.clockin.adapter.ClockInIconAdapter
import com.rallarex.todolist.clockin.adapter.ClockInSituationAdapter
import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.rallarex.todolist.db.entity.ClockInTb
import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.ClockInWeekModel
import com.rallarex.todolist.model.clockin.HabitIconModel
import com.rallarex.todolist.widget.CircleView
import com.rallarex.todolist.widget.time.WheelView
import unnamed.ClockInEditListener
import io.reactivex.Observable
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Objects

class NewClockInActivity : RxBaseActivity<ClockInDetailPresenter>(), ClockInEditView {

    /**
     * Taken from the launch intent; a null or empty value puts the screen in create mode, and any
     * other value is the uuid of the record to load and edit.
     */
    var clockInUuid: String? = null
    /**
     * The record being edited; bindClockIn reads from it, and the radio group and the custom
     * end-date branch write back into it.
     */
    var clockIn: ClockInTb? = null
    /**
     * Daily check-in count, starting at 1; updateDeleteTimesIcon shows the disabled decrement icon
     * whenever it is 1 or less.
     */
    var clockInTimes = 1
    /**
     * Default rule for a new record: comma-separated day digits from weekDays, so "1,2,3,4,5"
     * selects the second through sixth week entries and leaves "0" and "6" unselected.
     */
    var recurrenceRule = "1,2,3,4,5"
    /**
     * 1-based value for the week wheel (range 1..7); the wheel index is always this minus one.
     */
    var weekRuleDay = 1
    /**
     * 1-based value for the month wheel (range 1..31); the wheel index is always this minus one.
     */
    var monthRuleDay = 1
    /**
     * Icon and colour given to a new record; the live_event_edit_habit observer replaces both.
     */
    var iconUrl = "heshui01"
    var habitColor = "#CB8CFF"
    /**
     * A new record gets one entry picked at random as its encouragement text.
     */
    val encourageQuotes = listOf(
        "努力将成就更好的自己。",
        "每天一点的坚持，汇聚成成长的海洋。",
        "点滴积累，聚沙成塔。",
        "坚持，是一种信仰，也是一种态度！",
        "每一次打卡，都是对自己承诺的兑现。",
        "坚持不仅是一种态度，更是一种行动。",
        "每一次坚持，都是对未来的一次投资。",
        "你的努力总会得到回报的，相信自己！加油。",
        "想过上幸福生活，那就要付出比别人多的努力。",
        "一份坚持，十分努力，百分收获！",
        "每日坚持，为自律喝彩！",
        "为梦想播下希望的种子，在未来的日子里收获满载。",
        "每天坚持，你会发现自己更强大！",
        "人生就像一场马拉松，不要轻易放弃！",
        "不为昨天而叹息，只为今天更美好。",
        "每日打卡，记录美好时光。",
        "唯有坚持到最后一刻，才能够获得最后的成功。",
        "未来的你定会感激今天不辍的奋斗。",
        "付出汗水的今天,将换来明天的辉煌！",
        "持之以恒，方得始终。",
    )
    val habitAdapter = ClockInHabitAdapter()
    /**
     * Parallel to habitNames: entry i of each list forms one HabitIconModel, so habitNames must be
     * at least as long as this list or the index lookup throws.
     */
    val iconNames = listOf(
        "heshui01",
        "zaoshui02",
        "zaoqi03",
        "chishuiguo04",
        "chizaocan05",
        "duochiyurou06",
        "chishucai07",
        "chijidan08",
        "chijianguo09",
        "xijiaomanyan10",
    )
    val habitNames = listOf(
        "喝水",
        "早睡",
        "早起",
        "吃水果",
        "吃早餐",
        "多吃鱼肉",
        "吃蔬菜",
        "吃鸡蛋",
        "吃坚果",
        "细嚼慢咽"
    )
    val iconAdapter = ClockInIconAdapter()
    val situationAdapter = ClockInSituationAdapter()
    /**
     * Parallel to weekDays by index; the first name is paired with day "0", and those day strings
     * are what recurrence rules store.
     */
    val weekNames = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    val weekDays = listOf("0", "1", "2", "3", "4", "5", "6")
    /**
     * Indexed directly by ClockInTb.end_type, so a stored end_type must stay within 0..6; 6 is the
     * last entry and is shown as a day count, not by name.
     */
    val endTypeNames = listOf("无限期", "21天", "一个月", "三个月", "六个月", "一年", "自定义")
    val chooseWeekAdapter = ClockInChooseWeekAdapter()
    /**
     * Holds the parsed begin date of the record and serves as the start point for the custom
     * end-date day count.
     */
    val startCalendar = Calendar.getInstance()


    /**
     * A null task is stored as null, and bindClockIn then leaves the views unchanged.
     */
    override fun showClockInTask(task: ClockInTb?) {
        this.clockIn = task
        bindClockIn()
    }

    override fun onSaveSuccess() {
        // The list screen is told to refresh before this screen closes.
        LiveEventBus.get<String>("live_event_bus_refresh_clock_list").post("refresh")
        finish()
    }

    override fun showSituationList(situationList: MutableList<ClockInSituationTb>?) {
        // A null list is treated as empty, so the add entry still appears.
        val datalist = situationList ?: arrayListOf()
        val order = AppPrefs.getSituationOrder()
        // With no saved order, situations keep the order they arrived in.
        if (!TextUtils.isEmpty(order)) {
            Collections.sort(datalist, ClockInSituationComparator(order.split(",".toRegex()).toTypedArray()))
        }
        // add button
        val newSituation = ClockInSituationTb()
        newSituation.situation_uuid = "-1"
        newSituation.name = "+"
        datalist.add(newSituation)
        situationAdapter.setList(datalist)
    }

    /**
     * Order matters: the adapters and their data must exist before bindClockIn runs, because it
     * marks selected week and situation items in them.
     */
    override fun initView2() {
        clockInUuid = intent.getStringExtra("key_clock_in_uuid")
        val clockInRgW = findViewCached(R.id.clock_in_rb_month_n) as RadioButton
        // This button is checked before the group listener is set further down, so this initial
        // check triggers no recurrence change.
        clockInRgW.isChecked = true
        // Each ClockInEditListener gets a numeric code plus this activity; the code is what tells
        // these click targets apart.
        findViewCached(R.id.clock_in_save)!!.setOnClickListener(ClockInEditListener(1, this))
        findViewCached(R.id.habit_library_bg)!!.setOnClickListener(ClockInEditListener(2, this))
        findViewCached(R.id.habit_situation_bg)!!.setOnClickListener(ClockInEditListener(3, this))
        findViewCached(R.id.habit_icon_group)!!.setOnClickListener(ClockInEditListener(4, this))
        findViewCached(R.id.add_times)!!.setOnClickListener(ClockInEditListener(5, this))
        findViewCached(R.id.delete_times)!!.setOnClickListener(ClockInEditListener(6, this))
        findViewCached(R.id.habit_start_date_title)!!.setOnClickListener(StartDateClickListener(this))
        findViewCached(R.id.habit_end_day_title)!!.setOnClickListener(EndDateClickListener(this))
        findViewCached(R.id.clock_in_notice)!!.setOnClickListener(AlarmClickListener(this))
        findViewCached(R.id.clock_in_encourage_reset)!!.setOnClickListener(ClockInEditListener(0, this))
        // icon preview recycler
        findViewCached(R.id.habit_icon_recycler).also {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.adapter = iconAdapter
        }
        for ((i, h) in iconNames.withIndex()) {
            iconAdapter.addData(HabitIconModel(h, habitNames[i]))
        }
        iconAdapter.setOnItemClickListener(HabitIconPreviewListener(this))
        // day wheel view
        findViewCached(R.id.habit_wheel_day).also {
            (it as WheelView).setCyclic(false)
            it.setItemsVisibleCount(3) // 每行 WheelView 显示的 Item 项数
            it.setTextSize(16.0f)
            it.setAlphaGradient(true) // true 则离中间的 Item 项会呈现透明度渐变的效果
            it.setTextColorCenter(ContextCompat.getColor(this@NewClockInActivity, CommonUtils.getAltThemeResId()))
            it.setTextColorOut(Color.parseColor("#FFC2C2C2"))
            it.setTypeface(Typeface.DEFAULT_BOLD)
            it.setLineSpacingMultiplier(1.5f)
            it.setTextXOffset(0)
            it.setSCALE_CONTENT(1.0f)
            it.setTextSizeOut(16f)
        }
        // situation preview recycler
        findViewCached(R.id.habit_situation_recycler).also {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.adapter = situationAdapter
        }
        situationAdapter.setOnItemClickListener(SituationItemClickListener(this))
        // The situation list is observed for as long as this activity lives, so later database
        // changes are delivered again through the presenter observer.
        KDbSelectTool.selectSituationAllList().observe(this, ClockInNodeListObserver(presenter))

        // choose week recycler
        findViewCached(R.id.habit_rule_recycler).also {
            (it as RecyclerView).layoutManager = GridLayoutManager(this, 7)
            it.adapter = chooseWeekAdapter
        }
        for ((i, week) in weekNames.withIndex()) {
            val model = ClockInWeekModel()
            model.weekName = week
            model.day = weekDays[i]
            chooseWeekAdapter.addData(model)
        }
        chooseWeekAdapter.setOnItemClickListener(WeekItemClickListener(this))

        // In create mode only, the habit library row is filled and a fresh record is built; in
        // edit mode that row is hidden.
        if (clockInUuid.isNullOrEmpty()) {
            tvTitle?.text = "新建打卡"
            // habit library recycler
            findViewCached(R.id.habit_library_recycler).also {
                (it as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                it.adapter = habitAdapter
            }
            for ((i, h) in iconNames.withIndex()) {
                habitAdapter.addData(HabitIconModel(h, habitNames[i]))
            }
            habitAdapter.setOnItemClickListener(HabitIconSelectListener(this))
            // init clock in
            clockIn = ClockInTb()
            // A new uuid is generated now, so the record has an identity before it is saved.
            clockIn?.clock_in_uuid = CommonUtils.generateUuid()
            clockIn?.title = ""
            clockIn?.logo_url = iconUrl
            clockIn?.color = habitColor
            clockIn?.situation_uuid = ""
            clockIn?.recurrence_type = 1
            clockIn?.recurrence_rule = recurrenceRule
            clockIn?.clock_in_times = clockInTimes
            clockIn?.begin_date = DateUtils.getInstance().getTodayDate()
            clockIn?.alarms = ""
            clockIn?.encourage = encourageQuotes.random()
            clockIn?.end_type = 0
            clockIn?.end_date = ""
            // Binding happens right away because the record already exists in memory.
            bindClockIn()
        } else {
            tvTitle?.text = "编辑打卡"
            findViewCached(R.id.habit_library_bg)!!.visibility = View.GONE
            // The uuid is non-null here because this branch runs only when isNullOrEmpty is false.
            // The single-item observable serves only to run ClockInByIdLoader through
            // presenter.subscribe, and ClockInEntityCallback receives the result.
            val clockInObservable = Observable.just("").map(ClockInByIdLoader(clockInUuid!!))
            presenter.subscribe(clockInObservable, ClockInEntityCallback(presenter))
        }
        // Maps the radio buttons to recurrence_type values 1, 2 and 3. The two interval types swap
        // the week grid for the number wheel and rebuild the wheel for their own range.
        findViewCached(R.id.clock_in_rg).also {
            (it as RadioGroup).setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.clock_in_rb_week -> {
                        clockIn?.recurrence_type = 1
                        findViewCached(R.id.habit_rule_recycler)!!.visibility = View.VISIBLE
                        findViewCached(R.id.habit_wheel_day)!!.visibility = View.GONE
                        findViewCached(R.id.habit_wheel_day_unit)!!.visibility = View.GONE
                    }
                    R.id.clock_in_rb_week_n -> {
                        clockIn?.recurrence_type = 2
                        findViewCached(R.id.habit_rule_recycler)!!.visibility = View.GONE
                        findViewCached(R.id.habit_wheel_day)!!.visibility = View.VISIBLE
                        findViewCached(R.id.habit_wheel_day_unit)!!.visibility = View.VISIBLE
                        setupWeekWheel()
                    }
                    R.id.clock_in_rb_month_n -> {
                        clockIn?.recurrence_type = 3
                        findViewCached(R.id.habit_rule_recycler)!!.visibility = View.GONE
                        findViewCached(R.id.habit_wheel_day)!!.visibility = View.VISIBLE
                        findViewCached(R.id.habit_wheel_day_unit)!!.visibility = View.VISIBLE
                        setupMonthWheel()
                    }
                }
            }
        }
        // receive edit
        LiveEventBus.get("live_event_edit_habit", HabitIconModel::class.java).observe(this, Observer {
            if (it != null) {
                this.iconUrl = it.iconUrl
                this.habitColor = it.habitColor
                AppUtils.loadHabitImage(this, it.iconUrl, findViewCached(R.id.habit_icon) as ImageView)
                (findViewCached(R.id.habit_icon_bg) as CircleView).setCircleBg(it.habitColor)
                if (it.habitName.isNotEmpty()) {
                    (findViewCached(R.id.habit_edt_title) as EditText).setText(it.habitName)
                    habitAdapter.selectedIconUrl = it.iconUrl
                    habitAdapter.notifyDataSetChanged()
                }
            }
        })
        // Only the highlighted item changes; the record's situation_uuid is not written here.
        LiveEventBus.get("live_event_choose_situation", String::class.java).observe(this, Observer {
            if (it != null) {
                situationAdapter.selectedSituationUuid = it
                situationAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_clock_in
    }

    override fun initPresenter() {
        val builder = AppComponentImpl.builder()
        val appComponent = AppComponentHolder.getComponent()
        // Throws right away if no app component has been registered yet, before a builder with a
        // null module can be built.
        Objects.requireNonNull(appComponent)
        builder.appModule = appComponent
        val apiService = (builder.build() as AppComponentImpl).component.apiService()
        // The API service must be non-null before the presenter is built around it.
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method")
        presenter = ClockInDetailPresenter(apiService)
    }

    // 选择月 View
    fun setupMonthWheel() {
        // Labels "1" to "31"; for example, monthRuleDay 15 sets the wheel to index 14, and picking
        // index 14 parses "15" back.
        val monthList = mutableListOf<String>()
        for (m in 1..31) {
            monthList.add(m.toString())
        }
        findViewCached(R.id.habit_wheel_day).also {
            (it as WheelView).setAdapter(ArrayWheelAdapter(monthList))
            it.setCurrentItem(monthRuleDay - 1)
            // The week and month setups share one wheel view, so whichever ran last replaces the
            // adapter and listener and decides which field receives selections.
            it.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    monthRuleDay = monthList[index].toInt()
                }
            })
        }
    }

    // 选择周View
    fun setupWeekWheel() {
        // Labels "1" to "7", read back by parsing the selected label, so weekRuleDay stays
        // 1-based.
        val weekList = mutableListOf<String>()
        for (w in 1..7) {
            weekList.add(w.toString())
        }
        findViewCached(R.id.habit_wheel_day).also {
            (it as WheelView).setAdapter(ArrayWheelAdapter(weekList))
            it.setCurrentItem(weekRuleDay - 1)
            it.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    weekRuleDay = weekList[index].toInt()
                }
            })
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The list is re-sorted in place only when it holds more than the single entry, because
        // the saved situation order may have changed while the screen was hidden.
        if (situationAdapter.data.size > 1) {
            val datalist = situationAdapter.data
            val order = AppPrefs.getSituationOrder()
            if (!TextUtils.isEmpty(order)) {
                Collections.sort(datalist, ClockInSituationComparator(order.split(",".toRegex()).toTypedArray()))
            }
            situationAdapter.notifyDataSetChanged()
        }
    }

    fun bindClockIn() {
        // Copied to a local val, since the mutable property cannot be smart-cast after the null
        // check.
        val clockIn = this.clockIn
        if (clockIn != null) {
            (findViewCached(R.id.habit_edt_title) as EditText).setText(clockIn.title)
            AppUtils.loadHabitImage(this, clockIn.logo_url, findViewCached(R.id.habit_icon) as ImageView)
            (findViewCached(R.id.habit_icon_bg) as CircleView).setCircleBg(clockIn.color)
            situationAdapter.selectedSituationUuid = clockIn.situation_uuid
            situationAdapter.notifyDataSetChanged()
            // choose day
            when (clockIn.recurrence_type) {
                1 -> {
                    findViewCached(R.id.clock_in_rb_week).also {
                        (it as RadioButton).isChecked = true
                    }
                    chooseWeekAdapter.data.forEach {
                        // This is a substring test on the rule string: rule "1,3" marks days "1"
                        // and "3" and leaves the others unselected.
                        it.isSelected = clockIn.recurrence_rule.contains(it.day)
                    }
                    chooseWeekAdapter.notifyDataSetChanged()
                }
                2 -> {
                    // For types 2 and 3 the rule holds one number, and toInt throws if it does
                    // not. The rule day is set before the button is checked so the wheel opens on
                    // the loaded value.
                    weekRuleDay = clockIn.recurrence_rule.toInt()
                    findViewCached(R.id.clock_in_rb_week_n).also {
                        (it as RadioButton).isChecked = true
                    }
                    findViewCached(R.id.habit_rule_recycler)!!.visibility = View.GONE
                    findViewCached(R.id.habit_wheel_day)!!.visibility = View.VISIBLE
                    findViewCached(R.id.habit_wheel_day_unit)!!.visibility = View.VISIBLE
                    setupWeekWheel()
                }
                3 -> {
                    monthRuleDay = clockIn.recurrence_rule.toInt()
                    findViewCached(R.id.clock_in_rb_month_n).also {
                        (it as RadioButton).isChecked = true
                    }
                    findViewCached(R.id.habit_rule_recycler)!!.visibility = View.GONE
                    findViewCached(R.id.habit_wheel_day)!!.visibility = View.VISIBLE
                    findViewCached(R.id.habit_wheel_day_unit)!!.visibility = View.VISIBLE
                    setupMonthWheel()
                }
            }
            // notice
            if (clockIn.alarms.isNotEmpty()) {
                findViewCached(R.id.clock_in_notice_value).also {
                    (it as TextView).text = clockIn.alarms
                }
            } else {
                findViewCached(R.id.clock_in_notice_value).also {
                    (it as TextView).text = "关闭"
                }
            }
            // times
            clockInTimes = clockIn.clock_in_times
            updateDeleteTimesIcon()
            // start date
            startCalendar.timeInMillis = DateUtils.getInstance().parseDate(clockIn.begin_date)
            findViewCached(R.id.habit_start_date).also {
                (it as TextView).text = AppUtils.toDateString(startCalendar, "yyyy年MM月dd日")
            }
            findViewCached(R.id.clock_in_times).also {
                (it as TextView).text = "$clockInTimes"
            }
            // encourage
            (findViewCached(R.id.clock_in_encourage_edt) as EditText).setText(clockIn.encourage)
            // end rule
            if (clockIn.end_type == 6) {
                val custom = Calendar.getInstance()
                custom.timeInMillis = DateUtils.getInstance().parseDate(clockIn.end_date)
                this.clockIn?.end_date = AppUtils.toDateString(custom, "yyyy-MM-dd")
                val blockDays = DateUtils.getInstance().daysBetween(startCalendar.timeInMillis, custom.timeInMillis)
                (findViewCached(R.id.habit_continue_day) as TextView).text = "${blockDays}天"
            } else {
                (findViewCached(R.id.habit_continue_day) as TextView).text = endTypeNames[clockIn.end_type]
            }
        }
    }

    fun updateDeleteTimesIcon() {
        // At 1 or below, the icon is replaced and its tint cleared; above 1, it takes the theme
        // colour.
        if (clockInTimes <= 1) {
            findViewCached(R.id.delete_times).also {
                (it as ImageView).setImageResource(R.drawable.ic_delete_times_not)
                (it as ImageView).imageTintList = null
            }
        } else {
            findViewCached(R.id.delete_times).also {
                (it as ImageView).setImageResource(R.drawable.ic_delete_times)
                (it as ImageView).imageTintList = ContextCompat.getColorStateList(this, CommonUtils.getAltThemeResId())
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, clockInUuid: String?) {
            val intent = Intent(activity, NewClockInActivity::class.java)
            intent.putExtra("key_clock_in_uuid", clockInUuid)
            activity?.startActivity(intent)
        }
    }

    /**
     * Created on first use; each id's view is stored after the first findViewById and returned
     * from the map on later calls.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache?.getOrPut(id) { findViewById(id) }
    }
}
