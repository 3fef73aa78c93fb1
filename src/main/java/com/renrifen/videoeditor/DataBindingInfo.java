package com.renrifen.videoeditor;

/**
 * Holds no fields or behavior; only the public no-argument constructor exists.
 */
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
