/*
 * A centered dialog that announces a finished monthly or weekly target. When logModel is set,
 * onCreate fills in the header, the icon background color, the logo, the title and the finish
 * count, and the accomplish button closes the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.presenter.AppUtils
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInLogModel
import kotlinx.android.synthetic.main.dialog_clock_in_finish.*

class ClockInFinishDialog(context: Context) : Dialog(context,R.style.MyDialog) {

    // onCreate reads this, so it has to be set before the first show; if it is null, the views
    // keep their layout contents.
    var logModel: ClockInLogModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_clock_in_finish)
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This asks for the soft keyboard to be shown when the window gets focus.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            val params = attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        logModel?.run {
            // recurrence_type 3 selects the month wording here and in the description, and every
            // other value selects the week wording.
            dialog_clock_in_finish_title.text = if (recurrence_type == 3) {
                "-本月任务完成-"
            } else {
                "-本周任务完成-"
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without the leading #.
            clock_in_icon_bg.setCircleBg(Color.parseColor(color))
            AppUtils.loadHabitImage(context, logo_url, clock_in_icon)
            clock_in_title.text = title
            clock_in_desc.text = if (recurrence_type == 3) {
                "本月完成${total_finish_times}次"
            } else {
                "本周完成${total_finish_times}次"
            }
        }

        accomplish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
}
