package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.quran.QuranPage;

/**
 * The Parcelable creator of QuranPage. The selector is accepted but never stored.
 */
public final class QuranPageCreator implements Parcelable.Creator<QuranPage> {
    public QuranPageCreator(int selector) {
    }

    @Override
    public QuranPage createFromParcel(Parcel parcel) {
        return new QuranPage(parcel);
    }

    @Override
    public QuranPage[] newArray(int size) {
        return new QuranPage[size];
    }
}
