// Views of layout activity_export_history looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.activity_export_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.HomeTitleLayout

val Activity.home_title: HomeTitleLayout get() = findViewById(R.id.home_title)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
