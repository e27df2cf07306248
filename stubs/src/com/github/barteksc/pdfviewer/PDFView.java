/*
 * load() opens and renders the document right away on the calling thread, whereas the library
 * decodes in a background task. A failure is only logged, because this stub has no error callback.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for android-pdf-viewer's PDFView (its pdfium core is Android-only native code): the
 * document is opened with the platform's PdfRenderer and one page is shown at a time, starting at
 * the default page; with swiping on, a fling left or right turns the page. A document the
 * platform can't open shows nothing.
 */
public class PDFView extends ImageView {

    private PdfRenderer renderer;
    private ParcelFileDescriptor file;
    private int page;
    private boolean swipe;
    private final GestureDetector gestures;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return swipe;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A horizontal fling turns the page, and showPage keeps the index in range. In the
                // library, swiping scrolls vertically by default.
                showPage(page + (vx < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipe && gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    private void open(byte[] bytes, int defaultPage) {
        close();
        try {
            File pdf = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            pdf.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(pdf)) {
                out.write(bytes);
            }
            file = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(file);
            showPage(defaultPage);
        } catch (Exception | LinkageError e) {
            Log.w("PDFView", "can't open the document", e);
            close();
            setImageDrawable(null);
        }
    }

    private void showPage(int index) {
        if (renderer == null || renderer.getPageCount() == 0) {
            return;
        }
        page = Math.max(0, Math.min(index, renderer.getPageCount() - 1));
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            Bitmap bitmap = Bitmap.createBitmap(p.getWidth() * 2, p.getHeight() * 2, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            setImageBitmap(bitmap);
        }
    }

    private void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (file != null) {
                file.close();
            }
        } catch (Exception e) {
            Log.w("PDFView", e);
        }
        renderer = null;
        file = null;
    }

    public class Configurator {
        private final byte[] bytes;
        private int defaultPage;
        private boolean enableSwipe = true;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public void load() {
            swipe = enableSwipe;
            open(bytes, defaultPage);
        }
    }
}
