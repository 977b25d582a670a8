/*
 * Loads the stored user from the private "user" preferences and treats a missing userId as no
 * signed-in user.
 */
package si.ralnonex.city.util;

import android.content.Context;
import android.content.SharedPreferences;

import si.ralnonex.city.UserInfo;

public class SharedPreferencesHelper {
    public static UserInfo getCurrentUser(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        UserInfo userInfo = new UserInfo();
        userInfo.userId = preferences.getString("userId", null);
        userInfo.userDeviceId = preferences.getString("userDeviceId", null);
        // Only userId decides the result, so a returned user may still have a null userDeviceId.
        return userInfo.userId == null ? null : userInfo;
    }
}
