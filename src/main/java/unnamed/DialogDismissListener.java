/*
 * Handles the two buttons of a ConfirmDialog: action 0 only dismisses it, and action 1 runs the
 * optional confirm callback first and then dismisses.
 */
package unnamed;

import android.view.View;

import app.ui.dialog.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements View.OnClickListener
{
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
                ((ConfirmDialog)this.target).dismiss();
                break;
            case 1:
                // Without a confirm callback this button behaves like action 0; otherwise the
                // callback runs before the dialog closes.
                Function0<Unit> onConfirm = ((ConfirmDialog)this.target).getOnConfirm();
                if (onConfirm!=null)
                {
                    Unit unit = onConfirm.invoke();
                }
                ((ConfirmDialog)this.target).dismiss();
                break;
            default:
                throw null;
        }
    }

    public DialogDismissListener(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }
}
