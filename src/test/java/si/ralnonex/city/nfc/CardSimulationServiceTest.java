/*
 * Checks that the service's reply to a command starts with whichever userId is stored at the time,
 * switching users on one service instance.
 */
package si.ralnonex.city.nfc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardSimulationServiceTest {
    @Test
    public void answersAsSignedInUser() {
        CardSimulationService service = Robolectric.setupService(CardSimulationService.class);
        for (String user : new String[]{"u1", "u2"}) {
            // commit writes synchronously, so the new userId is stored before the command is sent.
            service.getSharedPreferences("user", 0).edit().putString("userId", user).commit();
            assertTrue(new String(service.processCommandApdu(new byte[]{0, 1}, null)).startsWith(user));
            // The service is deactivated after each exchange, before the stored user is switched.
            service.onDeactivated(0);
        }
    }
}
