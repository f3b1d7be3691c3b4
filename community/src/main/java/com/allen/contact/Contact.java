package com.allen.contact;

/**
 * One phone-book entry as the contact table keeps it: the contact's id, its first phone number and
 * its display name.
 */
public class Contact {

    public int contactsId;

    public String phoneNumber;

    public String displayName;

    public boolean sameAs(Contact other) {
        return other != null && contactsId == other.contactsId
                && equal(phoneNumber, other.phoneNumber) && equal(displayName, other.displayName);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
