/*
 * Bottom-anchored, full-width picker that lists one tappable text row per OptionItem and reports
 * the chosen id and label. items must be assigned before the dialog is first shown, because
 * onCreate reads it to build the rows. All rows share one click listener and carry their
 * OptionItem as the view tag, which is how the listener knows which row was tapped. The listener
 * is set through the static attachListener, since the instance setter is private.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;

import java.util.ArrayList;

public class OptionPickerDialog extends Dialog {

    public ArrayList<OptionItem> items;
    public LinearLayout container;
    public LinearLayout.LayoutParams itemParams;
    public int padding;
    public int textColor;
    public OnSelectedListener listener;
    public Point p = new Point();

    /**
     * A tap reports and dismisses only when a listener is set.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                OptionItem optionItem = (OptionItem) v.getTag();
                listener.onSelected(optionItem.id, optionItem.label);
                dismiss();
            }
        }
    };

    public OptionPickerDialog(Context context) {
        super(context);
        // Row text color is resolved once here, before the rows are built.
        textColor = ContextCompat.getColor(getContext(), R.color.text_2);
    }

    public static void attachListener(OptionPickerDialog optionPickerDialog, OnSelectedListener onSelectedListener) {
        optionPickerDialog.setOnSelectedListener(onSelectedListener);
    }

    private void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_picker);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams param = window.getAttributes();
            display.getSize(p);
            param.width = p.x;
            window.setAttributes(param);
        }
        container = findViewById(R.id.option_container);
        // One params object is shared by all rows: full width, with height fitted to the text.
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Vertical padding for each row, in pixels, taken from the 10dp dimension.
        padding = getContext().getResources().getDimensionPixelSize(R.dimen.margin_10dp);

        for (int i = 0; i < items.size(); i++) {
            TextView button = new TextView(getContext());
            button.setTextSize(14f);
            button.setTextColor(textColor);
            button.setGravity(Gravity.CENTER);
            // Long labels stay on one line and end with an ellipsis.
            button.setMaxLines(1);
            button.setEllipsize(TextUtils.TruncateAt.END);
            button.setPadding(0, padding, 0, padding);
            button.setClickable(true);
            button.setOnClickListener(itemClickListener);
            // itemClickListener reads this tag back to get the id and label.
            button.setTag(items.get(i));
            button.setText(items.get(i).label);
            button.setBackgroundResource(R.drawable.option_picker_item_bg);
            container.addView(button, itemParams);
        }

        findViewById(R.id.option_cancel_button).setOnClickListener(new DialogCancelListener(OptionPickerDialog.this));
    }

    public interface OnSelectedListener {
        void onSelected(int id, String label);
    }

    /**
     * Pairs an id with a label; the listener receives this id, not the row position.
     */
    public static class OptionItem {
        public int id = 0;
        public String label = "";

        public OptionItem(int id, String label) {
            this.id = id;
            this.label = label;
        }
    }
}
