package com.meta.box.data.interactor

import androidx.lifecycle.MutableLiveData
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo

/** The running invite-a-friend activity, null while there is none (the mine screen's entry). */
class InviteUserInteractor {

    val inviteUserActivityLiveData = MutableLiveData<InviteUserActivityInfo?>()
}
