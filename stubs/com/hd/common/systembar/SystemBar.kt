// Replaces com.hd.common's systembar helper: keeps a view at the bottom of the screen clear of the navigation bar.
package com.hd.common.systembar

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The navigation bar's height is added to the view's bottom padding, or to its bottom margin. */
fun viewCompatSystemBarBottom(view: View, isPadding: Boolean) {
    val start = if (isPadding) view.paddingBottom else (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bottom = start + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        if (isPadding) {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        } else {
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottom
            v.layoutParams = params
        }
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
