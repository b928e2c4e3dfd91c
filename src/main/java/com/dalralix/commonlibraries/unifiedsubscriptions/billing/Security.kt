package com.dalralix.commonlibraries.unifiedsubscriptions.billing

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Security-related methods for verifying purchase signatures on the device.
 */
object Security {

    private const val TAG = "IABUtil/Security"

    private const val KEY_FACTORY_ALGORITHM = "RSA"

    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"


    /**
     * Verifies that the data was signed with the given signature.
     *
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData the signed data (signed, not encrypted)
     * @param signature the signature for the data, signed with the private key
     * @return true if the data and signature match, false on missing data or any error
     */
    fun verifyPurchase(
        base64PublicKey: String, signedData: String, signature: String
    ): Boolean {
            // A blank key, data or signature fails before any decoding is tried.
            if (base64PublicKey.isBlank() || signedData.isBlank() || signature.isBlank()) {
                Log.e(TAG, "Purchase verification failed: missing data.")
            } else {
                // Bad Base64, a malformed key or any other exception during verification is logged
                // and reported as false, never thrown.
                try {
                    return verify(generatePublicKey(base64PublicKey), signedData, signature)
                } catch (e: Exception) {
                    Log.e(TAG, "Error when attempting to verify purchase", e)
                }
            }
        return false
    }

    // Generates a PublicKey instance from a string containing the Base64-encoded public key.
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, which
        // X509EncodedKeySpec expects.
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)

        return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
    }

    /**
     * Verifies that the signature from the server matches the computed signature on the data.
     * Returns true if the data is correctly signed.

     * @param publicKey public key associated with the developer account
     * @param signedData signed data from server
     * @param signature server signature
     * @return true if the data and signature match
     */
    private fun verify(
        publicKey: PublicKey, signedData: String, signature: String
    ): Boolean {
        val signatureBytes: ByteArray = Base64.decode(signature, Base64.DEFAULT)
        // Shadows the signature parameter, so the Base64 string has to be decoded before this
        // line.
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        signature.initVerify(publicKey)
        // Kotlin's toByteArray uses UTF-8, so the signature is checked against the UTF-8 bytes of
        // signedData.
        signature.update(signedData.toByteArray())
        if (!signature.verify(signatureBytes)) {
            Log.e(TAG, "Signature verification failed.")
            return false
        }

        return true
    }
}
