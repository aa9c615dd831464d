package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state that holds the state its parent class saved.
 */
public abstract class ParentSavedState implements Parcelable {
    public final Parcelable superState;

    public ParentSavedState(Parcel parcel, ClassLoader classLoader) {
        this.superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
