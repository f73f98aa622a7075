/*
 * Renders a whole PDF up front into one white bitmap per page and stacks them as ImageViews in a
 * vertical LinearLayout inside this scroll view. fromFile returns a Configurator that collects
 * spacing and listeners, and nothing happens until its load, which runs on the calling thread and
 * replaces any pages shown before. After a load, scrolling reports the page under the middle of
 * the viewport to the page listener, but only when that page changes.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

/**
 * 竖向滚动的 PDF 视图：每页由 PdfRenderer 画成一张图，页间留 spacing 像素。
 */
public class ScrollPdfView extends ScrollView {
    /**
     * The single child that a ScrollView allows; each page is one ImageView in it.
     */
    private final LinearLayout pages;
    /**
     * Set only by a load that succeeds, so a listener given to a Configurator has no effect until
     * its load.
     */
    private OnPageChangeListener scrollPageListener;
    /**
     * The page most recently reported, so repeated scroll events for the same page stay silent.
     */
    private int shownPage;

    public ScrollPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollPageListener == null) {
            return;
        }
        int count = pages.getChildCount();
        // Middle of the visible area in content coordinates: a viewport 1000 px high scrolled to t
        // = 1500 gives 2000.
        int middle = t + getHeight() / 2;
        int page = 0;
        for (int i = 0; i < count; i++) {
            // Takes the last page whose top is at or above the middle; with page tops 0, 1407 and
            // 2814 and a middle of 2000, page 1 is chosen.
            if (pages.getChildAt(i).getTop() <= middle) {
                page = i;
            }
        }
        // With no pages there is nothing to report.
        if (count > 0 && page != shownPage) {
            shownPage = page;
            scrollPageListener.onPageChanged(page, count);
        }
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public interface OnLoadCompleteListener {
        void loadComplete(int nbPages);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    /**
     * An inner class, so load can reach this view's pages and size.
     */
    public class Configurator {
        private final File file;
        private int spacing;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadListener;
        private OnErrorListener errorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public void load() {
            pages.removeAllViews();
            // Before layout the view has no width yet, so the screen width is used instead.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    // Each page is closed before the next is opened, because PdfRenderer allows
                    // only one open page at a time.
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        // Keeps the page's aspect ratio at the chosen width: width 1080 and a 612
                        // x 792 page give 1080 * 792 / 612 = 1397 px. Both max calls keep the
                        // division and the bitmap size from reaching zero.
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // PdfRenderer paints no background of its own, so the bitmap is made white
                        // first.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Every page, the last included, gets the spacing below it.
                        params.bottomMargin = spacing;
                        pages.addView(image, params);
                    }
                }
                shownPage = 0;
                scrollPageListener = pageChangeListener;
                // Reports page 0 right away, so the listener has a starting page before any scroll
                // happens.
                if (pageChangeListener != null && renderer.getPageCount() > 0) {
                    pageChangeListener.onPageChanged(0, renderer.getPageCount());
                }
                if (loadListener != null) {
                    loadListener.loadComplete(renderer.getPageCount());
                }
            } catch (Exception e) {
                // Pages rendered before the failure stay in the view, and no page or load callback
                // runs.
                if (errorListener != null) {
                    errorListener.onError(e);
                }
            }
        }
    }
}
