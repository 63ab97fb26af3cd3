/*
 * Drives a four-digit lock PIN screen over a 3-column numeric keypad, in one of three modes chosen
 * by intent extras. In check mode the PIN is compared with AppPrefs.getLockPassword(), and a match
 * finishes with RESULT_OK; back is disabled so the screen cannot be skipped. In update mode the
 * old PIN is checked first, and on success the mode flag is cleared so further keys fall into the
 * set flow. The set flow takes the PIN twice through firstPassword and confirmPassword, and when
 * both agree it writes the lock flag and PIN to the user's MMKV store. SetPasswordView holds the
 * typed digits and observes this activity's lifecycle from initView2 until onDestroy.
 */
package com.rallarex.todolist.ui.setting

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.AppUtils
import app.util.AppPrefs
import app.util.CommonUtils
import com.rallarex.basisframe.base.BaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.ui.home.adapter.BaseAdapter
import com.rallarex.todolist.ui.setting.adapter.KeyboardAdapter
import com.rallarex.todolist.widget.SetPasswordView
import com.tencent.mmkv.MMKV

/**
 * 应用锁设置密码界面
 */
class EnablePasswordActivity : BaseActivity() {
    /**
     * Bottom gap in pixels under each keypad cell, computed from 24dp in initView2.
     */
    private var itemOffset = 0
    /**
     * When true, the screen only verifies the stored PIN and blocks back navigation.
     */
    private var checkPasswordMode = false
    /**
     * Set from the intent and cleared once the old PIN matches, which hands input over to the set
     * flow.
     */
    private var updatePasswordMode = false
    /**
     * Stays empty until the first complete PIN is entered. Together with confirmPassword it tracks
     * which step of the set flow is active, and both are reset to empty on a mismatch.
     */
    private var firstPassword = ""
    private var confirmPassword = ""
    private val keyboardIcons = ArrayList<Int>()
    /**
     * Both hints are replaced with new-PIN wording in update mode, so the set flow that follows
     * reads correctly.
     */
    private var enterPasswordHint = "请输入密码"
    private var confirmPasswordHint = "请再次输入密码"
    override fun getLayoutId(): Int {
        return R.layout.activity_enable_password
    }

    override fun initView2() {
        lifecycle.addObserver(findViewById<SetPasswordView>(R.id.v_SetPassword))
        itemOffset = AppUtils.dpToPixels(this, 24f)
        var title = getString(R.string.enable_password)
        // Both extras default to false. If both are true, the click handler tests check mode
        // first, so the update branch never runs.
        updatePasswordMode = intent.getBooleanExtra("is_update_password", false)
        checkPasswordMode = intent.getBooleanExtra("is_check_password", false)
        if (updatePasswordMode) {
            title = getString(R.string.edit_password)
            findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = "请输入旧密码"
            enterPasswordHint = "请输入新密码"
            confirmPasswordHint = "请再次输入新密码"
        }
        if (checkPasswordMode) {
            // Check mode hides the back view and leaves the title unset; the other modes show the
            // chosen title.
            tvBack?.visibility = View.GONE
        } else {
            tvTitle?.text = title
        }

        findViewById<RecyclerView>(R.id.rvKeyboard).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvKeyboard).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Kotlin maps this index assignment to Rect.set(0, 0, 0, itemOffset), so each key
                // gets only a bottom offset.
                outRect[0, 0, 0] = itemOffset
            }


        })
        val adapter = KeyboardAdapter(this, keyboardIcons)
        findViewById<RecyclerView>(R.id.rvKeyboard).adapter = adapter
        adapter.setOnItemClickListener(object : BaseAdapter.ItemEventListener<Int> {
            override fun onItemClick(currentAdapter: RecyclerView.Adapter<*>?, data: Int?, position: Int) {
                // Keys follow keyboardIcons order: position 11 clears the input and position 9
                // does nothing.
                if (position == 11) {
                    findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                } else if (position != 9) {
                    var value = 0
                    // Positions 0–8 give digits 1–9 (position 4 gives 5), and position 10 keeps
                    // the value 0.
                    if (position != 10 && position >= 0 && position <= 11) {
                        value = position + 1
                    }
                    if (checkPasswordMode) {
                        findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = "请输入密码"
                        findViewById<TextView>(R.id.tvWrongTxt)!!.text = ""
                        findViewById<SetPasswordView>(R.id.v_SetPassword).addDigit(value)
                        val pin: String = findViewById<SetPasswordView>(R.id.v_SetPassword).getPassword()
                        // Four digits complete a PIN, and shorter input just waits for more keys.
                        // TextUtils.equals also accepts null on either side.
                        if (pin.length == 4) {
                            if (TextUtils.equals(pin, AppPrefs.getLockPassword())) {
                                CommonUtils.vibrate(this@EnablePasswordActivity, 45L)
                                // The caller gets RESULT_OK only after a correct PIN.
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = ""
                                findViewById<TextView>(R.id.tvWrongTxt)!!.text = "密码错误"
                                CommonUtils.vibrate(this@EnablePasswordActivity, 45L)
                                // The input is cleared now and again after 100 ms through a posted
                                // callback.
                                findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                findViewById<SetPasswordView>(R.id.v_SetPassword).postDelayed({
                                    findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                }, 100)
                            }
                        }
                    } else if (updatePasswordMode) {
                        findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = "请输入旧密码"
                        findViewById<TextView>(R.id.tvWrongTxt)!!.text = ""
                        findViewById<SetPasswordView>(R.id.v_SetPassword).addDigit(value)
                        val pin: String = findViewById<SetPasswordView>(R.id.v_SetPassword).getPassword()
                        if (pin.length == 4) {
                            if (TextUtils.equals(pin, AppPrefs.getLockPassword())) {
                                CommonUtils.vibrate(this@EnablePasswordActivity, 45L)
                                findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = "请输入新密码"
                                findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                // With this flag off and firstPassword still empty, the next four
                                // digits are taken as the new PIN.
                                updatePasswordMode = false
                            } else {
                                findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = ""
                                findViewById<TextView>(R.id.tvWrongTxt)!!.text = "密码错误"
                                CommonUtils.vibrate(this@EnablePasswordActivity, 45L)
                                findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                findViewById<SetPasswordView>(R.id.v_SetPassword).postDelayed({
                                    findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                }, 100)
                            }
                        }
                    } else {
                        // The hint follows the step: the enter hint while firstPassword is empty,
                        // the confirm hint after that.
                        findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = if (firstPassword.isEmpty()) enterPasswordHint else confirmPasswordHint
                        findViewById<TextView>(R.id.tvWrongTxt)!!.text = ""
                        findViewById<SetPasswordView>(R.id.v_SetPassword).addDigit(value)
                        val pin: String = findViewById<SetPasswordView>(R.id.v_SetPassword).getPassword()
                        if (pin.length == 4) {
                            //成功获得密码
                            if (firstPassword.isEmpty()) {
                                //最初的没有则连接下一个
                                firstPassword = pin
                                findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = confirmPasswordHint
                                CommonUtils.vibrate(this@EnablePasswordActivity, 45L)
                            } else if (confirmPassword.isEmpty() && firstPassword.isNotEmpty()) {
                                confirmPassword = pin
                                if (firstPassword == pin) {
                                    // Both the lock flag and the PIN are written to the MMKV
                                    // instance named by AppPrefs.getUserId(), so they are stored per
                                    // user.
                                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveislock", true)
                                    // The PIN is stored exactly as typed, and RESULT_OK is set
                                    // before finish so the caller receives it.
                                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("savelockpassword", firstPassword.toString())
                                    setResult(Activity.RESULT_OK)
                                    CommonUtils.vibrate(this@EnablePasswordActivity, 45L)
                                    finish()
                                } else {
                                    //不一致，错误重新输入
                                    CommonUtils.vibrate(this@EnablePasswordActivity, 45L)
                                    findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                    // Resetting both fields restarts the set flow from the first
                                    // entry.
                                    firstPassword = ""
                                    confirmPassword = ""
                                    findViewById<TextView>(R.id.tv_enter_password_txt)!!.text = ""
                                    findViewById<TextView>(R.id.tvWrongTxt)!!.text = "两次密码输入不一致"
                                    CommonUtils.showCenteredToast("设置失败")
                                    findViewById<SetPasswordView>(R.id.v_SetPassword).postDelayed({
                                        findViewById<SetPasswordView>(R.id.v_SetPassword).clearInput()
                                    }, 100)
                                }
                            }
                        }
                    }
                }
            }

        })

    }

    override fun onBackPressed() {
        // Back does nothing in check mode, so the activity ends only through the correct-PIN path.
        if (!checkPasswordMode) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer added in initView2.
        lifecycle.removeObserver(findViewById<SetPasswordView>(R.id.v_SetPassword))
    }

    /**
     * Twelve drawables in keypad order: indexes 0–8 for keys 1–9, index 9 repeating the 9 drawable
     * for the key the handler ignores, index 10 for 0 and index 11 for the clear key.
     */
    init {
        keyboardIcons.add(R.drawable.tz_keyboard_1_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_2_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_3_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_4_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_5_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_6_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_7_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_8_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_9_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_9_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_0_bg)
        keyboardIcons.add(R.drawable.tz_keyboard_arrow_left_bg)
    }
}
