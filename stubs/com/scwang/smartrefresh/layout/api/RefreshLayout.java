// Replaces SmartRefreshLayout v1's RefreshLayout (com.scwang.smartrefresh.layout.api): the layout handed to refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's interface declares many methods.
 */
public interface RefreshLayout {
}
