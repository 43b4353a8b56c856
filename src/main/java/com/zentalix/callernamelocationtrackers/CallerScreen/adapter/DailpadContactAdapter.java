/*
 * Backs the keypad's search results by filtering a contact list on the typed digits and showing
 * matching rows with the matched part of the number highlighted. Tapping a row calls the contact,
 * and its edit button opens the edit screen. Two lists are kept: contact holds every contact, and
 * contactFilterList starts as that same list, is replaced by each filter result, and is what the
 * rows show. The filter stores the typed pattern in filterPattern, which onBindViewHolder reads to
 * place the highlight, and then toggles views held statically by KeypadFragment. Calls go out
 * directly when no account list is available or exactly one account exists; otherwise they go
 * through SimChooseActivity.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.adapter;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackers.CallerScreen.Comman;
import com.zentalix.callernamelocationtrackers.CallerScreen.EditContactActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.SimChooseActivity;
import com.zentalix.callernamelocationtrackerss.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.KeypadFragment;

public class DailpadContactAdapter extends RecyclerView.Adapter<DailpadContactAdapter.MyViewHolder> implements Filterable{

    /**
     * Lower-cased, trimmed digits from the last filter run; empty means no highlight is drawn.
     */
    public String filterPattern="";
    public Context mContext;
    public ArrayList<Contact> contactFilterList;
    /**
     * Full list that every filter pass searches; this class never reassigns it after construction.
     */
    public ArrayList<Contact> contact;

    public DailpadContactAdapter(Context mContext, ArrayList<Contact> contactFilterList) {

        this.mContext = mContext;
        this.contactFilterList = contactFilterList;
        // Both fields start as the same list object, so until the first filter result arrives the
        // rows show every contact.
        contact=contactFilterList;
        Log.e("contactFilterList", ""+this.contactFilterList.size());


    }

    @Override
    public DailpadContactAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_keypad_search_list, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DailpadContactAdapter.MyViewHolder holder, final int i) {


        final Contact contact_object = contactFilterList.get(i);
        holder.contact_name.setText(contact_object.getName());
        if (!filterPattern.equals("")) {
            // highlight the part of the number that matches the typed digits
            String contact_number_item = contact_object.getNumber();
            // Both sides are lower-cased with Locale.US, so the position agrees with the contains
            // test used by the filter. Example: number "0 555 1234" and pattern "55" give index 2
            // and end 4, so characters 2 and 3 are coloured.
            int index_matched_object = contact_number_item.toLowerCase(Locale.US).indexOf(filterPattern.toLowerCase(Locale.US));
            int matched_end_length = index_matched_object + filterPattern.length();
            // -1 means the pattern is not in this number, for example when a row is bound after
            // filterPattern was updated but before the new list is published; the number is then
            // shown unstyled.
            if (index_matched_object != -1) {
                Spannable spannable = new SpannableString(contact_number_item);
                ColorStateList colorStateList = ColorStateList.valueOf(mContext.getResources().getColor(R.color.selected_text));
                // Only the colour argument is set. The null family, NORMAL style and -1 size leave
                // the other text attributes to the view.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.NORMAL, -1,
                        colorStateList, null);

                spannable.setSpan(highlightSpan, index_matched_object, matched_end_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contact_number.setText(spannable);
            } else {
                holder.contact_number.setText(contact_object.getNumber());
            }

        } else {
            holder.contact_number.setText(contact_object.getNumber());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uri.encode keeps characters such as # and + from breaking the tel: URI before
                // makeCall chooses how to dial.
                makeCall(Uri.parse("tel:" + Uri.encode(contact_object.getNumber())));
            }
        });

        holder.edit_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the contact's index in the full list before the edit screen is started; i
                // is its row in the filtered list. The full list is read with the same query and
                // order as the contact tab's ContactListHolder.contactList, which the edit screen
                // updates at this index.
                Comman.com_pos = contact.indexOf(contact_object);
                Intent edit = new Intent(mContext, EditContactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("contactobj", contact_object);
                edit.putExtras(bundle);
                mContext.startActivity(edit);
            }
        });


        String imgUri = contact_object.getImgUri();
        CircleImageView img_contact = holder.img_contact;
        // Rows without a stored image URI get the default user icon. The else branch also replaces
        // an image left from a recycled row.
        if (imgUri != null) {
            img_contact.setImageURI(Uri.parse(contact_object.getImgUri()));
        } else {
            img_contact.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_icon));
        }
    }

    @Override
    public int getItemCount() {
        return contactFilterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView img_contact;
        public TextView contact_name, contact_number;
        public ImageView edit_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_contact = itemView.findViewById(R.id.contact_pic);
            contact_name = itemView.findViewById(R.id.contact_name);
            contact_number = itemView.findViewById(R.id.contact_number);
            edit_number = itemView.findViewById(R.id.edit_number);
        }
    }

    /**
     * Returns one shared Filter instance, so successive filter calls go through the same object
     * and the same filterPattern field.
     */
    public Filter getFilter() {
        return myFilter;
    }

    public Filter myFilter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();
            // For empty input tempList is never put into the results, leaving values null and
            // count 0.
            ArrayList<Contact> tempList = new ArrayList<Contact>();
            // the full contact list is filtered by the typed digits
            if(TextUtils.isEmpty(charSequence)){
                filterPattern = "";
            } else if (charSequence != null && contact != null) {
                // Runs off the main thread. The write to filterPattern is later read by
                // onBindViewHolder after publishResults.
                filterPattern = charSequence.toString().toLowerCase().trim();
                // iterate through list and add
                int length = contact.size();
                for (int i = 0; i < length; i++) {
                    Contact item = contact.get(i);
                    String contact_number = item.getNumber().toLowerCase();
                    // Substring match over the whole number: pattern "12" matches both "1234" and
                    // "5512".
                    if (contact_number.contains(filterPattern))
                        tempList.add(item);
                }
                filterResults.values = tempList;
                filterResults.count = tempList.size();
                Log.e("values", "" + filterResults.values);
                Log.e("values", "" + filterResults.count);
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // contactFilterList is replaced by the result, an empty list after empty input.
            contactFilterList = filterResults.values != null ? (ArrayList<Contact>) filterResults.values : new ArrayList<Contact>();
            notifyDataSetChanged();
            // Empty input hides the list and the add-number button, and no match hides the list
            // and shows the button. Otherwise the list is shown and the button is hidden.
            if (KeypadFragment.digitInput.getText().toString().contentEquals("")) {
                KeypadFragment.contactFilterList.setVisibility(View.GONE);
                KeypadFragment.addNumberButton.setVisibility(View.GONE);
            }

            else if (filterResults.count == 0) {
                KeypadFragment.contactFilterList.setVisibility(View.GONE);
                KeypadFragment.addNumberButton.setVisibility(View.VISIBLE);
            }

            else{
                KeypadFragment.contactFilterList.setVisibility(View.VISIBLE);
                KeypadFragment.addNumberButton.setVisibility(View.GONE);
            }

        }
    };


    /**
     * Deletes, in one batch, every raw contact whose CONTACT_ID equals the id found for
     * phoneNumber. The toast is shown only if applyBatch does not throw and deletes a row.
     * Failures are only printed.
     */
    public static void deleteContact(ContentResolver contentResolver,String phoneNumber, Context context){
            Uri phoneNumberWhere = ContactsContract.RawContacts.CONTENT_URI;
            ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

            // The id comes from getContactID, which returns -1 when no contact matches the number;
            // the selection then compares CONTACT_ID with "-1".
            ops.add(ContentProviderOperation.newDelete(phoneNumberWhere)
                    .withSelection(ContactsContract.RawContacts.CONTACT_ID + "=?",
                            new String[]{String.valueOf(getContactID(contentResolver, phoneNumber))})
                    .build());

            try {
                // applyBatch returns one result per operation, so index 0 is the single delete,
                // and its count is the number of raw contact rows removed.
                if (contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].count > 0) {
                    Toast.makeText(context, "Contact Delete Succesfully", Toast.LENGTH_SHORT).show();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }

    }

    // returns the contact id for a phone number, or -1 when none is found
    private static long getContactID(ContentResolver contentResolver, String contact_number) {
        // The number is appended to PhoneLookup's filter URI, which asks the contacts provider to
        // match it as a phone number rather than as exact text.
        Uri uri= Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(contact_number));
        String[] projection= new String[]{
                ContactsContract.PhoneLookup._ID
        };
        Cursor cursor= null;
        long contatctId= -1;
        try {
            cursor = contentResolver.query(uri, projection,null,null,null);

            // Only the first matching row is used when several contacts share the number.
            if(cursor.moveToFirst()){
                int idIndex=cursor.getColumnIndex(ContactsContract.PhoneLookup._ID);
                contatctId= cursor.getLong(idIndex);
            }
            cursor.close();
            return contatctId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns null below API 23 (Android M) or when READ_PHONE_STATE is not granted. Otherwise it
     * returns the list of accounts able to place calls, which can be empty.
     */
    public List<PhoneAccountHandle> getPhoneAccounts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        } else {
            TelecomManager telecomManager =
                    (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
            if (ContextCompat.checkSelfPermission(
                    mContext, android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                return telecomManager.getCallCapablePhoneAccounts();
            } else {
                return null;
            }
        }
    }

    public void makeCall(Uri uri) {
        Intent intent;
        // Null or exactly one account dials directly with ACTION_CALL. An empty list or two or
        // more accounts go to SimChooseActivity, which receives the URI as the "uri" string extra.
        if (getPhoneAccounts() == null || getPhoneAccounts().size() == 1) {
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(uri);
        } else {
            intent = new Intent(mContext, SimChooseActivity.class);
            intent.putExtra("uri", uri.toString());
        }
        mContext.startActivity(intent);
    }
}
