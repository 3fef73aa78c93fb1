// Replaces top.defaults.colorpicker's ColorPickerPopup: a dialog that picks a colour by hue and saturation (a palette), brightness and alpha, and hands it to a ColorPickerObserver.
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPopup {

    private final Builder mBuilder;

    private ColorPickerPopup(Builder builder) {
        mBuilder = builder;
    }

    /** Shown as a dialog over the screen of the builder's context, whichever view is the parent. */
    public void show(View parent, final ColorPickerObserver observer) {
        final Context context = mBuilder.context;
        final float density = context.getResources().getDisplayMetrics().density;
        final float[] hsv = new float[3];
        Color.colorToHSV(mBuilder.initialColor, hsv);
        final int[] alpha = {mBuilder.enableAlpha ? Color.alpha(mBuilder.initialColor) : 255};

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * density);
        layout.setPadding(padding, padding, padding, 0);

        final View indicator = new View(context);
        final TextView value = new TextView(context);
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                int color = Color.HSVToColor(alpha[0], hsv);
                indicator.setBackgroundColor(color);
                value.setText(mBuilder.enableAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF));
            }
        };

        // A rectangular palette stands in for the library's colour wheel, where hue follows the
        // angle and saturation the distance from the centre.
        layout.addView(new PaletteView(context, hsv, update),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(200 * density)));
        if (mBuilder.enableBrightness) {
            layout.addView(slider(context, 100, Math.round(hsv[2] * 100), new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[2] = progress / 100f;
                    update.run();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            }));
        }
        if (mBuilder.enableAlpha) {
            layout.addView(slider(context, 255, alpha[0], new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    alpha[0] = progress;
                    update.run();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            }));
        }
        if (mBuilder.showIndicator) {
            layout.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(32 * density)));
        }
        if (mBuilder.showValue) {
            layout.addView(value);
        }
        update.run();

        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(mBuilder.okTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        observer.onColorPicked(Color.HSVToColor(alpha[0], hsv));
                    }
                })
                .setNegativeButton(mBuilder.cancelTitle, null)
                .show();
    }

    private static SeekBar slider(Context context, int max, int progress, SeekBar.OnSeekBarChangeListener listener) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(listener);
        return seekBar;
    }

    /** Hue runs left to right, saturation from full at the top to none at the bottom. */
    private static class PaletteView extends View {

        private final float[] mHsv;
        private final Runnable mOnChange;
        private final Paint mHuePaint = new Paint();
        private final Paint mSaturationPaint = new Paint();
        private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PaletteView(Context context, float[] hsv, Runnable onChange) {
            super(context);
            mHsv = hsv;
            mOnChange = onChange;
            mMarkPaint.setStyle(Paint.Style.STROKE);
            mMarkPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            int[] hues = new int[7];
            for (int i = 0; i < hues.length; i++) {
                hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
            }
            mHuePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
            mSaturationPaint.setShader(new LinearGradient(0, 0, 0, h, 0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mHuePaint);
            canvas.drawRect(0, 0, getWidth(), getHeight(), mSaturationPaint);
            float x = mHsv[0] / 360f * getWidth();
            float y = (1f - mHsv[1]) * getHeight();
            mMarkPaint.setColor(mHsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, mMarkPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mHsv[0] = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 359.9f;
            mHsv[1] = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            invalidate();
            mOnChange.run();
            return true;
        }
    }

    public static class Builder {

        private final Context context;
        private int initialColor = Color.WHITE;
        private boolean enableBrightness = true;
        private boolean enableAlpha;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    public abstract static class ColorPickerObserver {

        public abstract void onColorPicked(int color);
    }
}
