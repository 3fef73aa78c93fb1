package com.renrifen.videoeditor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renrifen.videoeditor.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * TextView that draws its text blurred.
 *
 * Two modes are supported: blurring a bitmap of the rendered text, or a
 * lightweight glow drawn with repeated, offset, translucent text layers.
 * Blur mode, blur radius, text alpha and realtime mode can be set from XML.
 */
class FuzzyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Blur mode
     */
    enum class BlurMode {
        /**
         * Renders the text into a bitmap and blurs that bitmap.
         */
        BITMAP,

        /**
         * Draws the text several times with offsets and decreasing alpha to
         * form a glow around it.
         */
        CANVAS
    }

    private var blurMode: BlurMode = BlurMode.BITMAP

    private var blurRadius: Float = 5f

    private var textAlpha: Float = 1f

    // Cached bitmaps (ARGB_8888 so the alpha channel is kept)
    private var cachedOriginalBitmap: Bitmap? = null
    private var cachedBlurredBitmap: Bitmap? = null

    // State the cache was built for
    private var lastText: String = ""
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    private var lastBlurRadius: Float = 0f
    private var lastTextSize: Float = 0f

    // When true the blurred bitmap is rebuilt on every draw
    private var useRealtime: Boolean = false

    init {
        // Read the custom attributes from XML
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FuzzyTextView)
            // The XML integer is used directly as the enum ordinal: 0 selects BITMAP and 1 selects
            // CANVAS.
            blurMode = BlurMode.values()[typedArray.getInt(R.styleable.FuzzyTextView_blurMode, 0)]
            // The XML value does not go through the 1-25 clamp that setBlurRadius applies.
            blurRadius = typedArray.getFloat(R.styleable.FuzzyTextView_blurRadius, 5f)
            textAlpha = typedArray.getFloat(R.styleable.FuzzyTextView_textAlpha, 1f)
            useRealtime = typedArray.getBoolean(R.styleable.FuzzyTextView_useRealtime, false)
            typedArray.recycle()
        }
    }

    /**
     * Sets the blur radius, clamped to 1-25.
     */
    fun setBlurRadius(radius: Float) {
        val newRadius = radius.coerceIn(1f, 25f)
        // Returning early on an unchanged value avoids recycling and rebuilding the bitmap for
        // nothing.
        if (blurRadius == newRadius) return
        blurRadius = newRadius
        invalidateCache()
        invalidate()
    }

    fun getBlurRadius(): Float {
        return blurRadius
    }

    fun setBlurMode(mode: BlurMode) {
        if (blurMode != mode) {
            blurMode = mode
            invalidateCache()
            invalidate()
        }
    }

    fun getBlurMode(): BlurMode {
        return blurMode
    }

    /**
     * Sets the text alpha, clamped to 0-1.
     */
    fun setTextAlpha(alpha: Float) {
        val newAlpha = alpha.coerceIn(0f, 1f)
        // No invalidateCache here, because alpha is applied at draw time and the blurred bitmap
        // stays valid.
        if (textAlpha == newAlpha) return
        textAlpha = newAlpha
        invalidate()
    }

    fun getTextAlpha(): Float {
        return textAlpha
    }

    override fun onDraw(canvas: Canvas) {
        val text = text
        // A radius of zero or below means no blur, so plain TextView drawing is used.
        if (text.isEmpty() || blurRadius <= 0f) {
            super.onDraw(canvas)
            return
        }

        when (blurMode) {
            BlurMode.BITMAP -> {
                drawWithBitmapBlur(canvas)
            }

            BlurMode.CANVAS -> {
                drawWithCanvasBlur(canvas)
            }
        }
    }

    /**
     * Draws the text using the blurred bitmap, rebuilding it when the cached
     * one no longer matches the text, size or radius.
     */
    private fun drawWithBitmapBlur(canvas: Canvas) {
        val width = width
        val height = height
        // Before layout the size is 0, and createBitmap would reject a zero dimension.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas)
            return
        }

        val actualText = text.toString()
        val actualTextSize = textSize

        // Text, view size, radius and text size make up the cache key. Text alpha is not part of
        // it, because alpha is applied when the cached bitmap is drawn.
        val cacheInvalid = useRealtime || cachedBlurredBitmap == null ||
                lastText != actualText ||
                lastWidth != width ||
                lastHeight != height ||
                lastBlurRadius != blurRadius ||
                lastTextSize != actualTextSize

        // The last* fields are updated even when generation fails. A failed build leaves
        // cachedBlurredBitmap null, so the null check above forces a retry on every draw.
        if (cacheInvalid) {
            generateBlurredBitmap(width, height, actualText, actualTextSize)
            lastText = actualText
            lastWidth = width
            lastHeight = height
            lastBlurRadius = blurRadius
            lastTextSize = actualTextSize
        }

        // Draw the cached blurred bitmap
        val bitmap = cachedBlurredBitmap
        if (bitmap != null) {
            val paint = Paint()
            // Apply the text alpha
            paint.alpha = (255 * textAlpha).toInt()
            paint.isFilterBitmap = true
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        } else {
            // Generation failed, fall back to normal drawing
            super.onDraw(canvas)
        }
    }

    /**
     * Renders the text into a new bitmap and blurs it into the cache.
     */
    private fun generateBlurredBitmap(width: Int, height: Int, text: String, textSize: Float) {
        // The old bitmaps are recycled before new ones are made, so large text does not hold two
        // sets of pixels at once. They are nulled so no draw path touches a recycled bitmap.
        cachedOriginalBitmap?.recycle()
        cachedBlurredBitmap?.recycle()
        cachedOriginalBitmap = null
        cachedBlurredBitmap = null

        try {
            // 1. Create the source bitmap (ARGB_8888 keeps transparency)
            val originalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(originalBitmap)

            // 2. Draw the text into it (StaticLayout for multiple lines)
            drawMultiLineTextToCanvas(canvas, text, width, height, textSize)

            cachedOriginalBitmap = originalBitmap

            // 3. Apply the blur
            if (blurRadius > 0) {
                // applyBlur can hand back originalBitmap itself, so both cache fields may then
                // point at one instance. Recycling that instance twice in invalidateCache is a
                // no-op.
                cachedBlurredBitmap = applyBlur(originalBitmap)
            } else {
                cachedBlurredBitmap = originalBitmap
            }
        } catch (e: Exception) {
            android.util.Log.e("FuzzyTextView", "\u751f\u6210\u6a21\u7cca\u4f4d\u56fe\u5931\u8d25", e)
            // Fall back to normal drawing
            cachedBlurredBitmap = null
        }
    }

    /**
     * Draws the text on the canvas as multiple lines, vertically centred.
     *
     * @param canvas target canvas
     * @param text text to draw
     * @param width view width
     * @param height view height
     * @param textSize text size in pixels
     */
    private fun drawMultiLineTextToCanvas(
        canvas: Canvas,
        text: String,
        width: Int,
        height: Int,
        textSize: Float
    ) {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface
        textPaint.isFakeBoldText = paint.isFakeBoldText
        textPaint.letterSpacing = letterSpacing
        textPaint.style = Paint.Style.FILL

        // Carry over the TextView's shadow
        if (shadowRadius > 0) {
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }

        // Available width without horizontal padding
        val availableWidth = width - paddingLeft - paddingRight

        // The StaticLayout constructor is deprecated in favour of its builder, which is why the
        // warning is suppressed.
        @Suppress("DEPRECATION")
        val staticLayout = StaticLayout(
            text,
            textPaint,
            availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,  // lineSpacingMultiplier
            0.0f,  // lineSpacingExtra
            false  // includePad
        )

        val textHeight = staticLayout.height

        // Vertically centred start position
        val textY = (height - textHeight) / 2f

        canvas.save()
        canvas.translate(paddingLeft.toFloat(), textY)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * Blurs the bitmap: RenderEffect on Android 12+, RenderScript below.
     *
     * @param bitmap source bitmap
     * @return blurred bitmap, the source bitmap on error, or null if RenderScript failed
     */
    private fun applyBlur(bitmap: Bitmap): Bitmap? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                applyRenderEffectBlur(bitmap)
            } else {
                applyRenderScriptBlur(bitmap)
            }
        } catch (e: Exception) {
            android.util.Log.e("FuzzyTextView", "\u5e94\u7528\u6a21\u7cca\u5931\u8d25", e)
            bitmap
        }
    }

    /**
     * Blurs with RenderEffect (Android 12+); the effect is attached to the
     * paint via reflection, falling back to RenderScript when that fails.
     */
    private fun applyRenderEffectBlur(bitmap: Bitmap): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return try {
                // MIRROR reflects edge pixels instead of sampling transparent space beyond the
                // bitmap bounds.
                val blurEffect = RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.MIRROR)

                // Target bitmap
                val resultBitmap =
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)

                val resultCanvas = Canvas(resultBitmap)
                val paint = Paint()
                try {
                    // The setter is looked up by name at runtime. Any lookup or invoke failure
                    // drops to the RenderScript path below.
                    val setRenderEffectMethod = Paint::class.java.getMethod(
                        "setRenderEffect",
                        Class.forName("android.graphics.RenderEffect")
                    )
                    setRenderEffectMethod.invoke(paint, blurEffect)
                } catch (e: Exception) {
                    // Fall back to RenderScript
                    return applyRenderScriptBlur(bitmap) ?: bitmap
                }
                resultCanvas.drawBitmap(bitmap, 0f, 0f, paint)
                resultBitmap
            } catch (e: Exception) {
                // RenderEffect not available, fall back to RenderScript
                applyRenderScriptBlur(bitmap) ?: bitmap
            }
        }
        return bitmap
    }

    /**
     * Blurs with RenderScript's intrinsic blur; returns null on failure.
     */
    private fun applyRenderScriptBlur(bitmap: Bitmap): Bitmap? {
        try {
            val rs = RenderScript.create(context)
            val input = Allocation.createFromBitmap(rs, bitmap)
            val output = Allocation.createTyped(rs, input.type)
            val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so the value is clamped
            // again here.
            blur.setRadius(blurRadius.coerceIn(1f, 25f)) // Radius range accepted by RenderScript
            blur.setInput(input)
            blur.forEach(output)

            // The source always comes from createBitmap with ARGB_8888, so config is non-null.
            val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
            output.copyTo(resultBitmap)

            // The allocations are destroyed only after copyTo has filled resultBitmap.
            input.destroy()
            output.destroy()
            blur.destroy()
            rs.destroy()

            return resultBitmap
        } catch (e: Exception) {
            android.util.Log.e("FuzzyTextView", "RenderScript \u6a21\u7cca\u5931\u8d25", e)
            return null
        }
    }

    /**
     * Lightweight mode: draws the text once, then 2-8 translucent copies
     * offset around a circle to form a glow.
     */
    private fun drawWithCanvasBlur(canvas: Canvas) {
        val text = text
        if (text.isEmpty() || blurRadius <= 0f) {
            super.onDraw(canvas)
            return
        }

        val actualText = text.toString()
        val textWidth = width
        val textHeight = height

        // This save is paired with the restore after the sharp text. The translate is undone
        // before the glow layers apply their own offsets.
        canvas.save()

        @Suppress("DEPRECATION")
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = currentTextColor
        textPaint.textSize = getTextSize()
        textPaint.typeface = typeface
        // The sharp text also honours textAlpha, so the whole view fades together.
        textPaint.alpha = (255 * textAlpha).toInt()
        textPaint.style = Paint.Style.FILL

        // Available width without horizontal padding
        val availableWidth = textWidth - paddingLeft - paddingRight

        @Suppress("DEPRECATION")
        val staticLayout = StaticLayout(
            actualText,
            textPaint,
            availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        )

        val finalTextHeight = staticLayout.height

        // Vertically centred, horizontally after the left padding
        val textY = (textHeight - finalTextHeight) / 2f

        // Draw the sharp text first
        canvas.translate(paddingLeft.toFloat(), textY)
        staticLayout.draw(canvas)
        canvas.restore()

        // Then the glow layers
        canvas.save()
        
        val finalRadius = blurRadius
        // Number of glow layers: 2-8
        val layers = (finalRadius / 1.5f).toInt().coerceAtLeast(2).coerceAtMost(8)
        
        // The blur radius controls how far the layers spread
        val maxSpreadRadius = finalRadius / 8f
        
        for (i in 1..layers) {
            val ratio = i.toFloat() / layers

            // Alpha decreases with each layer
            val alpha = (255 * (1f - ratio) * 0.4f * textAlpha).toInt()

            if (alpha > 0) {
                val glowPaint = TextPaint()
                glowPaint.color = currentTextColor
                glowPaint.alpha = alpha
                glowPaint.textSize = getTextSize()
                glowPaint.typeface = typeface
                glowPaint.style = Paint.Style.FILL
                glowPaint.isAntiAlias = true

                // Offset each layer along a flattened circle
                val angle = (ratio * Math.PI.toFloat() * 2).toDouble()
                val dx = cos(angle).toFloat() * maxSpreadRadius
                // The vertical offset is halved, so the glow spreads wider than it is tall.
                val dy = sin(angle).toFloat() * maxSpreadRadius * 0.5f

                canvas.save()
                canvas.translate(paddingLeft.toFloat() + dx, textY + dy)

                val glowLayout = StaticLayout(
                    actualText,
                    glowPaint,
                    availableWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
                )

                glowLayout.draw(canvas)
                canvas.restore()
            }
        }

        canvas.restore()
    }

    /**
     * Releases the cached bitmaps so they are rebuilt on the next draw.
     */
    fun invalidateCache() {
        cachedOriginalBitmap?.recycle()
        cachedBlurredBitmap?.recycle()
        cachedOriginalBitmap = null
        cachedBlurredBitmap = null
    }

    /**
     * Sets whether the blurred bitmap is rebuilt on every draw instead of
     * being cached. This is expensive for large text.
     *
     * @param use whether to disable the cache
     */
    fun setUseRealtime(use: Boolean) {
        // Turning realtime off keeps any existing cache. It is reused on the next draw if the
        // text, size and radius still match.
        useRealtime = use
        if (use) {
            invalidateCache()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Without realtime, a text change is still caught by the lastText comparison in
        // drawWithBitmapBlur.
        if (useRealtime) {
            invalidateCache()
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The blurred bitmap depends on the view size
        invalidateCache()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Release the bitmaps
        invalidateCache()
    }
}
