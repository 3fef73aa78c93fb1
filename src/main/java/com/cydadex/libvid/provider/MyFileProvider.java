/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.cydadex.libvid.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
