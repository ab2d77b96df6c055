/*
 * Integer codes for idle, loading and done states, kept in a companion object.
 */
package app.meeting.status

abstract class MeetingStatus {

     companion object{

         const val STATUS_IDLE = 0
         const val STATUS_LOADING = 1
         const val STATUS_DONE = 2
     }
}
