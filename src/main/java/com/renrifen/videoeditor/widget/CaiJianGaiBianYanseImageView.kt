/*
 * An AppCompatImageView that applies a white color filter from each of its three constructors.
 * Through ImageView's default SRC_ATOP mode, any drawable it shows is drawn white, keeping only
 * the image's alpha shape.
 */
package com.renrifen.videoeditor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 图片统一着色为白色的ImageView
 */
class CaiJianGaiBianYanseImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        setColorFilter(Color.WHITE)
    }

    /**
     * The filter stays on the view, so images set later through this override are still tinted
     * white.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
    }
}
