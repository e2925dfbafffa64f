// Stands in for danjdt's PdfViewer: shows every page of a PDF file, one under the other, in a
// scrolling list inside the given layout, rendered by android.graphics.pdf.PdfRenderer.
package com.danjdt.pdfviewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

public class PdfViewer {
    private final ViewGroup container;

    private PdfViewer(ViewGroup container) {
        this.container = container;
    }

    /** Renders file's pages into the container, replacing what it showed before. */
    public PdfViewer load(File file) {
        container.removeAllViews();
        ScrollView scroll = new ScrollView(container.getContext());
        LinearLayout pages = new LinearLayout(container.getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        container.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int width = container.getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(container.getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e("PdfViewer", "cannot show " + file, e);
        }
        return this;
    }

    public static class Builder {
        private final ViewGroup container;

        public Builder(ViewGroup container) {
            this.container = container;
        }

        public PdfViewer build() {
            return new PdfViewer(container);
        }
    }
}
