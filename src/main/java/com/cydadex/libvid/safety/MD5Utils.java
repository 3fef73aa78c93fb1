/*
 * Produces MD5 digests of a string as 32-character lowercase hex. Both public methods hash str's
 * bytes in the platform default charset and differ only in how they fail.
 */
package com.cydadex.libvid.safety;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * If MD5 is unavailable, this falls back to the decimal String.hashCode of the input, which is
     * neither hex nor 32 characters.
     */
    public static String md5Hex(String str) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            return bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(str.hashCode());
        }
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder str = new StringBuilder();
        for (byte b: bytes) {
            // Masking maps the signed byte to 0..255, so byte -1 becomes 255 and prints "ff",
            // while byte 10 prints "a" and gets a leading zero to become "0a".
            int value = b & 0xFF;
            String hexString = Integer.toHexString(value);
            if (hexString.length() == 1) {
                str.append('0');
            }
            str.append(hexString);
        }
        return str.toString();
    }


    /**
     * md5值，字节为小写十六进制
     *
     */
    public static String toMD5(String str) {
        StringBuffer md5StrBuff = null;
        md5StrBuff = new StringBuffer("");
        MessageDigest messageDigest;

        // Any exception is printed and swallowed, and the method returns what was appended so far,
        // which is empty if getInstance failed.
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());

            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return md5StrBuff.toString();
    }
}
