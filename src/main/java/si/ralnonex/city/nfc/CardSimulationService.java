/*
 * Answers NFC reader commands as an emulated smart card through Android host card emulation. A
 * select command (class 0, instruction 0xA4) is acknowledged with status 9000. Every other
 * command, including bytes that fail to parse, goes to a SimpleAuthenticator, which produces the
 * reply. The authenticator is built on first use from the stored current user and the signing
 * service, and it keeps its state until the reader deactivates the service. Any exception becomes
 * status 6400.
 */
package si.ralnonex.city.nfc;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

import si.ralnonex.city.UserInfo;
import si.ralnonex.city.util.SharedPreferencesHelper;
import si.ralnonex.nfc.CommandAPDU;
import si.ralnonex.nfc.ResponseAPDU;
import si.ralnonex.nfc.SimpleAuthenticator;
import si.ralnonex.signing.SigningService;

/*
* NFC card simulation service.
* Takes care of complete impersonation of a smart card.
* */
public class CardSimulationService extends HostApduService {
    private final static String TAG = "nfc-card-sim-service";

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        // Detect selection and ignore noise
        try {
            CommandAPDU cmd = CommandAPDU.ParseFrom(commandApdu);
            // Only class and instruction are checked, so any 0xA4 command with class 0 counts as a
            // select, whatever its parameters.
            if (cmd.getCla() == 0 && cmd.getInstruction() == (byte) 0xA4) {
                Log.i(TAG, "Card simulation service selected");
                return new byte[]{(byte) 0x90, 0x00};
            }
        } catch (Exception ex){
            Log.e(TAG, "Suppressing card simulation exception", ex);
        }

        try {
            // Created on first use in each session.
            if (simpleAuthenticator == null) {
                UserInfo userInfo = SharedPreferencesHelper.getCurrentUser(getApplicationContext());
                simpleAuthenticator = new SimpleAuthenticator(
                        SigningService.getInstance(),
                        userInfo.userId,
                        userInfo.userDeviceId
                );
                Log.i(TAG, "Simple authenticator started");
            }

            return simpleAuthenticator.getNextResponse(commandApdu);
        } catch (Exception ex) {
            Log.e(TAG, "Simple authenticator failed with exception", ex);
        }

        // Authenticator failed, return an error
        return new ResponseAPDU((short) 0x6400).getAsBytes();
    }

    @Override
    public void onDeactivated(int reason) {
        // Clearing the authenticator makes the next session start with a new one, without earlier
        // state.
        simpleAuthenticator = null;
        Log.i(TAG, "Card simulation service deactivated");
    }

    private SimpleAuthenticator simpleAuthenticator = null;
}
