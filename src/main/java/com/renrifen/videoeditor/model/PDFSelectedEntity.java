package com.renrifen.videoeditor.model;

/**
 * 文档文件：名称、路径、大小（字节）
 */
public class PDFSelectedEntity {

    private String name;
    private String path;
    private long size;

    /**
     * size is in bytes, as File.length gives it. A missing file gives 0.
     */
    public PDFSelectedEntity(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
