// Views of layout activity_choose_situation looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.activity_choose_situation

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallarex.todolist.R

val Activity.add_situation: View get() = findViewById(R.id.add_situation)
val Activity.situation_recycler: RecyclerView get() = findViewById(R.id.situation_recycler)
