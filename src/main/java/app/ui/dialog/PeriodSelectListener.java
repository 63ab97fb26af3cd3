/*
 * Each wheel position stores the chosen unit, rewrites the shared labelBuilder and the summary,
 * then changes the panel. Position 0 hides the panel, and positions 1 to 3 show the week, month
 * and year panels. Any other position changes nothing.
 */
package app.ui.dialog;

import java.util.Objects;

/**
 * Wheel callback for the repeat unit. pos indexes dialog.unitNames, and the summary is rebuilt as
 * "每", then interval, then the unit.
 */
public final class PeriodSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final RepeatDialog owner;

    @Override
    public final void onItemSelected(int pos) {

        RepeatDialog dialog = this.owner;
        Objects.requireNonNull(dialog);
        switch (pos) {
            case 0:
                dialog.unit = dialog.unitNames[pos];
                // With a null labelBuilder the text is left as it is, but the unit and the panel
                // still change.
                if (dialog.labelBuilder != null) {
                    // setLength(0) empties the reused builder; without it the new label would be
                    // appended after the old one.
                    dialog.labelBuilder.setLength(0);
                    dialog.labelBuilder.append("每").append(dialog.interval).append(dialog.unit);
                    dialog.summaryView.setText(dialog.labelBuilder.toString());
                    // Position 0 writes the label straight to previewView instead of calling
                    // updateSummary.
                    dialog.previewView.setText(dialog.labelBuilder.toString());
                }
                dialog.hidePanel();
                break;
            case 1:
                dialog.unit = dialog.unitNames[pos];
                if (dialog.labelBuilder != null) {
                    dialog.labelBuilder.setLength(0);
                    dialog.labelBuilder.append("每").append(dialog.interval).append(dialog.unit);
                    dialog.summaryView.setText(dialog.labelBuilder.toString());
                    // The second part is blank here; RepeatItemClickListener fills that slot with
                    // the selected texts.
                    dialog.updateSummary(dialog.labelBuilder.toString(), "");
                }
                dialog.showWeekPanel();
                break;
            case 2:
                dialog.unit = dialog.unitNames[pos];
                if (dialog.labelBuilder != null) {
                    dialog.labelBuilder.setLength(0);
                    // Only this position inserts 个: with an interval of 2 the label reads 每2个
                    // followed by the unit.
                    dialog.labelBuilder.append("每").append(dialog.interval).append("个").append(dialog.unit);
                    dialog.summaryView.setText(dialog.labelBuilder.toString());
                    dialog.updateSummary(dialog.labelBuilder.toString(), "");
                }
                dialog.showMonthPanel();
                break;
            case 3:
                dialog.unit = dialog.unitNames[pos];
                if (dialog.labelBuilder != null) {
                    dialog.labelBuilder.setLength(0);
                    dialog.labelBuilder.append("每").append(dialog.interval).append(dialog.unit);
                    dialog.summaryView.setText(dialog.labelBuilder.toString());
                    dialog.updateSummary(dialog.labelBuilder.toString(), "");
                }
                dialog.showYearPanel();
                break;
        }
    }

    public PeriodSelectListener(RepeatDialog d) {
        this.owner=d;
    }
}
