package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods.
 */
public class SignatureVerifier {

    /**
     * Verifies that the data was signed with the given signature, and returns
     * true if so.
     *
     * @param signedData  Signed property from purchase object
     * @param publicKey   public key for checking signature
     * @param rawResponse Signature property from purchase object
     * @return True in case the purchase is valid
     * @throws IOException Invalid public key
     */
    public static boolean verifyPurchase(String publicKey, String signedData, String rawResponse) throws IOException {

        // Any empty input fails the check instead of throwing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(rawResponse)) {
            return false;
        }

        PublicKey key = parsePublicKey(publicKey);
        return verifySignature(key, signedData, rawResponse);
    }

    /**
     * Generate a PublicKey instance from a string containing the
     * Base64-encoded public key.
     *
     * @param encodedPublicKey Encoded public key
     * @return A PublicKey object
     * @throws IOException Invalid key specification
     */
    public static PublicKey parsePublicKey(String encodedPublicKey) throws IOException {
        try {
            // The key must be a base64 X.509 SubjectPublicKeyInfo encoding of an RSA key. A bad
            // key spec becomes an IOException.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide RSA and SHA1withRSA, so a missing algorithm is treated
            // as fatal.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }


    /**
     * Verifies that the signature matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey  public key associated with the developer account
     * @param signedData signed data
     * @param signature  signature of the data
     * @return true if the data and signature match
     */
    public static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        Signature signer;
        byte[] signatureBytes;

        try {
            // A signature that is not valid base64 counts as a failed check.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }

        try {
            signer = Signature.getInstance("SHA1withRSA");
            signer.initVerify(publicKey);
            // getBytes uses the default charset, which is UTF-8 on Android, so the signature must
            // cover the UTF-8 bytes of signedData.
            signer.update(signedData.getBytes());

            return signer.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            e.printStackTrace();
            return false;
        }
    }

}
