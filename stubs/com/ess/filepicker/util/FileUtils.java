// Replaces FilePicker's FileUtils (com.ess.filepicker.util): file name helpers.
package com.ess.filepicker.util;

public class FileUtils {

    /** The text after the last dot, as written ("report.Docx" gives "Docx"); empty when there is none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
