/*
 * Carries a message id and a task id across Android process or component boundaries through
 * Parcel. The secondary constructor and writeToParcel must stay in step: both fields are written
 * and read in the same order, msgId then taskId.
 */
package com.syverex.la.lib.push_analyze.entity

import android.os.Parcel
import android.os.Parcelable

class PushAnalyzeEntity() : Parcelable {

    var msgId: String? = null

    var taskId: String? = null

    /**
     * Reads the fields in the exact order writeToParcel wrote them; reordering either side swaps
     * the two ids.
     */
    constructor(parcel: Parcel) : this() {
        msgId = parcel.readString()
        taskId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgId)
        parcel.writeString(taskId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose a static CREATOR field, which Parcelable
     * unmarshalling looks up; newArray hands back an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PushAnalyzeEntity> {
        override fun createFromParcel(parcel: Parcel): PushAnalyzeEntity {
            return create(parcel)
        }

        override fun newArray(size: Int): Array<PushAnalyzeEntity?> {
            return createArray(size)
        }

        fun create(parcel: Parcel): PushAnalyzeEntity {
            return PushAnalyzeEntity(parcel)
        }

        fun createArray(size: Int): Array<PushAnalyzeEntity?> {
            return arrayOfNulls(size)
        }

    }
}
