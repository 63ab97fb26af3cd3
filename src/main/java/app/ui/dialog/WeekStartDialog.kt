/*
 * Lets the user pick Sunday or Monday as the first day of the week, filling BaseTitleDialog's
 * hooks for the layout, title and height ratio. The current choice is preselected from AppPrefs. A
 * new check stores the Calendar constant in the user's MMKV store, reports it through
 * onDaySelected and closes the dialog.
 */
package app.ui.dialog

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import app.util.AppPrefs
import com.rallarex.todolist.R
import com.tencent.mmkv.MMKV
import java.util.Calendar

class WeekStartDialog(
    activity: Activity
) : BaseTitleDialog(activity) {
    
    var onDaySelected: ((Int) -> Unit)? = null

    override fun getTitleText(): String {
        return "每周起始日"
    }

    override fun getHeightRatio(): Double = 0.6

    override fun getLayoutId(): Int = R.layout.dialog_choose_week_start

    override fun onContentReady() {
        // 启用关闭按钮
        showCloseIcon()
        hideTitle()

        // 初始化并设置选中状态
        val weekStartDay = AppPrefs.getWeekStartDay()
        // Only SUNDAY and MONDAY are matched, so any other stored value leaves both buttons
        // unchecked. Setting the check here, before the listener is attached, keeps the
        // preselection from saving or dismissing.
        when (weekStartDay) {
            Calendar.SUNDAY -> {
                findViewById<RadioButton>(R.id.rb_sunday).isChecked = true
            }
            Calendar.MONDAY -> {
                findViewById<RadioButton>(R.id.rb_monday).isChecked = true
            }
        }

        // 设置选择监听器
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, _ ->
            when {
                findViewById<RadioButton>(R.id.rb_monday).isChecked -> {
                    // The store is opened by user id, so each user keeps a separate setting.
                    // Monday is tested before Sunday.
                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_wwekstartday", Calendar.MONDAY)
                    onDaySelected?.invoke(Calendar.MONDAY)
                }
                findViewById<RadioButton>(R.id.rb_sunday).isChecked -> {
                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_wwekstartday", Calendar.SUNDAY)
                    onDaySelected?.invoke(Calendar.SUNDAY)
                }
            }
            dismiss()
        }
    }
}
