package ui.meeting.main

import android.view.View

class ClearEmitterListener(private val solvaLio : View) : Function0<Unit>{
    override fun invoke(){
        // Clears every click listener on the view, not only the emitter. Setting null detaches the
        // listener, so the view stops feeding the closed channel.
        solvaLio.setOnClickListener(null)
    }
}
