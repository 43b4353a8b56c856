/*
 * One static list for the whole process, so the screen that shows contacts and the screen that
 * edits them work on the same entries.
 */
package unnamed;

import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.Contact;

import java.util.ArrayList;

/**
 * The dialer's contact list, shared between the contact tab that shows it and EditContactActivity,
 * which writes an edited contact back into it.
 */
public class ContactListHolder {
    public static ArrayList<Contact> contactList = new ArrayList<>();
}
