/*
 * Callbacks for contact-loading and sharing events; InviteContactsCallback implements them for the
 * invite popup.
 */
package com.solratro;

public interface ContactsCallback {
    public void onContactsLoaded();

    public void onLoadCancelled();

    public void onShareSuccess();
}
