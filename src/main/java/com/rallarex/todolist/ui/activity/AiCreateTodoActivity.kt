/*
 * Shows a single AiCreateTodoFragment with a themed title, a cancel button that finishes the
 * activity, and a button that opens a confirmation dialog. Before the fragment is shown, any other
 * visible fragment in the activity's fragment manager is hidden. The dialog's confirm action reads
 * the fragment's helpLink and opens it with a view intent.
 */
package com.rallarex.todolist.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.dialog.ConfirmDialog
import app.util.CommonUtils
import com.google.android.material.button.MaterialButton
import com.rallarex.basisframe.base.BaseActivity
import com.rallarex.todolist.R

class AiCreateTodoActivity: BaseActivity() {

    val fm = supportFragmentManager
    /**
     * One instance per activity; the loop and the isAdded check below compare against this exact
     * object.
     */
    val todoFragment = AiCreateTodoFragment()
    override fun getLayoutId(): Int {
        return R.layout.activity_ai_create_todo
    }

    override fun initView2() {


        tvTitle?.text = "林知远帮您生成清单"
        findViewById<TextView>(R.id.toplayout_txt_title).setTextColor(getColor(CommonUtils.getAltThemeResId()))
        findViewById<ImageView>(R.id.toplayout_img_back).visibility = View.GONE

        // Each fragment that is not this instance and is still visible is hidden, each in its own
        // transaction.
        val fragments = fm.fragments
        for (f in fragments) {
            if (f != todoFragment) {
                if (!f.isHidden) {
                    fm.beginTransaction()
                        .hide(f)
                        .commit()
                }
            }
        }

        // Adding only when not already added keeps the same fragment from being put into the
        // container twice.
        if (todoFragment.isAdded) {
            fm.beginTransaction()
                .show(todoFragment)
                .commit()
        }else{
            fm.beginTransaction()
                .add(R.id.ai_create_todo_fg_container, todoFragment)
                .commit()
        }

        findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener {
            finish()
        }

        findViewById<MaterialButton>(R.id.tv_one_to_one).setOnClickListener {
            ConfirmDialog(this,"林知远老师帮您生成清单","").run {
                onConfirm = {
                    if (!TextUtils.isEmpty(todoFragment.helpLink)) {
                        val uri = Uri.parse(todoFragment.helpLink)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                    }
                }
                show()
            }
        }

        val colorStateList = getColorStateList(CommonUtils.getAltThemeResId())

        findViewById<MaterialButton>(R.id.tv_one_to_one).setTextColor(colorStateList)

    }
}
