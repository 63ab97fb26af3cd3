/*
 * Binds the title bar and camera preview of the scan layout into ScanQrCodeActivity's public
 * fields, and nulls them again on unbind. The viewfinder view is looked up only so that binding
 * fails when the layout lacks it.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.king.zxing.ViewfinderView;

public class ScanQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {

    public ScanQrCodeActivity target;

    @UiThread
    public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target, View source) {
        super(target, source);
        this.target = target;
        target.titleScan = Utils.findRequiredViewAsType(source, R.id.titleScan, "field 'titleScan'", HomeTitleLayout.class);
        target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
        // required in the layout, but not kept in a field
        ViewfinderView viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    }

    @Override
    public void unbind() {
        ScanQrCodeActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call hits the check above.
        this.target = null;
        target.titleScan = null;
        target.previewView = null;
        super.unbind();
    }
}
