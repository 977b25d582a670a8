/*
 * Holds a user id and device id pair as plain mutable fields.
 */
package si.ralnonex.city;

public class UserInfo {
    public String userId;
    public String userDeviceId;
}
