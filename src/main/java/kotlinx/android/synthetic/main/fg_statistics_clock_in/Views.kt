// Views of layout fg_statistics_clock_in looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.fg_statistics_clock_in

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.CircularProgressView
import com.rallarex.todolist.widget.banner.CustomIndicator

/**
 * Every property goes through requireView, so reading one before the fragment's view is created or
 * after it is destroyed throws IllegalStateException instead of returning null; reads belong from
 * onViewCreated until onDestroyView.
 */
val Fragment.circle_progress: CircularProgressView get() = requireView().findViewById(R.id.circle_progress)
/**
 * The declared type is the cast target, so a view that the layout declares as another class fails
 * on read with ClassCastException.
 */
val Fragment.clock_in_detail_group: LinearLayoutCompat get() = requireView().findViewById(R.id.clock_in_detail_group)
val Fragment.clock_in_detail_month: TextView get() = requireView().findViewById(R.id.clock_in_detail_month)
val Fragment.clock_in_last: View get() = requireView().findViewById(R.id.clock_in_last)
val Fragment.clock_in_next: View get() = requireView().findViewById(R.id.clock_in_next)
val Fragment.clock_in_progress_rate: TextView get() = requireView().findViewById(R.id.clock_in_progress_rate)
val Fragment.clock_in_situation_group: ConstraintLayout get() = requireView().findViewById(R.id.clock_in_situation_group)
val Fragment.clock_in_situation_pager: ViewPager2 get() = requireView().findViewById(R.id.clock_in_situation_pager)
/**
 * Each read repeats the lookup from the fragment's root view, with no caching, so setup code that
 * configures a recycler or pager in several steps can keep the result in a local.
 */
val Fragment.clock_in_situation_recycler: RecyclerView get() = requireView().findViewById(R.id.clock_in_situation_recycler)
val Fragment.clock_in_situation_title: TextView get() = requireView().findViewById(R.id.clock_in_situation_title)
val Fragment.detail_data_one: TextView get() = requireView().findViewById(R.id.detail_data_one)
val Fragment.detail_data_two: TextView get() = requireView().findViewById(R.id.detail_data_two)
val Fragment.pager_indicator: CustomIndicator get() = requireView().findViewById(R.id.pager_indicator)
val Fragment.statistics_clock_in_detail: TextView get() = requireView().findViewById(R.id.statistics_clock_in_detail)
val Fragment.statistics_clock_in_detail_recycler: RecyclerView get() = requireView().findViewById(R.id.statistics_clock_in_detail_recycler)
/**
 * week_group is a ConstraintLayout Group, so changing its visibility applies to every view it
 * references, not to a container of its own.
 */
val Fragment.week_group: Group get() = requireView().findViewById(R.id.week_group)
