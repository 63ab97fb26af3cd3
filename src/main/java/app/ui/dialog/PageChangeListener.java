/*
 * Pomodoro wheel callback that parses valueItems at the selected position into selectedValue; a
 * non-numeric entry makes parseInt throw.
 */
package app.ui.dialog;

public class PageChangeListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final PomodoroPickerDialog owner;

    public PageChangeListener(PomodoroPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int position) {

        PomodoroPickerDialog dialog=this.owner;
        dialog.selectedValue = Integer.parseInt(dialog.valueItems.get(position));
    }
}
