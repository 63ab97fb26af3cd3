// Views of layout dialog_clock_in_finish looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.dialog_clock_in_finish

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.CircleView

val Dialog.accomplish: View get() = findViewById(R.id.accomplish)
val Dialog.clock_in_desc: TextView get() = findViewById(R.id.clock_in_desc)
val Dialog.clock_in_icon: ImageView get() = findViewById(R.id.clock_in_icon)
val Dialog.clock_in_icon_bg: CircleView get() = findViewById(R.id.clock_in_icon_bg)
val Dialog.clock_in_title: TextView get() = findViewById(R.id.clock_in_title)
val Dialog.dialog_clock_in_finish_title: TextView get() = findViewById(R.id.dialog_clock_in_finish_title)
