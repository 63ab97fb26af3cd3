/*
 * Shows a four-dot PIN entry whose dots light up as digits are typed and which shakes on error.
 * Digits collect in pwdBuilder through addDigit, which stops at four and calls setPasswordLength
 * to select dots. getPassword hands back the digits only once four are held. clearInput resets
 * dots and buffer after a short delay, and showError tints the dots red, shakes the view, then
 * restores their normal background. When registered as a lifecycle observer, onDestroy empties the
 * buffer and stops the shake.
 */
package com.rallarex.todolist.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.rallarex.todolist.R
import java.util.HashMap

class SetPasswordView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    LifecycleObserver {

    /**
     * Created on first lookup; maps layout ids to child views so repeated dot lookups skip
     * findViewById.
     */
    private var viewCache: HashMap<Int, View>? = null

    private val pwdBuilder = StringBuilder()

    /**
     * Keyframes 0, 50, -50, 0 give one right-left shake that ends back at rest; the duration is
     * set in showError.
     */
    private val animator = ObjectAnimator.ofFloat(
        this, "translationX", 0F, 50F,
        -50F, 0F
    )

    init {
        // Attaches the layout as children of this view, so the four dot ids looked up later must
        // exist in it.
        LayoutInflater.from(context).inflate(R.layout.view_set_password, this)
    }

    // 按 id 查找子 View 并缓存
    fun findCachedViewById(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        val cached = viewCache!![id]
        if (cached != null) {
            return cached
        }
        val found = findViewById<View>(id)
        viewCache!![id] = found

        return found
    }

    /**
     * Only selects dots, never deselects them: length 2 selects the first two, and values outside
     * 1 to 4 change nothing. Clearing happens only in clearInput.
     */
    private fun setPasswordLength(length: Int) {
        when (length) {
            1 -> {
                findCachedViewById(R.id.point_first).isSelected = true
            }
            2 -> {
                findCachedViewById(R.id.point_first).isSelected = true
                findCachedViewById(R.id.point_two).isSelected = true
            }

            3 -> {
                findCachedViewById(R.id.point_first).isSelected = true
                findCachedViewById(R.id.point_two).isSelected = true
                findCachedViewById(R.id.point_three).isSelected = true
            }
            4 -> {
                findCachedViewById(R.id.point_first).isSelected = true
                findCachedViewById(R.id.point_two).isSelected = true
                findCachedViewById(R.id.point_three).isSelected = true
                findCachedViewById(R.id.point_four).isSelected = true
            }
        }

    }

    //追加一位数字并更新圆点
    fun addDigit(digit: Int) {

        // Keeps the buffer at 0 to 4 characters: after 1, 2, 3, 4, a call with 5 is ignored and
        // the buffer stays "1234".
        if (pwdBuilder.length < 4) {
            pwdBuilder.append(digit)
            setPasswordLength(pwdBuilder.length)
        }
    }


    fun clearInput() {
        // Runs after 100 ms, so the last dot can show as selected briefly. Until it runs,
        // pwdBuilder still holds the old digits.
        findCachedViewById(R.id.point_four).postDelayed({
            findCachedViewById(R.id.point_first).isSelected = false
            findCachedViewById(R.id.point_two).isSelected = false
            findCachedViewById(R.id.point_three).isSelected = false
            findCachedViewById(R.id.point_four).isSelected = false
            if (pwdBuilder.isNotEmpty()) pwdBuilder.setLength(0)
        }, 100L)
    }

    fun showError() {
        findCachedViewById(R.id.point_first).setBackgroundResource(R.drawable.shape_set_password_point_red_bg)
        findCachedViewById(R.id.point_two).setBackgroundResource(R.drawable.shape_set_password_point_red_bg)
        findCachedViewById(R.id.point_three).setBackgroundResource(R.drawable.shape_set_password_point_red_bg)
        findCachedViewById(R.id.point_four).setBackgroundResource(R.drawable.shape_set_password_point_red_bg)
        // Red backgrounds are set before the shake, and the listener below puts the selector
        // background back when it ends.
        animator.duration = 200
        animator.start()
        // Drops the listener from any earlier call, so repeated errors do not stack restore
        // callbacks.
        animator.removeAllListeners()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findCachedViewById(R.id.point_first).setBackgroundResource(R.drawable.selector_set_password_point_bg)
                findCachedViewById(R.id.point_two).setBackgroundResource(R.drawable.selector_set_password_point_bg)
                findCachedViewById(R.id.point_three).setBackgroundResource(R.drawable.selector_set_password_point_bg)
                findCachedViewById(R.id.point_four).setBackgroundResource(R.drawable.selector_set_password_point_bg)
            }
        })
    }

    /**
     * Returns an empty string below four digits, so callers get either nothing or the whole
     * buffer.
     */
    fun  getPassword() = if (pwdBuilder.length < 4) "" else pwdBuilder.toString()

    /**
     * Called only if this view has been added as an observer to some Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        pwdBuilder.setLength(0)
        animator.cancel()
    }

}
