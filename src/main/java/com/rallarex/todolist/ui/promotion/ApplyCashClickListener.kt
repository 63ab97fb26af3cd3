/*
 * Handles clicks for the four views of ApplyCashActivity, using the action code passed at
 * construction. Each branch casts target to ApplyCashActivity, so target must be that activity.
 * The branches use its cashDetail, wechatAuthPending and presenter.
 */
package com.rallarex.todolist.ui.promotion

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.promotion.presenter.RebateTask
import com.rallarex.todolist.R

// Shared click handler for the apply-cash screen; action selects which view was clicked
class ApplyCashClickListener(val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Action 0 opens the identity form. Finishing that form brings this activity back to
            // onResume, which reloads the detail.
            0 -> (target as ApplyCashActivity).startActivity(Intent(target, IdentityAuthenticationActivity::class.java))
            1 -> {
                val activity = target as ApplyCashActivity
                // Action 1 fills in quota_money from the last loaded detail.
                activity.findViewById<EditText>(R.id.et_amount).setText(activity.cashDetail?.quota_money)
                val editText = activity.findViewById<EditText>(R.id.et_amount)
                // Puts the cursor at the end, so "120.50" gives selection 6.
                editText.setSelection(editText.length())
            }
            2 -> {
                val activity = target as ApplyCashActivity
                // Action 2 shows loading, then parses the text as a Double and scales it, so
                // "12.5" becomes 1250.0.
                activity.showLoading()
                // The amount is sent in cents
                Thread(RebateTask(activity.presenter, (activity.findViewById<EditText>(R.id.et_amount).text.toString().toDouble() * 100))).start()
            }
            3 -> {
                val activity = target as ApplyCashActivity
                // A null cashDetail also passes, because null != "1".
                if (activity.cashDetail?.wx_check != "1") {
                    activity.wechatAuthPending = true
                    activity.presenter.authWechat(activity, true)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
