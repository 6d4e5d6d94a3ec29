package com.calldorado.android.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Reads the phone's contacts (needs READ_CONTACTS; without it nothing is found). */
public class ContactApi {

    private static ContactApi api;

    public static synchronized ContactApi getApi() {
        if (api == null) {
            api = new ContactApi();
        }
        return api;
    }

    /** The contact that has this number, or null. */
    public Contact getContactByPhone(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.NUMBER};
        List<Contact> contacts = query(context, uri, projection);
        return contacts.isEmpty() ? null : contacts.get(0);
    }

    /** The name of the contact that has this number, or null. */
    public String getName(Context context, String number) {
        Contact contact = getContactByPhone(context, number);
        return contact == null ? null : contact.getName();
    }

    /** Every number of every contact, one Contact each, sorted by name. */
    public List<Contact> getAllContacts(Context context) {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        return query(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection);
    }

    /** Reads id, name and number, in the order of the projection. */
    private List<Contact> query(Context context, Uri uri, String[] projection) {
        List<Contact> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, projection[1] + " ASC");
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new Contact(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        } catch (SecurityException e) {
            // Without READ_CONTACTS nothing is found.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
