/*
 * Form for submitting a name and ID number. Both text watchers, and a block posted after layout,
 * call updateSubmitState, so the submit button becomes clickable only when both fields have text.
 * Submit starts SavePersonInfoTask on a background thread, and the presenter's onPersonInfoSaved
 * closes the screen. When the form was opened from ApplyCashActivity, that screen's onResume then
 * reloads the authentication state.
 */
package com.rallarex.todolist.ui.promotion

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.promotion.presenter.PersonInfoPresenter
import app.promotion.presenter.SavePersonInfoTask
import app.promotion.view.PersonInfoView
import app.util.AppUtils
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.HomeTitleLayout

class IdentityAuthenticationActivity : RxBaseActivity<PersonInfoPresenter>(), PersonInfoView {

    override fun getLayoutId(): Int = R.layout.activity_identity_authentication

    override fun initView2() {
        findViewById<HomeTitleLayout>(R.id.home_title).setOnHomeTitleClickListener(object : HomeTitleLayout.DefaultHomeTitleClickListener() {
            override fun onLeftClicked() {
                finish()
            }
        })
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState(this@IdentityAuthenticationActivity)
            }
        })
        findViewById<EditText>(R.id.et_id_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState(this@IdentityAuthenticationActivity)
            }
        })
        // This is posted so it runs after setOnClickListener below has made the button clickable.
        // With both fields empty at start, it leaves the button disabled at alpha 128.
        findViewById<AppCompatButton>(R.id.bt_submit).post {
            updateSubmitState(this@IdentityAuthenticationActivity)
        }
        findViewById<AppCompatButton>(R.id.bt_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val activity = this@IdentityAuthenticationActivity
                // SavePersonInfoTask takes the ID number first and the name second.
                Thread(SavePersonInfoTask(
                    activity.presenter,
                    activity.findViewById<EditText>(R.id.et_id_number).text.toString(),
                    activity.findViewById<EditText>(R.id.et_name).text.toString()
                )).start()
            }
        })
        // Name gets focus unless only the ID field has it. With neither field focused, as on first
        // creation, the name field is chosen.
        if (findViewById<EditText>(R.id.et_name).hasFocus() || !findViewById<EditText>(R.id.et_id_number).hasFocus()) {
            AppUtils.focusEditText(this, findViewById(R.id.et_name))
        } else if (findViewById<EditText>(R.id.et_id_number).hasFocus()) {
            AppUtils.focusEditText(this, findViewById(R.id.et_id_number))
        }
    }

    override fun initPresenter() {
        presenter = PersonInfoPresenter(
            (AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService()
        )
    }

    /**
     * Closing the form returns to the screen that opened it.
     */
    override fun onPersonInfoSaved() {
        finish()
    }

    companion object {
        val defaultMode = 0

        // Submit is enabled and fully opaque only when both name and ID number are filled in
        fun updateSubmitState(activity: IdentityAuthenticationActivity) {
            // For example, name "A" with an empty ID gives false and alpha 128, and filling in
            // both fields gives true and alpha 255.
            val isEnabled = (if (activity.findViewById<EditText>(R.id.et_name).text.toString() == "") false
            else activity.findViewById<EditText>(R.id.et_id_number).text.toString() != "")
            activity.findViewById<AppCompatButton>(R.id.bt_submit).isClickable = isEnabled
            activity.findViewById<AppCompatButton>(R.id.bt_submit).backgroundTintList = activity.getColorStateList(
                R.color.teal_200
            ).withAlpha(if (activity.findViewById<AppCompatButton>(R.id.bt_submit).isClickable) 255 else 128)
        }
    }
}
