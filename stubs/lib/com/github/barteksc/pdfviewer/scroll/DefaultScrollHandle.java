/* Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), written from this app's calls: it keeps the file, it does not render. */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
