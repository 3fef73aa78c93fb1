package com.renrifen.videoeditor.media;

import com.renrifen.videoeditor.model.PDFSelectedEntity;

import java.io.File;

public class PDFUtil {

    /**
     * 读取文件的名称、路径、大小
     */
    public static PDFSelectedEntity getFileInfoFromFile(File file) {
        return new PDFSelectedEntity(file.getName(), file.getPath(), file.length());
    }
}
