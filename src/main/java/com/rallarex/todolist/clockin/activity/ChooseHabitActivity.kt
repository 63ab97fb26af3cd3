/*
 * Lets the user pick a habit icon from four fixed categories plus a background colour, then hands
 * the choice back. initView2 reads the starting icon, name and colour from the intent. It builds
 * one HabitIconModel per code and name pair for each category, finds which category and index hold
 * the starting icon, and shows that category in a paged grid scrolled to it. Icon and colour taps
 * update the public iconUrl, habitName and habitColor fields and the adapters' highlight.
 * HabitActionListener reads those same fields and the four icon lists to switch tabs and to
 * publish the result on save.
 */
package com.rallarex.todolist.clockin.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rallarex.basisframe.base.BaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.adapter.HabitColorAdapter
import com.rallarex.todolist.clockin.adapter.HabitIconAdapter
import com.rallarex.todolist.model.clockin.HabitIconModel
import com.rallarex.todolist.ui.setting.BuyVIPActivity
import com.rallarex.todolist.widget.banner.CustomIndicator
import com.rallarex.todolist.widget.gridpage.PagerGridLayoutManager
import com.rallarex.todolist.widget.gridpage.PagerGridSnapHelper

class ChooseHabitActivity : BaseActivity() {

    /**
     * Read from the intent. When true, the icon grid also shows each habit's name, and the title
     * uses the first of the two title strings instead of the second.
     */
    var isHabitChoose: Boolean = false

    /**
     * Icon codes paired by index with healthNames. Each code becomes a HabitIconModel.iconUrl and
     * is compared with the incoming key_icon_url, so a names list shorter than its code list would
     * make the loop in initView2 throw.
     */
    val healthIconCodes = listOf(
        "heshui01", "zaoshui02", "zaoqi03", "chishuiguo04", "chizaocan05", "duochiyurou06",
        "chishucai07", "chijidan08", "chijianguo09", "xijiaomanyan10", "xizao11", "shuaya12", "hufu13",
        "huyan14", "jielingshi15", "jietang16", "buaoye17", "jieyan18", "chiyao19", "buweishengsu20", "tijian21",
        "diebeizi22", "qingsao23", "jiaohua24", "liugou25", "shaitaiyang26", "duojiaoyou27", "zhanli28",
        "sanbu29","chenpao30","yepao31",
        "yujia32","zuqiu33","lanqiu34", "yumaoqiu35","zhuoqiu36","pingpangqiu37","youyong38","baolingqiu39","gaoerfu40", "shejian41",
        "huaban42","huaxue43","huwai44", "dengshan45","chuidiao46"
    )
    val healthNames = listOf(
        "喝水", "早睡", "早起", "吃水果", "吃早餐", "多吃鱼肉", "吃蔬菜", "吃鸡蛋", "吃坚果", "细嚼慢咽", "洗澡",
        "刷牙", "护肤", "护眼", "戒零食", "戒糖","不熬夜","戒烟","吃药","补维生素","体检","叠被子","清扫",
        "浇花", "遛狗", "晒太阳", "多交友", "站立", "散步", "晨跑", "夜跑", "瑜伽", "足球", "篮球", "羽毛球", "桌球", "乒乓球",
        "游泳","保龄球", "高尔夫", "射箭", "滑板", "滑雪", "户外", "登山", "垂钓"
    )

    /**
     * Paired by index with studyNames, in the same way as the health lists.
     */
    val studyIconCodes = listOf(
        "yuedu01","beidanci02","huahua03","lianzi04","kanxinwen05",
        "daying06","dudianji07","biji08","xiezuo09","xieriji10","jizhang11","wuli12",
        "huaxue13","zhengzhi14","yuwen15","shuxue16","lishi17","shengwu18","dili19",
        "shiyan20","kouyu21","xueye22","yanjiang23","zhengli24","gangqin25",
        "jita26","xiaotiqin27","wudao28","guzheng29","xuexinjineng30","xinxiangfa31",
        "renzhenguancha32","tiwen33","xiedaishuben34","butuoyan35"
    )
    val studyNames = listOf(
        "阅读","背单词","画画","练字","看新闻","打印","读典籍","笔记","写作","写日记","记账","物理",
        "化学","政治","语文","数学","历史","生物","地理","实验","口语","学业","演讲","整理","钢琴","吉他",
        "小提琴","舞蹈","古筝","学新技能","新想法","认真观察","提问","携带书本","不拖延"
    )

    /**
     * Paired by index with workNames, in the same way as the health lists.
     */
    val workIconCodes = listOf(
        "huiyi01","dianhuahuiyi02","shipinhuiyi03","xiezongjie04","jianchayoujian05",
        "fuyin06","jilu07","zhengli08","jihua09","fupan10","shenghe11",
        "jiankehu12","fangtan13","diannao14","qushitu15","zhanbitu16","wenjianjia17","shuzhuangtu18",
        "excel19","word20","ppt21","waichu22","feiji23","chuzuche24","dingjiudian25","gongpai26","zhuanzhu27",
        "tanhua28","jijizhudong29","wuxiu30","tuanduixiezuo31","chixuxuexi32"

    )
    val workNames = listOf(
        "会议","电话会议","视频会议","写总结","检查邮件","复印","记录","整理","计划","复盘","审核","见客户",
        "访谈","电脑","趋势图","占比图","文件夹","树状图","excel","word","ppt","外出","飞机","出租车","订酒店","工牌","专注",
        "谈话","积极主动","午休","团队合作","持续学习"
    )

    /**
     * Paired by index with emotionNames, in the same way as the health lists.
     */
    val emotionIconCodes = listOf(
        "weixiao01","yuyue02","jingxi03","minxiang04","shenhuxi05","lianxiqinyou06","tanxin07","rizongjie08",
        "ziwofanxing09","xinxiang10","bufapiqi11","dizhichongdong12","bushuozanghua13","songliwu14","dianying15",
        "lvxing16","zipai17","tingyinyue18","yangwangxingkong19","shanghua20","gongdushiguang21","peibanchongwu22",
        "xinxiangan23","zanmei24","lianghaogoutong25","biaodaaiyi26","rixingyishan27","guanxin28","biaodaganji29",
        "baochinaixin30","fenxiang31","zhuren32"
    )
    val emotionNames = listOf(
        "微笑","愉悦","惊喜","冥想","深呼吸","联系亲友","谈心","日总结","自我反省","形象","不发脾气","抵制冲动",
        "不说脏话","送礼物","电影","旅行","自拍","听音乐","仰望星空","赏花","共度时光","陪伴宠物","新鲜感","赞美",
        "良好沟通","表达爱意","日行一善","关心","表达感激","保持耐心","分享","助人"
    )

    /**
     * Palette for the six-column colour grid. The first entry equals the default habitColor, so a
     * caller that sends no key_habit_color starts on the first swatch.
     */
    val colorValues = listOf(
        "#CB8CFF", "#A58CFF", "#8C9AFF", "#8CB1FF", "#8CD0FF", "#8CE3FF", "#8DEDDE", "#9CF3D1", "#83F393",
        "#AAE885", "#DDEF5F", "#FAED6F", "#FFD775", "#FFBB8C", "#FFA88C", "#FF8C8C", "#FF78BD", "#FF78FE"
    )

    //1.health,2.study,3.work,4.emotion
    var selectedCategory = 1
    /**
     * Position of the incoming icon inside its category list, used only for the first scroll. It
     * stays 0 when no code matches.
     */
    var selectedIndex = 0

    /**
     * Filled once in initView2, then handed to iconAdapter.setList both here and by
     * HabitActionListener when a tab is tapped.
     */
    val healthIcons: MutableList<HabitIconModel> = ArrayList()
    val studyIcons: MutableList<HabitIconModel> = ArrayList()
    val workIcons: MutableList<HabitIconModel> = ArrayList()
    val emotionIcons: MutableList<HabitIconModel> = ArrayList()
    /**
     * One adapter serves every category and only its list is swapped, so selectedIconUrl and
     * selectedBgColor carry over across tabs.
     */
    val iconAdapter = HabitIconAdapter()
    val pagerLayoutManager = PagerGridLayoutManager(5,5 , 1)
    /**
     * The current choice. These three fields are what the save action copies into the posted
     * HabitIconModel.
     */
    var habitColor = "#CB8CFF"
    var habitName = ""
    var iconUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_habit
    }

    override fun initView2() {
        // Missing extras fall back to the defaults. An empty iconUrl then matches no code, which
        // leaves the health tab shown at index 0.
        isHabitChoose = intent.getBooleanExtra("key_is_habit_choose", false)
        habitColor = intent.getStringExtra("key_habit_color") ?: "#CB8CFF"
        habitName = intent.getStringExtra("KEY_HABIT_NAME") ?: ""
        iconUrl = intent.getStringExtra("key_icon_url") ?: ""
        if (isHabitChoose) {
            tvTitle?.setText("习惯库")
        } else {
            tvTitle?.setText("图标")
        }
        iconAdapter.showHabitName = isHabitChoose
        iconAdapter.selectedIconUrl = iconUrl
        iconAdapter.selectedBgColor = habitColor
        // Highlights the health tab first so some tab is selected even when no code matches. A
        // match in the loops below re-selects its own tab.
        selectCategoryTab(findViewById(R.id.health_icon))

        // The four loops run in category order, and each match overwrites selectedIndex and
        // selectedCategory, so a code listed in two categories would resolve to the later one.
        // Example: key_icon_url "yuedu01" is the first study code, giving selectedCategory 2,
        // selectedIndex 0 and the study tab highlighted.
        for (i in healthIconCodes.indices) {
            val icon = HabitIconModel()
            icon.iconUrl = healthIconCodes[i]
            icon.habitName = healthNames[i]
            if (iconUrl == icon.iconUrl) {
                selectedIndex = i
                selectedCategory = 1
                selectCategoryTab(findViewById(R.id.health_icon))
            }
            healthIcons.add(icon)
        }
        for (i in studyIconCodes.indices) {
            val icon = HabitIconModel()
            icon.iconUrl = studyIconCodes[i]
            icon.habitName = studyNames[i]
            if (iconUrl == icon.iconUrl) {
                selectedIndex = i
                selectedCategory = 2
                selectCategoryTab(findViewById(R.id.study_icon))
            }
            studyIcons.add(icon)
        }
        for (i in workIconCodes.indices) {
            val icon = HabitIconModel()
            icon.iconUrl = workIconCodes[i]
            icon.habitName = workNames[i]
            if (iconUrl == icon.iconUrl) {
                selectedIndex = i
                selectedCategory = 3
                selectCategoryTab(findViewById(R.id.work_icon))
            }
            workIcons.add(icon)
        }
        for (i in emotionIconCodes.indices) {
            val icon = HabitIconModel()
            icon.iconUrl = emotionIconCodes[i]
            icon.habitName = emotionNames[i]
            if (iconUrl == icon.iconUrl) {
                selectedIndex = i
                selectedCategory = 4
                selectCategoryTab(findViewById(R.id.emotion_icon))
            }
            emotionIcons.add(icon)
        }
        findViewById<RecyclerView>(R.id.habit_icon_pager).layoutManager = pagerLayoutManager
        findViewById<RecyclerView>(R.id.habit_icon_pager).adapter = iconAdapter
        val snapHelper = PagerGridSnapHelper()
        snapHelper.attachToRecyclerView(findViewById(R.id.habit_icon_pager))
        pagerLayoutManager.setScrollEnable(true)
        findViewById<CustomIndicator>(R.id.habit_icon_pager_indicator).setIndicatorColor(Color.parseColor("#FFE7E7E7"))
        findViewById<CustomIndicator>(R.id.habit_icon_pager_indicator).setIndicatorSelectedColor(getColor(CommonUtils.getAltThemeResId()))
        // Keeps the indicator's dot count and current dot in step with the pager's pages.
        pagerLayoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSelected(page: Int) {
                findViewById<CustomIndicator>(R.id.habit_icon_pager_indicator).setCurrentItem(page)
            }

            override fun onPageCountChanged(allPageCount: Int) {
                findViewById<CustomIndicator>(R.id.habit_icon_pager_indicator).setItemCount(allPageCount)
            }
        })
        // Shows the category that held the incoming icon, or health when nothing matched.
        when (selectedCategory) {
            1 -> {
                iconAdapter.setList(healthIcons)
            }
            2 -> {
                iconAdapter.setList(studyIcons)
            }
            3 -> {
                iconAdapter.setList(workIcons)
            }
            4 -> {
                iconAdapter.setList(emotionIcons)
            }
        }
        // Posted so the scroll runs on a later main-thread pass, after the list set just above has
        // been attached to the RecyclerView.
        findViewById<RecyclerView>(R.id.habit_icon_pager).post { findViewById<RecyclerView>(R.id.habit_icon_pager).smoothScrollToPosition(selectedIndex) }
        iconAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The limit applies to the position within the category list now shown, so the
                // first ten icons of every category are free. For example, position 9 is accepted
                // for anyone, while position 10 opens BuyVIPActivity unless AppUtils.isVip() is
                // true, and the current choice stays unchanged.
                if (position < 10 || AppUtils.isVip()) {
                    val selectedModel: HabitIconModel = iconAdapter.data[position] as HabitIconModel
                    iconUrl = selectedModel.iconUrl
                    habitName = selectedModel.habitName
                    iconAdapter.selectedIconUrl = iconUrl
                    // A full refresh, so the previously highlighted icon is redrawn without its
                    // highlight.
                    iconAdapter.notifyDataSetChanged()
                } else {
                    startActivity(Intent(this@ChooseHabitActivity, BuyVIPActivity::class.java))
                }
            }
        })
        // These tab types run from 0 to 3, unlike selectedCategory's 1 to 4, and tapping a tab
        // does not change selectedCategory.
        findViewById<TextView>(R.id.health_icon).setOnClickListener(HabitActionListener(0, this))
        findViewById<TextView>(R.id.study_icon).setOnClickListener(HabitActionListener(1, this))
        findViewById<TextView>(R.id.work_icon).setOnClickListener(HabitActionListener(2, this))
        findViewById<TextView>(R.id.emotion_icon).setOnClickListener(HabitActionListener(3, this))

        val colorAdapter = HabitColorAdapter()
        findViewById<RecyclerView>(R.id.color_recycler).layoutManager = GridLayoutManager(this, 6)
        findViewById<RecyclerView>(R.id.color_recycler).adapter = colorAdapter
        // Set before setList so the first bind already highlights the incoming colour.
        colorAdapter.selectedColor = habitColor
        colorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The chosen colour goes into both adapters, so every icon background and the
                // swatch highlight change together.
                habitColor = colorAdapter.data[position] as String
                colorAdapter.selectedColor = habitColor
                iconAdapter.selectedBgColor = habitColor
                iconAdapter.notifyDataSetChanged()
                colorAdapter.notifyDataSetChanged()
            }
        })
        colorAdapter.setList(colorValues)
        // Type 4 is the save action, which posts the current choice and closes this screen.
        findViewById<TextView>(R.id.habit_save).setOnClickListener(HabitActionListener(4, this))
    }

    /**
     * Clears all four tabs before selecting the given view, so exactly one of them ends up
     * selected when the argument is one of these four tabs.
     */
    fun selectCategoryTab(txtView: TextView) {
        findViewById<TextView>(R.id.study_icon).isSelected = false
        findViewById<TextView>(R.id.health_icon).isSelected = false
        findViewById<TextView>(R.id.work_icon).isSelected = false
        findViewById<TextView>(R.id.emotion_icon).isSelected = false
        txtView.isSelected = true
    }
}
