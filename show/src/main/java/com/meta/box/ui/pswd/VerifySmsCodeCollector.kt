/*
 * Sets each verification result as a pair: true only for success with data exactly true, together
 * with the message or an empty string.
 */
package com.meta.box.ui.pswd

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector
class VerifySmsCodeCollector(private val viewModel: AccountPasswordViewModel) :
    FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(value: DataResult<Boolean>) {
        viewModel._verifySmsCodeResultLiveData.setValue((value.isSuccess && value.data == true) to (value.message
            ?: ""))
    }


}
