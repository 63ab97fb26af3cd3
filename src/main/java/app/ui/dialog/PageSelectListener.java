package app.ui.dialog;

public class PageSelectListener implements a.i.c.b {
    public final SendTimeDialog owner;

    public PageSelectListener(SendTimeDialog sendTimeDialog) {
        this.owner = sendTimeDialog;
    }

    @Override
    public void a(int i) {
        // The position indexes sendTimeModels directly, so it must be within that list's range.
        this.owner.selectedModel = this.owner.sendTimeModels.get(i);
    }
}
