/*
 * Shows a tree of GroupItem rows as one flat RecyclerView list and lets rows be expanded,
 * collapsed and checked. getItemViewType sorts each row into heading, fixed, group or leaf,
 * createItemHolder builds the matching holder, and onBindItem fills it, indenting icons by level
 * and attaching click listeners that receive this adapter. expand splices a group's children, plus
 * the children of descendants already marked expanded, into items right after the group, and
 * collapse counts those visible descendants and removes that range. expand sets itemState to 1 and
 * collapse sets it to 2, and binding treats only 1 as expanded. Check flags live on the GroupItem
 * objects: each select method first clears them with uncheckAll, then sets the matching visible
 * rows and records them in selectedItems.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import app.presenter.AppUtils;
import ui.dialog.moveto.listeners.FixedCheckListener;
import ui.dialog.moveto.listeners.GroupItemClickListener;
import ui.dialog.moveto.listeners.GroupStateClickListener;
import ui.dialog.moveto.listeners.GroupWidthRunnable;
import ui.dialog.moveto.listeners.SubCheckListener;
import ui.dialog.moveto.listeners.SubTitleRunnable;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.ui.widget.AppHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

public class MoveToAdapter extends BaseAdapter<GroupItem, RecyclerView.ViewHolder> {

  /**
   * Scratch list that expand fills with the flattened rows to insert; it is created on first use
   * and cleared at the start of each expand.
   */
  public ArrayList<GroupItem> expandedItems;
  /**
   * Pixels added to an icon's left margin for each level below level 1; assigned once in the
   * constructor.
   */
  public final int indentStep;

  /**
   * When true, bound fixed and leaf rows hide their checkbox and skip refreshing its checked
   * state.
   */
  public boolean hideCheck;

  public OnListClickListener listClickListener;

  // 选中返回
  public void setOnListClickListener(OnListClickListener listClickListener) {
    this.listClickListener = listClickListener;
  }

  public interface OnListClickListener {
    void onItemClick(GroupItem origNData, int po);
  }

  public OnMultiSelectListener multiSelectListener;
  public boolean selectable = true;
  /**
   * Rows matched by checkItemsById; selectIds empties it first, while selectItem and selectId only
   * append to it.
   */
  public final List<GroupItem> selectedItems = new ArrayList<>();


  public void setOnMultiSelectListener(OnMultiSelectListener multiSelectListener) {
    this.multiSelectListener = multiSelectListener;
  }

  public interface OnMultiSelectListener {
    void onMultiSelected(List<GroupItem> selectItems);
  }


  /**
   * Holder for heading rows (view type -1), which show only the row content.
   */
  public static class TitleHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public TitleHolder(@NonNull View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.text);
    }
  }

  /**
   * Holder for fixed rows (view type 0): icon, title and a display-only checkbox.
   */
  public static class FixedHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final CheckBox checkBox;

    public FixedHolder(@NonNull View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.fixed_item_icon);
      title = itemView.findViewById(R.id.fixed_item_title);
      checkBox = itemView.findViewById(R.id.fixed_item_checkbox);
    }
  }

  /**
   * Holder for rows that have a sub-item list (view type 1); the arrow's rotation shows expanded
   * or collapsed.
   */
  public static class DragGroupHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView extraIcon;
    public final TextView title;
    public final ImageView arrow;
    public final ConstraintLayout itemLayout;

    public DragGroupHolder(@NonNull View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.v_icon);
      title = itemView.findViewById(R.id.note_item_title);
      arrow = itemView.findViewById(R.id.directory_arrow);
      itemLayout = itemView.findViewById(R.id.group_content_view);
      extraIcon = itemView.findViewById(R.id.iv_extra_icon_group);
    }
  }

  /**
   * Holder for leaf rows (view type 2): emoji icon, title, checkbox and a divider that binding
   * always hides.
   */
  public static class DragSubHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView extraIcon;
    public final TextView title;
    public final ConstraintLayout itemLayout;
    public final CheckBox checkBox;
    public final View divider;

    public DragSubHolder(@NonNull View itemView) {
      super(itemView);
      divider = itemView.findViewById(R.id.m_divider);
      icon = itemView.findViewById(R.id.check_item_icon);
      title = itemView.findViewById(R.id.check_item_title);
      checkBox = itemView.findViewById(R.id.checkbox);
      itemLayout = itemView.findViewById(R.id.content_view);
      extraIcon = itemView.findViewById(R.id.iv_extra_icon);
    }
  }

  /**
   * Set by the constructor; binding applies it after everything else, so a true value hides the
   * checkbox even when hideCheck is false.
   */
  public boolean hideCheckBox = false;

  public MoveToAdapter(Context context, ArrayList<GroupItem> items, boolean hideCheckBox) {
    super(context, items);
    // iconPadding is declared further down, but field initializers run right after super(...)
    // returns and before this body, so it already holds its value here.
    indentStep =
        this.context.getResources().getDimensionPixelOffset(R.dimen.dialog_moveto_item_indent)
            + iconPadding * 2;
    this.hideCheckBox = hideCheckBox;
  }

  /**
   * Running total used by countExpandedItems; collapse resets it to 0 before each count, so the
   * initial -1 is never added to.
   */
  public int subItemCount = -1;
  /**
   * Checkboxes of bound fixed and leaf rows keyed by layout position; append falls back to
   * replacing when the key is not above the last one, so each position keeps its most recently
   * bound box.
   */
  public SparseArray<CheckBox> checkBoxes = new SparseArray<>();
  /**
   * Left margin of level-1 icons; each deeper level adds indentStep.
   */
  public int baseMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_24);
  public int iconPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);

  @Override
  public void onBindItem(RecyclerView.ViewHolder holder, int position) {
    GroupItem data = items.get(holder.getLayoutPosition());
    // level feeds the margin formula for group and leaf rows; level 1 gives baseMargin alone.
    int level = data.getLevel();
    if (holder instanceof TitleHolder) {
      ((TitleHolder) holder).titleText.setText(data.getContent());
    } else if (holder instanceof FixedHolder) {
      FixedHolder fixedHolder = (FixedHolder) holder;
      // Register this row's checkbox under its position, see checkBoxes.
      checkBoxes.append(holder.getLayoutPosition(), fixedHolder.checkBox);
      // Reset padding first, because a recycled holder may still carry the padding set by the
      // empty-id branch below.
      fixedHolder.icon.setPadding(0, 0, 0, 0);
      fixedHolder.title.setText(items.get(position).getContent());
      if (AppPrefs.isTheme12()) {
        fixedHolder.icon.setImageResource(R.drawable.ic_unread);
        fixedHolder.icon.setImageTintList(null);
      } else {
        fixedHolder.icon.setImageResource(R.drawable.ic_signal);
        fixedHolder.icon.setImageTintList(
            AppCompatResources.getColorStateList(MyApplication.appContext,
                CommonUtils.getAltThemeResId()));
      }
      if (hideCheck) {
        fixedHolder.checkBox.setVisibility(View.GONE);
      } else {
        // Not clickable, so the box only mirrors isCheck and taps fall through to the row's click
        // listener.
        fixedHolder.checkBox.setClickable(false);
        fixedHolder.checkBox.setChecked(items.get(position).isCheck());
      }
      holder.itemView.setOnClickListener(new FixedCheckListener(this, holder, fixedHolder, data));
      // Applied after the hideCheck branch, so it overrides a box that branch left visible.
      if (hideCheckBox) {
        fixedHolder.checkBox.setVisibility(View.GONE);
      }
      // A fixed row with a null or empty id is drawn as an add entry: a padded add icon in the
      // current theme's variant replaces the icon chosen above.
      if (TextUtils.isEmpty(data.getId())) {
        fixedHolder.icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        if (AppPrefs.isTheme12()) {
          fixedHolder.icon.setImageResource(R.drawable.svg_add);
          fixedHolder.icon.setImageTintList(null);
        } else {
          fixedHolder.icon.setImageResource(R.drawable.svg_nav_add);
          fixedHolder.icon.setImageTintList(ContextCompat.getColorStateList(context,
              CommonUtils.getAltThemeResId()));
        }
        fixedHolder.title.setText(items.get(position).getContent());
      }
    } else if (holder instanceof DragGroupHolder) {
      DragGroupHolder groupHolder = (DragGroupHolder) holder;
      ViewGroup.MarginLayoutParams lp =
          (ViewGroup.MarginLayoutParams) groupHolder.icon.getLayoutParams();
      // Example: with baseMargin 72 px and indentStep 100 px, a level-3 group gets 72 + 2 * 100 =
      // 272 px; the same formula indents leaf rows.
      int margin = baseMargin + (level - 1) * indentStep;
      lp.leftMargin = margin;
      // 应用更新后的布局参数
      groupHolder.icon.setLayoutParams(lp);
      if (AppPrefs.isTheme12()) {
        groupHolder.icon.setImageResource(R.drawable.svg_add);
        groupHolder.icon.setImageTintList(null);
      } else {
        groupHolder.icon.setImageResource(R.drawable.svg_nav_add);
        groupHolder.icon.setImageTintList(
            ContextCompat.getColorStateList(context, CommonUtils.getAltThemeResId()));
      }
      groupHolder.title.setText(items.get(holder.getLayoutPosition()).getContent());
      // Bound rows get the arrow at its final angle with no animation; only live toggles go
      // through animateArrow.
      if (items.get(holder.getLayoutPosition()).getItemState() == 1) {
        groupHolder.icon.setSelected(true);
        groupHolder.arrow.setRotation(90);
      } else {
        groupHolder.icon.setSelected(false);
        groupHolder.arrow.setRotation(0);
      }
      groupHolder.extraIcon.setVisibility(View.GONE);
      // Posted so it runs after the row has been laid out, and given this row's margin.
      groupHolder.itemLayout.post(new GroupWidthRunnable(this, groupHolder, margin));
      // The arrow and the rest of the row get separate listeners, so a tap on the arrow and a tap
      // on the row are handled apart.
      groupHolder.arrow.setOnClickListener(new GroupStateClickListener(this, groupHolder));
      groupHolder.itemLayout.setOnClickListener(
          new GroupItemClickListener(this, data, holder, groupHolder));
    } else if (holder instanceof DragSubHolder) {
      DragSubHolder subHolder = (DragSubHolder) holder;
      ViewGroup.MarginLayoutParams lp =
          (ViewGroup.MarginLayoutParams) subHolder.icon.getLayoutParams();
      int margin = baseMargin + (level - 1) * indentStep;
      lp.leftMargin = margin;
      subHolder.icon.setLayoutParams(lp);
      // The selected state mirrors isCheck even when the box is hidden; the checked state is
      // refreshed only in the visible branch below.
      subHolder.checkBox.setSelected(items.get(position).isCheck());
      checkBoxes.append(holder.getLayoutPosition(), subHolder.checkBox);
      subHolder.divider.setVisibility(View.GONE);
      subHolder.title.setText(items.get(holder.getLayoutPosition()).getContent());
      subHolder.icon.setVisibility(View.VISIBLE);
      // The icon image is reloaded from the row's getIcon value on every bind, then tinted per
      // theme.
      AppUtils.loadEmojiImage(context, items.get(holder.getLayoutPosition()).getIcon(), subHolder.icon);
      if (AppPrefs.isTheme12()) {
        subHolder.icon.setImageTintList(null);
      } else {
        subHolder.icon.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext,
            CommonUtils.getAltThemeResId()));
      }

      if (hideCheck) {
        subHolder.checkBox.setVisibility(View.GONE);
      } else {
        subHolder.checkBox.setVisibility(View.VISIBLE);
        subHolder.checkBox.setClickable(false);
        subHolder.checkBox.setChecked(items.get(position).isCheck());
      }
      subHolder.extraIcon.setVisibility(View.GONE);
      // Posted to run after layout, with the same margin used for the icon.
      subHolder.itemLayout.post(new SubTitleRunnable(subHolder, margin));
      subHolder.itemLayout.setOnClickListener(
          new SubCheckListener(this, position, subHolder, data, holder));
      // Applied last so it overrides the visible state set by the hideCheck branch.
      if (hideCheckBox) {
        subHolder.checkBox.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    View groupView;
    // View types come from getItemViewType: -1 heading, 0 fixed, 1 group; any other value becomes
    // a leaf row.
    if (viewType == -1){
      groupView = LayoutInflater.from(context)
              .inflate(R.layout.move_todo_title, parent, false);
      return new TitleHolder(groupView);
    }else if (viewType == 0) {
      groupView = LayoutInflater.from(context)
          .inflate(R.layout.fixed_item_layout, parent, false);
      return new FixedHolder(groupView);
    } else if (viewType == 1) {
      groupView = LayoutInflater.from(context)
              .inflate(R.layout.drag_group_item_layout, parent, false);
      return new DragGroupHolder(groupView);
    } else {
      groupView = LayoutInflater.from(context)
              .inflate(R.layout.drag_subitem_layout, parent, false);
      return new DragSubHolder(groupView);
    }
  }

  @Override
  public int getItemViewType(int position) {
    GroupItem data = items.get(position);
    // A row with id "-2" is a heading; TextUtils.equals also accepts a null id without throwing.
    if (TextUtils.equals(data.getId(), "-2")){
      return -1;
    }
    if (data.isFixed()) {
      return 0;
    } else {
      // A non-null sub list, even an empty one, makes a group row; only null makes a leaf.
      return data.getSubItems() != null ? 1 : 2;
    }
  }

  /**
   * Rotates the arrow from 0 to 90 degrees for state 1 and back for any other state, with 250 as
   * the duration argument, and keeps the icon's selected state in step.
   */
  public final void animateArrow(DragGroupHolder groupHolder, int state) {
    if (state == 1) {
      groupHolder.icon.setSelected(true);
      AppHelper.animateFloatProperty(groupHolder.arrow,
          "rotation", new float[] { 0f, 90f }, 250);
    } else {
      groupHolder.icon.setSelected(false);
      AppHelper.animateFloatProperty(groupHolder.arrow,
          "rotation", new float[] { 90f, 0f }, 250);
    }
  }

  /**
   * Unchecks visible rows and notifies each one that changed. Children of groups not in state 1
   * are not in the list, so their flags are cleared without a notify. Every level below each
   * such group is reached.
   */
  public final void uncheckAll() {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isCheck()) {
        items.get(i).setCheck(false);
        notifyItemChanged(i);
      }
      // Expanded groups are skipped here because their children are themselves rows of items and
      // get cleared, with a notify, when the loop reaches them.
      if (items.get(i).getItemState() != 1) {
        ArrayList<GroupItem> sub = items.get(i).getSubItems();
        if (sub == null || sub.size() <= 0) {
          continue;
        }
        for (GroupItem subItem : sub) {
          subItem.setCheck(false);
          uncheckSubItems(subItem.getSubItems());
        }
      }
    }
  }

  /**
   * Recurses through every level; a null list ends that branch.
   */
  private static void uncheckSubItems(ArrayList<GroupItem> sub) {
    if (sub == null) {
      return;
    }
    for (GroupItem subItem : sub) {
      subItem.setCheck(false);
      uncheckSubItems(subItem.getSubItems());
    }
  }

  public void collapse(DragGroupHolder groupHolder, GroupItem data, int position) {
    //折叠只需记录子项数量并删除
    subItemCount = 0;
    // countExpandedItems adds into subItemCount, which was just reset, so its result counts only
    // this group's visible descendants.
    ArrayList<GroupItem> sub = data.getSubItems();
    if (sub != null && sub.size() > 0) {
      // Example: a group at position 4 with 3 children, one of them expanded with 2 children,
      // counts 3 + 2 = 5, so end is 9; rows 5..9 are removed and notifyItemRangeRemoved(5, 5) is
      // sent.
      int end = position + countExpandedItems(data);
      if (end > position) {
        // subList's end index is exclusive, hence end + 1; if nothing was counted, the state and
        // arrow stay unchanged.
        items.subList(position + 1, end + 1).clear();
        data.setItemState(2);
        notifyItemRangeRemoved(position + 1, end - position);
        animateArrow(groupHolder, 2);
      }
    }
  }

  /**
   * Adds the sub-list size of the item when it is expanded, then recurses only into children that
   * are themselves expanded, and returns the running total in subItemCount.
   */
  public final int countExpandedItems(GroupItem item) {
    if (item.getItemState() == 1) {
      int subSize = item.getSubItems().size();
      subItemCount += subSize;
    }
    ArrayList<GroupItem> sub = item.getSubItems();
    if (sub != null) {
      for (GroupItem s : sub) {
        if (s.getItemState() == 1) {
          countExpandedItems(s);
        }
      }
    }
    return subItemCount;
  }

  /**
   * If srcData is non-empty and holds any row with state 1, the children of subItem are inserted
   * into expandedItems right after subPosition and the method returns; otherwise it walks
   * subItem's children and recurses into those that have a sub list and state 1, passing each
   * child's index in that list.
   */
  public final void collectExpanded(GroupItem subItem, int subPosition, ArrayList<GroupItem> srcData) {
    subItem.getContent();
    if (srcData != null && srcData.size() > 0) {
      for (GroupItem srcItem : srcData) {
        if (srcItem.getItemState() == 1) {
          ArrayList<GroupItem> sub = subItem.getSubItems();
          if (sub != null && sub.size() > 0) {
            expandedItems.addAll(subPosition + 1, sub);
            return;
          }
        }
      }
    }
    ArrayList<GroupItem> sub = subItem.getSubItems();
    if (sub != null) {
      for (int i = 0; i < sub.size(); i++) {
        GroupItem s = sub.get(i);
        if (s.getSubItems() != null && s.getItemState() == 1) {
          collectExpanded(s, i, srcData);
        }
      }
    }
  }

  public void expand(DragGroupHolder groupHolder, GroupItem data, int position) {
    //展开需要记录所有项下子项的状态
    if (data.getSubItems() != null && data.getSubItems().size() > 0) {
      ArrayList<GroupItem> sub = data.getSubItems();
      //获取需要插入的子项
      if (expandedItems == null) {
        expandedItems = new ArrayList<>();
      }
      if (expandedItems.size() > 0) {
        expandedItems.clear();
      }
      // Direct children go in first; the loop below splices the children of expanded ones directly
      // under them.
      expandedItems.addAll(sub);
      //检查其子项下是否有子项，以及是否需要展开
      for (int i = 0; i < expandedItems.size(); i++) {
        // The size is re-read on every pass, so spliced rows are visited too. Example: children
        // [A, B] with A expanded over [a1, a2] become [A, a1, a2, B] at i = 0, and if a1 is
        // expanded its children then go in at index 2, giving depth-first order.
        if (expandedItems.get(i).getSubItems() != null
                && expandedItems.get(i).getItemState() == 1) {
          //当前项需要展开，继续递归直到找到需要展开而不是折叠的项
          collectExpanded(expandedItems.get(i), i, expandedItems);
        }
      }
      //一次性添加所有子项
      List<GroupItem> sources = expandedItems;
      List<GroupItem> targets = items;
      // The rows go in directly after the group; addAll copies the references, so clearing
      // expandedItems on the next expand does not remove them from items.
      targets.addAll(position + 1, sources);
      data.setItemState(1);
      // The inserted count is the full flattened size, which is also what collapse later counts
      // back out.
      notifyItemRangeInserted(position + 1, sources.size());
      //更新箭头状态
      animateArrow(groupHolder, 1);
    }
  }

  /**
   * A different list replaces the reference; when the same list is passed, its contents are copied
   * first because clearing this.items would otherwise empty the argument too. Either way the whole
   * list is rebound.
   */
  public void setItems(ArrayList<GroupItem> items) {
    if (items != this.items) {
      this.items = items;
    } else {
      if (items != null && items.size() > 0) {
        List<GroupItem> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
      } else {
        this.items.clear();
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Single selection: clears every flag, then checks the visible rows whose id matches the item's;
   * a null item leaves nothing checked.
   */
  public void selectItem(GroupItem item) {
    uncheckAll();
    if (item != null) {
      checkItemsById(item.getId(), false);
    }
  }

  public void selectId(String id) {
    uncheckAll();
    checkItemsById(id, false);
  }

  /**
   * Multi-selection: clears all flags and selectedItems, then checks each id in turn in cumulative
   * mode so earlier matches stay checked; null ids leave nothing selected.
   */
  public void selectIds(String[] ids) {
    uncheckAll();
    selectedItems.clear();
    if (ids == null) {
      return;
    }
    for (String id : ids) {
      checkItemsById(id, true);
    }
  }

  /**
   * Only rows currently in items are scanned, so children of collapsed groups cannot be checked
   * here, and only matching rows are notified.
   */
  public final synchronized void checkItemsById(String id, boolean cumulative) {
    for (int i = 0; i < items.size(); i++) {
      GroupItem data = items.get(i);
      // In non-cumulative mode each scanned row's flag is cleared without a notify; the callers
      // have already notified changed rows through uncheckAll.
      if (!cumulative) {
        data.setCheck(false);
      }
      if (data.getId().equals(id)) {
        selectedItems.add(data);
        data.setCheck(true);
        notifyItemChanged(i);
      }
    }
  }
}
