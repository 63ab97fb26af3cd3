/*
 * Binds the recycler, radio group and both radio buttons of SelectProActivity into its fields and
 * sends clicks on the close icon to its onClick. unbind may run only once: it nulls those fields,
 * detaches the close listener and then clears the base binding.
 */
package com.rallarex.todolist.ui.company;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SelectProActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SelectProActivity target;

    public View closeView;

    @UiThread
    public SelectProActivity_ViewBinding(final SelectProActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rbPerson, "field 'rbPerson'", RadioButton.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rbCompany, "field 'rbCompany'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
        closeView = view;
        // The debouncing listener drops clicks arriving while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectProActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.radioGroup = null;
        target.rbPerson = null;
        target.rbCompany = null;

        // Detaching the listener releases its reference to the activity before the view field is
        // dropped.
        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
