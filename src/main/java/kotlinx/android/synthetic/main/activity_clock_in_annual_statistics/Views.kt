// Views of layout activity_clock_in_annual_statistics looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.activity_clock_in_annual_statistics

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.rallarex.todolist.R

/**
 * Each property runs findViewById again on every read, with no caching, so code that touches a
 * view repeatedly can keep it in a local.
 */
val Activity.annual_statistics_page: ViewPager2 get() = findViewById(R.id.annual_statistics_page)
val Activity.clock_in_detail_more: View get() = findViewById(R.id.clock_in_detail_more)
/**
 * The declared type is the cast target: if the view with this id is some other class, the read
 * throws ClassCastException.
 */
val Activity.clock_in_detail_year: TextView get() = findViewById(R.id.clock_in_detail_year)
val Activity.clock_in_last: View get() = findViewById(R.id.clock_in_last)
val Activity.clock_in_next: View get() = findViewById(R.id.clock_in_next)
/**
 * These reads only find views once the activity's content view holds this layout.
 */
val Activity.clock_in_notice_date: TextView get() = findViewById(R.id.clock_in_notice_date)
val Activity.clock_in_start_date: TextView get() = findViewById(R.id.clock_in_start_date)
val Activity.clock_in_times_date: TextView get() = findViewById(R.id.clock_in_times_date)
val Activity.detail_data_one: TextView get() = findViewById(R.id.detail_data_one)
val Activity.detail_data_two: TextView get() = findViewById(R.id.detail_data_two)
