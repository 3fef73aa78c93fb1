package com.renrifen.videoeditor.media;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Xml;

import com.renrifen.videoeditor.model.PDFSelectedEntity;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PDFUtil {

    /** A4 in points, with the text inside a margin */
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    /**
     * Leaves a 495x742 point text area on each page.
     */
    private static final int MARGIN = 50;

    /**
     * 读取文件的名称、路径、大小
     */
    public static PDFSelectedEntity getFileInfoFromFile(File file) {
        return new PDFSelectedEntity(file.getName(), file.getPath(), file.length());
    }

    /**
     * 文档的文字：docx、pptx、xlsx 里正文、幻灯片、表格的文字，一段一行
     */
    public static String readText(File file) throws Exception {
        StringBuilder text = new StringBuilder();
        // ZipFile throws for files that are not zip archives. An archive with no matching entries
        // returns an empty string.
        try (ZipFile zip = new ZipFile(file)) {
            List<ZipEntry> parts = new ArrayList<>();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                // matches needs the whole entry name to fit, so similarly named entries are not
                // included.
                if (entry.getName().matches("word/document\\.xml|ppt/slides/slide\\d+\\.xml|xl/sharedStrings\\.xml")) {
                    parts.add(entry);
                }
            }
            // slide2 before slide10
            Collections.sort(parts, (a, b) -> a.getName().length() != b.getName().length()
                    ? a.getName().length() - b.getName().length() : a.getName().compareTo(b.getName()));
            for (ZipEntry part : parts) {
                try (InputStream in = zip.getInputStream(part)) {
                    XmlPullParser parser = Xml.newPullParser();
                    // With namespaces on, getName returns the local name, so the "t" check ignores
                    // the prefix.
                    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                    parser.setInput(in, "UTF-8");
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        String name = parser.getName();
                        if (event == XmlPullParser.START_TAG && "t".equals(name)) {
                            // nextText moves to the end tag of t, so the element's content is read
                            // only once.
                            text.append(parser.nextText());
                        } else if (event == XmlPullParser.END_TAG && ("p".equals(name) || "si".equals(name))) {
                            text.append('\n');
                        }
                    }
                }
            }
        }
        return text.toString();
    }

    /**
     * 把文字写成 PDF，按页宽换行，写满一页换下一页
     */
    public static void writePdf(String text, File pdf) throws IOException {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12);
        // Lines wrap at 495 points, the page width minus both margins.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, PAGE_WIDTH - 2 * MARGIN).build();
        PdfDocument document = new PdfDocument();
        int line = 0;
        // do-while always writes at least one page, even for empty text.
        do {
            PdfDocument.Page page = document.startPage(
                    new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, document.getPages().size() + 1).create());
            Canvas canvas = page.getCanvas();
            // Lines on this page are shifted up by the top of their first line.
            int top = layout.getLineTop(line);
            // A line goes on this page while its bottom stays within the 742-point text height.
            while (line < layout.getLineCount() && layout.getLineBottom(line) - top <= PAGE_HEIGHT - 2 * MARGIN) {
                canvas.drawText(text, layout.getLineStart(line), layout.getLineEnd(line),
                        MARGIN, MARGIN + layout.getLineBaseline(line) - top, paint);
                line++;
            }
            document.finishPage(page);
        } while (line < layout.getLineCount());
        try (OutputStream out = new FileOutputStream(pdf)) {
            document.writeTo(out);
        } finally {
            // The document is closed even when the write fails.
            document.close();
        }
    }
}
