/*
 * Answers every command with the user's identity text, then a signature over the whole command
 * bytes, then status 0x9000.
 */
package si.ralnonex.nfc;

import si.ralnonex.signing.SigningService;

public class SimpleAuthenticator {
    private final SigningService signingService;
    private final byte[] identity;

    public SimpleAuthenticator(SigningService signingService, String userId, String userDeviceId) {
        this.signingService = signingService;
        // String concatenation turns a null id or device id into "null", so the prefix can read
        // "u1:null:".
        this.identity = (userId + ":" + userDeviceId + ":").getBytes();
    }

    public byte[] getNextResponse(byte[] commandApdu) throws Exception {
        return new ResponseAPDU((short) 0x9000, identity, signingService.sign(commandApdu)).getAsBytes();
    }
}
