// Stand-in for Blankj AndroidUtilCode EncryptUtils: AES with Base64 output and input, null on any failure as the library does.
package com.blankj.utilcode.util;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static byte[] encryptAES2Base64(byte[] data, byte[] key, String transformation, byte[] iv) {
        return EncodeUtils.base64Encode(aes(data, key, transformation, iv, true));
    }

    public static byte[] decryptBase64AES(byte[] data, byte[] key, String transformation, byte[] iv) {
        return aes(EncodeUtils.base64Decode(data), key, transformation, iv, false);
    }

    private static byte[] aes(byte[] data, byte[] key, String transformation, byte[] iv, boolean encrypt) {
        if (data == null || data.length == 0 || key == null || key.length == 0) return null;
        try {
            Cipher cipher = cipher(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (iv == null || iv.length == 0) {
                cipher.init(mode, keySpec);
            } else {
                cipher.init(mode, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The library hands the transformation straight to Cipher.getInstance and does not retry with
     * PKCS5Padding.
     */
    private static Cipher cipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        try {
            return Cipher.getInstance(transformation);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // A plain JVM names Android's PKCS7 padding for AES PKCS5; the bytes are the same.
            if (transformation.contains("PKCS7Padding")) {
                return Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"));
            }
            throw e;
        }
    }
}
