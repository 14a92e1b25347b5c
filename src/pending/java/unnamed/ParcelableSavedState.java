package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends SavedStateBase
{
    /**
     * Android looks up this field by name to rebuild the state from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new SavedStateCreator(1);
    public Parcelable parcelableState;

    public ParcelableSavedState(Parcel in, ClassLoader loader)
    {
        super(in, loader);

        // read parcelableState from the Parcel, falling back to the library's class loader
        parcelableState = in.readParcelable(loader == null ? androidx.recyclerview.widget.e.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The superclass fields are written first. This order must match the constructor, which
        // reads parcelableState after super(in, loader).
        super.writeToParcel(out, flags);

        // write parcelableState to the Parcel
        out.writeParcelable(parcelableState, 0);
    }

    public ParcelableSavedState(Parcelable superState)
    {

        // State built this way starts with parcelableState null until it is assigned.
        super(superState);
    }
}
