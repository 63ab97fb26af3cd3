/*
 * Handles the unit wheel of WheelRepeatDialog. The selected index copies units[index] into unit
 * and rebuilds the summary from a fixed prefix, selectedCount and that unit. Index 0 writes the
 * text straight into summaryView, while indices 1 to 3 call setSummary with an empty second
 * argument. Index 2 also puts an extra character between the count and the unit. Any other index
 * is ignored.
 */
package app.ui.dialog;

public final class SelectPageListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final WheelRepeatDialog dialog;

    public SelectPageListener(WheelRepeatDialog wheelRepeatDialog) {
        this.dialog = wheelRepeatDialog;
    }

    @Override
    public final void onItemSelected(int index) {
        WheelRepeatDialog wheelRepeatDialog = this.dialog;
        // Each branch stores units[index] even when textBuilder is null; only the text update is
        // skipped.
        if (index == 0) {
            wheelRepeatDialog.unit = wheelRepeatDialog.units[index];
            StringBuilder sb = wheelRepeatDialog.textBuilder;
            if (sb != null) {
                // The builder is shared, so it is cleared here before this selection's text is
                // written.
                sb.setLength(0);
                wheelRepeatDialog.textBuilder.append("每");
                // selectedCount is read as it stands, so the summary is only as current as the
                // last count selection.
                wheelRepeatDialog.textBuilder.append(wheelRepeatDialog.selectedCount).append(wheelRepeatDialog.unit);
                wheelRepeatDialog.summaryView.setText(wheelRepeatDialog.textBuilder.toString());
            }
        } else if (index == 1) {
            wheelRepeatDialog.unit = wheelRepeatDialog.units[index];
            StringBuilder sb = wheelRepeatDialog.textBuilder;
            if (sb != null) {
                sb.setLength(0);
                wheelRepeatDialog.textBuilder.append("每");
                wheelRepeatDialog.textBuilder.append(wheelRepeatDialog.selectedCount).append(wheelRepeatDialog.unit);
                wheelRepeatDialog.setSummary(wheelRepeatDialog.textBuilder.toString(), "");
            }
        } else if (index == 2) {
            wheelRepeatDialog.unit = wheelRepeatDialog.units[index];
            StringBuilder sb = wheelRepeatDialog.textBuilder;
            if (sb != null) {
                sb.setLength(0);
                wheelRepeatDialog.textBuilder.append("每");
                // Example: with selectedCount 3, the text becomes the prefix, then 3, then 个, then
                // units[2].
                wheelRepeatDialog.textBuilder.append(wheelRepeatDialog.selectedCount).append("个").append(wheelRepeatDialog.unit);
                wheelRepeatDialog.setSummary(wheelRepeatDialog.textBuilder.toString(), "");
            }
        } else if (index == 3) {
            wheelRepeatDialog.unit = wheelRepeatDialog.units[index];
            StringBuilder sb = wheelRepeatDialog.textBuilder;
            if (sb != null) {
                sb.setLength(0);
                wheelRepeatDialog.textBuilder.append("每");
                wheelRepeatDialog.textBuilder.append(wheelRepeatDialog.selectedCount).append(wheelRepeatDialog.unit);
                wheelRepeatDialog.setSummary(wheelRepeatDialog.textBuilder.toString(), "");
            }
        }
    }
}
