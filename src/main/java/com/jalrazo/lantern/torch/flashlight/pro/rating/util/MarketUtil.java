/*
 * Sends the user to the store listing for a package, trying a market: details link first and
 * falling back to the same page over https.
 */
package com.jalrazo.lantern.torch.flashlight.pro.rating.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketUtil {

    /**
     * Opens the store app's details page of the package, or the store's web page when no app
     * handles market: links.
     */
    public static void openStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This second start is not guarded, so if no browser handles it either, the
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
