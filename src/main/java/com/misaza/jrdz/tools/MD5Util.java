/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or null on
 * any failure, a null input included; main prints the digest of a sample.
 */
package com.misaza.jrdz.tools;

import java.security.MessageDigest;

/**
 * MD5工具包
 */

public class MD5Util {

    public static final String encrypt(final String src) {
        char hexDigits[] = { // 用来将字节转换成 16 进制表示的字符
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            // Uses the platform's default charset, so non-ASCII text can hash differently on
            // systems with other defaults.
            byte[] strTemp = src.getBytes();
            // 使用MD5创建MessageDigest对象
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;

            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds before &, and the mask drops the sign bits the byte gained when
                // widened to int: byte 0xAB writes a then b.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);

        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) {
        System.out.println("原文：" + "123456");
        String a = encrypt("123456");
        System.out.println("加密成密文：" + a);

    }

}
