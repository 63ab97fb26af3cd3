/*
 * Shows a list of Bitmaps, one per row, by setting each into the row's ImageView; the adapter
 * starts with no data, so items must be supplied later.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;

public class PdfShowAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
	public PdfShowAdapter() {
		super(R.layout.item_pdf_show_layout,null);
	}

	@Override
	public void convert(BaseViewHolder helper, Bitmap item) {
		ImageView itemImg = helper.getView(R.id.image_view);
		itemImg.setImageBitmap(item);
	}
}
