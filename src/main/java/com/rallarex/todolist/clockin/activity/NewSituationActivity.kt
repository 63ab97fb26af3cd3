/*
 * Adds a new clock-in situation, or edits and deletes an existing one, depending on whether an id
 * arrives in the intent. In edit mode initView2 loads the record, and showSituation stores it and
 * fills the name field. The save listener updates the stored record when one is held and otherwise
 * builds a new one; the delete listener works from the id alone. Each database step runs as a map
 * over a single-item Observable, handed to the presenter with a consumer. onSaveSuccess and
 * dismissLoading both close the screen.
 */
package com.rallarex.todolist.clockin.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.clockin.presenter.ClockInSituationAddTask
import app.clockin.presenter.ClockInSituationDeleteTask
import app.clockin.presenter.ClockInSituationLoadCallback
import app.clockin.presenter.NotifyConsumer
import app.clockin.presenter.SituationByIdMapper
import app.clockin.presenter.SituationConsumer
import app.clockin.presenter.SituationPresenter
import app.clockin.presenter.SituationRefreshAction
import app.clockin.presenter.UpdateSituationMapper
import app.clockin.view.ClockInSituationEditView
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.util.CommonUtils
import app.util.DateUtils
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.db.entity.ClockInSituationTb
import io.reactivex.Observable
import java.util.Objects

class NewSituationActivity  : RxBaseActivity<SituationPresenter>(), ClockInSituationEditView {

    /**
     * Null until showSituation receives a record; when it is non-null, saving updates this object
     * instead of inserting a new one.
     */
    private var situation: ClockInSituationTb? = null

    /**
     * Empty selects add mode; a non-empty value is the id used for loading and deleting.
     */
    private var situationUuid = ""


    override fun onSaveSuccess() {
        finish()
    }

    override fun showSituation(situationTb: ClockInSituationTb?) {
        situation = situationTb
        if (situationTb != null) {
            val name: EditText = findViewById(R.id.edt_situation_name)
            name.setText(situationTb.name)
        }
    }

    /**
     * Finishes the activity just as onSaveSuccess does, so reaching either callback closes the
     * editor.
     */
    override fun dismissLoading() {
        finish()
    }

    override fun initView2() {
        // A missing extra falls back to empty, which selects add mode and skips loading.
        situationUuid = intent.getStringExtra("key_situation_uuid") ?: ""
        if (situationUuid.isEmpty()) {
            tvTitle?.text = "添加情境"
        } else {
            tvTitle?.text = "编辑情境"
            val deleted: TextView = findViewById(R.id.situation_delete)
            deleted.visibility = View.VISIBLE
            // Observable.just emits one item, so the map runs SituationByIdMapper exactly once
            // through the presenter and SituationConsumer receives its result.
            presenter.subscribe(
                Observable.just("").map(
                    SituationByIdMapper(
                        situationUuid
                    )
                ),
                SituationConsumer(presenter)
            )
        }


        val edt: EditText = findViewById(R.id.edt_situation_name)
        edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Hides the clear icon while the field is empty and shows it once there is text; the
            // other two callbacks stay empty because only the final text matters.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    val deleted: ImageView = findViewById(R.id.edt_delete_iv)
                    deleted.visibility = View.GONE
                } else {
                    val deleted: ImageView = findViewById(R.id.edt_delete_iv)
                    deleted.visibility = View.VISIBLE
                }
            }

        })

        val sure: TextView = findViewById(R.id.situation_edt_sure)
        sure.setOnClickListener(SituationClickListener(0, this))


        val deleted: TextView = findViewById(R.id.situation_delete)
        deleted.setOnClickListener(SituationClickListener(1, this))


    }

    /**
     * index 0 saves and 1 deletes, and any other index throws NullPointerException; target must be
     * a NewSituationActivity.
     */
    class SituationClickListener(private val index: Int, private val target: Any) :
        View.OnClickListener {


        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    val edt:EditText = (target as NewSituationActivity).findViewById(R.id.edt_situation_name)
                    val input = edt.text.toString()
                    // An empty name is rejected with a toast and nothing is saved; whitespace-only
                    // text is not empty, so it is accepted.
                    if (input.isEmpty()) {
                        CommonUtils.showCenteredToast("请输入情境名称")
                    } else {
                        // A held record means edit mode: only name and update_time change, so the
                        // record keeps its uuid and create_time.
                        val local = (target as NewSituationActivity).situation
                        if (local != null) {
                            local.name = input
                            local.update_time = DateUtils.getInstance().getCurrentDateTime()
                            (target as NewSituationActivity).presenter.subscribe(
                                Observable.just("")
                                    .map((UpdateSituationMapper(local))),
                                NotifyConsumer((target as NewSituationActivity).presenter)
                            )
                        } else {
                            // The new record gets a generated uuid; create_time and update_time
                            // come from two separate calls, so they can differ if the clock moves
                            // between them.
                            val situationTb = ClockInSituationTb()
                            situationTb.situation_uuid = CommonUtils.generateUuid()
                            situationTb.name = input
                            situationTb.create_time = DateUtils.getInstance().getCurrentDateTime()
                            situationTb.update_time = DateUtils.getInstance().getCurrentDateTime()
                            (target as NewSituationActivity).presenter.subscribe(
                                Observable.just("")
                                    .map((ClockInSituationAddTask(situationTb))),
                                ClockInSituationLoadCallback((target as NewSituationActivity).presenter)
                            )
                        }
                    }
                }
                // Delete passes situationUuid rather than the loaded record, so it does not depend
                // on loading having finished.
                1 -> (target as NewSituationActivity).presenter.subscribe(
                    Observable.just("")
                        .map((ClockInSituationDeleteTask((target as NewSituationActivity).situationUuid))),
                    SituationRefreshAction((target as NewSituationActivity).presenter)
                )
                else -> throw NullPointerException()
            }
        }

    }

    /**
     * Uses the same component setup as HabitListActivity; requireNonNull fails fast if the holder
     * has no component or the api service is null.
     */
    override fun initPresenter() {
        val builder = AppComponentImpl.builder()
        val appComponent = AppComponentHolder.getComponent()
        Objects.requireNonNull(appComponent)
        builder.appModule = appComponent
        val apiService = (builder.build() as AppComponentImpl).component.apiService()
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method")
        presenter = SituationPresenter(apiService)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_habit_edit
    }

    companion object{
        const val DEFAULT_CODE = 0
    }
}
