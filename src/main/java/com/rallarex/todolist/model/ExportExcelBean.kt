/*
 * Carries one export record of eight string fields between Android components through a Parcel.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in that same
 * order, so adding, removing or reordering a field means changing both together.
 */
package com.rallarex.todolist.model

import android.os.Parcel
import android.os.Parcelable

data class ExportExcelBean(
    val id: String,
    val u_id: String,
    val uuid: String,
    val url: String,
    val create_time: String,
    val status: String,
    val del: String,
    val update_time: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(u_id)
        parcel.writeString(uuid)
        parcel.writeString(url)
        parcel.writeString(create_time)
        parcel.writeString(status)
        parcel.writeString(del)
        parcel.writeString(update_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExportExcelBean> {
        override fun createFromParcel(parcel: Parcel): ExportExcelBean {
            // Each readString()!! throws if the parcel holds null at that position, because every
            // field is non-null.
            return ExportExcelBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExportExcelBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportExcelBean> = Creator()
    }
}
