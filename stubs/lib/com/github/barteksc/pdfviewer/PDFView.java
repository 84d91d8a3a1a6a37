/* Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), written from this app's calls: it keeps the file, it does not render. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return file;
    }

    public class Configurator {
        private final File source;
        private int defaultPage;
        private OnPageErrorListener onPageError;
        private OnPageScrollListener onPageScroll;

        Configurator(File source) {
            this.source = source;
        }

        /**
         * Swipe direction, double tap, annotation rendering and the scroll handle are ignored
         * here, while the real viewer applies them when drawing pages.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener l) {
            onPageError = l;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener l) {
            onPageScroll = l;
            return this;
        }

        // keeps the file and shows its default page; a file that is not a PDF is a page error
        public void load() {
            // Only the first five bytes are checked for the PDF signature; the real viewer parses
            // and renders the document.
            file = source;
            byte[] head = new byte[5];
            try (InputStream in = new FileInputStream(source)) {
                if (in.read(head) < 5 || !new String(head, "ISO-8859-1").equals("%PDF-")) {
                    throw new IOException("not a PDF: " + source);
                }
            } catch (IOException e) {
                if (onPageError != null) {
                    onPageError.onPageError(defaultPage, e);
                }
                return;
            }
            if (onPageScroll != null) {
                onPageScroll.onPageScrolled(defaultPage, 0);
            }
            invalidate();
        }
    }
}
