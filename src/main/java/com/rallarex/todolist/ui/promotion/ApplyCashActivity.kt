/*
 * Runs the withdrawal screen for promotion earnings. Each onResume starts a background
 * CashDetailTask and shows loading. The presenter answers through showCashDetail or
 * onCashDetailError, and these switch to the UI thread to fill in the totals, the authentication
 * badges and the minimum-amount tip. Clicks on four views go to ApplyCashClickListener with action
 * codes 0 to 3, and that listener reads and writes the cashDetail and wechatAuthPending fields
 * declared here. The apply button's clickability and tint follow whether the amount field is
 * empty.
 */
package com.rallarex.todolist.ui.promotion

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.promotion.presenter.CashDetailTask
import app.promotion.presenter.WeChatBindPresenter
import app.promotion.view.MakeMoneyDetailView
import app.util.AppUtils
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.model.promotion.CashDetailBean
import com.rallarex.todolist.widget.HomeTitleLayout

class ApplyCashActivity : RxBaseActivity<WeChatBindPresenter>(), MakeMoneyDetailView {

    /**
     * Latest detail from the server, or null until the first showCashDetail. Action 1 reads its
     * quota_money, and onResume and action 3 test its wx_check.
     */
    var cashDetail: CashDetailBean? = null
    /**
     * Action 3 sets this to true when it starts WeChat authorization. onResume clears it and
     * retries authWechat once if the stored detail still shows wx_check other than "1".
     */
    var wechatAuthPending = false

    override fun getLayoutId(): Int = R.layout.activity_apply_cash

    override fun initView2() {
        // Action codes used on this screen: 0 opens identity authentication, 1 fills in the full
        // remaining amount, 2 submits, and 3 starts WeChat authorization.
        findViewById<TextView>(R.id.tv_goto_identity_authentication).setOnClickListener(ApplyCashClickListener(0, this))
        findViewById<TextView>(R.id.tv_full_withdrawal).setOnClickListener(ApplyCashClickListener(1, this))
        findViewById<HomeTitleLayout>(R.id.home_title).setOnHomeTitleClickListener(object : HomeTitleLayout.DefaultHomeTitleClickListener() {
            override fun onLeftClicked() {
                finish()
            }
        })
        // The apply button starts disabled and dimmed until an amount is entered
        findViewById<AppCompatButton>(R.id.bt_apply_cash).post {
            // This runs in a posted block, after setOnClickListener below has already made the
            // button clickable again. Setting it to false directly here would be undone by that
            // call.
            findViewById<AppCompatButton>(R.id.bt_apply_cash).isClickable = false
            // The tint alpha is 0x80 (128 of 255, half transparent) while not clickable and 0xFF
            // when clickable. Here it is 0x80, because clickable was just set to false.
            findViewById<AppCompatButton>(R.id.bt_apply_cash).backgroundTintList = getColorStateList(R.color.teal_200).withAlpha(
                if (findViewById<AppCompatButton>(R.id.bt_apply_cash).isClickable) 0xFF else 0x80
            )
        }
        findViewById<AppCompatButton>(R.id.bt_apply_cash).setOnClickListener(ApplyCashClickListener(2, this))
        findViewById<ConstraintLayout>(R.id.cl_wechat_authorization).setOnClickListener(ApplyCashClickListener(3, this))
        AppUtils.focusEditText(this, findViewById(R.id.et_amount))
        findViewById<EditText>(R.id.et_amount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only an empty field disables the button. For example, typing "5" makes it
                // clickable and restores alpha 0xFF, and deleting back to "" returns it to 0x80.
                findViewById<AppCompatButton>(R.id.bt_apply_cash).isClickable = editable.toString() != ""
                findViewById<AppCompatButton>(R.id.bt_apply_cash).backgroundTintList = getColorStateList(R.color.teal_200).withAlpha(
                    if (findViewById<AppCompatButton>(R.id.bt_apply_cash).isClickable) 0xFF else 0x80
                )
            }
        })
    }

    override fun initPresenter() {
        // Builds a new component from the holder's app module and gives its API service to the
        // presenter.
        presenter = WeChatBindPresenter(
            (AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun showCashDetail(cashDetailBean: CashDetailBean) {
        cashDetail = cashDetailBean
        runOnUiThread {
            findViewById<TextView>(R.id.tv_amount).text = cashDetailBean.total_quota_money + "元"
            findViewById<TextView>(R.id.tv_remaining_withdrawal).text = cashDetailBean.quota_money + "元"
            // Only the exact string "1" counts as authenticated. Any other value, including null,
            // shows the link to the identity screen.
            if (cashDetailBean.person_check == "1") {
                findViewById<TextView>(R.id.tv_goto_identity_authentication).visibility = View.GONE
                findViewById<TextView>(R.id.tv_already_identity_authentication).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_goto_identity_authentication).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_already_identity_authentication).visibility = View.GONE
            }
            if (cashDetailBean.wx_check == "1") {
                findViewById<TextView>(R.id.tv_wechat_authentication).visibility = View.GONE
                findViewById<TextView>(R.id.tv_already_wechat_authentication).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_wechat_authentication).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_already_wechat_authentication).visibility = View.GONE
            }
            // For example, base_limit_money "10" gives "满10元即可提现，审核后到账".
            findViewById<TextView>(R.id.tv_tip2).text = "满" + cashDetailBean.base_limit_money + "元即可提现，审核后到账"
            // Ends the loading that onResume started.
            hideLoading()
        }
    }

    /**
     * Runs again every time the screen comes back, for example after
     * IdentityAuthenticationActivity finishes, so the badges are refreshed from the server.
     */
    override fun onResume() {
        super.onResume()
        val weChatBindPresenter = presenter
        Thread(CashDetailTask(weChatBindPresenter)).start()
        showLoading()
        // Repeat a WeChat authorization that was started but has not been confirmed yet
        val detail = cashDetail
        // The check uses the detail from the previous load, because the task just started replies
        // later.
        if (detail != null && detail.wx_check != "1" && wechatAuthPending) {
            // The flag is cleared before the call so the retry happens only once per pending
            // authorization.
            wechatAuthPending = false
            presenter.authWechat(this, false)
        }
    }

    override fun onCashDetailError() {
        runOnUiThread {
            hideLoading()
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRebateSuccess() {
        // Clearing the field triggers the text watcher, which disables and dims the apply button
        // again.
        findViewById<EditText>(R.id.et_amount).setText("")
    }

    override fun onRebateError() {
        // Ends the loading that action 2 started before launching RebateTask.
        runOnUiThread {
            hideLoading()
        }
    }

    override fun onBindWxSuccess() {
        runOnUiThread {
            findViewById<TextView>(R.id.tv_wechat_authentication).visibility = View.GONE
            findViewById<TextView>(R.id.tv_already_wechat_authentication).visibility = View.VISIBLE
        }
    }

    override fun onBindWxError() {
    }
}
