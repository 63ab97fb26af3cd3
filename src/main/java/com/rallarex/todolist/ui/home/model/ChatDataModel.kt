/*
 * Holds one chat response: status, title, an optional entry list, an error title and message, and
 * a link. It flattens itself to a Parcel and rebuilds itself from one. Both directions must keep
 * the same field order because a Parcel is read back by position. The entry list is written
 * inline, and each entry is handled by ChatDataListModel.
 */
package com.rallarex.todolist.ui.home.model

import android.os.Parcel
import android.os.Parcelable

data class ChatDataModel(
    val status: String? = null,
    var title: String? = null,
    val list: List<ChatDataListModel>? = null,
    val error_title: String? = null,
    val error_msg: String? = null,
    val link: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatDataModel> {
        override fun createFromParcel(source: Parcel): ChatDataModel = ChatDataModel(
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) {
                val size = source.readInt()
                val data = ArrayList<ChatDataListModel>(size)
                var i = size
                // Counts down from the stored size, so a size of 2 reads exactly two entries
                // before the remaining strings.
                while (i != 0) {
                    data.add(ChatDataListModel.CREATOR.createFromParcel(source))
                    i--
                }
                data
            } else {
                null
            },
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<ChatDataModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(title)
        if (list != null) {
            dest.writeInt(1)
            val size = list.size
            dest.writeInt(size)
            for (model in list) {
                model.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(error_title)
        dest.writeString(error_msg)
        dest.writeString(link)
    }
}
