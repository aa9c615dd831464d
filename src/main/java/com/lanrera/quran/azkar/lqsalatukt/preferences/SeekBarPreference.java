/*
 * A dialog preference that keeps an integer progress and shows a label taken from XML as its
 * summary. The constructor reads the label and a maximum (default 10) from the styled attributes.
 * The initial progress comes from the persisted int or from the default value.
 */
package com.lanrera.quran.azkar.lqsalatukt.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import app.handlers.StyleableIds;

public class SeekBarPreference extends DialogPreference {
    public int maxValue;
    public String label;
    public int progress = 0;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray;
        // The TypedArray is recycled only after both reads, because it cannot be read once
        // recycled.
        if ((typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIds)) != null) {
            label = typedArray.getString(3);
            maxValue = typedArray.getInt(6, 10);
            typedArray.recycle();
        }
    }

    /**
     * With no attributes, label stays null and maxValue stays 0, so getSummary returns null.
     */
    public SeekBarPreference(Context context) {
        super(context, null);
    }

    @Override
    public final CharSequence getSummary() {
        return label;
    }

    @Override
    public final Object onGetDefaultValue(TypedArray typedArray, int index) {
        return typedArray.getInt(index, 1);
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            // When nothing is persisted, or persistence is off, progress falls back to 0 and not
            // to the XML default.
            progress = this.shouldPersist() ? this.getPersistedInt(0) : 0;
        } else {
            // defaultValue must be a non-null Integer here; the cast unboxes it and throws
            // otherwise.
            progress = (int) defaultValue;
        }
    }
}
