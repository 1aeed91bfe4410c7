/*
 * Stand-in for the privacy SDK: nothing in the project lets the user agree to the privacy terms,
 * so the answer is always no.
 */
package org.trade.saturn.stark.privacy;

import android.content.Context;

public class PrivacyClient {
    public static boolean isPrivacyAgreed(Context context) {
        return false;
    }
}
