/*
 * Arranges label chips in rows that wrap when the width runs out, or that stop at the first row
 * when singleLine is set. addLabels and setLabelModels clear the old state, fill labels and add
 * one BgTextView per non-empty name. onMeasure then splits the children into lines and
 * lineHeights, which onLayout reads to place each child, so those lists only reflect the children
 * after a measure pass. Each measured child also gets a FlowItemClickListener built with this
 * layout and its child index, and setOnFlowItemClickListener stores the item callback in
 * flowItemClickListener.
 */
package com.rallarex.todolist.widget;

import app.common.FlowItemClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;

import java.util.ArrayList;
import java.util.List;

public class MyFlowLayout extends ViewGroup {

    /**
     * Read from the singleLine attribute, default false; when true, onMeasure stops at the first
     * child that would wrap, leaving that child and all later ones unmeasured and out of lines.
     */
    public boolean singleLine;
    public int itemSpacing = dpToPx(4); // 子view之间的水平间距
    /**
     * Stays 0 until onMeasure first wraps, then stays 8dp for later measures and layouts until
     * clearViews runs with children present.
     */
    public int lineSpacing = 0; // 行间距，换行时设置为8dp

    /**
     * Clears children and lineSpacing only when at least one child exists. Labels are always
     * cleared.
     */
    public void clearViews() {
        if (getChildCount() > 0) {
            removeAllViews();
            lineSpacing = 0;
        }
        if (labels.size() > 0) {
            labels.clear();
        }
    }

    /**
     * Every entry of labelData goes into labels, but entries with an empty name get no view, so
     * labels can hold more entries than there are children.
     */
    public void addLabels(List<LabelData> labelData) {
        clearViews();
        labels.addAll(labelData);
        for (LabelData data : labelData) {
            BgTextView textView = new BgTextView(getContext());
            String labelName = data.getLabelName();
            if (TextUtils.isEmpty(labelName)) {
                continue;
            }
            textView.setText(labelName);
            textView.setTextSize(10f);
            textView.setRadius(R.dimen.text_radius);
            textView.setlAndRPadding(dpToPx(6));
            textView.setPadding(dpToPx(6), dpToPx(1), dpToPx(6), dpToPx(1));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            textView.setBg(ContextCompat.getColor(getContext(), R.color.dark_gray2));
            addView(textView);
        }
    }

    /**
     * Each model becomes a LabelData with empty location fields and is added to labels before the
     * name check, so skipped models still get an entry. The shown name falls back from
     * getLabel_name to getName, and a chip is left out only when both are empty.
     */
    public void setLabelModels(List<PullTaskLabelModel> pullTaskModelLabels) {
        clearViews();
        for (PullTaskLabelModel data : pullTaskModelLabels) {
            LabelData pullTaskLabelModel = new LabelData();
            pullTaskLabelModel.setLabelId(data.getLabel_uuid());
            pullTaskLabelModel.setLabelName(data.getLabel_name());
            pullTaskLabelModel.setLocation("");
            pullTaskLabelModel.setStructuredLocation("");
            pullTaskLabelModel.setTodoId(data.getTodo_uuid());
            labels.add(pullTaskLabelModel);

            BgTextView textView = new BgTextView(getContext());
            String labelName = data.getLabel_name();
            if (TextUtils.isEmpty(labelName)) {
                labelName = data.getName();
            }
            if (TextUtils.isEmpty(labelName)) {
                continue;
            }
            textView.setText(labelName);
            // Size 12 and only left/right padding via setlAndRPadding, unlike the size-10 chips of
            // addLabels, which also set explicit padding.
            textView.setTextSize(12f);
            textView.setRadius(R.dimen.text_radius);
            textView.setlAndRPadding(dpToPx(6));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            textView.setBg(ContextCompat.getColor(getContext(), R.color.dark_gray2));
            addView(textView);
        }
    }

    /**
     * Created in the constructor, so it is never null; it holds the data behind the current chips
     * and is emptied by clearViews.
     */
    public List<LabelData> labels;

    /**
     * Uses the system display metrics rather than this view's context, and truncates; for example,
     * 4dp at density 2.0 gives 8px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public MyFlowLayout(Context context) {
        this(context, null);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getClass().getSimpleName();
        labels = new ArrayList<>();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyFlowLayout);
        singleLine = obtainStyledAttributes.getBoolean(R.styleable.MyFlowLayout_singleLine, false);
        obtainStyledAttributes.recycle();
        lines = new ArrayList<>();// 缓存所有行
        lineHeights = new ArrayList<>();// 缓存所有行的高度
    }

    /**
     * Each inner list holds one row's children in order, and lineHeights holds the tallest child
     * height of the row at the same index.
     */
    public List<List<View>> lines;
    public List<Integer> lineHeights;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared first because onMeasure can run more than once before a layout; without this,
        // rows from an earlier pass would be laid out again.
        lines.clear();
        lineHeights.clear();

        // 获取子view的个数
        int count = getChildCount();

        // 定义行宽和高
        int lineWidth = 0;// 记录当前行的宽度
        int lineHeight = 0;// 记录一行最高高度

        // 定义总宽和高
        int totalHeight = 0;// 所有行的总高度
        int totalWidth = 0;// 所有行中最宽的宽度

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // 获取viewgroup的宽和高
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        List<View> views = new ArrayList<>();// 申明第一个行view的集合

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams childLayoutParams = child.getLayoutParams();
            // getChildMeasureSpec takes the padding off the parent spec, so a MATCH_PARENT child
            // gets at most the inner width.
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, childLayoutParams.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, childLayoutParams.height);
            // 调用测量子view的方法
            child.measure(childWidthSpec, childHeightSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Wraps when the line plus this child and one spacing passes the spec width minus the
            // horizontal padding. For example, with lineWidth 250, child 50, spacing 8 and no
            // padding: 308 > 300, so it wraps. A first child wider than that records an empty
            // line of height 0 first.
            if (lineWidth + childWidth + itemSpacing > selfWidth - paddingLeft - paddingRight) {
                // 需要换行
                if (singleLine) {
                    break;
                }
                lineSpacing = dpToPx(8);
                lines.add(views);// 保存了上一行的view
                lineHeights.add(lineHeight);// 保存上一行的高度
                // lineWidth already includes one itemSpacing per child, and another is added here;
                // two 40px children with 4px spacing give lineWidth 88 and a row width of 92.
                totalWidth = Math.max(totalWidth, lineWidth + itemSpacing);
                totalHeight += lineHeight + lineSpacing;
                // 重置当前行的值
                views = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            // 把每一个子view都添加到当前行的对应集合中
            views.add(child);
            lineWidth += childWidth + itemSpacing;
            lineHeight = Math.max(lineHeight, childHeight);

            final int finalI = i;
            // Every measure pass replaces the child's click listener with a new one carrying its
            // child index i.
            child.setOnClickListener(new FlowItemClickListener(this, finalI));
        } // end for

        // The last row is always added, even with zero children; then the height is just the
        // vertical padding and the width is itemSpacing plus the horizontal padding.
        lines.add(views);// 把最后一行添加进去
        lineHeights.add(lineHeight);
        // The last row adds no lineSpacing, so spacing only appears between rows.
        totalHeight += lineHeight;
        totalWidth = Math.max(totalWidth, lineWidth + itemSpacing);
        totalWidth += paddingLeft + paddingRight;
        totalHeight += paddingTop + paddingBottom;

        int selfModel = MeasureSpec.getMode(widthMeasureSpec);
        // In AT_MOST and UNSPECIFIED modes, the computed content size is reported unchanged.
        if (selfModel == MeasureSpec.EXACTLY) { // 精准模式
            totalWidth = selfWidth;
        }
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        if (heightModel == MeasureSpec.EXACTLY) { // 精准模式
            totalHeight = selfHeight;
        }
        setMeasuredDimension(totalWidth, totalHeight);
    }

    /**
     * Places children row by row from lines, top-aligned within each row: x starts at the left
     * padding and advances by width plus itemSpacing, and y advances by the row height plus
     * lineSpacing. It uses measured sizes and the lines from the last onMeasure, so children not
     * in lines are not positioned.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int lines = this.lines.size();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (int i = 0; i < lines; i++) { // 行的遍历
            List<View> views = this.lines.get(i);
            int wordLayoutHeight = lineHeights.get(i);

            for (int j = 0; j < views.size(); j++) { // 每一个view的遍历
                View view = views.get(j);
                int childW = view.getMeasuredWidth();
                int childH = view.getMeasuredHeight();
                int left = paddingLeft;
                int top = paddingTop;
                int right = left + childW;
                int bottom = top + childH;
                // 摆放当前子view
                view.layout(left, top, right, bottom);

                paddingLeft = right + itemSpacing;
            }
            // begin 注意 2个循环之间. 换行之后, 宽度恢复最初状态, 高度指向下一行
            paddingLeft = getPaddingLeft();
            // For example, a first row of height 20 with lineSpacing 16px and top padding 0 puts
            // the second row at y 36.
            paddingTop = paddingTop + wordLayoutHeight + lineSpacing;
            // end
        }
    }

    public void setOnFlowItemClickListener(OnFlowItemClickListener onFlowItemClickListener) {
        this.flowItemClickListener = onFlowItemClickListener;
    }

    public OnFlowItemClickListener flowItemClickListener;

    public interface OnFlowItemClickListener {
        void onItemClick(LabelData labelData, int index);
    }
}
