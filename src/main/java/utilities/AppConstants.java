/*
 * Holds one application identifier as a shared compile-time string constant.
 */
package utilities;

public class AppConstants {
    public static final String APP_ID = "YOUR_APP_ID";
}
