/*
 * Turns a millisecond duration into clock-style text. It adds the duration to a cleared Calendar
 * and formats the resulting Date with Android's DateFormat. The pattern depends on whether the
 * duration reaches a whole hour.
 */
package kaixin.meishi_6.utils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

/**
 * 格式化时间
 */
public class ETimeUtil {

    /**
     * @param millis 毫秒数
     * @return 格式化后的时间，满一小时为 kk:mm:ss，否则为 mm:ss
     */
    public static CharSequence formatLong(long millis) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the Calendar starts at midnight on the epoch day in the
        // local zone, and the added milliseconds read back as that day's hours, minutes and
        // seconds.
        calendar.clear();
        calendar.add(Calendar.MILLISECOND, (int) millis);
        Date date = calendar.getTime();

        // For 3,725,000 ms, 3725000/1000/60/60 = 1, which gives "01:02:05"; 65,000 ms gives 0
        // hours and "01:05".
        int wHour = (int) (millis / 1000 / 60 / 60);  //小时数，不足一小时时 wHour = 0;
        return wHour > 0 ? DateFormat.format("kk:mm:ss", date) : DateFormat.format("mm:ss", date);
    }

    /**
     * @param millis 毫秒数
     * @return 格式化后的时间，满一小时为 kk:mm:ss，否则为 mm:ss
     */
    public static CharSequence formatInt(int millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.add(Calendar.MILLISECOND, millis);
        Date date = calendar.getTime();
        boolean wHour = millis / 1000 / 60 / 60 > 0;  //true:表示时间不小于1小时，显示 kk:mm:ss   false:表示时间小于1小时，mm:ss

        return wHour ? DateFormat.format("kk:mm:ss", date) : DateFormat.format("mm:ss", date);
    }
}
