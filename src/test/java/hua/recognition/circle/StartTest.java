/*
 * Checks StartActivity's first-start agreement dialog. Agreeing finishes it, opens
 * LauncherActivity with four tabs, and lets every later start go straight to the launcher.
 * Refusing finishes with nothing started, and the dialog asks again next time. Each tab click must
 * show its own fragment in fragmentContainer and select that tab.
 */
package hua.recognition.circle;

import static hua.recognition.circle.TestSupport.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import hua.recognition.circle.activty.LauncherActivity;
import hua.recognition.circle.activty.StartActivity;
import hua.recognition.circle.fragment.HomeFrament;
import hua.recognition.circle.fragment.SettingFragment;
import hua.recognition.circle.fragment.Tab2Frament;
import hua.recognition.circle.fragment.Tab3Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartAsksThenOpensTheTabsAndLaterStartsGoStraightThere() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(dialogTexts().contains("隐私政策"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work the button click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        LauncherActivity launcher = TestSupport.next(start, LauncherActivity.class);

        ViewGroup tabs = launcher.findViewById(R.id.tabs);
        // Any tab count other than four compares against an empty string and fails.
        assertEquals("识花卡片小花我的", tabs.getChildCount() == 4 ? TestSupport.texts(tabs).replace("\n", "") : "");
        Class<?>[] shown = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        // Goes from the fourth tab back to the first, so the first tab is checked after being
        // left, not only in its starting state.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            Fragment fragment = launcher.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertEquals(shown[i], fragment.getClass());
            assertTrue(fragment.isVisible() && tabs.getChildAt(i).isSelected());
        }

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(again.isFinishing());
        // The agreement is remembered: a later start shows no dialog, finishes, and starts
        // LauncherActivity.
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheAppAndAsksAgainNextTime() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // Refusing finishes without starting any activity. The next StartActivity shows the dialog
        // with 同意 (agree) again.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(dialogTexts().contains("同意"));
    }
}
