package com.ixnetor.community.helper;

import android.content.Context;
import android.text.TextUtils;

import com.allen.contact.Contact;
import com.allen.contact.ContactManager;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.PingYinUtil;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.net.RespSyncContact;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ContactsSyncHelper {
    private Context mContext;
    private ContactManager mContactManager;
    private List<ContactEntity> mContactEntities;
    private static volatile ContactsSyncHelper instance;

    private boolean syncing;

    public static ContactsSyncHelper getInstace() {
        if (null == instance) {
            synchronized (ContactsSyncHelper.class) {
                if (null == instance) {
                    instance = new ContactsSyncHelper();
                }
            }
        }
        return instance;
    }

    public ContactsSyncHelper() {
        mContext = YzApplication.context;
    }

    public List<ContactEntity> getContacts() {
        return mContactEntities;
    }

    /**
     * Public entry point. It asks for the contacts permission and does nothing if the permission
     * is refused. The ContactManager and its change listener are created only once, so repeated
     * calls do not register duplicate listeners.
     */
    public void syncContacts() {
        LogUtils.i("syncContacts ------start");
        PermissionMananger.getInstances().requestContactsPermission(granted -> {
            if (granted) {
                if (null == mContactManager) {
                    mContactManager = new ContactManager(mContext);
                    mContactManager.addOnContactChangedListener(mOnContactChangedListener);
                }
                if (mContactManager != null) {
                    // When the manager finishes loading contacts, this calls the public
                    // syncContacts() again so that the list read below is rebuilt from the loaded
                    // data. The syncing flag stops that second call from starting another request
                    // while one is still pending.
                    mContactManager.setFinishLoadContactsLisenter(contacts1 -> {
                        LogUtils.i("syncContacts ------end3");
                        syncContacts();
                        LogUtils.i("syncContacts ------end4");
                    });
                    // This can return null, or an empty list, before loading has finished. In both
                    // cases no request is sent, and the load-finished callback above retries.
                    List<Contact> contacts = mContactManager.getAllContacts();
                    if (null != contacts) {
                        syncContacts(contacts);
                    }
                    LogUtils.i("syncContacts ------end2");
                }
            }
        });
        LogUtils.i("syncContacts ------end");
    }

    private ContactManager.OnContactChangedListener mOnContactChangedListener = new ContactManager.OnContactChangedListener() {
        @Override
        public void onContactsChanged(List<Contact> addedContacts, List<Contact> removedContacts,
                                      List<Contact> changedContacts) {
            // Changes are ignored until a first sync has built mContactEntities. Added or removed
            // contacts need a new server match. A contact that was only edited just reposts the
            // current list.
            if (mContactEntities != null) {
                if (CollectionUtils.isNotEmpty(addedContacts) || CollectionUtils.isNotEmpty(removedContacts)) {
                    ContactsSyncHelper.this.syncContacts();
                } else if (CollectionUtils.isNotEmpty(changedContacts)) {
                    EventBus.get().post("sync_contacts", new Event(mContactEntities));
                }
            }
        }
    };


    /**
     * This runs only when there are contacts and no request is in flight. It sets syncing = true,
     * which stays set until requestCallback.onComplete. The local list is replaced with unmatched
     * entries that carry only the name and phone number, and the server fills in the rest.
     */
    private void syncContacts(List<Contact> contacts) {
        if (CollectionUtils.isNotEmpty(contacts) && !syncing) {
            syncing = true;
            mContactEntities = new ArrayList<>(contacts.size());
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                mContactEntities.add(new ContactEntity(null, contact.displayName, null, contact.phoneNumber, 0, null, -1, 0, null));
            }
            String phoneNumber = buildContactsNumber(contacts);
            requestSyncContacts(phoneNumber);
        }
    }

    /**
     * This joins the phone numbers in list order, separated by commas, with no trailing comma. For
     * example, three contacts give "111,222,333", and an empty list gives "".
     */
    protected String buildContactsNumber(List<Contact> contacts) {
        StringBuffer buffer = new StringBuffer();
        int len = contacts.size();
        for (int i = 0; i < len; i++) {
            Contact contact = contacts.get(i);
            buffer.append(contact.phoneNumber);
            if (i != len - 1) {
                buffer.append(",");
            }
        }
        LogUtils.debug(buffer.toString());
        return buffer.toString();
    }

    private void requestSyncContacts(String phopneNumber) {
        HttpUtils.requestSyncContacts(phopneNumber).subscribeHttpRequest(requestCallback);
    }

    private RxCallbackSubscriber<RespSyncContact> requestCallback = new RxCallbackSubscriber<RespSyncContact>() {
        @Override
        public void onSuccess(RespSyncContact bean) {
            setMyFriendState(bean.getResult());
            List<ContactEntity> contactEntities = bean.getResult();
            updateLocalContacts(contactEntities);
            EventBus.get().post("sync_contacts", new Event(mContactEntities));
        }

        @Override
        public void onComplete() {
            syncing = false;
        }
    };

    /**
     * This copies face, nickname, state and uid from each server entry onto every local entry with
     * an equal phone number. An empty or null server result leaves the local list unchanged and
     * unsorted.
     */
    private void updateLocalContacts(List<ContactEntity> contactEntities) {
        LogUtils.debug("开始匹配联系人");
        LogUtils.i("syncContacts ------end5");
        if (null != contactEntities && !contactEntities.isEmpty()) {
            Collections.sort(contactEntities, mComparatorByPhone);
            int dstLen = mContactEntities.size();
            for (int i = 0; i < dstLen; i++) {
                // The loop runs backwards because matched server entries are removed inside it.
                // Going backwards keeps the remaining indexes valid, and each server entry is used
                // at most once.
                for (int j = (contactEntities.size() - 1); j >= 0; j--) {
                    if (mContactEntities.get(i).getPhone().equals(contactEntities.get(j).getPhone())) {
                        ContactEntity tmpSrc = contactEntities.get(j);
                        ContactEntity tmpDst = mContactEntities.get(i);
                        LogUtils.debug("匹配一个：targetId-->>" + tmpSrc.getUid() + ", state-->>" + tmpSrc.getState());
                        if (TextUtils.isEmpty(tmpSrc.getUid())) {
                            LogUtils.debug("tmpSrc空指针 phone number-->>" + tmpSrc.getPhone());
                        }
                        tmpDst.setFace(tmpSrc.getFace());
                        tmpDst.setNickname(tmpSrc.getNickname());
                        tmpDst.setState(tmpSrc.getState());
                        tmpDst.setUid(tmpSrc.getUid());
                        contactEntities.remove(j);
                    }
                }
            }
            LogUtils.i("syncContacts ------end6");
            // The merged local list is then re-sorted into display order by name.
            Collections.sort(mContactEntities, mContactComparator);
            LogUtils.i("syncContacts ------end7");
        }
    }

    /**
     * 通过数据库，给联系人做第二次判断是否是好友
     *
     * @param contactEntities
     */
    private void setMyFriendState(List<ContactEntity> contactEntities) {
        if (!CollectionsUtils.isEmpty(contactEntities)) {
            int size = contactEntities.size();
            for (int i = 0; i < size; i++) {
                ContactEntity contactEntity = contactEntities.get(i);
                if (null != contactEntity && contactEntity.getState() != 1 && contactEntity.getState() != 0) {
                    if (FriendManager.getInstance().isYourFriend(contactEntity.getUid())) {
                        contactEntity.setState(1);
                    }
                }
            }
        }
    }

    /**
     * Names whose first letter is "#" always sort after all other names. Within each group, names
     * are ordered by their pinyin string.
     */
    private Comparator<ContactEntity> mContactComparator = new Comparator<ContactEntity>() {
        @Override
        public int compare(ContactEntity lhs, ContactEntity rhs) {
            String lc = PingYinUtil.getPingYin(lhs.getDisplayName());
            String rc = PingYinUtil.getPingYin(rhs.getDisplayName());
            if (lhs.getFirstLetter().equals("#") && rhs.getFirstLetter().equals("#")) {
                return lc.compareTo(rc);
            } else if (lhs.getFirstLetter().equals("#")) {
                return 1;
            } else if (rhs.getFirstLetter().equals("#")) {
                return -1;
            } else {
                return lc.compareTo(rc);
            }
        }
    };
    private Comparator<ContactEntity> mComparatorByPhone = new Comparator<ContactEntity>() {
        @Override
        public int compare(ContactEntity lhs, ContactEntity rhs) {
            return lhs.getPhone().compareTo(rhs.getPhone());
        }
    };

}
