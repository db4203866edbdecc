/*
 * String and list checks plus a literal split; isNullOrEmpty treats whitespace-only strings as
 * empty.
 */
package com.obbedor.common.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 功能说明: 字符串工具
 */
public class StringUtils {

    /**
     * 按分隔符原样拆分（不作正则解释），null或空串返回空数组
     */
    public static String[] split(String str, String separator) {
        if (isNullOrEmpty(str)) {
            return new String[0];
        }
        // Pattern.quote keeps characters like . or | literal, and the -1 limit keeps trailing
        // empty parts, e.g. "a,," split on "," gives [a, "", ""]; whitespace-only input gives an
        // empty array.
        return str.split(Pattern.quote(separator), -1);
    }

    @SuppressWarnings("rawtypes")
    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNull(String str) {
        return str == null;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
