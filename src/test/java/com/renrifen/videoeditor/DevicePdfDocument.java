package com.renrifen.videoeditor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's PdfDocument, which Robolectric's native graphics lack: a plain stand-in that writes each
 * page's drawn text as PDF text (Helvetica, Latin-1) at its place. Registered in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class DevicePdfDocument {
    @RealObject
    private PdfDocument document;
    /**
     * pages and contents stay in step: the page at i writes the text kept at i.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<StringBuilder> contents = new ArrayList<>();

    /** A page's canvas that keeps the text drawn on it as PDF text operators. */
    static class TextCanvas extends Canvas {
        final StringBuilder ops = new StringBuilder();
        final int height;

        TextCanvas(int height) {
            this.height = height;
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            // Line breaks are dropped and characters outside 0x20-0xFF become ?; the backslash is
            // escaped first, so the escapes for ( and ) are not doubled.
            String s = text.substring(start, end).replaceAll("[\\r\\n]", "")
                    .replaceAll("[^\\x20-\\xff]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            // PDF's y runs up from the bottom: a baseline at y 100 on an 842 high page is written
            // at 742.
            ops.append(String.format("BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n", paint.getTextSize(), x, height - y, s));
        }
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        pages.add(info);
        TextCanvas canvas = new TextCanvas(info.getPageHeight());
        contents.add(canvas.ops);
        // The Page is built by reflection around this canvas, so whatever is drawn on the page's
        // canvas lands in ops.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return pages;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object numbers: 1 catalog, 2 page tree, 3 font, then page i at 4 + 2i and its content at
        // 5 + 2i, so page 0 is 4 and 5, page 1 is 6 and 7.
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            PdfDocument.PageInfo info = pages.get(i);
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + info.getPageHeight()
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            // The length counts bytes in Latin-1, the encoding the file is written in, so it
            // matches the stream.
            byte[] ops = contents.get(i).toString().getBytes(StandardCharsets.ISO_8859_1);
            objects.add("<< /Length " + ops.length + " >>\nstream\n" + new String(ops, StandardCharsets.ISO_8859_1) + "\nendstream");
        }
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.size(); i++) {
            // Each object's byte offset, for the xref table.
            offsets.add(pdf.size());
            pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = pdf.size();
        // Entry 0 is the free-list head, so the table and /Size count objects + 1.
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        // Ten-digit offsets make each entry 20 bytes with its space and newline, as PDF's xref
        // needs.
        for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(pdf.toByteArray());
    }

    @Implementation
    protected void close() {
        // Closing the guard keeps the document from being reported as never closed.
        ReflectionHelpers.<dalvik.system.CloseGuard>getField(document, "mCloseGuard").close();
    }
}
