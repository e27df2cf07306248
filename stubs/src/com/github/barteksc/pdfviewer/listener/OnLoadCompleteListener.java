package com.github.barteksc.pdfviewer.listener;

/** Stand-in for android-pdf-viewer's OnLoadCompleteListener (its pdfium core is Android-only native code). */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
