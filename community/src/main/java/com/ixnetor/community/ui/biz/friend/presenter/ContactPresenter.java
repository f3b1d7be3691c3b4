/*
 * Presents device contacts for inviting friends by SMS. Contacts come either from the sync
 * helper's current result when loadContacts is called or from a "sync_contacts" bus event. That is
 * why the presenter registers for events in onCreate and unregisters in onDestroy. Selected
 * contacts are joined into one comma-separated recipient string and sent a single invite message.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.helper.ContactsSyncHelper;
import com.ixnetor.community.ui.biz.friend.contract.ContactContract;

import java.util.List;

public class ContactPresenter extends ContactContract.Presenter {
    @Override
    public void onCreate(Bundle args, Bundle savedInstance) {
        super.onCreate(args, savedInstance);
        registerEvent();
    }

    public void loadContacts() {
        List<ContactEntity> contactEntities = ContactsSyncHelper.getInstace().getContacts();
        // A null result shows nothing here, so the screen then depends on the sync event to be
        // filled.
        if(contactEntities != null){
            view.onLoadContactsResult(true,contactEntities);
        }
    }

    public void sendSms(List<ContactEntity> choosedContacs) {
        String phoneSet = getPhoneSet(choosedContacs);
        SystemTool.sendSMS(getContext(), phoneSet, ResourceUtils.getString(R.string.sms_invite_friend) + "http://www.invite-host.example");
    }

    /**
     * Joins phones with commas and no trailing separator; for example, three contacts give
     * "a,b,c", one contact gives just its phone, and an empty list gives an empty string.
     */
    private String getPhoneSet(List<ContactEntity> contacts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contacts.size(); i++) {
            ContactEntity contact = contacts.get(i);
            sb.append(contact.getPhone());
            if(i != contacts.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    //接收同步成功的事件
    @Subscribe(tags = {@Tag("sync_contacts")})
    public void onEvent(Event<List<ContactEntity>> event) {
        LogUtils.debug("ContactPresenter..onEvent...");
        if(event.data != null){
            view.onLoadContactsResult(true,event.data);
        }else{
            view.onLoadContactsResult(false, null);
        }
    }
}
