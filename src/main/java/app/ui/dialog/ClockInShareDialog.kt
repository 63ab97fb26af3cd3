/*
 * Shows a full-screen progress summary with a circular ring, two data lines, a date and an
 * optional image, and offers close, two share targets and save-to-album for a snapshot of it.
 * Every public field is read only in onCreate, so callers assign them before the first show();
 * changes made afterwards do not update the views. The setup and private listener classes mirror
 * ClockInDialog, so a change to the share flow has to be made in both files.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppHelper
import app.util.CommonUtils
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.CircularProgressView

class ClockInShareDialog(
    context: Context
) : Dialog(context, R.style.MainTheme_BottomSheetDialog) {

    var shareImage: Bitmap? = null
    var date: String? = null
    var progressRate: String? = null

    var dataOne: String? = null
    var dataTwo: String? = null
    /**
     * max and progress are passed unchanged to the ring in onCreate, max first; how the ring
     * scales progress against max is up to CircularProgressView.
     */
    var max: Int = 0
    var progress: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_clockin_detail)
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            val layoutParams = attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }

        findViewById<TextView>(R.id.clock_in_date).text = date
        findViewById<TextView>(R.id.clock_in_progress_rate).text = progressRate
        findViewById<TextView>(R.id.detail_data_one).text = dataOne
        findViewById<TextView>(R.id.detail_data_two).text = dataTwo

        findViewById<CircularProgressView>(R.id.circle_progress).apply {
            // The colour is handed over as the resource id from getAltThemeResId, not as a
            // resolved colour value.
            setProgColor(CommonUtils.getAltThemeResId())
            // The qualified this makes max and progress refer to the dialog's fields even inside
            // apply, where the receiver is the progress view.
            setMax(this@ClockInShareDialog.max)
            setProgress(this@ClockInShareDialog.progress)
        }

        findViewById<ImageView>(R.id.clock_in_share_image).apply {
            setImageBitmap(shareImage)
            // Runs after layout so that width is known, then sets a height that keeps the bitmap's
            // proportions. For example, a 1000 px wide view showing a 600x900 bitmap gets 1000 /
            // (600/900) = 1500 px.
            post {
                if (null != shareImage) {
                    val w = width
                    val layoutParam = layoutParams as ViewGroup.LayoutParams
                    layoutParam.height = (width.toFloat() / (shareImage!!.width.toFloat() / shareImage!!.height.toFloat())).toInt()
                    setLayoutParams(layoutParam)
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.sendp_group).setOnClickListener(ShareClickListener(0,
            this
        ))
        // The no-op listener makes this view clickable, so it keeps taps for itself.
        findViewById<View>(R.id.sendp_view_bottom).setOnClickListener(EmptyClickListener)
        findViewById<TextView>(R.id.sendp_txt_sharewx).setOnClickListener(ShareClickListener(1,
            this
        ))
        findViewById<TextView>(R.id.sendp_txt_sharewxmoment).setOnClickListener(
            ShareClickListener(2, this)
        )
        findViewById<TextView>(R.id.sendp_txt_save).setOnClickListener(ShareClickListener(3,
            this
        ))
    }

    private class ShareClickListener(private val index: Int, private val dialog: ClockInShareDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            // Index 0 dismisses. Indices 1 and 2 snapshot share_group and share it with the flag
            // true or false. Index 3 snapshots and saves to the album. The bitmap is redrawn on
            // every tap.
            when (index) {

                0 -> {
                    dialog.dismiss()
                }

                1 -> {
                    val bitmap = AppHelper.drawViewToBitmap(
                        dialog.findViewById<ConstraintLayout>(R.id.share_group))
                    CommonUtils.shareImageToWeChat(dialog.context, true, bitmap)
                }

                2 -> {
                    val bitmap = AppHelper.drawViewToBitmap(
                        dialog.findViewById<ConstraintLayout>(R.id.share_group))
                    CommonUtils.shareImageToWeChat(dialog.context, false, bitmap)
                }

                3 -> {
                    val bitmap = AppHelper.drawViewToBitmap(dialog.findViewById<ConstraintLayout>(R.id.share_group))
                    AppHelper.saveBitmapToAlbum(dialog.context, bitmap)
                }

            }

        }

    }

    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // intentionally empty: consumes the click
        }

    }



}
