package com.allen.contact;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.allen.contact.db.ContactDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone book (one entry per contact, its first number) off the main thread, keeps the
 * last read in the contact table, and on each phone-book change tells its listeners which contacts
 * were added, removed or changed since then.
 */
public class ContactManager {

    public interface OnContactChangedListener {
        void onContactsChanged(List<Contact> addedContacts, List<Contact> removedContacts,
                               List<Contact> changedContacts);
    }

    public interface OnFinishLoadContactsListener {
        void onFinishLoadContacts(List<Contact> contacts);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnContactChangedListener> mListeners = new ArrayList<>();
    private OnFinishLoadContactsListener mFinishLoadContactsListener;
    private volatile List<Contact> mContacts;
    private volatile boolean mLoading;

    private final ContentObserver mObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            loadContacts(true);
        }
    };

    public ContactManager(Context context) {
        mContext = context.getApplicationContext();
        ContactDAO.getInstance().init(mContext);
        try {
            mContext.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, mObserver);
        } catch (Exception e) {
            Log.e("contact", e + "");
        }
        loadContacts(false);
    }

    public void addOnContactChangedListener(OnContactChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnContactChangedListener(OnContactChangedListener listener) {
        mListeners.remove(listener);
    }

    public void setFinishLoadContactsLisenter(OnFinishLoadContactsListener listener) {
        mFinishLoadContactsListener = listener;
    }

    /**
     * The contacts of the last finished read; null while the first read is still running.
     */
    public List<Contact> getAllContacts() {
        return mContacts;
    }

    public void release() {
        mContext.getContentResolver().unregisterContentObserver(mObserver);
        mListeners.clear();
        mFinishLoadContactsListener = null;
    }

    private void loadContacts(final boolean notifyChanges) {
        if (mLoading) {
            return;
        }
        mLoading = true;
        new Thread(() -> {
            List<Contact> contacts = readPhoneBook();
            if (contacts == null) {
                mLoading = false;
                return;
            }
            List<Contact> stored = null;
            try {
                stored = ContactDAO.getInstance().queryAll();
                ContactDAO.getInstance().deleteAll();
                ContactDAO.getInstance().replaceContacts(contacts);
            } catch (Exception e) {
                Log.e("contact", e + "");
            }
            final List<Contact> old = stored;
            mHandler.post(() -> {
                mContacts = contacts;
                mLoading = false;
                if (notifyChanges && old != null) {
                    diff(old, contacts);
                }
                if (mFinishLoadContactsListener != null) {
                    mFinishLoadContactsListener.onFinishLoadContacts(contacts);
                }
            });
        }, "contact-loader").start();
    }

    private void diff(List<Contact> old, List<Contact> now) {
        SparseArray<Contact> before = new SparseArray<>();
        for (Contact c : old) {
            before.put(c.contactsId, c);
        }
        List<Contact> added = new ArrayList<>();
        List<Contact> changed = new ArrayList<>();
        for (Contact c : now) {
            Contact o = before.get(c.contactsId);
            if (o == null) {
                added.add(c);
            } else {
                if (!o.sameAs(c)) {
                    changed.add(c);
                }
                before.remove(c.contactsId);
            }
        }
        List<Contact> removed = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            removed.add(before.valueAt(i));
        }
        if (added.isEmpty() && removed.isEmpty() && changed.isEmpty()) {
            return;
        }
        for (OnContactChangedListener l : new ArrayList<>(mListeners)) {
            l.onContactsChanged(added, removed, changed);
        }
    }

    private List<Contact> readPhoneBook() {
        List<Contact> list = new ArrayList<>();
        SparseArray<Contact> seen = new SparseArray<>();
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String number = cursor.getString(1);
                if (seen.get(id) != null || TextUtils.isEmpty(number)) {
                    continue;
                }
                Contact contact = new Contact();
                contact.contactsId = id;
                contact.phoneNumber = number.replaceAll("[\\s-]", "");
                contact.displayName = cursor.getString(2);
                seen.put(id, contact);
                list.add(contact);
            }
        } catch (Exception e) {
            Log.e("contact", e + "");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
