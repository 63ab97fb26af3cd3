/*
 * Shows a full-screen check-in card filled from the public fields, and lets the user close it,
 * share a snapshot of it or save that snapshot. Callers assign shareImage, iconUrl, colorHex,
 * title and date before the first show(), because onCreate reads them once and later changes do
 * not reach the views. Each share or save tap renders share_group to a fresh bitmap through
 * AppHelper.drawViewToBitmap, so the snapshot matches what is on screen, including the resized
 * share image.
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
import app.presenter.AppUtils
import app.util.AppHelper
import app.util.CommonUtils
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.CircleView

class ClockInDialog(
    context: Context) : Dialog(context, R.style.MainTheme_BottomSheetDialog) {

    /**
     * Optional picture for clock_in_share_image; when null the view gets no bitmap and keeps the
     * height the layout gives it.
     */
    var shareImage: Bitmap? = null
    var iconUrl: String? = null
    var colorHex: String? = null
    var title: String? = null
    var date: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_clockin)
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            val layoutParams = attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }

        findViewById<CircleView>(R.id.clock_in_icon_bg).run {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so a value like
            // "#4CAF50" tints the circle behind the icon.
            setCircleBg(Color.parseColor(colorHex))
        }
        AppUtils.loadHabitImage(context, iconUrl, findViewById<ImageView>(R.id.clock_in_icon))

        findViewById<TextView>(R.id.clock_in_title).apply {
            text = title
        }
        findViewById<TextView>(R.id.clock_in_date).apply {
            text = date
        }

        findViewById<ImageView>(R.id.clock_in_share_image).apply {
            setImageBitmap(shareImage)
            // Deferred with post because width is still 0 before layout has run. Afterwards height
            // = width / (bitmapWidth / bitmapHeight): a 1080 px wide view and an 800x400 bitmap
            // give a ratio of 2.0 and a height of 540, which keeps the image's proportions.
            post {
                if (null != shareImage) {
                    val w = width
                    val layoutParam = layoutParams as ViewGroup.LayoutParams
                    layoutParam.height = (width.toFloat() / (shareImage!!.width.toFloat() / shareImage!!.height.toFloat())).toInt()
                    setLayoutParams(layoutParam)
                }
            }
        }

        // A tap on sendp_group closes the dialog. The index passed to each ShareClickListener
        // picks its branch in onClick, so the two must stay in step.
        findViewById<ConstraintLayout>(R.id.sendp_group).setOnClickListener(ShareClickListener(0,
            this
        ))
        // The no-op listener makes this view clickable, so it takes taps itself instead of leaving
        // them to views beneath it.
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

    private class ShareClickListener(private val index: Int, private val dialog: ClockInDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            // Indices 1 and 2 call the same share method and differ only in the boolean they pass,
            // 3 saves instead, and any other index does nothing.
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
