/*
 * Prints a list of views as a PDF, one view per page. onLayout creates a fresh PrintedPdfDocument
 * for the new attributes and reports the page count as the number of views. onWrite then draws
 * each view onto a bitmap, scales it by a third onto its page, writes the document to the
 * destination and closes it. onWrite relies on the document made by the latest onLayout and sets
 * the field to null when done, so each write needs a layout before it.
 */
package app.ui.home.listener;

import app.presenter.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * @description 待办事项：打印子项
 */
public class TodoPrintAdapter extends PrintDocumentAdapter {
    public PrintedPdfDocument pdfDocument;
    public Context context;
    public List<View> views;

    public TodoPrintAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A document left from an earlier layout is closed before it is replaced.
        if (pdfDocument != null) {
            pdfDocument.close();
        }
        // 以点为单位，转换成与pdf一致的单位
        pdfDocument = new PrintedPdfDocument(context, newAttributes);
        int heightPts = (PrintAttributes.MediaSize.ISO_A4.getHeightMils()*72/1000);
        int widthPts = (PrintAttributes.MediaSize.ISO_A4.getWidthMils()*72/1000);
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            pdfDocument.close();
            pdfDocument = null;
            return;
        }
        // 统计出一共有多少页
        int pages = views.size();
        // An empty view list fails the layout instead of reporting zero pages.
        if (pages > 0) {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("1TodoList.pdf");
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(pages);
            PrintDocumentInfo info = builder.build();
            // Passing true tells the print framework that the layout changed.
            callback.onLayoutFinished(info, true);
        } else {
            callback.onLayoutFailed("Page count calculation failed.");
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        //1.A4的宽高是595 * 842
        //2.根据分辨率换算
        for (int i = 0; i < views.size(); i++) {
            // The page is started before the cancel check, so on cancel the document is closed
            // with that page still open.
            PdfDocument.Page page = pdfDocument.startPage(i);
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                pdfDocument.close();
                pdfDocument = null;
                return;
            }

            // 把view绘制到bitmap上
            View childAt = views.get(i);
            Canvas canvas = page.getCanvas();
            // ARGB_4444 uses two bytes per pixel; the view is measured and laid out to the full
            // bitmap size before it is drawn.
            Bitmap bitmap = Bitmap.createBitmap(AppUtils.dpToPixels(context, 595f), AppUtils.dpToPixels(context, 842f), Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(bitmap);
            c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            childAt.measure(bitmap.getWidth(), bitmap.getHeight());
            childAt.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
            childAt.draw(c);
            // 缩放为原来的 1/3 后绘制到页面画布
            Matrix matrix = new Matrix();
            // If dpToPixels applies a factor of 3, 595 becomes 1785 pixels, and a third of that is
            // 595 again, the A4 width in points.
            matrix.postScale(1 / 3f, 1 / 3f);
            canvas.drawBitmap(bitmap, matrix, null);
            // 完成当前页
            pdfDocument.finishPage(page);
        }
        // 写入到文件中
        try {
            pdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            // This runs on both success and failure, so the document is closed and cleared after
            // every write attempt.
            pdfDocument.close();
            pdfDocument = null;
        }
        // Reports the requested ranges even though every view was drawn.
        callback.onWriteFinished(pageRanges);
    }
}
