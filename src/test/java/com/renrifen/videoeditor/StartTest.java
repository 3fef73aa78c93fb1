package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.cydadex.libvid.prefs.PreferenceUtils;
import com.eldaren.privacyagreement.AreementActivityVid;
import com.eldaren.privacyagreement.PrivacyDialog;
import com.renrifen.videoeditor.fragments.MyVidFragmentVid;
import com.renrifen.videoeditor.fragments.VidHomeFragmentVid;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start, the privacy consent and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Moves the main looper's clock on by ms and runs every task that falls due in that time, so
     * delayed posts run without a real wait.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void agreeingStoresConsentAndOpensTheHomeScreen() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // A first start has no "privacy" flag stored, so the consent dialog must be the latest
        // dialog and still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(com.eldaren.privacyagreement.R.id.textAgree).performClick();
        // Consent is stored by the tap itself, before any delay has run.
        assertTrue(PreferenceUtils.getPrefBoolean(launch.getApplication(), "privacy", false));
        // The main screen's start is only expected after 4 s of looper time; checking sooner may
        // find no started intent.
        idle(4000);
        Intent main = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivityVid.class.getName(), main.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Built from the intent the start screen sent, so the main screen gets the same extras.
        ActivityController<MainActivityVid> controller = Robolectric.buildActivity(MainActivityVid.class, main).setup();
        MainActivityVid home = controller.get();
        idle(100);
        // Before any tab is chosen, the vp container holds the home fragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.vp) instanceof VidHomeFragmentVid);
        home.getBinding().navigation.setSelectedItemId(R.id.menuMy);
        idle(100);
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyVidFragmentVid && f.isVisible()));

        // a second start skips the dialog
        ShadowDialog.reset();
        // ShadowDialog.reset() cleared the first dialog, so null means this start showed none: the
        // stored "privacy" flag still holds within the test.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notAgreeingClosesTheAppAndLinksOpenTheAgreements() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        android.text.Spanned text = (android.text.Spanned) ((android.widget.TextView)
                dialog.findViewById(com.eldaren.privacyagreement.R.id.textContent)).getText();
        // The link is found by its text; if the wording changes, indexOf gives -1 and no span is
        // found.
        int at = text.toString().indexOf("隐私政策");
        // The span's onClick is called with a null view, so it must not use its widget.
        text.getSpans(at, at + 1, android.text.style.ClickableSpan.class)[0].onClick(null);
        Intent page = shadowOf(launch).getNextStartedActivity();
        assertEquals(AreementActivityVid.class.getName(), page.getComponent().getClassName());

        dialog.findViewById(com.eldaren.privacyagreement.R.id.textNotAgree).performClick();
        assertTrue(launch.isFinishing());
        // false is also the default, so this proves only that a decline stores no true.
        assertFalse(PreferenceUtils.getPrefBoolean(launch.getApplication(), "privacy", false));
    }
}
