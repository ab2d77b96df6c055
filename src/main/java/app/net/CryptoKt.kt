/*
 * Helpers for AES encryption and decryption in CBC mode with a fixed key and IV, RSA encryption
 * with a Base64 X.509 public key, and turning objects into strings. parseResult uses those strings
 * to build a JsonRequestBody through toJsonRequest. aesDecrypt expects exactly the Base64 text
 * that aesEncrypt returns.
 */
package app.net

import app.http.JsonRequestBody
import app.http.JsonRequestBody.Companion.toJsonRequest
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import org.json.JSONObject
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

fun aesEncrypt(str: String): String {
    // Input bytes are UTF-8. The library returns the ciphertext as Base64 bytes, which the return
    // wraps back into a String.
    val encryptoString = EncryptUtils.encryptAES2Base64(
        str.toByteArray(),
        "AES_KEY_PLACEHOLDER".toByteArray(),
        "AES/CBC/PKCS7Padding",
        "AES_IV_PLACEHOLDER".toByteArray()
    )
    return String(encryptoString)
}

fun aesDecrypt(str: String): String {
    // Only text encrypted with this same key, IV and transformation decrypts correctly. The
    // plaintext bytes are read back as UTF-8.
    val decryptoString = EncryptUtils.decryptBase64AES(
        str.toByteArray(),
        "AES_KEY_PLACEHOLDER".toByteArray(),
        "AES/CBC/PKCS7Padding",
        "AES_IV_PLACEHOLDER".toByteArray()
    )
    return String(decryptoString)
}

fun asString(any: Any): String {
    return any.toString()
}

fun JSONObject.parseResult(): JsonRequestBody {
    return asString(this).toJsonRequest(null)
}

fun Any.asStringObject(): Any {
    return asString(this)
}

// 使用 PKCS1Padding 填充的 RSA 加密器
fun rsaEncrypt(content: String, encryptKey: String): String? {
    return try {
        // Bad Base64, a key that is not an X.509 RSA key, or content longer than one RSA block all
        // end in the catch and give null.
        val keyBytes: ByteArray = EncodeUtils.base64Decode(encryptKey)
        val factory: KeyFactory = KeyFactory.getInstance("RSA")
        val pubKey: PublicKey = factory.generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // 对数据加密
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        val encryptedData: ByteArray? = cipher.doFinal(content.toByteArray())
        EncodeUtils.base64Encode2String(encryptedData)
    } catch (e: Exception) {
        e.printStackTrace()
        LogUtils.e("RSA加密出错:$e")
        null
    }
}
