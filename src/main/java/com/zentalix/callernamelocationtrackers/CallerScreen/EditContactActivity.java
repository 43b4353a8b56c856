/*
 * Shows one contact passed as a serialized extra, lets the user edit its name and number, and
 * offers call, SMS and share actions. Saving writes the new values to the system contacts provider
 * through updateNameAndNumber, then replaces the entry at Comman.com_pos in
 * ContactListHolder.contactList and sets Comman.isUpdateContact before finishing. getContactId
 * finds the contact id for the old number, and updateNameAndNumber uses it to build a two-step
 * batch update that changes the name and number rows together.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.Contact;
import androidx.databinding.DataBindingUtil;

import com.zentalix.callernamelocationtrackers.databinding.ActivityEditContactBinding;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ContactListHolder;

public class EditContactActivity extends BaseActivity implements View.OnClickListener {

    public ActivityEditContactBinding editContactBinding;
    public Contact contactobj;

    public void onClick(View view) {
        Intent intent;
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        } else if (view.getId() == R.id.imgSaveContact) {
            // The old number comes from contactobj before it is overwritten below, since the
            // provider lookup needs it; the boolean result is not checked, so the list and flag
            // below change either way.
            updateNameAndNumber(getApplicationContext(), this.contactobj.getNumber(), this.editContactBinding.edtName.getText().toString(), this.editContactBinding.edtNumber.getText().toString());
            // The stored number is trimmed here, while the provider receives the text as typed.
            this.contactobj.setNumber(this.editContactBinding.edtNumber.getText().toString().trim());
            this.contactobj.setName(this.editContactBinding.edtName.getText().toString());
            // Relies on Comman.com_pos holding this contact's index in the shared list.
            ContactListHolder.contactList.set(Comman.com_pos, this.contactobj);
            Comman.isUpdateContact = true;
            finish();
        } else if (view.getId() == R.id.imgEditnumber) {
            this.editContactBinding.edtNumber.requestFocus();
            EditText editText = this.editContactBinding.edtNumber;
            // Puts the cursor at the end of the number so typing continues after it.
            editText.setSelection(editText.length());
        } else if (view.getId() == R.id.lnr_mssgae || view.getId() == R.id.sndMsg) {
            sendMsg(this.contactobj.getNumber());
        } else {
            if (view.getId() == R.id.lnr_call) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission; Uri.encode
                // escapes characters such as # in the number.
                intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + Uri.encode(this.contactobj.getNumber())));
            } else if (view.getId() != R.id.shareContact) {
                return;
            } else {
                Intent intent2 = new Intent("android.intent.action.SEND");
                String str = "Name:-" + this.contactobj.getName() + "\n" + "Number:-" + this.contactobj.getNumber();
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", str);
                intent = Intent.createChooser(intent2, "Share a contact");
            }
            startActivity(intent);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.editContactBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_contact);
        AllAdsKeyPlace.LoadInterstitialAds(EditContactActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.ProductNativeAd(this, (ViewGroup) findViewById(R.id.adsContainer), (ImageView) findViewById(R.id.rlBanner));
        this.editContactBinding.imgBack.setOnClickListener(this);
        this.editContactBinding.imgSaveContact.setOnClickListener(this);
        this.editContactBinding.imgEditnumber.setOnClickListener(this);
        this.editContactBinding.lnrMssgae.setOnClickListener(this);
        this.editContactBinding.sndMsg.setOnClickListener(this);
        this.editContactBinding.lnrCall.setOnClickListener(this);
        this.editContactBinding.shareContact.setOnClickListener(this);
        // The "contactobj" extra must be present, because it is used right away.
        Contact contact = (Contact) getIntent().getSerializableExtra("contactobj");
        this.contactobj = contact;
        if (contact.getImgUri() == null) {
            this.editContactBinding.imgUser.setImageResource(R.drawable.user_icon);
        } else {
            this.editContactBinding.imgUser.setImageURI(Uri.parse(this.contactobj.getImgUri()));
        }
        // Transparent backgrounds hide the EditText underline so the fields look like plain text.
        this.editContactBinding.edtNumber.setBackground(getResources().getDrawable(android.R.color.transparent));
        this.editContactBinding.edtName.setBackground(getResources().getDrawable(android.R.color.transparent));
        this.editContactBinding.edtNumber.setText("" + this.contactobj.getNumber());
        this.editContactBinding.edtName.setText("" + this.contactobj.getName());
    }

    public void sendMsg(String number) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.addCategory("android.intent.category.DEFAULT");
        // setData on the next line clears this type, so the intent is resolved by the sms: URI
        // alone.
        intent.setType("vnd.android-dir/mms-sms");
        intent.setData(Uri.parse("sms:" + number));
        startActivity(intent);
    }


    /**
     * Indexed by position in updateNameAndNumber: 0 is mimetype, 1 is data1, 2 is contact_id.
     */
    private static final String[] DATA_COLS = new String[]{
            "mimetype",
            "data1",
            "contact_id"
    };

    /**
     * Returns the contact_id of the first phone row whose data1 equals number exactly. It returns
     * null when context is null or nothing matches, so a number stored with different formatting
     * will not be found.
     */
    public static String getContactId(Context context, String number) {
        if (context == null) {
            return null;
        }
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"contact_id", "data1"}, "data1=?", new String[]{number}, null);
        if (query == null || query.getCount() == 0) {
            if (query != null) {
                query.close();
            }
            return null;
        }
        query.moveToFirst();
        // If several contacts store the same number, only the first row's contact id is returned.
        String string = query.getString(query.getColumnIndex("contact_id"));
        query.close();
        return string;
    }

    /**
     * Returns false without writing anything when context is null, the old number is blank, the
     * new number is null or blank, or no contact is found. The name is written to the name row's
     * data1 (display name) column.
     */
    public static boolean updateNameAndNumber(Context context, String oldNumber, String name, String newNumber) {
        if (context == null || oldNumber == null || oldNumber.trim().isEmpty()) {
            return false;
        }
        // A blank new number becomes null and is then rejected just below.
        if (newNumber != null && newNumber.trim().isEmpty()) {
            newNumber = null;
        }
        if (newNumber == null) {
            return false;
        }
        String contactId = getContactId(context, oldNumber);
        if (contactId == null) {
            return false;
        }
        // Selects every name row of the found contact; for contact id 42 it matches mimetype name
        // rows with contact_id = 42.
        String format = String.format("%s = '%s' AND %s = ?", new Object[]{DATA_COLS[0], "vnd.android.cursor.item/name", DATA_COLS[2]});
        String[] strArr = {contactId};
        ArrayList arrayList = new ArrayList();
        arrayList.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(format, strArr).withValue("data1", name).build());
        // Selects phone rows by the old number alone, so every contact storing exactly that number
        // gets the new one.
        format = String.format("%s = '%s' AND %s = ?", new Object[]{DATA_COLS[0], "vnd.android.cursor.item/phone_v2", DATA_COLS[1]});
        String[] strArr2 = {oldNumber};
        arrayList.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(format, strArr2).withValue(DATA_COLS[1], newNumber).build());
        try {
            // The batch goes to the contacts authority; a missing permission or failed operation
            // throws and is caught below as false.
            ContentProviderResult[] applyBatch = context.getContentResolver().applyBatch("com.android.contacts", arrayList);
            for (ContentProviderResult contentProviderResult : applyBatch) {
                Log.d("Update Result", contentProviderResult.toString());
            }
            // True means the batch ran, even if a selection matched no rows, since the results are
            // only logged.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
