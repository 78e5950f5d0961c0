/*
 * Wraps a log4j logger for the app. Init checks whether the installed package is debuggable and,
 * only then, configures file logging and creates the shared logger. Every other method writes
 * through that static logger only while the debug flag is set, so on a release build, or before
 * Init runs, all calls do nothing. Tag and message are joined with a single space.
 */
package com.priratia.travel.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Log {


    /**
     * Set only by Init on debuggable builds; the logging methods read it only when APP_DBG is
     * true, and that flag is true only after Init has assigned it.
     */
    private static Logger gLogger;

    private static boolean APP_DBG = false;

    // ----------------------------------------------------------------
    // public methods
    // ----------------------------------------------------------------
    public static void Init(Context context) {
        // Must run before any logging call; until then APP_DBG stays false and every method here
        // is a no-op.
        APP_DBG = isApkDebugable(context);
        if (APP_DBG) {
            final LogConfigurator logConfigurator = new LogConfigurator();

            // The log file sits at the root of external storage and is named after the package,
            // e.g. <storage>/<package>.log.
            logConfigurator.setFileName(Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + ".log");
            logConfigurator.setRootLevel(Level.DEBUG);
            logConfigurator.setLevel("org.apache", Level.ERROR);
            // Each line gets the date, the level padded to five characters, the last two category
            // components, the source line number and the message.
            logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
            // Caps the file size at 1024 * 1024 * 5 = 5,242,880 bytes.
            logConfigurator.setMaxFileSize(1024 * 1024 * 5);
            logConfigurator.setImmediateFlush(true);
            logConfigurator.configure();

            // The logger is named after the package, so it inherits the root DEBUG level, while
            // loggers under org.apache pass only errors.
            gLogger = Logger.getLogger(context.getPackageName());
            gLogger.info(context.getPackageName() + " my log init!");
        }
    }

    public static void destroy() {
        if (APP_DBG) {
        }
    }

    public static void d(String tag, String msg) {
        if (APP_DBG) {
            gLogger.debug(tag + " " + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (APP_DBG) {
            gLogger.error(tag + " " + msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (APP_DBG) {
            gLogger.error(tag + " " + msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (APP_DBG) {
            gLogger.warn(tag + " " + msg);
        }
    }

    /**
     * Unlike the other overloads, the tag is the whole message here, with no separator added.
     */
    public static void w(String tag, Throwable tr) {
        if (APP_DBG) {
            gLogger.warn(tag, tr);
        }
    }

    public static void i(String tag, Throwable tr) {
        if (APP_DBG) {
            gLogger.info(tag , tr);
        }
    }

    public static void i(String tag, String msg) {
        if (APP_DBG) {
            gLogger.info(tag + " " + msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (APP_DBG) {
            gLogger.info(tag + " " + msg, tr);
        }
    }

    /**
     * 判断是否为测试版本的包
     *
     * @return true 是测试包
     */
    private static boolean isApkDebugable(Context context) {
        // Stays false if reading the application info throws, so a failure turns logging off.
        boolean isdebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the manifest flags; any nonzero result means the
            // package is debuggable.
            isdebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isdebug;
    }
}
