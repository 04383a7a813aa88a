package com.obvara.sakuracards.repository

import android.util.Base64
import android.util.Log

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signed data against the app's RSA public key. The app holds no key, so
 * generatePublicKey always fails with an IOException and no purchase ever verifies.
 */
object Security {
    private const val TAG = "IABUtil/Security"
    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    // Empty: no key is held here.
    private const val BASE64_ENCODED_PUBLIC_KEY = ""

    /**
     * Decodes the Base64 X.509 public key. An empty or malformed key throws IOException.
     */
    @Throws(IOException::class)
    fun generatePublicKey(): PublicKey {
        try {
            val decodedKey = Base64.decode(BASE64_ENCODED_PUBLIC_KEY, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Key is not Base64: $e")
        }
    }

    /**
     * True only when the Base64 signature is a valid SHA1withRSA signature of signedData under
     * publicKey.
     */
    fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Base64 decoding failed.")
            return false
        }
        return try {
            val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
            signatureAlgorithm.initVerify(publicKey)
            signatureAlgorithm.update(signedData.toByteArray())
            val verified = signatureAlgorithm.verify(signatureBytes)
            if (!verified) {
                Log.w(TAG, "Signature verification failed.")
            }
            verified
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Log.e(TAG, "Invalid key specification.")
            false
        } catch (e: SignatureException) {
            Log.e(TAG, "Signature exception.")
            false
        }
    }
}
