/*
 * Settings screen for the app lock: a switch turns the lock on or off, and the rows for changing
 * the password and choosing when it is required appear only while the lock is on. initView2 first
 * sets the switch from AppPrefs and then attaches PasswordSwitchListener. updatePasswordViews is
 * where the two row groups are shown or hidden, and it opens EnablePasswordActivity when asked to
 * turn on without a stored password. onActivityResult reads AppPrefs again after that screen
 * returns OK, so the switch follows whatever was saved there.
 */
package com.rallarex.todolist.ui.setting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.model.order.PasswordSwitchListener
import app.ui.dialog.ReminderDialog
import app.util.AppPrefs
import com.rallarex.basisframe.base.BaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.skin.SkinSwitch
import com.gyf.immersionbar.ImmersionBar

class PasswordLockActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Request codes passed to startActivityForResult; onActivityResult acts only on
     * requestEnablePassword.
     */
    val requestEnablePassword = 1
    val requestUpdatePassword = 2

    override fun getLayoutId(): Int = R.layout.activity_password_lock

    var timeDialog: ReminderDialog? = null
    override fun initView2() {
        findViewById<TextView>(R.id.tvEnablePassword).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEditPassword).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNeedPassword).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<SkinSwitch>(R.id.switchEnablePassword).setTrackResource(R.drawable.selector_switch_track)
        findViewById<SkinSwitch>(R.id.switchEnablePassword).setThumbResource(R.drawable.selector_switch_thumb)
        // The switch starts on only when the lock flag is set and a non-empty password is stored;
        // a set flag with an empty password shows the switch off.
        val isChecked = AppPrefs.isLocked() && !TextUtils.isEmpty(AppPrefs.getLockPassword())
        findViewById<SkinSwitch>(R.id.switchEnablePassword).isChecked = isChecked
        updatePasswordViews(findViewById<SkinSwitch>(R.id.switchEnablePassword).isChecked)
        // The listener is attached only after the starting state is set, so setting the switch
        // above does not reach PasswordSwitchListener.
        findViewById<SkinSwitch>(R.id.switchEnablePassword).setOnCheckedChangeListener(PasswordSwitchListener(this))

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true, 0.2f)
            titleBar(findViewById<ImageView>(R.id.iv_back))
            init()
        }

        // Only these four stored lock times set a label; any other value leaves tvNeedPasswordTime
        // with the text from the layout.
        when (AppPrefs.getLockTime().toString()) {
            "0" -> {
                findViewById<TextView>(R.id.tvNeedPasswordTime).text = "立即"
            }
            "60000" -> {
                findViewById<TextView>(R.id.tvNeedPasswordTime).text = "1分钟后"
            }
            "300000" -> {
                findViewById<TextView>(R.id.tvNeedPasswordTime).text = "5分钟后"
            }
            "1800000" -> {
                findViewById<TextView>(R.id.tvNeedPasswordTime).text = "30分钟后"
            }
        }
    }

    /**
     * Turning on without a stored password opens the setup screen and sets the switch back to off
     * until onActivityResult confirms. Turning on with a password shows both option groups, and
     * turning off hides them.
     */
    fun updatePasswordViews(isTurnOn: Boolean) {
        if (isTurnOn) {
            if (TextUtils.isEmpty(AppPrefs.getLockPassword())) {
                startActivityForResult(
                    Intent(
                        this@PasswordLockActivity,
                        EnablePasswordActivity::class.java
                    ), requestEnablePassword
                )
                findViewById<SkinSwitch>(R.id.switchEnablePassword).isChecked = false
            } else {
                findViewById<Group>(R.id.groupEditPassword).visibility = View.VISIBLE
                findViewById<Group>(R.id.groupNeedPassword).visibility = View.VISIBLE
            }
        } else {
            findViewById<Group>(R.id.groupEditPassword).visibility = View.GONE
            findViewById<Group>(R.id.groupNeedPassword).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed setup leaves the switch off, as updatePasswordViews set it before
        // launching.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestEnablePassword) {
                findViewById<SkinSwitch>(R.id.switchEnablePassword).isChecked =
                    AppPrefs.isLocked()
                updatePasswordViews(findViewById<SkinSwitch>(R.id.switchEnablePassword).isChecked)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvEnablePassword -> {
                // Tapping the row starts setup only while the switch is off and no password is
                // stored; otherwise the tap does nothing.
                if (!findViewById<SkinSwitch>(R.id.switchEnablePassword).isChecked && TextUtils.isEmpty(
                        AppPrefs.getLockPassword()
                    )
                ) {
                    startActivityForResult(
                        Intent(
                            this@PasswordLockActivity,
                            EnablePasswordActivity::class.java
                        ), requestEnablePassword
                    )
                }
            }
            R.id.tvEditPassword -> {
                // Uses requestUpdatePassword, which onActivityResult does not match, so returning
                // from this screen leaves the switch and groups as they are.
                startActivityForResult(
                    Intent(
                        this@PasswordLockActivity,
                        EnablePasswordActivity::class.java
                    ).putExtra("is_update_password", true), requestUpdatePassword
                )

            }
            R.id.tvNeedPassword -> {
                // The dialog is built on the first tap and reused after that; its selection only
                // replaces the label text here.
                if (timeDialog == null) {
                    timeDialog = ReminderDialog(this)
                    timeDialog!!.setOnListener(object : ReminderDialog.OnReminderSelectListener {
                        override fun onSelected(head: String?) {
                            findViewById<TextView>(R.id.tvNeedPasswordTime).text = head
                        }

                    })
                }
                timeDialog!!.show()
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
