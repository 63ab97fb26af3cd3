// Stand-in for pdfviewpager's PDFPagerAdapter (es.voghdev.pdfviewpager is not served): one page of a PDF per pager item, drawn with android.graphics.pdf.PdfRenderer.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private ParcelFileDescriptor mDescriptor;
    private PdfRenderer mRenderer;
    private Bitmap[] mBitmaps = new Bitmap[0];

    /**
     * @param pdfPath a file path, or the name of a file in the cache directory (where
     *                RemotePDFViewPager puts what it downloads)
     */
    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        File file = new File(pdfPath);
        if (!file.isFile()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
            mBitmaps = new Bitmap[mRenderer.getPageCount()];
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return mRenderer == null ? 0 : mRenderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A plain ImageView with no pinch zoom, unlike the library's adapter, which attaches a
        // zoomable view to each page.
        ImageView imageView = new ImageView(mContext);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(pageBitmap(position, container.getWidth()));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Recycles the page bitmaps and closes the renderer and the file.
     */
    public void close() {
        for (int i = 0; i < mBitmaps.length; i++) {
            if (mBitmaps[i] != null) {
                mBitmaps[i].recycle();
                mBitmaps[i] = null;
            }
        }
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
        if (mDescriptor != null) {
            try {
                mDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mDescriptor = null;
        }
    }

    private Bitmap pageBitmap(int position, int width) {
        if (mRenderer == null || position >= mBitmaps.length) {
            return null;
        }
        if (mBitmaps[position] == null) {
            PdfRenderer.Page page = mRenderer.openPage(position);
            // The page fills the pager's width; before the pager is laid out, twice its size in points.
            int bitmapWidth = width > 0 ? width : Math.max(1, page.getWidth() * 2);
            int bitmapHeight = Math.max(1, page.getHeight() * bitmapWidth / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            mBitmaps[position] = bitmap;
        }
        return mBitmaps[position];
    }
}
