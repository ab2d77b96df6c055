// Stand-in for Blankj AndroidUtilCode PhoneUtils under its obfuscated name u1d4eu1d4e_2: whether the device is a phone.
package com.blankj.utilcode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class u1d4eu1d4e_2 {

    private u1d4eu1d4e_2() {
    }

    /** isPhone(): the device has a telephony radio. */
    public static boolean ـ() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }
}
