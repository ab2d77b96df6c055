package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class ClickEventSenderB(scope: ProducerScope<View>):View.OnClickListener {
    private val channel =scope

    override fun onClick(view: View) {
        // After the channel closes, every later click is skipped.
        if (!channel.isClosedForSend) {
            try {
                // Non-suspending send; clicks the channel cannot accept immediately are lost.
                channel.trySend(view).isSuccess
            }catch (e:CancellationException){
                //channel was cancelled after the check; the click is dropped
            }
        }
    }
}
