/*
 * Logs at SEVERE to the java.util.logging logger named com.obbedor; String.valueOf turns a null
 * message into the text null, and the second overload also records the throwable.
 */
package com.obbedor.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 功能说明: 错误日志
 */
public class LogUtils {

    private static final Logger LOGGER = Logger.getLogger("com.obbedor");

    public static void error(Object message) {
        LOGGER.log(Level.SEVERE, String.valueOf(message));
    }

    public static void error(Object message, Throwable e) {
        LOGGER.log(Level.SEVERE, String.valueOf(message), e);
    }
}
