/*
 * On confirm, reports the start and end values stored as tags on the owner's two views, then
 * closes the owner dialog; cancel does nothing.
 */
package app.ui.dialog;

public class ConfirmClickListener implements BaseTitleDialog.TitleClickListener {
    public final DateRangeDialog owner;

    public ConfirmClickListener(DateRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        if (owner.dateListener != null) {
            // Both tags must be Long or null; a null tag is passed through, and any other type
            // makes the cast throw.
            owner.dateListener.onDateSelected((Long) owner.startView.getTag(), (Long) owner.endView.getTag());
        }
        owner.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
