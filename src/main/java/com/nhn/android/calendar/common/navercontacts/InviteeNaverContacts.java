/*
 * Finds invitee candidates by email. The list from NaverContacts.getContactsByEmail is merged with
 * matches from the device's contacts, but only when the contacts permission is granted.
 * collectRawContacts walks the email cursor and, for each contact id, runs a second query for
 * phone rows. It sorts mobile numbers apart from home, work, work-mobile and MMS numbers. With a
 * non-empty list, the numbers fill entries that lack a mobile number; with an empty list, each
 * device match becomes a new entry.
 */
package com.nhn.android.calendar.common.navercontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.support.util.CollectionUtils;

import java.util.ArrayList;

public class InviteeNaverContacts {

    public static final int CONTACT_TYPE_1 = 1;

    public static final int CONTACT_TYPE_2 = 2;

    public static final int CONTACT_TYPE_3 = 3;

    public static final int CONTACT_TYPE_4 = 4;

    public static final int CONTACT_TYPE_5 = 5;

    private static final String CONTACT_ID_COLUMN = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;

    private static final String DISPLAY_NAME_COLUMN = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;

    /**
     * A shared column name: in email rows it holds the address, and in phone rows the number.
     */
    private static final String DATA1_COLUMN = ContactsContract.CommonDataKinds.Phone.DATA1;

    /**
     * The phone type column, compared against the PHONE_TYPE constants below.
     */
    private static final String DATA2_COLUMN = ContactsContract.CommonDataKinds.Phone.DATA2;

    // 휴대폰 번호 타입
    private static final int PHONE_TYPE_MOBILE = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;

    // 집 번호 타입
    private static final int PHONE_TYPE_HOME = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;

    // 직장 번호 타입
    private static final int PHONE_TYPE_WORK = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;

    // 직장 휴대폰 번호 타입
    private static final int PHONE_TYPE_WORK_MOBILE = ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE;

    // MMS 번호 타입
    private static final int PHONE_TYPE_MMS = ContactsContract.CommonDataKinds.Phone.TYPE_MMS;

    /**
     * Ascending row id means that when a contact has several numbers of one kind, the last row
     * read (the highest id) is kept.
     */
    private static final String SORT_ORDER = ContactsContract.CommonDataKinds.Phone._ID + " ASC";

    private static final Uri EMAIL_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;

    /**
     * Columns fetched for each email match: the address, the owning contact id and the display
     * name.
     */
    private static final String[] PROJECTION = new String[] {
            DATA1_COLUMN, CONTACT_ID_COLUMN, DISPLAY_NAME_COLUMN
    };

    private Context context;

    private ContentResolver contentResolver;

    public InviteeNaverContacts(Context context) {
        this.context = context;
        contentResolver = context.getContentResolver();
    }

    /**
     * Returns the same list it was given, grown or updated. A null cursor leaves the list
     * unchanged.
     */
    private ArrayList<RawContacts> collectRawContacts(Cursor cursor, ArrayList<RawContacts> rawContactsList, Invitee invitee) {

        while ((cursor != null) && (cursor.moveToNext())) {

            String id = cursor.getString(cursor.getColumnIndex(CONTACT_ID_COLUMN));

            String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME_COLUMN));

            // One phone query runs per email match, restricted to that contact's id. It is closed
            // at the end of each pass.
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    CONTACT_ID_COLUMN + " = ?",
                    new String[] {
                            id
                    },
                    SORT_ORDER);

            int typeIndex = phones.getColumnIndex(DATA2_COLUMN);

            int numberIndex = phones.getColumnIndex(DATA1_COLUMN);

            // These are reset for each email match, so numbers from one contact never carry into
            // the next.
            String mobile = null;

            String phoneNumber = null;

            // The phones cursor is read only once. The first entry without a mobile number drains
            // it, and later entries without one get the same mobile and phoneNumber values already
            // gathered. Entries that already have a mobile number are left as they are.
            if (CollectionUtils.isNotEmpty(rawContactsList)) {

                for (RawContacts raw : rawContactsList) {

                    if (!TextUtils.isEmpty(raw.getMobileNumber())) {
                        continue;
                    }

                    while (phones.moveToNext()) {

                        String number = phones.getString(numberIndex);

                        int type = phones.getInt(typeIndex);

                        // Numbers of any other type, such as fax or pager, are ignored.
                        switch (type) {
                            case PHONE_TYPE_MOBILE:
                                mobile = number;
                                break;

                            case PHONE_TYPE_HOME:
                            case PHONE_TYPE_WORK:
                            case PHONE_TYPE_WORK_MOBILE:
                            case PHONE_TYPE_MMS:
                                phoneNumber = number;
                                break;
                        }
                    }

                    raw.setMobileNumber(mobile);

                    raw.setPhoneNumber(phoneNumber);
                }

            } else {

                while (phones.moveToNext()) {

                    String number = phones.getString(numberIndex);

                    int type = phones.getInt(typeIndex);

                    switch (type) {
                        case PHONE_TYPE_MOBILE:
                            mobile = number;
                            break;

                        case PHONE_TYPE_HOME:
                        case PHONE_TYPE_WORK:
                        case PHONE_TYPE_WORK_MOBILE:
                        case PHONE_TYPE_MMS:
                            phoneNumber = number;
                            break;
                    }
                }

                RawContacts raw = new RawContacts();

                raw.setName(name);

                // The email cursor's DATA1 column is the matched address.
                raw.setEmail(cursor.getString(cursor.getColumnIndex(DATA1_COLUMN)));

                raw.setMobileNumber(mobile);

                raw.setPhoneNumber(phoneNumber);

                rawContactsList.add(raw);
            }

            if (phones != null) {
                phones.close();
            }
        }

        return rawContactsList;
    }

    public ArrayList<RawContacts> findContactsByEmail(String email) {

        String email1 = email.toString();

        // An empty email returns null before any lookup is made.
        if (TextUtils.isEmpty(email1)) {
            return null;
        }

        ArrayList<RawContacts> rawContactsList = NaverContacts.getContactsByEmail(email1);

        // Without the contacts permission, the NaverContacts result is returned unchanged.
        if (AppPermission.CONTACTS.checkSelfPermissions()) {
            String selection1 = DATA1_COLUMN + " = ?";
            Cursor email1Cursor = contentResolver.query(EMAIL_URI, PROJECTION, selection1, new String[] {
                    email1
            }, null);

            rawContactsList = collectRawContacts(email1Cursor, rawContactsList, null);

            if (email1Cursor != null) {
                email1Cursor.close();
            }
        }

        return rawContactsList;
    }
}
