/*
 * Stand-in for the kd.bos platform: string helpers, handed on to commons-lang3.
 */
package kd.bos.dataentity.utils;

public class StringUtils {

    public static String substringAfter(String str, String separator) {
        return org.apache.commons.lang3.StringUtils.substringAfter(str, separator);
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(cs);
    }
}
