/*
 * A category id and name that can travel in a Parcel, as inside an Intent or Bundle.
 */
package com.valmerix.datamodels

import android.os.Parcel
import android.os.Parcelable

/** A course category (an exam or a class). */
class Category(val catId: Int = 0, val name: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(catId)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * Reads the int and then the string, the order writeToParcel wrote them. A null name read
         * back becomes an empty string.
         */
        override fun createFromParcel(source: Parcel): Category = Category(source.readInt(), source.readString() ?: "")

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
