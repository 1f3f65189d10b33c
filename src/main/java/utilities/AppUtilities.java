/*
 * Static helper for showing long-duration Android toast messages.
 */
package utilities;

import android.content.Context;
import android.widget.Toast;

public class AppUtilities {
    /**
     * message is a string resource id, not literal text.
     */
    public static void showToastMessage(Context ctx, int message) {
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }
}
