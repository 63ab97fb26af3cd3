/*
 * Opens as a 2×2 window in the top-left corner whose only job is to obtain camera permission and
 * then launch ScanQrCodeActivity. When the permission is not yet held, onCreate first shows an
 * explanatory PermissionDialog. Its continue callback runs the same runtime request that is used
 * when the permission is held. Both grant and denial end by finishing this activity.
 */
package com.rallarex.todolist.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.PermissionDialog
import app.util.CommonUtils
import com.rallarex.todolist.R
import com.rallarex.todolist.ui.home.ScanQrCodeActivity
import com.hjq.permissions.XXPermissions
import com.yanzhenjie.permission.AndPermission

/** 扫一扫启动器：先做相机权限校验，通过后进入扫码界面 */
class RequestScanQrPermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 仅需一个小窗口承载权限流程
        window.setGravity(Gravity.START or Gravity.TOP)
        val wlp = window.attributes
        wlp.x = 0
        wlp.y = 0
        wlp.width = 2
        wlp.height = 2
        window.attributes = wlp

        // Even when the permission is already granted, the request still goes through
        // requestCameraPermission; only the explanation dialog is skipped.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            requestCameraPermission()
        } else {
            val dialog = PermissionDialog(this)
            dialog.setHint("需要打开相机权限才能使用扫一扫。")
            dialog.onContinue = {
                requestCameraPermission()
            }
            dialog.show()
        }
    }

    fun requestCameraPermission() {
        val permissionRequest = AndPermission.with(this).runtime().permission(*arrayOf(Manifest.permission.CAMERA))
        permissionRequest.onGranted {
            // 权限授予：跳转到 ScanQrCodeActivity
            startActivity(Intent(this@RequestScanQrPermissionActivity, ScanQrCodeActivity::class.java))
            // Fade-in animation for the scanner; 0 gives this activity no exit animation.
            overridePendingTransition(R.anim.anim_activity_alpha_opening, 0)
            finish()
        }
        // On denial the activity finishes; it toasts only when this check holds.
        permissionRequest.onDenied { permissions ->
            // 拒绝：按需提示去应用管理打开权限
            if (AndPermission.hasAlwaysDeniedPermission(this@RequestScanQrPermissionActivity, permissions)) {
                CommonUtils.showCenteredToast("请到应用管理打开权限哦～")
            }
            finish()
        }
        // Both callbacks are registered before start, which launches the request.
        permissionRequest.start()
    }
}
