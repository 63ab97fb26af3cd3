package com.rallarex.todolist.ui.activity

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.AddAiListingTask
import app.presenter.AppUtils
import app.ui.dialog.ConfirmDialog
import app.util.CommonUtils
import app.util.ThreadPools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.button.MaterialButton
import com.rallarex.basisframe.base.BaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.db.entity.TodoEntity
import com.rallarex.todolist.db.tool.DBAddTool
import com.rallarex.todolist.model.PullProjectModel
import com.rallarex.todolist.ui.activity.adapter.AiListingAdapter
import com.rallarex.todolist.ui.home.model.ChatDataModel
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import org.joda.time.DateTime

class AiListingActivity: BaseActivity() {
    val adapter = AiListingAdapter()
    /**
     * Stays empty until a folder is picked; it becomes the new list's p_uuid.
     */
    var folderId = ""
    var folderName = "无"
    override fun getLayoutId(): Int {
        return R.layout.activity_ai_listing
    }

    override fun initView2() {
        tvTitle?.text = "林知远帮您生成清单"

        findViewById<TextView>(R.id.toplayout_txt_title).setTextColor(getColor(CommonUtils.getAltThemeResId()))
        val colorStateList = getColorStateList(CommonUtils.getAltThemeResId())
        findViewById<MaterialButton>(R.id.ai_listing_all_choose).strokeColor = colorStateList
        findViewById<MaterialButton>(R.id.ai_listing_all_choose).setTextColor(colorStateList)

        findViewById<RecyclerView>(R.id.ai_listing_event_recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ai_listing_event_recycler).adapter = adapter

        // The !! throws if the extra is missing, so every caller must supply it.
        val model = intent.getParcelableExtra<ChatDataModel>("key_chat_data")!!
        // A missing link becomes empty, which makes the dialog's confirm a no-op.
        val dialogLink = intent.getStringExtra("key_dialog_link")?: ""

        findViewById<EditText>(R.id.ai_listing_title_edt).setText(model.title)
        adapter.setList(model.list)

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Uses the activity's adapter, not the callback parameter, to flip the row's
                // selection, then redraws only that row.
                this@AiListingActivity.adapter.data[position].isChoose = !this@AiListingActivity.adapter.data[position].isChoose
                this@AiListingActivity.adapter.notifyItemChanged(position)
            }

        })

        findViewById<AppCompatTextView>(R.id.ai_listing_file).setOnClickListener {
            // The picker is seeded with the current folderId; its answer arrives in
            // onActivityResult.
            AppUtils.startSelectPro(this, 3,folderId,null)
        }

        findViewById<TextView>(R.id.ai_listing_one_to_one).setOnClickListener {
            ConfirmDialog(this,"林知远老师帮您生成清单","").run {
                onConfirm = {
                    if (!TextUtils.isEmpty(dialogLink)) {
                        val uri = Uri.parse(dialogLink)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                    }
                }
                show()
            }
        }

        findViewById<TextView>(R.id.ai_listing_add).setOnClickListener {
            val dbTool = DBAddTool(this)
            val name = findViewById<EditText>(R.id.ai_listing_title_edt).text.toString()

            // An empty name stops the save with a toast, but a name made only of spaces still
            // passes.
            if (name.isEmpty()){
                CommonUtils.showCenteredToast("请输入清单名称")
                return@setOnClickListener
            }

            // Calendar.add rolls over month ends: a click on the 28th of a 30-day month gives the
            // 5th of the next month, formatted as yyyy-MM-dd.
            val nextReviewTime = DateTime(Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 7)   // 下次回顾日期为一周后
            }).toString("yyyy-MM-dd")

            val currentTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())

            val pull = PullProjectModel()
            pull.uuid = CommonUtils.generateUuid()
            pull.name = name
            pull.type = 2
            pull.create_time = currentTime
            pull.update_time = currentTime
            pull.p_uuid = folderId
            pull.image_url = "list"
            pull.background = ""
            pull.is_sys = 0
            pull.is_share = 0
            pull.is_first_page = 0
            pull.is_archive = 0
            pull.is_company = 0
            pull.review_freq = "1W"
            pull.last_review_date = ""
            pull.next_review_date = nextReviewTime

            val todos = arrayListOf<TodoEntity>()
            adapter.data.forEach {
                if (it.isChoose){
                    val todo = TodoEntity()
                    todo.todoId = CommonUtils.generateUuid()
                    todo.todoTitle = it.title?: ""
                    todo.listingId = pull.uuid
                    todo.isFinish = 0
                    todo.completeDate = ""
                    todo.isEntrust = 0
                    todo.isPhone = 0
                    todo.parentId = ""
                    todo.remark = it.remark?:""
                    todo.files = ""
                    todo.noticeTime = ""
                    todo.belongDate = ""
                    todo.isMark = 0
                    todo.recurrenceRule = ""
                    todo.recurrenceEndDate = ""
                    todo.location = ""
                    todo.structuredLocation = ""
                    todo.isSkipWeekend = 0
                    todo.isSkipHoliday = 0
                    todo.atUids = ""
                    todo.createTime = currentTime
                    todo.updateTime = currentTime
                    todos.add(todo)
                }
            }

            // The database writes are handed to AddAiListingTask on the executor rather than done
            // in the click handler.
            ThreadPools.instance.singleExecutor.execute(AddAiListingTask(this, dbTool, pull, todos))
        }

        findViewById<MaterialButton>(R.id.ai_listing_all_choose).setOnClickListener {
            adapter.data.forEach {
                it.isChoose = true
            }
            // Refreshes the whole list because every row may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this result code is handled and requestCode is ignored; data must be non-null with
        // this code, or the !! throws.
        if (resultCode == 33412) {
            folderId = data!!.getStringExtra("folderId").toString()
            folderName = data.getStringExtra("folderName").toString()
            findViewById<AppCompatTextView>(R.id.ai_listing_file).text = folderName
        }
    }
}
