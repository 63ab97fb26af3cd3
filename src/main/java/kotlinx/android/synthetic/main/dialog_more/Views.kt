// Views of layout dialog_more looked up by id, in place of the kotlin-android-extensions synthetic properties (the plugin is gone).
package kotlinx.android.synthetic.main.dialog_more

import android.app.Dialog
import android.view.View
import com.rallarex.todolist.R

val Dialog.more_cancel: View get() = findViewById(R.id.more_cancel)
val Dialog.more_delete: View get() = findViewById(R.id.more_delete)
val Dialog.more_edit: View get() = findViewById(R.id.more_edit)
val Dialog.more_share: View get() = findViewById(R.id.more_share)
