/*
 * Encrypts and decrypts strings with ChaCha20 under a 32-byte key hashed from a string. It
 * produces and parses text of the form Base64(IV):Base64(ciphertext). createDomain is the entry
 * point: it derives the key from GreenpApiConfig's simple class name and passes the decrypted text
 * to the callback. encrypt and decrypt share one companion-level lock, so calls from any thread
 * run one at a time, and each call still builds its own Cipher.
 */
package com.belnerex.sdk.greenp.v3.model.util

import android.util.Base64
import com.belnerex.sdk.greenp.v3.model.api.config.GreenpApiConfig
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.withLock

class GKey {
    /**
     * The callback runs synchronously on the caller's thread; if decrypt throws, the exception
     * propagates and result is never called.
     */
    fun createDomain(input: String, result: (String) -> Unit) {
        val key = makeKey(GreenpApiConfig.javaClass.simpleName)
        result(decrypt(input, key))
    }

    companion object {
        private val lock = ReentrantLock()

        // 키 생성
        fun makeKey(key: String): ByteArray {
            // SHA-256 always yields 32 bytes whatever the input length, which matches ChaCha20's
            // 256-bit key; the same string always gives the same key, so encrypt and decrypt agree
            // only when both derive the key from the same input.
            val digest = MessageDigest.getInstance("SHA-256")
            return digest.digest(key.toByteArray())
        }

        // 고정 IV (12바이트)
        private fun getFixedIV(): ByteArray {
            // Bytes 1 through 12, so every encrypt call uses this same IV for a given key.
            return ByteArray(12) { (it + 1).toByte() }
        }

        // 암호화 함수
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
        )
        fun encrypt(plainText: String, key: ByteArray): String {
            lock.withLock {
                val cipher = getCipher(Cipher.ENCRYPT_MODE, key)
                val iv = getFixedIV()

                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(key, getCipherAlgorithm()),
                    IvParameterSpec(iv),
                )
                // toByteArray encodes as UTF-8; the returned text joins Base64(IV), a colon and
                // Base64(data), and the 12-byte IV always becomes 16 Base64 characters.
                val encryptedData = cipher.doFinal(plainText.toByteArray())

                // IV + 암호화된 데이터를 Base64 인코딩
                return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" +
                        Base64.encodeToString(encryptedData, Base64.NO_WRAP)
            }
        }

        // 복호화 함수
        fun decrypt(encryptedText: String, key: ByteArray): String {
            lock.withLock {
                // IV와 암호화된 데이터 분리
                val parts = encryptedText.split(":")
                // Base64 output never contains a colon, so text from encrypt always splits into
                // exactly two parts; anything else is rejected before decoding.
                if (parts.size != 2) {
                    throw IllegalArgumentException("Invalid encrypted text format")
                }

                val iv = Base64.decode(parts[0], Base64.NO_WRAP)
                val encryptedData = Base64.decode(parts[1], Base64.NO_WRAP)

                val cipher = getCipher(Cipher.DECRYPT_MODE, key)
                // The IV comes from the text itself, not from getFixedIV, so decrypt uses whatever
                // IV was sent with the data.
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key, getCipherAlgorithm()),
                    IvParameterSpec(iv),
                )

                val decryptedData = cipher.doFinal(encryptedData)
                // Decoded as UTF-8, mirroring the encoding used in encrypt.
                return String(decryptedData)
            }
        }

        // Cipher 인스턴스 생성
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
        private fun getCipher(
            mode: Int,
            key: ByteArray,
        ): Cipher {
            return Cipher.getInstance(getCipherAlgorithm())
        }

        private fun getCipherAlgorithm() = "ChaCha20"
    }
}
