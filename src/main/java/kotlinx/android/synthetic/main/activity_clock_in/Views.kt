// Views of layout activity_clock_in looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.activity_clock_in

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.rallarex.todolist.R

val Activity.add_clock_in: View get() = findViewById(R.id.add_clock_in)
val Activity.clock_in_list: View get() = findViewById(R.id.clock_in_list)
val Activity.clock_in_recycler: RecyclerView get() = findViewById(R.id.clock_in_recycler)
val Activity.clock_in_statistics: View get() = findViewById(R.id.clock_in_statistics)
val Activity.clock_in_week_date: TextView get() = findViewById(R.id.clock_in_week_date)
val Activity.week_calendar: CalendarView get() = findViewById(R.id.week_calendar)
