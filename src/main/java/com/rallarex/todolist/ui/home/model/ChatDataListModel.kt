/*
 * One selectable entry with a title and an optional remark. It is Parcelable, so it can be written
 * into its own parcel or nested inside a ChatDataModel parcel.
 */
package com.rallarex.todolist.ui.home.model

import android.os.Parcel
import android.os.Parcelable

data class ChatDataListModel(
    val title: String? = null,
    val remark: String? = null,
    var isChoose: Boolean = true
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatDataListModel> {
        /**
         * Fields are read in the order writeToParcel writes them, and the boolean comes back from
         * an int where any nonzero value means true.
         */
        override fun createFromParcel(source: Parcel): ChatDataListModel = ChatDataListModel(
            source.readString(),
            source.readString(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ChatDataListModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(remark)
        dest.writeInt((if (isChoose) 1 else 0))
    }
}
