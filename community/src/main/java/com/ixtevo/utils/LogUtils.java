/*
 * Writes debug output to the Android log and, for selected messages, to dated files on external
 * storage. Every output method except getStackInfo does nothing unless CommonConfig.DEBUG_MODE is
 * set. logIm and logWithWriteToSdCard pair a log call with writeLogToSdCard, which appends a
 * timestamped line to a per-day file. i splits long messages so that no single log call exceeds a
 * fixed size.
 */
package com.ixtevo.utils;

import android.os.Environment;
import android.util.Log;

import com.ixtevo.constants.CommonConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogUtils {

    public static boolean SHOW_ACTIVITY_STATE = true;

    public static void debug(String msg) {
        if (CommonConfig.DEBUG_MODE)
            Log.i("YZ_debug", msg);
    }

    public static void debug(String title, String msg) {
        if (CommonConfig.DEBUG_MODE)
            Log.i(title, msg);
    }

    public static void logIm(String logString) {
        if (CommonConfig.DEBUG_MODE) {
            String TAG="Im";
            Log.i("Seven:" + TAG, logString);
            writeLogToSdCard(logString, "im_log");
        }
    }

    public static void logStatisc(String logString)
    {
        if (CommonConfig.DEBUG_MODE) {
            Log.d("Statistic", logString);
        }
    }

    /**
     * Renders the throwable's printed stack trace into a string, whether or not DEBUG_MODE is set.
     */
    public static String getStackInfo(Throwable ex) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }

    /**
     *
     * @param logString
     * @param title 写入sd卡的log文件。文件存在sd卡的/YzLog/[日期]目录，以title作为文件名字
     */
    public static void logWithWriteToSdCard(String logString,String title) {
        if (CommonConfig.DEBUG_MODE) {
            writeLogToSdCard(logString,title);
            i(logString);
        }
    }

    public static void i(String str){
        if(CommonConfig.DEBUG_MODE&&str!=null) {
            int maxLogSize = 3072; //只能输出四千字节长度的信息
            long len = str.length();
            // The condition holds only when len is greater than maxLogSize. A 7000-character
            // message is logged as 3072 characters, then 3072, then the remaining 856.
            if (len >= maxLogSize && len != maxLogSize) {
                while (str.length() > maxLogSize) {
                    String logContent = str.substring(0, maxLogSize);
                    str = str.substring(maxLogSize);
                    Log.i("呵呵", logContent);
                }
                Log.i("呵呵", str);

            }else{

                Log.i("呵呵",str);
            }
        }

    }

    private static void writeLogToSdCard(String logString,String title)
    {
        // Any failure while creating the directory, file or stream is swallowed, so logging never
        // throws to the caller.
        try {
            SimpleDateFormat ss = new SimpleDateFormat("[yyyy-MM-dd]");

            // Builds one directory per day under external storage, named YzLog/[yyyy-MM-dd]; each
            // title gets its own .log file inside it.
            File file = new File(Environment.getExternalStorageDirectory() + "/YzLog/"+ss.format(new Date(System.currentTimeMillis())) +"/");
            if (!file.exists()) {
                file.mkdirs();
            }

            File file1 = new File(file.getAbsoluteFile() + "/"+title+".log");
            if(!file1.exists())
            {
                file1.createNewFile();
            }

            //在指定文件中写入日志

            FileOutputStream fo = new FileOutputStream(file1, true);

            // The stream is opened in append mode, so each call adds one line: a bracketed
            // timestamp to the millisecond, the message, then CRLF.
            Date curDate = new Date(System.currentTimeMillis());
            SimpleDateFormat sDateFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss-SSS]");
            String strDate = sDateFormat.format(curDate);
            fo.write(strDate.getBytes());

            fo.write(logString.getBytes());
            fo.write("\r\n".getBytes());

            fo.flush();
            fo.close();

        } catch (FileNotFoundException e) {
        } catch (Exception e) {
        }

    }

    public static void e(String errorMsg) {
        if (CommonConfig.DEBUG_MODE&&errorMsg!=null)
            Log.e("呵呵E:", errorMsg);
    }

    /**
     * Does nothing when ex is null. Otherwise it prints the stack trace, logs errorMsg through
     * e(String), then logs each stack frame as its own error line.
     */
    public static void e(String errorMsg, Exception ex) {
        if (CommonConfig.DEBUG_MODE) {
            if(ex!=null&&ex.getStackTrace()!=null)
            {
                ex.printStackTrace();
                e(errorMsg);
                for (StackTraceElement element : ex.getStackTrace()) {
                    Log.e("呵呵", element.getClassName() + ": " + element.toString());

                }
            }
        }
    }
}
