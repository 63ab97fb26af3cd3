/*
 * Binds the layout views of CompanyTeamSettingActivity into its fields and routes clicks from six
 * views to its single onClick, which tells them apart by view id. The constructor looks up every
 * view once and keeps the clickable ones in fields. unbind uses those fields to detach the
 * listeners and drop all references, and it may run only once per binding.
 */
package com.rallarex.todolist.ui.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CompanyTeamSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    public CompanyTeamSettingActivity target;

    public View txtPersonsView;

    public View confirmView;

    public View privateOptionView;

    public View publicOptionView;

    public View publicAreaView;

    public View portionAreaView;

    @UiThread
    public CompanyTeamSettingActivity_ViewBinding(final CompanyTeamSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, using the quoted text to name the failing field.
        target.mImgPrivateSelected = Utils.findRequiredViewAsType(source, R.id.imgPrivateSelected, "field 'mImgPrivateSelected'", ImageView.class);
        target.mImgPublicSelected = Utils.findRequiredViewAsType(source, R.id.imgPublicSelected, "field 'mImgPublicSelected'", ImageView.class);
        target.mImgPortionSelected = Utils.findRequiredViewAsType(source, R.id.imgPortionSelected, "field 'mImgPortionSelected'", ImageView.class);
        target.mViewPersonsLine = Utils.findRequiredView(source, R.id.viewPersonsLine, "field 'mViewPersonsLine'");
        // txtPersons is both a bound field and a click target, so it is found once, then cast for
        // the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.txtPersons, "field 'mTxtPersons' and method 'onClick'");
        target.mTxtPersons = Utils.castView(view, R.id.txtPersons, "field 'mTxtPersons'", TextView.class);
        txtPersonsView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, then calls the activity's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewConfirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewPrivateOption, "method 'onClick'");
        privateOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewPublicOption, "method 'onClick'");
        publicOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewPublicArea, "method 'onClick'");
        publicAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewPortionArea, "method 'onClick'");
        portionAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyTeamSettingActivity target = this.target;
        // A second unbind call fails here instead of touching fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPrivateSelected = null;
        target.mImgPublicSelected = null;
        target.mImgPortionSelected = null;
        target.mViewPersonsLine = null;
        target.mTxtPersons = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // anonymous listeners that point back at the activity.
        txtPersonsView.setOnClickListener(null);
        txtPersonsView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        privateOptionView.setOnClickListener(null);
        privateOptionView = null;
        publicOptionView.setOnClickListener(null);
        publicOptionView = null;
        publicAreaView.setOnClickListener(null);
        publicAreaView = null;
        portionAreaView.setOnClickListener(null);
        portionAreaView = null;

        // The base binding is cleared last, after this class has released its own fields.
        super.unbind();
    }
}
