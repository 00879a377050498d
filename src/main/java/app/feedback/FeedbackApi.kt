package app.feedback

import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.a
import tc.o_2
import bb.d_2

interface FeedbackApi {

    /**
     * Both endpoints take the whole request as one raw body, so the caller builds and encodes the
     * payload.
     */
    @o_2("report/save")
    fun saveReport(@a prams: RequestBody): d_2<OriginalModel>

    @o_2("feedback/save")
    fun saveFeedback(@a prams: RequestBody): d_2<OriginalModel>
}
