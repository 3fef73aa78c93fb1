/*
 * Position and width of a paster frame, in floats.
 */
package com.belralix.hd.editor.model;

public class TXRect {
    public float x;
    public float y;
    public float width;
}
