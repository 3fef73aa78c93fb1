package com.cydadex.libvid.entity;

/**
 * 输入框中一个@提及所在的位置
 */
public class CallEntity {

    /**
     * start and end mark where the mention sits in the input text. name and id are kept but have
     * no getters.
     */
    private final int start;
    private final int end;
    private final String name;
    private final String id;

    public CallEntity(int start, int end, String name, String id) {
        this.start = start;
        this.end = end;
        this.name = name;
        this.id = id;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
