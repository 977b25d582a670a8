/*
 * Signs data with an EC key pair held by one shared instance, which the first getInstance call
 * creates. The key pair is generated in memory when that instance is built, so signatures come
 * from the same key only while that instance lives.
 */
package si.ralnonex.signing;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

public class SigningService {
    private static SigningService instance;
    private final KeyPair keyPair = KeyPairGenerator.getInstance("EC").generateKeyPair();

    private SigningService() throws Exception {
    }

    public static SigningService getInstance() throws Exception {
        if (instance == null) instance = new SigningService();
        return instance;
    }

    public byte[] sign(byte[] data) throws Exception {
        // A new Signature object on each call keeps separate calls from sharing signing state.
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(keyPair.getPrivate());
        signature.update(data);
        return signature.sign();
    }
}
