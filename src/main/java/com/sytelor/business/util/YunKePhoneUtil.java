// The YunKe device hands the app its phone number through the system setting "yunke_phone"; empty when it is not set.
package com.sytelor.business.util;

import android.content.Context;
import android.provider.Settings;

public class YunKePhoneUtil {

    /**
     * 获取云客手机号，没有则返回空串
     */
    public static String getPhoneNum(Context context) {
        String phone = Settings.System.getString(context.getContentResolver(), "yunke_phone");
        return phone == null ? "" : phone.trim();
    }
}
