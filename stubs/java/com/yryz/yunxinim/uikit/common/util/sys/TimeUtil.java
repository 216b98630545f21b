// Stand-in for the yunxin chat kit's TimeUtil (com.yryz.yunxinim.uikit.common.util.sys), which is not
// served: formats timestamps.
package com.yryz.yunxinim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public class TimeUtil {

    /** A millisecond timestamp as "yyyy-MM-dd HH:mm" in the device's time zone. */
    public static String getTimeFormate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
