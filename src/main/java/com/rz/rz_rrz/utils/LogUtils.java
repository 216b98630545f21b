/*
 * Appends timestamped lines to sns_login.txt in a logs folder on external storage, creating the
 * file on first use.
 */
package com.rz.rz_rrz.utils;

import android.os.Environment;

import com.litesuits.common.io.FileUtils;

import java.io.File;
import java.io.IOException;

import org.joda.time.DateTime;

public class LogUtils {

    /**
     * 写入登录错误日志
     *
     * @param content
     */
    public static void writeLog(String content){
        String mFilePath=Environment.getExternalStorageDirectory() + File.separator + "logs" + File.separator+"sns_login.txt";
        File file = new File(mFilePath);
        if(!file.exists()) {
            try {
                // A false result drops the message; an IOException here is only printed and the
                // write below is still tried.
                if (!file.createNewFile()) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // In Joda patterns, hh is the 12-hour clock field.
        String dateTime = "["+ DateTime.now().toString("yyyy-MM-dd-hh:mm:ss")+"]";
        try {
            // The true flag appends instead of overwriting.
            FileUtils.write(file, dateTime + content + "\n",true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
