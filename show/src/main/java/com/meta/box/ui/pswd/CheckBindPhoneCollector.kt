/*
 * Passes every bind-phone check result, success or failure, unchanged into the view model's
 * LiveData with setValue, so the observer decides how to read it.
 */
package com.meta.box.ui.pswd

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaNumberBindPhoneResult
import kotlinx.coroutines.flow.FlowCollector
class CheckBindPhoneCollector(private val viewModel: AccountPasswordViewModel) :
    FlowCollector<DataResult<MetaNumberBindPhoneResult>> {
    override suspend fun emit(value: DataResult<MetaNumberBindPhoneResult>) {
        viewModel._checkMetaNumberBindPhoneLiveData.setValue(value)
    }
}
