package app.company.detail;

import android.widget.RadioGroup;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.SelectProActivity;

public final class ListingTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SelectProActivity activity;

    public ListingTypeCheckedListener(SelectProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The personal tab shows allListings and sets personal mode. The company tab shows
        // companyListings and clears it. Other ids change nothing.
        if (checkedId == R.id.rbPerson) {
            activity.adapter.setList(activity.allListings);
            activity.isPersonalMode = true;
        } else if (checkedId == R.id.rbCompany) {
            activity.adapter.setList(activity.companyListings);
            activity.isPersonalMode = false;
        }
    }
}
