/*
 * Receives VerifyPopup's commit, where submitCode gets the concatenated cell ids.
 */
package com.solratro;

public interface VerifyListener {
    void submitCode(String code);

    void hideWindow();
}
