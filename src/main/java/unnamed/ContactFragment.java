/*
 * Fragment that builds the contact list from the phone-number table on each view creation and
 * publishes it. The list goes into a static holder, and the adapter into a static field. Other
 * screens reach the list and adapter through those statics, so they are only valid after
 * onCreateView has run.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.Contact;
import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.DailpadContactAdapter;
import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;

/**
 * The dialer's contact tab: every phone number of the contacts, in ContactListHolder.contactList;
 * a tap calls the number, the edit button opens EditContactActivity at that row.
 */
public class ContactFragment extends Fragment {
    /** Refreshed by NewPhotoPhoneDilerActivity after a contact has been edited. */
    public static RecyclerView.Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Replaces the shared list on every view creation, so edits made through the old list are
        // dropped and replaced by a fresh query.
        ContactListHolder.contactList = loadContacts();
        RecyclerView recyclerView = view.findViewById(R.id.rvContacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DailpadContactAdapter(getContext(), ContactListHolder.contactList);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * The same query and order as the keypad's list (KeypadFragment.ContactLoadTask), so a row
     * index means the same contact in both.
     */
    private ArrayList<Contact> loadContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        // Without contacts permission the list is empty instead of the query failing.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID};
        ContentResolver contentResolver = requireContext().getContentResolver();
        // Runs on the main thread. Each row is one phone number, so a contact with two numbers
        // appears twice.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (cursor == null) {
            return contacts;
        }
        while (cursor.moveToNext()) {
            Contact contact = new Contact();
            // Column indices follow the projection order: name, photo URI, number, photo id.
            contact.setName(cursor.getString(0));
            contact.setImageUri(cursor.getString(1));
            contact.setNumber(cursor.getString(2));
            contact.setphotoid(cursor.getLong(3));
            contacts.add(contact);
        }
        // The cursor is closed only after the loop, once every row is read.
        cursor.close();
        return contacts;
    }
}
