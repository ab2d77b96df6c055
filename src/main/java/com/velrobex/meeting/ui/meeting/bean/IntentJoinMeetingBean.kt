/*
 * Holds the details passed along when joining a meeting, and parcels them by hand so they can
 * travel in an Intent or Bundle. writeToParcel writes seven strings and then the boolean, and the
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.velrobex.meeting.ui.meeting.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntentJoinMeetingBean(
    var id: String?="",
    var meetingId: String?="",
    var hostId: String?="",
    var meetingTitle: String?="",
    var speakerName: String?="",
    var joinCode: String?="",
    var meetingStartTime: String?="",
    var isJoinMeeting: Boolean?=false,
): Parcelable{
    /**
     * This reads the fields in the order writeToParcel wrote them, so reordering either side would
     * shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(meetingId)
        parcel.writeString(hostId)
        parcel.writeString(meetingTitle)
        parcel.writeString(speakerName)
        parcel.writeString(joinCode)
        parcel.writeString(meetingStartTime)
        // writeValue can carry a null isJoinMeeting, which writeBoolean could not.
        parcel.writeValue(isJoinMeeting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntentJoinMeetingBean> {
        override fun createFromParcel(parcel: Parcel): IntentJoinMeetingBean {
            return IntentJoinMeetingBean(parcel)
        }

        override fun newArray(size: Int): Array<IntentJoinMeetingBean?> {
            return arrayOfNulls(size)
        }
    }
}
