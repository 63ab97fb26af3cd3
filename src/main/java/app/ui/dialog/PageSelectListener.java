/*
 * Wheel selection handler that copies the sendTimeModels entry at the chosen index into
 * selectedModel, so the wheel's items must match that list one to one.
 */
package app.ui.dialog;

public class PageSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final SendTimeDialog owner;

    public PageSelectListener(SendTimeDialog sendTimeDialog) {
        this.owner = sendTimeDialog;
    }

    @Override
    public void onItemSelected(int index) {
        this.owner.selectedModel = this.owner.sendTimeModels.get(index);
    }
}
