/*
 * Shows a list of CoursePlayModel entries in a RecyclerView inside a BaseTitleDialog and flags one
 * entry as playing. The constructor stores the list and start index, and onContentReady sets up
 * the title bar, the adapter, row click forwarding and the divider. markPlaying later moves the
 * playing flag when another entry starts. The playing state is kept on the model objects rather
 * than in the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.course.player.CoursePlayerManager;
import app.util.CommonUtils;
import app.ui.paint.PaintStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.tool.itemdecoration.QuickItemDecoration;
import com.rallarex.todolist.widget.dialog.adapter.SelectAudioPlayAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * Play list sheet: tapping a row passes its position to itemSelectListener, and the title-bar action only
 * closes it.
 */
public class AudioPlayListDialog extends BaseTitleDialog implements BaseTitleDialog.TitleClickListener {
    public interface PlayItemSelectListener {
        void onItemSelected(int index);
    }

    public List<CoursePlayModel> items;
    /**
     * Index in items to flag as playing when the content is built; -1 means none.
     */
    public int selectedIndex = -1;
    public RecyclerView recyclerView;
    public SelectAudioPlayAdapter adapter;
    public PlayItemSelectListener itemSelectListener;

    public AudioPlayListDialog(@NonNull Activity activity, List<CoursePlayModel> items, int index) {
        super(activity);
        this.items = items;
        this.selectedIndex = index;
    }

    @Override
    public String getTitleText() {
        return "播放列表";
    }

    @Override
    public double getHeightRatio() {
        return 0.85;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_audio_play;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        dismiss();
    }

    @Override
    public void onContentReady() {
        // titleView shows 关闭 and this dialog becomes the title click listener, so confirm clicks
        // reach onConfirm and dismiss it, while cancel clicks reach the empty onCancel.
        hideActions();
        titleView.setText("关闭");
        setTitleColor(CommonUtils.getAltThemeResId());
        setOnTitleClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SelectAudioPlayAdapter();
        recyclerView.setAdapter(adapter);
        // The flag is set before setList so the first bind already has the playing entry; when not
        // -1, selectedIndex must be a valid position in items.
        if (items != null && selectedIndex != -1) {
            items.get(selectedIndex).setPlaying(true);
        }
        adapter.setList(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // itemSelectListener has to be set before any row is tapped, as it is called without a null
                // check.
                itemSelectListener.onItemSelected(position);
            }
        });
        // The divider decoration is only added for a non-empty list; its colour comes from
        // list_divider_color and its insets from the PaintStyle fields set here.
        if (items != null && items.size() > 0) {
            PaintStyle paint = new PaintStyle();
            paint.setColor(activity.getResources().getColor(R.color.list_divider_color));
            paint.strokeWidth = 1;
            paint.paddingLeft = 130;
            paint.paddingTop = 0;
            paint.paddingBottom = 0;
            paint.paddingRight = 0;
            QuickItemDecoration decoration = new QuickItemDecoration(paint);
            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * Moves the playing flag to the entry whose id matches model. The entry at
     * CoursePlayerManager's lastIndex is cleared first unless lastIndex is -1, so lastIndex has to
     * be a valid position in the adapter data. Nothing happens when model or the adapter is null.
     */
    public void markPlaying(CoursePlayModel model) {
        if (null != model) {
            SelectAudioPlayAdapter list = adapter;
            if (null != list) {
                getContext();
                boolean playing = CoursePlayerManager.getInstance().lastIndex != -1;
                getContext();
                int index = CoursePlayerManager.getInstance().lastIndex;
                if (playing && null != list.getData().get(index)) {
                    list.getData().get(index).setPlaying(false);
                }
                Iterator<CoursePlayModel> iterator = list.getData().iterator();
                CoursePlayModel item;
                // Walks to the first entry with the same id that is not already playing; if there
                // is none the method returns before notifyDataSetChanged. With lastIndex 2 and the
                // match at position 4, entry 2 is cleared, entry 4 is flagged and the whole list
                // is redrawn.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    item = iterator.next();
                } while (!item.getId().equals(model.getId()) || item.isPlaying());

                item.setPlaying(true);
                list.notifyDataSetChanged();
            }
        }
    }
}
