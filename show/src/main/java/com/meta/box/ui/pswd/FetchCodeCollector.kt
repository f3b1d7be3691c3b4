/*
 * Reduces each code-request result to one flag: true only for success with data exactly true, so
 * null data or a failure gives false.
 */
package com.meta.box.ui.pswd

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector
class FetchCodeCollector(private val viewModel: AccountPasswordViewModel) :
    FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(value: DataResult<Boolean>) {
        viewModel._fetchCodeResultLiveData.setValue(value.isSuccess && value.data == true)
    }

}
