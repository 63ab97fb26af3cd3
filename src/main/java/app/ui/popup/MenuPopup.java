/*
 * Drop-down menu popup whose rows come from a list it shares with its PopupAdapter. A caller
 * builds the rows with showItems for a numbered menu type and shows the popup with showAt. Each
 * tapped row's position then reaches the OperationListener through ItemClickForwarder. Showing
 * dims the host window to 0.7 alpha, and dismissing restores the window and empties the row list,
 * so each showing needs a fresh showItems call first.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.PopupModel;
import com.rallarex.todolist.widget.popup.PopupAdapter;

import java.util.ArrayList;

public class MenuPopup extends PopupWindow {
    public PopupAdapter adapter;
    /**
     * The adapter is built on this same list, so showItems appends to it and dismiss clears it
     * without rebuilding the adapter.
     */
    public ArrayList<PopupModel> items;
    public Activity activity;
    /**
     * Receives the tapped row's position. It may stay null, and then a tap only closes the popup.
     */
    public OperationListener listener;

    public static final int DEFAULT_TYPE = 0;
    /**
     * Label for the second row of a type 4 menu; it takes effect only if it is set before
     * showItems runs.
     */
    public String defaultTitle = "显示设置";

    public MenuPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        items = new ArrayList<>();
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.home_item_popup, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.home_lv_pop_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity,
                LinearLayoutManager.VERTICAL, false));
        if (adapter == null) {
            // The adapter starts on the still-empty list, so rows appear only after showItems adds
            // them and notifies the adapter.
            adapter = new PopupAdapter(items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Row taps go through ItemClickForwarder, which reports the position and then closes this
        // popup.
        adapter.setOnItemClickListener(new ItemClickForwarder(this));
    }

    /**
     * Stores the selected position in the adapter, then redraws rows 1 to 3 only, and only when
     * the list has at least four rows. For a type 5 menu (ten rows), rows 1 to 3 are the all,
     * complete and incomplete filters. For a type 10 menu (three rows), nothing is redrawn here.
     */
    public void setSelectedIndex(int position) {
        if (adapter != null) {
            adapter.selectedIndex = position;
            if (adapter.getData().size() >= 4) {
                adapter.notifyItemChanged(1);
                adapter.notifyItemChanged(2);
                adapter.notifyItemChanged(3);
            }
        }
    }


    /**
     * Appends the rows for the given menu type and refreshes the adapter. Rows are never cleared
     * here, so two calls without a dismiss between them list every row twice. Any type value not
     * handled below, such as 0, adds no rows but still triggers a refresh.
     */
    public void showItems(int type) {
        if (type == 1) {
            items.add(new PopupModel(R.drawable.ic_sb_icon_sort, activity.getString(R.string
                    .home_sort_by_project)));
            items.add(new PopupModel(R.drawable.ic_sb_icon_sx, activity.getString(R
                    .string.sort_menu_item)));
        } else if (type == 2) {
            items.add(new PopupModel(R.drawable.ic_sb_icon_sx, activity.getString(R
                    .string.sort_menu_item)));

        } else if (type == 3) {
            items.add(new PopupModel(R.drawable.ic_sb_icon_sx, activity.getString(R
                    .string.sort_menu_item)));
            items.add(new PopupModel(R.drawable.ic_sb_icon_xiangmu, activity.getString(R
                    .string.home_select_project)));
            items.add(new PopupModel(R.drawable.ic_select_task_log_outside, activity.getString(R
                    .string.task_log_task_source_all)));

        } else if (type == 4) {
            items.add(new PopupModel(R.drawable.ic_sb_icon_sx, activity.getString(R
                    .string.sort_menu_item)));
            items.add(new PopupModel(R.drawable.ic_xxhd_icon, defaultTitle));
            items.add(new PopupModel(R.drawable.ic_home_add_task, activity.getString(R
                    .string.home_add_task)));
        } else if (type == 5) {
            // Types 5, 6 and 10 put the adapter into select mode before adding rows, and each type
            // passes its own arguments.
            adapter.setSelectMode(true, 3, 0);
            items.add(new PopupModel(R.drawable.ic_sb_icon_sx, activity.getString(R
                    .string.sort_menu_item) + "   "));
            // The three filter rows carry an extra integer, 0, 1 or 2, that the other rows lack.
            items.add(new PopupModel(R.drawable.ic_quanbu_off, activity.getString(R
                    .string.filter_all), 0));
            items.add(new PopupModel(R.drawable.ic_wc_bl_off, activity.getString(R
                    .string.filter_complete), 1));
            items.add(new PopupModel(R.drawable.ic_wwc_bl_off, activity.getString(R
                    .string.filter_incomplete), 2));

            items.add(new PopupModel(R.drawable.ic_sb_icon_xiangmu, activity.getString(R
                    .string.home_select_project)));
            items.add(new PopupModel(R.drawable.ic_rcgl_icon_add_normal, activity.getString(R
                    .string.task_add)));
            items.add(new PopupModel(R.drawable.ic_sort_module, activity.getString(R
                    .string.sort_module_item)));
            items.add(new PopupModel(R.drawable.ic_select_task_log_outside, activity.getString(R
                    .string.task_log_task_source_all)));
            items.add(new PopupModel(R.drawable.ic_station_letter, activity.getString(R
                    .string.last_modified)));
            items.add(new PopupModel(R.drawable.ic_sb_icon_sc, activity.getString(R
                    .string.favourite)));

        } else if (type == 6) {
            adapter.setSelectMode(true, 2, 0);
            items.add(new PopupModel(R.drawable.ic_sb_icon_sx, activity.getString(R
                    .string.sort_menu_item)));
            // This menu offers only the complete and incomplete filter rows, with values 1 and 2;
            // it has no all row.
            items.add(new PopupModel(R.drawable.ic_wc_bl_off, activity.getString(R
                    .string.filter_complete), 1));
            items.add(new PopupModel(R.drawable.ic_wwc_bl_off, activity.getString(R
                    .string.filter_incomplete), 2));
            items.add(new PopupModel(R.drawable.ic_sb_icon_xiangmu, activity.getString(R
                    .string.filter_available_date)));
            items.add(new PopupModel(R.drawable.ic_select_task_log_outside, activity.getString(R
                    .string.task_filter_undone)));
        }else if (type == 10) {
            adapter.setSelectMode(true, 0, 0);
            items.add(new PopupModel(R.drawable.ic_sb_icon_sx, activity.getString(R
                    .string.sort_menu_item)));
            items.add(new PopupModel(R.drawable.ic_wc_bl_off, activity.getString(R
                    .string.filter_complete), 1));
            items.add(new PopupModel(R.drawable.ic_wwc_bl_off, activity.getString(R
                    .string.filter_incomplete), 2));
        }
         else if (type == 7) {
            items.add(new PopupModel(R.drawable.ic_rcgl_icon_add_normal, activity.getString(R
                    .string.task_add)));
            items.add(new PopupModel(R.drawable.ic_select_task_log_outside, activity.getString(R
                    .string.task_log_task_source_all)));
        } else if (type == 8) {
            items.add(new PopupModel(R.drawable.ic_rcgl_icon_add_normal, activity.getString(R
                    .string.task_add)));
            items.add(new PopupModel(R.drawable.ic_sort_module, activity.getString(R
                    .string.sort_module_item)));
            items.add(new PopupModel(R.drawable.ic_sb_icon_xiangmu, activity.getString(R
                    .string.filter_have_delayed)));
            items.add(new PopupModel(R.drawable.ic_select_task_log_outside, activity.getString(R
                    .string.task_log_task_source_all)));
        } else if (type == 9) {
            items.add(new PopupModel(R.drawable.ic_rcgl_icon_add_normal, activity.getString(R
                    .string.task_add)));
        }
        // A single full refresh covers all the rows just added.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Dims the host window and shows the popup at the top-end corner of the anchor's window. The x
     * offset is measured from the right edge. The y offset adds the anchor's height to the status
     * bar height: with a 63 px status bar and a 147 px anchor, the popup's top sits 210 px below
     * the window top.
     */
    public void showAt(View anchor) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.7f;
        window.setAttributes(wl);
        int xOffset =
                activity.getResources().getDimensionPixelSize(R.dimen.dimen_50dp);
        int popupGravity = Gravity.END | Gravity.TOP;
        // The status bar height is looked up at run time by its platform resource name.
        int statusBarCode = activity.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusbarHeight = activity.getResources().getDimensionPixelSize(statusBarCode);

        int yOffset = statusbarHeight + anchor.getHeight();
        // showAtLocation uses the anchor only for its window; the position comes from the gravity
        // and the offsets.
        showAtLocation(anchor, popupGravity, xOffset, yOffset);
    }

    /**
     * The rows are cleared after the popup closes, leaving the list empty for the next showItems
     * call, and the window's alpha is set back to fully opaque.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (items.size() > 0) {
            items.clear();
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1f;
        window.setAttributes(wl);
    }

    public void setOnOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * The id passed here is the tapped row's position in the list, not a resource id.
     */
    public interface OperationListener {
        void onOperationSelected(int id);
    }
}
