package com.rallarex.todolist.ui.search;

import com.rallarex.todolist.ui.home.SameBaseActivity;

public class TaskListActivity extends SameBaseActivity {

    @Override
    public int getPageType() {
        // Type 1 is a label's page (every caller hands a label) and type 2 maps to 4. A missing or
        // other value gives -1.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            return labelType;
        } else if (type == 2) {
            return 4;
        }
        return -1;
    }

    /**
     * Intentionally does nothing on this screen.
     */
    @Override
    public void onActivityClicked() {

    }
}
