package app.ui.dialog;

import java.util.Objects;

/**
 * Wheel callback for the repeat unit. pos indexes dialog.units, and the summary is rebuilt as "每",
 * then interval, then the unit.
 */
public final class PeriodSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final CustomRepeatDialog owner;

    @Override
    public final void onItemSelected(int pos) {

        CustomRepeatDialog dialog = this.owner;
        Objects.requireNonNull(dialog);
        // Positions outside 0–3 change nothing.
        switch (pos) {
            case 0:
                dialog.selectedUnit = dialog.units[pos];
                if (dialog.textBuilder != null) {
                    // Clearing the builder means each branch writes the full text fresh instead of
                    // appending to old text.
                    dialog.textBuilder.setLength(0);
                    dialog.textBuilder.append("每").append(dialog.interval).append(dialog.selectedUnit);
                    dialog.summaryView.setText(dialog.textBuilder.toString());
                    // Only this unit writes to previewView, and it hides the options panel.
                    dialog.previewView.setText(dialog.textBuilder.toString());
                }
                dialog.hidePanel();
                break;
            case 1:
                dialog.selectedUnit = dialog.units[pos];
                if (dialog.textBuilder != null) {
                    dialog.textBuilder.setLength(0);
                    dialog.textBuilder.append("每").append(dialog.interval).append(dialog.selectedUnit);
                    dialog.summaryView.setText(dialog.textBuilder.toString());
                    // Passes an empty detail string along with the rebuilt text.
                    dialog.updateSummary(dialog.textBuilder.toString(), "");
                }
                dialog.showWeekMode();
                break;
            case 2:
                dialog.selectedUnit = dialog.units[pos];
                if (dialog.textBuilder != null) {
                    dialog.textBuilder.setLength(0);
                    // This unit puts "个" between interval and unit. For example, interval 2 gives
                    // "每2个" followed by the unit.
                    dialog.textBuilder.append("每").append(dialog.interval).append("个").append(dialog.selectedUnit);
                    dialog.summaryView.setText(dialog.textBuilder.toString());
                    dialog.updateSummary(dialog.textBuilder.toString(), "");
                }
                dialog.showCalendarMode();
                break;
            case 3:
                dialog.selectedUnit = dialog.units[pos];
                if (dialog.textBuilder != null) {
                    dialog.textBuilder.setLength(0);
                    dialog.textBuilder.append("每").append(dialog.interval).append(dialog.selectedUnit);
                    dialog.summaryView.setText(dialog.textBuilder.toString());
                    dialog.updateSummary(dialog.textBuilder.toString(), "");
                }
                dialog.showMonthMode();
                break;
        }
    }

    public PeriodSelectListener(CustomRepeatDialog d) {
        this.owner=d;
    }
}
