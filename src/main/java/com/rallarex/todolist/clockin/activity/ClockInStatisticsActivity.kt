/*
 * Hosts week, month and year statistics fragments in one frame and switches between them with a
 * radio group, starting on the week view. The share button reads the figures and a bitmap of the
 * statistics group from whichever fragment is visible and passes them to a ClockInShareDialog.
 * switchFragment hides every other shown fragment, then shows the target, or adds it the first
 * time.
 */
package com.rallarex.todolist.clockin.activity

import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.dialog.ClockInShareDialog
import app.util.AppHelper
import com.rallarex.basisframe.base.BaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.CircularProgressView

class ClockInStatisticsActivity : BaseActivity() {
    /**
     * Each fragment is created once with the activity and reused on every switch, so its state
     * survives switching.
     */
    private val weekFragment = ClockInStatisticsWeekFragment()
    private val monthFragment: ClockInStatisticsMonthFragment = ClockInStatisticsMonthFragment()
    private val yearFragment: ClockInStatisticsYearFragment = ClockInStatisticsYearFragment()


    override fun initView2() {
        tvTitle?.text = "打卡数据"
        switchFragment(weekFragment)
        findViewById<ImageView>(R.id.clock_in_statistics_share).setOnClickListener {
            // Only a visible fragment is captured; if none is visible, the tap does nothing.
            if (weekFragment.isVisible){

                // BaseTest reads every value when it is constructed, so the dialog gets a snapshot
                // taken at tap time.
                with(BaseTest(weekFragment)){
                    weekFragment.activity?.let {
                        val dialog = ClockInShareDialog(it)
                        dialog.shareImage = shareImage
                        dialog.max = max
                        dialog.progress = progress
                        dialog.date = date
                        dialog.progressRate = progressRate
                        dialog.dataOne = dataOne
                        dialog.dataTwo = dataTwo
                        dialog.show()
                    }
                }
            } else if (monthFragment.isVisible){
                with(BaseTest(monthFragment)){
                    monthFragment.activity?.let {
                        val dialog = ClockInShareDialog(it)
                        dialog.shareImage = shareImage
                        dialog.max = max
                        dialog.progress = progress
                        dialog.date = date
                        dialog.progressRate = progressRate
                        dialog.dataOne = dataOne
                        dialog.dataTwo = dataTwo
                        dialog.show()
                    }
                }
            } else if (yearFragment.isVisible){
                with(BaseTest(yearFragment)){
                    yearFragment.activity?.let {
                        val dialog = ClockInShareDialog(it)
                        dialog.shareImage = shareImage
                        dialog.max = max
                        dialog.progress = progress
                        dialog.date = date
                        dialog.progressRate = progressRate
                        dialog.dataOne = dataOne
                        dialog.dataTwo = dataTwo
                        dialog.show()
                    }
                }
            }
        }
        findViewById<RadioGroup>(R.id.clock_in_statistics_rg).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.clock_in_statistics_month -> switchFragment(monthFragment)
                R.id.clock_in_statistics_week -> switchFragment(weekFragment)
                R.id.clock_in_statistics_year -> switchFragment(yearFragment)
            }
        }
    }

    /**
     * Hides and shows instead of replacing, so fragments keep their views; every hide and the
     * final show or add is its own committed transaction.
     */
    fun switchFragment(fragment: Fragment) {
        supportFragmentManager.fragments.forEach {
            if (it !== fragment && !it.isHidden) {
                supportFragmentManager.beginTransaction().hide(it).commit()
            }
        }
        // isAdded separates the first display, which adds the fragment to
        // clock_in_statistics_frame, from later ones, which only show it.
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.clock_in_statistics_frame, fragment)
                .commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_statistics_clock_in
    }
    /**
     * Every fragment passed in must have a view and contain all of these ids; requireView throws
     * when the view is missing.
     */
    private class BaseTest(val baseFragment: Fragment){
        /**
         * Draws the fragment's situation group into a bitmap, which the dialog uses as its share
         * image.
         */
        val shareImage = AppHelper.drawViewToBitmap(
            baseFragment.requireView().findViewById<ConstraintLayout>(R.id.clock_in_situation_group))
        val date = baseFragment.requireView().findViewById<TextView>(R.id.clock_in_detail_month).text.toString()
        val progressRate  = baseFragment.requireView().findViewById<TextView>(R.id.clock_in_progress_rate).text.toString()
        val dataOne = baseFragment.requireView().findViewById<TextView>(R.id.detail_data_one).text.toString()
        val dataTwo = baseFragment.requireView().findViewById<TextView>(R.id.detail_data_two).text.toString()
        val max = baseFragment.requireView().findViewById<CircularProgressView>(R.id.circle_progress).maxProgress
        val progress =baseFragment.requireView().findViewById<CircularProgressView>(R.id.circle_progress).progress
    }

}
