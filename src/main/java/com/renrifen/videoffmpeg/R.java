package com.renrifen.videoffmpeg;

public final class R {
    private R() {}
}
