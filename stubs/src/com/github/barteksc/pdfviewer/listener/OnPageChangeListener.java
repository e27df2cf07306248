package com.github.barteksc.pdfviewer.listener;

/** Stand-in for android-pdf-viewer's OnPageChangeListener (its pdfium core is Android-only native code). */
public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
