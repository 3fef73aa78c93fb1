/*
 * Generic group of child entries of type T under one creation date, with a separate child count.
 * The count defaults to 0 and the list to null, and the setters replace each one independently, so
 * the count is not derived from the list and may not match its size.
 */
package com.belralix.hd.editor.model;

import java.util.List;

public class VideoEditItem<T> {

    private String createDate;
    private int childFileSize = 0;
    private List<T> mRecordScreenList = null;

    public int getChildFileSize() {
        return childFileSize;
    }

    public void setChildFileSize(int childFileSize) {
        this.childFileSize = childFileSize;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<T> getRecordScreenList() {
        return mRecordScreenList;
    }

    public void setRecordScreenList(List<T> mRecordScreenList) {
        this.mRecordScreenList = mRecordScreenList;
    }

}
