/*
 * Handles a tap on one filter-criteria row by opening the editor that matches the row's label
 * resource. The editor can be a day picker, a date-range dialog, a text popup, a tag selector or a
 * list selector. All editors except the tag dialog are built on the first tap, cached in a field
 * on the adapter, seeded from the model's stored days, dates or ids, and reused on later taps.
 * Each result returns through a listener that carries this same adapter, holder and model, so the
 * adapter can rebind this row.
 */
package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.DateUtils;
import app.ui.dialog.CustomInputPopup;
import app.ui.dialog.DateRangeDialog;
import app.ui.dialog.DayPickerDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.TagSelectDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import java.util.Calendar;

public final class FilterCriteriaClickListener implements View.OnClickListener {
  public final FilterCriteriaItemAdapter adapter;
  public final FilterCriteriaModel model;
  public final BaseViewHolder holder;
  /**
   * The row's image view. It is used to post the delayed keyboard runnable for the text criterion
   * and to forward the click in the default case.
   */
  public final ImageView clickView;

  public FilterCriteriaClickListener(FilterCriteriaItemAdapter adapter, FilterCriteriaModel model, BaseViewHolder holder, ImageView clickView) {
    this.adapter = adapter;
    this.model = model;
    this.holder = holder;
    this.clickView = clickView;
  }

  @Override
  public final void onClick(View view) {
    FilterCriteriaItemAdapter adapter = this.adapter;
    FilterCriteriaModel model = this.model;
    BaseViewHolder holder = this.holder;
    ImageView clickView = this.clickView;
    // Once the referenced activity is gone there is no context for a dialog, so the click is
    // dropped before any editor is built.
    if (adapter.activityRef.get() == null) {
        return;
    }
    switch (model.getTextRes()) {
      case R.string.filter_today:
      case R.string.filter_include_today:
        // Today and include-today have no editor. They are applied at once with a day count of 0,
        // an empty builder and empty text.
        adapter.updateDaysSelection(0, model, new StringBuilder(), "");
        break;
      case R.string.filter_created_in_days:
        if (adapter.pastDaysHelper == null) {
            DayPickerDialog dayDialog = new DayPickerDialog(adapter.activityRef.get(), MyApplication.instance.getString(R.string.filter_create_time));
            adapter.pastDaysHelper = dayDialog;
            // This picker is past-only. The future choice is hidden and index 1 is preselected,
            // the same index the due picker below uses for a stored value with a leading minus.
            dayDialog.selectedFutureIndex = 1;
            dayDialog.hideFuture = true;
            // Only a stored count that is neither empty nor "0" seeds the picker, with its
            // absolute value: "-7" gives day 7. Text that is not an integer makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(model.getDays()) && !"0".equals(model.getDays())) {
                adapter.pastDaysHelper.selectedDay = Math.abs(Integer.parseInt(model.getDays()));
            }
            adapter.pastDaysHelper.setOnSelectDayListener(new FilterDaySelectListener(adapter, holder, model));
        }
        // The dialog is shown only when hidden, so a repeated tap while it is open does nothing
        // more.
        if (!adapter.pastDaysHelper.isShowing()) {
          adapter.pastDaysHelper.show();
        }
        break;
      case R.string.filter_created_during:
        if (adapter.startDateHelper == null) {
            Calendar startCal = Calendar.getInstance();
            // With no stored dates, the created range defaults to one year before now through now.
            if (!TextUtils.isEmpty(model.getStartDate())) {
                startCal.setTimeInMillis(DateUtils.getInstance().parseMillis(model.getStartDate(), "yyyy-MM-dd"));
            } else {
                startCal.add(Calendar.YEAR, -1);
            }
            Calendar endCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(model.getEndDate())) {
                endCalendar.setTimeInMillis(DateUtils.getInstance().parseMillis(model.getEndDate(), "yyyy-MM-dd"));
            }
            // The dialog is built only while the field is null, so later changes to the model's
            // dates do not reseed it while it stays cached on the adapter.
            adapter.startDateHelper = new DateRangeDialog(adapter.activityRef.get(), MyApplication.instance.getString(R.string.filter_create_time), startCal, endCalendar);
            adapter.startDateHelper.setOnSelectedDateListener(new FilterYearDateListener(adapter, holder, model));
        }
        if (!adapter.startDateHelper.isShowing()) {
            adapter.startDateHelper.show();
        }
        break;
      case R.string.filter_due_in_days:
        if (adapter.futureDaysHelper == null) {
            adapter.futureDaysHelper = new DayPickerDialog(adapter.activityRef.get(), MyApplication.instance.getString(R.string.filter_due_time));
            if (!TextUtils.isEmpty(model.getDays()) && !"0".equals(model.getDays())) {
                // The sign of the stored days picks past or future. For example, "-3" gives index
                // 1 and day 3, while "3" gives index 0 and day 3.
                adapter.futureDaysHelper.selectedFutureIndex = model.getDays().startsWith("-") ? 1 : 0;
                adapter.futureDaysHelper.selectedDay = Math.abs(Integer.parseInt(model.getDays()));
            }
            adapter.futureDaysHelper.setOnSelectDayListener(new FilterCriteriaRangeListener(adapter, holder, model));
        }
        if (!adapter.futureDaysHelper.isShowing()) {
            adapter.futureDaysHelper.show();
        }
        break;
      case R.string.filter_due_during:
        if (adapter.endDateHelper == null) {
            Calendar startCal = Calendar.getInstance();
            // With no stored dates, the due range defaults to six months before now through six
            // months after now.
            if (!TextUtils.isEmpty(model.getStartDate())) {
                startCal.setTimeInMillis(DateUtils.getInstance().parseMillis(model.getStartDate(), "yyyy-MM-dd"));
            } else {
                startCal.add(Calendar.MONTH, -6);
            }
            Calendar endCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(model.getEndDate())) {
                endCalendar.setTimeInMillis(DateUtils.getInstance().parseMillis(model.getEndDate(), "yyyy-MM-dd"));
            } else {
                endCalendar.add(Calendar.MONTH, 6);
            }
            adapter.endDateHelper = new DateRangeDialog(adapter.activityRef.get(), MyApplication.instance.getString(R.string.filter_due_time), startCal, endCalendar);
            adapter.endDateHelper.setOnSelectedDateListener(new FilterMonthDateListener(adapter, holder, model));
        }
        if (!adapter.endDateHelper.isShowing()) {
            adapter.endDateHelper.show();
        }
        break;
      case R.string.filter_text:
        if (adapter.yearHelper == null) {
            // The popup is seeded with the model's subtext only when first built.
            adapter.yearHelper = new CustomInputPopup(adapter.activityRef.get(), model.getSubText());
            adapter.yearHelper.setOnContentListener(new FilterCriteriaHolderBinder(adapter, holder, model));
        }
        if (!adapter.yearHelper.isShowing()) {
            adapter.yearHelper.show();
            // The keyboard runnable is posted on the row's image view 100 ms after show, and only
            // on a tap that actually showed the popup.
            clickView.postDelayed(new FilterCriteriaShowKeyboardRunnable(adapter), 100L);
        }
        break;
      case R.string.filter_label_match: {
        // The tag dialog is created anew on every click.
        TagSelectDialog tagDialog = new TagSelectDialog(adapter.activityRef.get(), null);
        adapter.weekHelper = tagDialog;
        tagDialog.showAddButton = false;
        tagDialog.allowSearch = false;
        // Whether remote labels are used follows the adapter's editable flag.
        tagDialog.useRemoteLabels = adapter.editable;
        if (!TextUtils.isEmpty(model.getIds())) {
            // Stored ids are one comma-separated string. For example, "4,9" becomes the
            // preselected array {"4", "9"}.
            String[] ids = model.getIds().split(",");
            adapter.weekHelper.preselectedIds = ids;
        }
        TagSelectDialog shownDialog = adapter.weekHelper;
        shownDialog.confirmListener = new FilterTagConfirmListener(adapter, holder, model);
        if (!shownDialog.isShowing()) {
            adapter.weekHelper.show();
        }
        break;
      }
      case R.string.filter_in_lists:
        if (adapter.activityRef.get() == null) {
            break;
        }
        if (adapter.dateRangeHelper == null) {
            GroupListPresenter moveDialog = new GroupListPresenter(adapter.activityRef.get());
            // The list dialog is multi-select, in shared mode, with a title for choosing lists.
            // These settings are applied only when it is first built.
            moveDialog.multiSelect = true;
            adapter.dateRangeHelper = moveDialog;
            moveDialog.sharedMode = true;
            moveDialog.multiSelectTitle = MyApplication.instance.getString(R.string.filter_select_lists);
        }
        if (!adapter.dateRangeHelper.isShowing()) {
            adapter.dateRangeHelper.show();
            // The selection is restored from the model's ids only when the dialog goes from hidden
            // to shown. Ids are written to selectedIds even when the dialog's adapter is still
            // null, but rows are marked and refreshed only once it exists.
            if (!TextUtils.isEmpty(model.getIds())) {
                if (adapter.editable) {
                    GroupListPresenter moveDialog = adapter.dateRangeHelper;
                    String[] ids = moveDialog.selectedIds = model.getIds().split(",");
                    MoveToAdapter moveAdapter = moveDialog.adapter;
                    if (moveAdapter != null) {
                        moveAdapter.selectIds(ids);
                        moveDialog.adapter.notifyDataSetChanged();
                    }
                } else {
                    GroupListPresenter moveDialog = adapter.dateRangeHelper;
                    String[] ids = moveDialog.selectedIds = model.getIds().split(",");
                    MoveToAdapter moveAdapter = moveDialog.adapter;
                    if (moveAdapter != null) {
                        moveAdapter.selectIds(ids);
                        // In the non-editable case, the home list is reloaded before the refresh
                        // if the first radio is checked and home items are present.
                        if (moveDialog.firstRadio.isChecked() && moveDialog.homeItems != null) {
                            moveDialog.loadHomeList();
                        }
                        moveDialog.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // The callback is replaced on every tap, even while the dialog is showing, so results go
        // to the model and holder of the latest tap.
        adapter.dateRangeHelper.criteriaCallback = new FilterCriteriaDialogListener(adapter, model, holder);
        break;
      default:
        // Any other label forwards the tap as a click on the row's image view.
        clickView.performClick();
        break;
    }
  }
}
