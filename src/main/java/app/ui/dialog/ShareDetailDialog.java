/*
 * Bottom dialog, 90% of the display tall, that lists the members in a ShareDetailModel using one
 * of two groupings. loadMembers picks the grouping by type, switches between the list and an
 * empty-state group, rebuilds the adapter, and writes a member count into the title. onCreate
 * shows the type 0 grouping first and hands both radio buttons to RadioTypefaceListener for later
 * changes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ShareDetailModel;
import com.rallarex.todolist.ui.home.adapter.ShareDetailAdapter;

import java.util.List;

public class ShareDetailDialog extends Dialog {

    public Activity activity;
    /**
     * Must be assigned before the dialog is first shown. While it is null, loadMembers leaves the
     * list and the title unchanged.
     */
    public ShareDetailModel model;

    public TextView title;
    public RecyclerView recyclerView;
    public Group emptyGroup;
    public ShareDetailAdapter adapter;
    public Point point;

    public ShareDetailDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        point = new Point();
    }

    /**
     * type 1 reads getTotal and getList. Any other value, including the 0 used at creation, reads
     * getTotalat and getListat.
     */
    public final void loadMembers(int type) {
        if (model != null) {
            int count = type == 1 ? model.getTotal() : model.getTotalat();
            if (count > 0) {
                emptyGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                List<ShareDetailModel.ListBean> member = type == 1 ? model.getList() : model.getListat();
                // Each call builds and attaches a new adapter, and its finishedCount is read only
                // after setList has filled it.
                adapter = new ShareDetailAdapter();
                recyclerView.setAdapter(adapter);
                adapter.setList(member);
                int finishedCount = adapter.finishedCount;
                // The title receives finishedCount and then the total, for example finishedCount 3
                // with count 5.
                title.setText(activity.getString(R.string.label_format_member, finishedCount, count));
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyGroup.setVisibility(View.VISIBLE);
                // The empty-state title is a fixed literal rather than a string resource.
                title.setText("人员列表(0)");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_frag_preview);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Example: a 1080 by 2000 pixel display gives a window 1080 wide and 1800 tall,
            // because the cast truncates 0.9 times y.
            WindowManager windowManager = window.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                display.getSize(point);
                layoutParams.width = point.x;
                layoutParams.height = (int) (point.y * 0.9);
                window.setAttributes(layoutParams);
            }
        }

        RadioButton oldSchemeBtn = findViewById(R.id.rb_fragment_preview_old);
        RadioButton newSchemeBtn = findViewById(R.id.rb_fragment_preview_new);
        RadioGroup schemeRg = findViewById(R.id.rg_fragment_preview);
        title = findViewById(R.id.tv_fragment_preview_title);
        emptyGroup = findViewById(R.id.group_empty);

        recyclerView = findViewById(R.id.rv_fragment_preview_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        loadMembers(0);

        schemeRg.setOnCheckedChangeListener(new RadioTypefaceListener(this, oldSchemeBtn, newSchemeBtn));
    }
}
