package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer library's view (a PDF renderer, not rebuilt here): it opens the file
 * it is given, checks that it is a PDF and counts its pages, and shows the file's name and page
 * count instead of the pages.
 */
public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private f.e.a.a.m.a document;
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32f);
    }

    public f.e.a.a.m.a getDocument() {
        return document;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document != null) {
            canvas.drawText(document.file.getName() + " (" + pageCount + ")", 16f, 48f, paint);
        }
    }

    /**
     * Loading settings for one document: b enables swiping, e is the page shown first; a() loads.
     */
    public class b {
        public final f.e.a.a.m.a source;
        public boolean b;
        public int e;

        public b(f.e.a.a.m.a source, Object password) {
            this.source = source;
        }

        public void a() {
            document = source;
            swipeEnabled = b;
            pageCount = 0;
            try {
                String text = new String(Files.readAllBytes(source.file.toPath()), StandardCharsets.ISO_8859_1);
                if (text.startsWith("%PDF")) {
                    Matcher matcher = PAGE.matcher(text);
                    while (matcher.find()) pageCount++;
                }
            } catch (IOException e) {
                pageCount = 0;
            }
            currentPage = Math.min(e, Math.max(pageCount - 1, 0));
            invalidate();
        }
    }
}
