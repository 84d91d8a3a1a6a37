/* Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), written from this app's calls: it keeps the file, it does not render. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
