/*
 * Reads the device's phone contacts on a background thread into the invite popup's allContacts
 * list. When the read finishes, it preselects the first contact, builds the contact adapter and
 * shows or hides the empty-state layout. doInBackground also stores the content resolver in the
 * popup's resolver field. Each row becomes a map with name, mobile, id and a "choose" flag that
 * starts as "false".
 */
package com.solratro;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.lanveria.common.BackgroundTask;

import java.util.HashMap;
import java.util.Map;

class ContactLoadTask extends BackgroundTask {
    final InviteFriendPopup owner;

    ContactLoadTask(InviteFriendPopup popup) {
        this.owner = popup;
    }

    @Override
    public void doInBackground() {
        owner.resolver = owner.activity.getContentResolver();
        // Queries every phone-number row, sorted by display name, so a contact with several
        // numbers gives one entry per number.
        Cursor cursor = owner.resolver.query(Phone.CONTENT_URI, null, null,
                null, "display_name");

        // A null cursor leaves allContacts as it was.
        if (cursor == null)
            return;

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor
                    .getColumnIndex(Contacts.DISPLAY_NAME));
            String mobile = cursor.getString(cursor
                    .getColumnIndex(Phone.NUMBER));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(Phone.CONTACT_ID));
            Map contact = new HashMap();
            contact.put("name", name);
            contact.put("mobile", mobile);
            // Selection is kept as the text "false" or "true"; selectFirstContact switches the
            // first entry to "true".
            contact.put("choose", "false");
            contact.put("id", contactId);
            owner.allContacts.add(contact);
        }

        cursor.close();
    }

    @Override
    public void onPostExecute() {
        // selectFirstContact writes into mobilesByIndex, which setupByType creates before starting
        // this task for type 122.
        owner.selectFirstContact();
        owner.contactAdapter = new ContactInviteAdapter(owner);
        owner.contactList.setAdapter(owner.contactAdapter);
        owner.updateEmptyState();
    }

    @Override
    public void onCancelled() {
    }
}
