/*
 * On a click, collapses an expanded ShootView by rotating its main button and closing its menu; a
 * click while it is collapsed does nothing here.
 */
package app.common;

import android.view.View;

import com.rallarex.todolist.widget.ShootView;

public final class ShootViewClickListener implements View.OnClickListener {
    public final ShootView shootView;

    public ShootViewClickListener(ShootView shootView) {
        this.shootView = shootView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (shootView.expanded) {
            shootView.rotateMainButton();
            shootView.collapseMenu();
        }
    }
}
