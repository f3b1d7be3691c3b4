package com.allen.contact.db;

import static org.junit.Assert.assertEquals;

import com.allen.contact.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The phone-book copy the contact sync compares against. */
@RunWith(RobolectricTestRunner.class)
public class ContactDAOTest {

    private static Contact contact(int id, String phone, String name) {
        Contact c = new Contact();
        c.contactsId = id;
        c.phoneNumber = phone;
        c.displayName = name;
        return c;
    }

    @Test
    public void replaceKeepsOneRowPerContactIdAndDeleteAllEmptiesTheTable() {
        ContactDAO dao = ContactDAO.getInstance();
        dao.init(RuntimeEnvironment.getApplication());
        dao.deleteAll();

        assertEquals(2, dao.replaceContacts(Arrays.asList(contact(1, "111", "A"), contact(2, "222", "B"))));
        // the same id again overwrites its row instead of adding one
        dao.replaceContacts(Arrays.asList(contact(1, "999", "A2")));

        List<Contact> all = dao.queryAll();
        assertEquals(2, all.size());
        Contact first = all.get(0).contactsId == 1 ? all.get(0) : all.get(1);
        assertEquals("999", first.phoneNumber);
        assertEquals("A2", first.displayName);

        assertEquals(2, dao.deleteAll());
        assertEquals(0, dao.queryAll().size());
    }
}
