/*
 * Receives an item position together with an untyped object for that item.
 */
package com.cydadex.libvid.interfaces;

/**
 * 事件点击处理的接口
 */
public interface OnItemClickListener {
    void onItemClick1(final int position, Object s);
}
