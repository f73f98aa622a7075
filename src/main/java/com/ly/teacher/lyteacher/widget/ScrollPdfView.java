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

import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.io.File;

/**
 * Shows every page of a PDF file one below the other in a vertical scroll, rendered with the
 * platform's PdfRenderer. Set up with fromFile(file), then spacing/onPageChange/onLoad/onError, then load().
 */
public class ScrollPdfView extends ScrollView {
    private final LinearLayout pages;

    public ScrollPdfView(Context context) {
        this(context, null);
    }

    public ScrollPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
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

    public class Configurator {
        private final File file;
        private int spacing;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadListener;
        private OnErrorListener errorListener;

        Configurator(File file) {
            this.file = file;
        }

        /** Gap between pages, in dp. */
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
            int count;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                count = renderer.getPageCount();
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < count; i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        params.topMargin = i == 0 ? 0 : DensityUtils.dp2px(getContext(), spacing);
                        pages.addView(image, params);
                    }
                }
            } catch (Throwable t) {
                if (errorListener != null) {
                    errorListener.onError(t);
                }
                return;
            }
            final int pageCount = count;
            setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (pageChangeListener == null) {
                    return;
                }
                for (int i = pages.getChildCount() - 1; i >= 0; i--) {
                    if (pages.getChildAt(i).getTop() <= y) {
                        pageChangeListener.onPageChanged(i, pageCount);
                        return;
                    }
                }
            });
            if (loadListener != null) {
                loadListener.loadComplete(pageCount);
            }
        }
    }
}
