/*
 * Describes one page, carrying sura and juz text, pageAya and an image resource, and can be
 * written to and rebuilt from a Parcel.
 */
package app.quran;

import android.os.Parcel;
import android.os.Parcelable;

public class QuranPage implements Parcelable {
    public static final Parcelable.Creator<QuranPage> CREATOR = new android.support.v4.media.QuranPageCreator(29);

    public String sura;
    public String juz;
    public int pageAya;

    public int imageRes;

    public QuranPage() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; changing either order alone
     * would mix up the values.
     */
    public QuranPage(Parcel parcel) {
        this.sura = parcel.readString();
        this.juz = parcel.readString();
        this.pageAya = parcel.readInt();
        this.imageRes = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        // imageRes is left out of this text.
        return "QuranPage{sura='" + this.sura + "', juz='" + this.juz + "', pageAya=" + this.pageAya + "}";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sura);
        parcel.writeString(this.juz);
        parcel.writeInt(this.pageAya);
        parcel.writeInt(this.imageRes);
    }
}
