/*
 * Handles the four buttons of a MoreDialog, chosen by action code: edit, share and delete each run
 * the dialog's optional callback and then dismiss it, while the fourth button only dismisses.
 */
package unnamed;

import android.view.View;

import app.ui.dialog.MoreDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements View.OnClickListener
{
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            // A null callback is skipped, but the dialog is still dismissed. When a callback is
            // set, it runs before dismiss, while the dialog is still showing.
            case 0:
                Function0<Unit> onEditClick = ((MoreDialog)this.target).getOnEditClick();
                if (onEditClick!=null)
                {
                    Unit unit = onEditClick.invoke();
                }
                ((MoreDialog)this.target).dismiss();
                break;
            case 1:
                Function0<Unit> onShareClick = ((MoreDialog)this.target).getOnShareClick();
                if (onShareClick!=null)
                {
                    Unit unit = onShareClick.invoke();
                }
                ((MoreDialog)this.target).dismiss();
                break;
            case 2:
                Function0<Unit> onDeleteClick = ((MoreDialog)this.target).getOnDeleteClick();
                if (onDeleteClick!=null)
                {
                    Unit unit = onDeleteClick.invoke();
                }
                ((MoreDialog)this.target).dismiss();
                break;
            // Closes the dialog without invoking any callback.
            case 3:
                ((MoreDialog)this.target).dismiss();
                break;
            default:
                throw null;
        }
    }

    public DialogButtonListener(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }
}
