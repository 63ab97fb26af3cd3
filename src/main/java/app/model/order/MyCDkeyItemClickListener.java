/*
 * Opens the key list screen for a tapped entry on the user's key screen. The entry is read from
 * the activity's own adapter, not from the adapter passed in, and its type name and type are sent
 * in the intent.
 */
package app.model.order;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.MyCDkeyModel;
import com.rallarex.todolist.ui.setting.CDkeyListActivity;
import com.rallarex.todolist.ui.setting.MyCDkeyActivity;

public class MyCDkeyItemClickListener implements OnItemClickListener {

    public final MyCDkeyActivity activity;

    public MyCDkeyItemClickListener(MyCDkeyActivity myCDkeyActivity) {
        this.activity = myCDkeyActivity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyCDkeyModel myCDkeyModel = activity.adapter.getData().get(position);
        Intent intent = new Intent(activity, CDkeyListActivity.class);
        // isCdkeyed is sent as false for every tap from this screen.
        intent.putExtra("isCdkeyed", false);
        intent.putExtra("pageTitle", myCDkeyModel.getType_name());
        // String concatenation turns the type into a String extra, so type 3 is sent as "3". The
        // receiver must read it as a string.
        intent.putExtra("cdkeyType", myCDkeyModel.getType() + "");
        activity.startActivity(intent);
    }

}
