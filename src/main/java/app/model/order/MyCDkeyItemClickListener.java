package app.model.order;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.model.MyCDkeyModel;
import com.rallarex.todolist.ui.setting.CDkeyListActivity;
import com.rallarex.todolist.ui.setting.MyCDkeyActivity;

public class MyCDkeyItemClickListener implements a.b.a.a.a.o.d {

    public final MyCDkeyActivity activity;

    public MyCDkeyItemClickListener(MyCDkeyActivity myCDkeyActivity) {
        this.activity = myCDkeyActivity;
    }

    @Override
    public void G2(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row is read from the activity's adapter rather than the argument, so both must hold
        // the same list.
        MyCDkeyModel myCDkeyModel = activity.adapter.a_5.get(position);
        Intent intent = new Intent(activity, CDkeyListActivity.class);
        intent.putExtra("isCdkeyed", false);
        intent.putExtra("pageTitle", myCDkeyModel.getType_name());
        // The type is concatenated into a String extra and the page title reuses the type name.
        intent.putExtra("cdkeyType", myCDkeyModel.getType() + "");
        activity.startActivity(intent);
    }

}
