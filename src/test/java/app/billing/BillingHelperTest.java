/*
 * Robolectric tests of BillingHelper and SignatureVerifier using an RSA key pair made for each
 * test instance. The base64 public key serves as the billing key, and the purchase helper signs
 * its JSON with the private key.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import c.b.a.a.j;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    private final KeyPair keys;
    private final String publicKey;

    public BillingHelperTest() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024 bits keeps key generation quick, and NO_WRAP gives a single-line base64 key.
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    private j purchase(String sku, int state) throws Exception {
        // purchaseState 0 is used for counted entries and 1 for the refunded one; the signature
        // covers exactly these JSON bytes with SHA1withRSA.
        String json = "{\"productId\":\"" + sku + "\",\"purchaseState\":" + state + "}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes());
        return new j(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }

    @Test
    public void onlyPurchasedAndVerifiedSkusCount() throws Exception {
        List<List<String>> loaded = new ArrayList<>();
        Activity activity = Robolectric.setupActivity(Activity.class);
        BillingHelper billing = new BillingHelper(activity, publicKey, loaded::add);
        // Setup completes in the constructor and reports an empty list at once, so loaded holds
        // one entry before any call.
        assertTrue(billing.isSetupDone());
        assertEquals(Arrays.asList(new ArrayList<String>()), loaded);

        // forged pairs the a() of one signed entry with the c() of another and must not count.
        j forged = new j(purchase("forged", 0).a(), purchase("other", 0).c());
        billing.a(0, Arrays.asList(purchase("pro", 0), purchase("refunded", 1), forged));
        // Only pro survives: refunded has state 1, and forged fails verification.
        assertEquals(Arrays.asList("pro"), loaded.get(1));

        billing.a(1, Arrays.asList(purchase("ignored", 0)));
        // A first argument other than 0 reports nothing, so the list count stays at two.
        assertEquals(2, loaded.size());
    }

    @Test
    public void signatureChecks() throws Exception {
        j pro = purchase("pro", 0);
        assertTrue(SignatureVerifier.verifyPurchase(publicKey, pro.a(), pro.c()));
        // A single added space breaks verification, and a signature that is not base64 returns
        // false rather than throwing.
        assertFalse(SignatureVerifier.verifyPurchase(publicKey, pro.a() + " ", pro.c()));
        assertFalse(SignatureVerifier.verifyPurchase(publicKey, pro.a(), ""));
        assertFalse(SignatureVerifier.verifyPurchase(publicKey, pro.a(), "not*base64"));
    }

    @Test(expected = RuntimeException.class)
    public void aTemplateKeyIsRefused() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        j pro = purchase("pro", 0);
        // The placeholder key is rejected with a RuntimeException instead of a false result.
        new BillingHelper(activity, "CONSTRUCT_YOUR_KEY", skus -> { }).verifyPurchase(pro.a(), pro.c());
    }
}
