/*
 * Shows a titled input popup, prefilled with the string given to the constructor, that edits one
 * filter-criteria entry. On confirm, the typed text goes into that entry's row view and model.
 * Every entry in the adapter is then unchecked, and the edited one is checked again only when the
 * text is non-empty. The list is refreshed and the popup dismissed. The target entry comes from
 * the listener set through setOnContentListener; with no listener, confirm only dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;
import app.ui.home.listener.FilterCriteriaHolderBinder;
import app.util.CommonUtils;

public class CustomInputPopup extends BaseTitleDialog {
    
    /**
     * When set, this must be a FilterCriteriaHolderBinder, or onConfirm throws
     * ClassCastException. ContentListener declares no methods, so the binder's fields carry the
     * adapter, holder and model.
     */
    public ContentListener contentListener;
    
    /**
     * Initial text only: onContentReady copies it into the input, and confirm reads the input
     * rather than this field.
     */
    public String text;
    
    public static final int DEFAULT_VALUE = 0;
    
    public interface ContentListener {
    
    }
    
    public CustomInputPopup(@NonNull Activity context, String value) {
        super(context);
        this.text = value;
    }
    
    @Override
    public String getTitleText() {
        return activity.getString(R.string.input);
    }
    
    @Override
    public void onContentReady() {
        EditText editText = findViewById(R.id.et_input);
        ImageView clearIcon = findViewById(R.id.clear_icon);
        
        editText.requestFocus();
        editText.setText(text);
        setTitleColor(CommonUtils.getAltThemeResId());
        
        TitleClickListener titleClickListener = new TitleClickListener() {
            @Override
            public void onCancel() {
            
            }
            
            @Override
            public void onConfirm() {
                if (contentListener != null) {
                    // This local shadows the text field and holds what the user typed.
                    String text = editText.getText().toString();
                    FilterCriteriaHolderBinder binder = (FilterCriteriaHolderBinder) contentListener;
                    FilterCriteriaItemAdapter adapter = binder.adapter;
                    BaseViewHolder holder = binder.holder;
                    FilterCriteriaModel model = binder.model;
                    ((TextView) holder.findView(R.id.tv_sub_text)).setText(text);
                    holder.setText(R.id.tv_sub_text, text);
                    // Empty input hides the subtitle view instead of leaving a blank line.
                    holder.setGone(R.id.tv_sub_text, TextUtils.isEmpty(text));
                    model.setSubText(text);
                    model.setText(text);
                    // 只保留当前条件的选中状态
                    for (FilterCriteriaModel item : adapter.getData()) {
                        item.setChecked(false);
                    }
                    // Checked only for non-empty text, so confirming an empty input leaves every
                    // entry unchecked.
                    model.setChecked(!TextUtils.isEmpty(text));
                    // A full refresh is used because the loop above may have changed the checked
                    // state of any row.
                    adapter.notifyDataSetChanged();
                }
                dismiss();
            }
        };
        setOnTitleClickListener(titleClickListener);
        clearIcon.setOnClickListener(new PopupClearTextClickListener(editText));
    }
    
    @Override
    public double getHeightRatio() {
        return 0.176D;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }
    
    public void setOnContentListener(ContentListener listener) {
        this.contentListener = listener;
    }
}
