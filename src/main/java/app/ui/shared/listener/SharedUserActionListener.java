package app.ui.shared.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.ui.shared.SharedActivity;

public class SharedUserActionListener implements OnItemChildClickListener {
    public final SharedActivity sharedActivity;

    public SharedUserActionListener(SharedActivity sharedActivity) {
        this.sharedActivity = sharedActivity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        SharedUserModel item = (SharedUserModel) baseQuickAdapter.getData().get(position);
        if (view.getId() == R.id.mImgRemove) {
            // Only the mImgRemove child acts. The row position is put on chooseDialog before show, so
            // it is already set once the dialog is on screen.
            sharedActivity.chooseDialog.position = position;
            sharedActivity.chooseDialog.show();
        }
    }
}
