/*
 * Holds one page of invited meeting entries together with its paging info, and carries it across
 * Android Parcels through hand-written Parcelable code instead of generated code. The outer bean
 * writes an entry count, then each Invitedlist's fields inline, then the PageNation fields. Each
 * nested Creator reads the same fields back in the same order. Every writeToParcel method and its
 * matching createFromParcel must stay in step field by field, because a parcel has no field names
 * and any shift misreads every value after it.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ParcelizeClass

@Keep()
@ParcelizeClass
data class InvitedListBean(
    val list: ArrayList<Invitedlist> = ArrayList(),
    val pageNation: PageNation = PageNation()
) : Parcelable{
    /**
     * Returns 0 because none of these beans holds file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the creator knows how many entry blocks follow before the
        // paging block. For example, two entries produce 2, two entry blocks, then one PageNation
        // block.
        parcel.writeInt(this.list.size)
        for (i in this.list) {
            // Entries are written inline, not with writeParcelable, so no class name goes into the
            // parcel and the reader calls Invitedlist.CREATOR directly.
            i.writeToParcel(parcel, flags)
        }
        this.pageNation.writeToParcel(parcel, flags)
    }

    /**
     * One invited entry. isedit and isSelect are mutable and are carried through the parcel along
     * with the other fields.
     */
    @Keep
    @ParcelizeClass
    data class Invitedlist(
        val beginTime: String = "",
        val companyId: String = "",
        val duration: String = "",
        val durationStr: String = "",
        val endTime: String = "",
        val hostId: String = "",
        val hostName: String = "",
        val id: String = "",
        val isHostShare: Int = 0,
        val isMute: Int = 0,
        val joinCode: String = "",
        val joinStatus: Int = 0,
        val meetingMembersCout: Int = 0,
        val name: String = "",
        val status: Int = 0,
        val userStatus: Int = 0,
        var isedit:Boolean = false,
        var isSelect:Boolean = false
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Fixed order: eight strings, two ints, joinCode, two ints, name, four ints. A new
            // field must go into the same slot here and in InvitedlistCreator.
            parcel.writeString(this.beginTime)
            parcel.writeString(this.companyId)
            parcel.writeString(this.duration)
            parcel.writeString(this.durationStr)
            parcel.writeString(this.endTime)
            parcel.writeString(this.hostId)
            parcel.writeString(this.hostName)
            parcel.writeString(this.id)
            parcel.writeInt(this.isHostShare)
            parcel.writeInt(this.isMute)
            parcel.writeString(this.joinCode)
            parcel.writeInt(this.joinStatus)
            parcel.writeInt(this.meetingMembersCout)
            parcel.writeString(this.name)
            parcel.writeInt(this.status)
            parcel.writeInt(this.userStatus)
            // Booleans travel as ints 1 or 0. The reader maps any nonzero value to true.
            parcel.writeInt(if(this.isedit)1 else 0)
            parcel.writeInt(if(this.isSelect)1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Invitedlist> = InvitedlistCreator()
        }

        class InvitedlistCreator : Parcelable.Creator<Invitedlist> {
            override fun createFromParcel(parcel: Parcel): Invitedlist {
                // Strings written from these non-null fields read back non-null. A null string at
                // any slot makes the !! throw a NullPointerException.
                return Invitedlist(
                    beginTime = parcel.readString()!!,
                    companyId = parcel.readString()!!,
                    duration = parcel.readString()!!,
                    durationStr = parcel.readString()!!,
                    endTime = parcel.readString()!!,
                    hostId = parcel.readString()!!,
                    hostName = parcel.readString()!!,
                    id = parcel.readString()!!,
                    isHostShare = parcel.readInt(),
                    isMute = parcel.readInt(),
                    joinCode = parcel.readString()!!,
                    joinStatus = parcel.readInt(),
                    meetingMembersCout = parcel.readInt(),
                    name = parcel.readString()!!,
                    status = parcel.readInt(),
                    userStatus = parcel.readInt(),
                    isedit = parcel.readInt()!=0,
                    isSelect = parcel.readInt()!=0)
            }

            /**
             * Used by the framework when it unparcels arrays. The slots stay null until they are
             * filled.
             */
            override fun newArray(size: Int): Array<Invitedlist?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @ParcelizeClass
    data class PageNation(
        val pageNumber: String = "",
        val pageSize: String = "",
        val totalPages: Int = 0,
        val totalRecords: String = ""
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // totalPages is the only int here. The other three values travel as strings, and the
            // reader must match those types slot by slot.
            parcel.writeString(this.pageNumber)
            parcel.writeString(this.pageSize)
            parcel.writeInt(this.totalPages)
            parcel.writeString(this.totalRecords)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PageNation> = PageNationCreator()
        }

        class PageNationCreator : Parcelable.Creator<PageNation> {
            override fun createFromParcel(parcel: Parcel): PageNation {
                return PageNation(
                    pageNumber = parcel.readString()!!,
                    pageSize = parcel.readString()!!,
                    totalPages = parcel.readInt(),
                    totalRecords = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PageNation?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitedListBean> = InvitedListBeanCreator()
    }

    class InvitedListBeanCreator : Parcelable.Creator<InvitedListBean> {
        override fun createFromParcel(parcel: Parcel): InvitedListBean {
            // arrSize is both the list's starting capacity and the loop count. A count of 0 yields
            // an empty list and leaves the parcel positioned at the PageNation block.
            val arrSize = parcel.readInt()
            val list = ArrayList<Invitedlist>(arrSize).apply {
                for (i in 0 until arrSize) {
                    add(Invitedlist.CREATOR.createFromParcel(parcel))
                }
            }
            // This read must come after the loop, because the paging block follows all entries in
            // the parcel.
            val pageNation = PageNation.CREATOR.createFromParcel(parcel)

            return InvitedListBean(list, pageNation)
        }

        override fun newArray(size: Int): Array<InvitedListBean?> {
            return arrayOfNulls(size)
        }
    }


}
