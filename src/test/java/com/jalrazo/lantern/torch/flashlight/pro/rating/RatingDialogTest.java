/*
 * Checks the rating prompt's two answers through back presses on fresh main screens. The open
 * count is preset to 3 so the prompt is due. Accepting opens the store page for PACKAGE and stops
 * the prompt for good, and declining only delays it by a day. With no store app, the web page
 * opens instead. Show times are backdated in PrefsManager rather than waiting on a clock.
 */
package com.jalrazo.lantern.torch.flashlight.pro.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalrazo.lantern.torch.flashlight.pro.AppTestBase;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.main.MainActivity;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RatingDialogTest extends AppTestBase {

    private static final String PACKAGE = "com.jalrazo.lantern.torch.flashlight.pro";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private MainActivity main;

    /** Presses back on a newly opened main screen and returns the rating dialog, or null. */
    private Dialog back() {
        // Cleared first, so a null result means this press showed no dialog rather than that an
        // older one was missed.
        ShadowDialog.reset();
        main = startMain();
        main.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void okOpensStorePageAndNeverAsksAgain() {
        PrefsManager.getInstance().setAppOpenCount(3);
        Dialog dialog = back();
        dialog.findViewById(R.id.ok_view).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());
        assertFalse(dialog.isShowing());

        // Two days back, well past the one-day wait, so a missing prompt here can only come from
        // the accepted answer.
        PrefsManager.getInstance().setRatingDialogShowTime(System.currentTimeMillis() - 2 * DAY);
        assertNull(back());
        // main now refers to the screen that back() just opened.
        assertTrue(main.isFinishing());
    }

    @Test
    public void noClosesAndPromptIsDueAgainAfterADay() {
        PrefsManager.getInstance().setAppOpenCount(3);
        Dialog dialog = back();
        dialog.findViewById(R.id.no_view).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        assertNull(back());
        // One day and one minute ago, 86,460,000 ms, just past the wait.
        PrefsManager.getInstance().setRatingDialogShowTime(System.currentTimeMillis() - DAY - 60000);
        assertTrue(back() instanceof RatingDialog);
    }

    @Test
    public void okOpensWebStorePageWithoutStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The market: link therefore fails, and only the https page
        // registered above can open.
        shadowOf(app).checkActivities(true);

        PrefsManager.getInstance().setAppOpenCount(3);
        back().findViewById(R.id.ok_view).performClick();
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
