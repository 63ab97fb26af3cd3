// Views of layout activity_export_excel looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.activity_export_excel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.HomeTitleLayout

/**
 * Both buttons are read as MaterialButton; a read throws ClassCastException if the layout puts
 * another view class under the id.
 */
val Activity.bt_export_excel: MaterialButton get() = findViewById(R.id.bt_export_excel)
val Activity.bt_select_export_history: MaterialButton get() = findViewById(R.id.bt_select_export_history)
/**
 * The activity_export_history package declares a home_title with the same Activity receiver, so a
 * file importing both must rename one on import.
 */
val Activity.home_title: HomeTitleLayout get() = findViewById(R.id.home_title)
val Activity.iv_export_excel: ImageView get() = findViewById(R.id.iv_export_excel)
val Activity.ll_choose_project: View get() = findViewById(R.id.ll_choose_project)
val Activity.ll_end_date: View get() = findViewById(R.id.ll_end_date)
val Activity.ll_finish_state: View get() = findViewById(R.id.ll_finish_state)
val Activity.ll_start_date: View get() = findViewById(R.id.ll_start_date)
/**
 * Each read repeats the lookup, so a handler that updates these text fields several times can hold
 * the TextView in a local.
 */
val Activity.tv_choose_project: TextView get() = findViewById(R.id.tv_choose_project)
val Activity.tv_end_date: TextView get() = findViewById(R.id.tv_end_date)
val Activity.tv_finish_state: TextView get() = findViewById(R.id.tv_finish_state)
val Activity.tv_start_date: TextView get() = findViewById(R.id.tv_start_date)
