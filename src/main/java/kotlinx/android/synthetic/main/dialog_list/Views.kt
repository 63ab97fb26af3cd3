// Views of layout dialog_list looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.dialog_list

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.rallarex.todolist.R

val Dialog.recycler: RecyclerView get() = findViewById(R.id.recycler)
