/*
 * Rebuilds material.SavedState objects from a parcel. The two-argument form passes the given class
 * loader on, and the one-argument form passes null.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import material.SavedState;

/**
 * Creator of saved states; kind 8 makes material.SavedState, the only kind this app holds.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    /**
     * kind is stored, but none of these methods reads it; each one builds a SavedState whatever
     * its value.
     */
    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
