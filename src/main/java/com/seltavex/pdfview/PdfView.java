/*
 * loadPdf resolves the source to a File, copying assets into the cache directory, and opens it
 * with PdfRenderer. If that fails, it parses page text with readText instead. After a successful
 * load, exactly one of renderer or textPages is set. showPage draws the page from whichever one is
 * set, and both the buttons and the label follow pageIndex. release clears both sources. loadPdf
 * calls it first, so the same view can load several documents in turn.
 */
package com.seltavex.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one page of a PDF at a time through android.graphics.pdf.PdfRenderer, with previous / next buttons and a
 * "page / count" label. loadPdf takes a file path, a file:// URL or file:///android_asset/NAME. Where the host's
 * PdfRenderer cannot open the file, a plain (uncompressed) PDF's pages are drawn from their text lines.
 */
public class PdfView extends LinearLayout {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final ImageView pageView;
    private final Button previousButton;
    private final Button nextButton;
    private final TextView pageText;
    /**
     * Opened and closed together with renderer, and closed after it in release.
     */
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    /**
     * Per-page text lines, used only when renderer is null.
     */
    private List<List<String>> textPages;
    /**
     * Zero-based index of the page on screen. The buttons step from it.
     */
    private int pageIndex;

    public PdfView(Context context) {
        this(context, null);
    }

    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pageView.setBackgroundColor(Color.WHITE);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new Button(context);
        previousButton.setText("<");
        // Targets outside the document are ignored by showPage, so a tap past either end does
        // nothing.
        previousButton.setOnClickListener(v -> showPage(pageIndex - 1));
        pageText = new TextView(context);
        pageText.setGravity(Gravity.CENTER);
        nextButton = new Button(context);
        nextButton.setText(">");
        nextButton.setOnClickListener(v -> showPage(pageIndex + 1));
        bar.addView(previousButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(pageText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPreviousText(String text) {
        previousButton.setText(text);
    }

    public void setNextText(String text) {
        nextButton.setText(text);
    }

    public void loadPdf(String url) {
        // Closes any earlier document, so a reload doesn't keep the old descriptor open.
        release();
        try {
            File file;
            if (url.startsWith(ASSET_PREFIX)) {
                String name = url.substring(ASSET_PREFIX.length());
                // Slashes are flattened. For example, "docs/a.pdf" is copied to cache file
                // "docs_a.pdf", and loading the same asset again overwrites it.
                file = new File(getContext().getCacheDir(), name.replace('/', '_'));
                try (InputStream in = getContext().getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                file = new File(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
            }
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (LinkageError | IOException | RuntimeException e) {
                release();
                // If no /Kids array is found, readText throws IOException, and the outer catch
                // puts the message in the page label.
                textPages = readText(file);
            }
            // With zero pages, showPage returns at once and the label keeps its earlier text.
            showPage(0);
        } catch (IOException | RuntimeException e) {
            release();
            pageText.setText("PDF: " + e.getMessage());
        }
    }

    private void showPage(int index) {
        // The page count comes from whichever source is loaded. With neither loaded it is 0, which
        // rejects every index.
        int count = renderer != null ? renderer.getPageCount() : textPages != null ? textPages.size() : 0;
        if (index < 0 || index >= count) {
            return;
        }
        pageIndex = index;
        if (renderer == null) {
            // Uses at least the screen width, so a view not yet laid out (width 0) still gets a
            // full-size bitmap.
            int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
            // Height follows the A4 ratio of 842 by 595 points. For example, width 1080 gives 1080
            // * 842 / 595 = 1528 in integer division.
            Bitmap bitmap = Bitmap.createBitmap(width, width * 842 / 595, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            // Text size is width / 30, the left margin width / 12, and the first baseline width /
            // 10. At width 1080 that is 36 px text, a 90 px margin and a baseline at 108. Lines
            // are 57.6 px apart, and lines past the bitmap's bottom are cut off.
            paint.setTextSize(width / 30f);
            float y = width / 10f;
            for (String line : textPages.get(index)) {
                canvas.drawText(line, width / 12f, y, paint);
                y += paint.getTextSize() * 1.6f;
            }
            pageView.setImageBitmap(bitmap);
        } else try (PdfRenderer.Page page = renderer.openPage(index)) {
            int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
            // Keeps the page's aspect ratio, for example 595 x 842 at width 1080 gives 1528.
            // Math.max keeps a very wide page from asking for a zero-height bitmap.
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
            // The white fill gives pages without their own background a white ground before render
            // draws over it.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageView.setImageBitmap(bitmap);
        }
        // The label is one-based, so the first of five pages reads "1 / 5".
        pageText.setText((index + 1) + " / " + count);
        previousButton.setEnabled(index > 0);
        nextButton.setEnabled(index < count - 1);
    }

    /** The text lines ("(...) Tj") of each page listed in the page tree's /Kids, in order. */
    private static List<List<String>> readText(File file) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so binary bytes survive the decoding and
        // string offsets equal byte offsets.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        List<List<String>> pages = new ArrayList<>();
        // Only the first /Kids array found is used, and each reference in it is treated as one
        // page, in the order listed.
        Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(pdf);
        if (!kids.find()) {
            throw new IOException("no pages");
        }
        // Matches indirect references with generation 0, such as "12 0 R".
        Matcher ref = Pattern.compile("(\\d+)\\s+0\\s+R").matcher(kids.group(1));
        while (ref.find()) {
            List<String> lines = new ArrayList<>();
            // A page with no /Contents reference, or whose object isn't found, still adds an empty
            // list, so the page count matches the references.
            Matcher contents = Pattern.compile("/Contents\\s+(\\d+)\\s+0\\s+R").matcher(object(pdf, ref.group(1)));
            if (contents.find()) {
                // Takes each literal string shown by Tj, up to the first ")" before it, as one raw
                // line. Compressed content streams give no matches, so those pages stay blank.
                Matcher text = Pattern.compile("\\((.*?)\\)\\s*Tj").matcher(object(pdf, contents.group(1)));
                while (text.find()) {
                    lines.add(text.group(1));
                }
            }
            pages.add(lines);
        }
        return pages;
    }

    private static String object(String pdf, String number) {
        // An object is found only where "N 0 obj" starts a line. A missing object gives an empty
        // string. An object with no later endobj makes substring throw, and loadPdf then reports
        // the error in the label.
        int start = pdf.indexOf("\n" + number + " 0 obj");
        return start < 0 ? "" : pdf.substring(start, pdf.indexOf("endobj", start));
    }

    /** Closes the document; call when the screen goes away. */
    public void release() {
        try {
            // The renderer is closed before its descriptor. An IOException while closing is
            // swallowed, and all three fields are reset either way.
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException ignored) {
        }
        renderer = null;
        descriptor = null;
        textPages = null;
    }
}
