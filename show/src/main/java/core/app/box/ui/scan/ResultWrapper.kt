package core.app.box.ui.scan

import com.google.zxing.Result
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.qrcode.DecodeResult
import com.meta.box.data.model.qrcode.Source

/**
 * What the scan screen's callbacks are handed for a code the camera read: the decoded [result] as
 * a successful [DecodeResult] from [Source.Camera].
 */
class ResultWrapper(private val result: Result) : ((DataResult<DecodeResult>) -> Unit) -> Unit {
    override fun invoke(callback: (DataResult<DecodeResult>) -> Unit) {
        callback(DataResult.success(DecodeResult(result, Source.Camera)))
    }
}
