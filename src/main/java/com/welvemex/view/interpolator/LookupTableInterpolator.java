package com.welvemex.view.interpolator;

import android.view.animation.Interpolator;

/**
 * Abstract superclass for Interpolators whose interpolation is computed with
 * a series of values representing the interpolation equation. These values are provided in the
 * constructor of the class. Linear interpolation is used to calculate values in between the
 * values array.
 */
abstract class LookupTableInterpolator implements Interpolator {

    private final float mStepSize;
    private final float[] mValues;

    protected LookupTableInterpolator(float[] values) {
        mValues = values;
        // Entries are taken as evenly spaced over [0, 1], so five values give a step of 0.25; the
        // array needs at least two entries.
        mStepSize = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or beyond the ends return exactly 0 or 1 without reading the table.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // With n table entries, input 0.5 and n = 5 give position (int)(0.5*4) = 2; the cap at n -
        // 2 keeps position + 1 inside the array.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        float quantizedValue = position * mStepSize;
        float diff = input - quantizedValue;
        // Weight is the fraction of the way from entry position to position + 1, in [0, 1).
        float weight = diff / mStepSize;
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
