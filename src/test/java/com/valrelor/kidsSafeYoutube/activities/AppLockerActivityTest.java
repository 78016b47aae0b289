/*
 * Drives the parent-control screen from the home screen under Robolectric. Each test seeds the
 * lock_info preferences, launches the home screen with launchHome and taps the lock icon. It then
 * works the PIN pad, the set-PIN form, the lock switch, the change-PIN dialog, the rating dialog
 * or the remove-ads purchase. Results are read back from the lock_info and ads_info preferences
 * the activities write, from SpUtil, and from Robolectric's records of started activities, stopped
 * services, dialogs and toasts. tearDown clears the test purchase on BillingClient, so only
 * aPurchaseIsStoredAndStopsAds runs as paid.
 */
package com.valrelor.kidsSafeYoutube.activities;

import static com.valrelor.kidsSafeYoutube.activities.AppStart.launchHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.services.LockService;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockerActivityTest {

    /**
     * Set by launchHome in each test or helper; openParentControls reads this activity's next
     * started intent, so it must be assigned first.
     */
    MainActivity home;
    /**
     * The preferences that hold the stored pin and the lock flag; tests seed them before launching
     * and check them after each action.
     */
    SharedPreferences lockInfo = RuntimeEnvironment.getApplication().getSharedPreferences("lock_info", Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        // Without this reset a purchase set by one test would carry into the next, and
        // removeAdsIsRefusedWhileUnpaid needs there to be none.
        BillingClient.setPurchaseForTest(null);
    }

    /** The parent-control icon of the home screen, and the screen it opens. */
    private AppLockerActivity openParentControls() {
        home.findViewById(R.id.imageView).performClick();
        // The click only records the intent in Robolectric, and the screen is created here from
        // that intent. This works only when the home screen opens the controls without asking for
        // the PIN.
        return Robolectric.buildActivity(AppLockerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** A PIN set, lock off: the parent controls open straight from the home screen. */
    private AppLockerActivity openWithPinSet() {
        // With a pin but no lock flag the icon opens the controls straight away. The pin is
        // written before launchHome so the home screen reads it at start.
        lockInfo.edit().putString("pin", "1234").apply();
        home = launchHome();
        return openParentControls();
    }

    /**
     * Looks up each pad button id by name, so "1235" clicks btn_1, btn_2, btn_3 and btn_5 in that
     * order.
     */
    private static void type(Dialog pad, String digits) {
        for (char digit : digits.toCharArray())
            pad.findViewById(pad.getContext().getResources().getIdentifier("btn_" + digit, "id", pad.getContext().getPackageName())).performClick();
    }

    /**
     * Reads the message view of the most recent dialog, which is the alert shown after a
     * remove-ads attempt.
     */
    private static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void lockWithPin(String pin) {
        // Both keys are needed: a pin alone leaves the controls open without the pad.
        lockInfo.edit().putString("pin", pin).putBoolean("lock", true).apply();
    }

    @Test
    public void pinPadOpensParentControlsOnlyWithTheStoredPin() {
        lockWithPin("1234");
        home = launchHome();
        // While locked, the home screen hides both add buttons and shows the locked icon.
        assertEquals(View.GONE, home.findViewById(R.id.add_category).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.add_video).getVisibility());
        assertEquals(R.drawable.locked, shadowOf(((ImageView) home.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.imageView).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        EditText field = (EditText) pad.findViewById(R.id.confirm_pin);
        type(pad, "1235");
        // Back removes the last digit, so the field holds "123" when OK is pressed. The mismatch
        // keeps the pad open and starts nothing.
        pad.findViewById(R.id.btn_back).performClick();
        pad.findViewById(R.id.btn_ok).performClick();
        assertEquals("pin doesn't match", field.getError().toString());
        assertTrue(pad.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // One more digit makes "1234", the stored pin. OK then closes the pad and starts the
        // controls.
        type(pad, "4");
        assertEquals("1234", field.getText().toString());
        pad.findViewById(R.id.btn_ok).performClick();
        assertFalse(pad.isShowing());
        assertEquals(AppLockerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingAPinTurnsTheLockOn() {
        home = launchHome();
        AppLockerActivity locker = openParentControls();
        // With no pin stored, only the set-pin form shows; the lock layout and switch stay hidden
        // until a pin exists.
        assertEquals(View.VISIBLE, locker.setPinLayout.getVisibility());
        assertEquals(View.GONE, locker.appLockLayout.getVisibility());
        assertEquals(View.GONE, locker.addLockSwitch.getVisibility());
        locker.setPin.performClick();
        // Empty input gives the required-field error and a three-digit pin gives the digit error.
        // Neither writes anything, as the still-empty stored pin shows.
        assertEquals(locker.getString(R.string.field_required), locker.pin.getError().toString());
        locker.pin.setText("123");
        locker.setPin.performClick();
        assertEquals(locker.getString(R.string.pin_must_be_digit), locker.pin.getError().toString());
        assertEquals("", lockInfo.getString("pin", ""));
        locker.pin.setText("1234");
        // A valid four-digit pin is stored and the lock is turned on in both lock_info and
        // SpUtil's app_lock_state. The form then gives way to the lock layout with the switch
        // checked.
        locker.setPin.performClick();
        assertEquals("1234", lockInfo.getString("pin", ""));
        assertTrue(lockInfo.getBoolean("lock", false));
        assertTrue(SpUtil.getInstance().getBoolean("app_lock_state", false));
        assertEquals(View.GONE, locker.setPinLayout.getVisibility());
        assertEquals(View.VISIBLE, locker.appLockLayout.getVisibility());
        assertTrue(locker.addLockSwitch.isChecked());
    }

    @Test
    public void lockSwitchLocksTheHomeScreenAndOffStopsTheLockService() {
        AppLockerActivity locker = openWithPinSet();
        // Checking the switch writes both lock flags. The home screen shows the change only after
        // onPause and onResume make it read them again.
        locker.addLockSwitch.setChecked(true);
        assertTrue(lockInfo.getBoolean("lock", false));
        assertTrue(SpUtil.getInstance().getBoolean("app_lock_state", false));
        home.onPause();
        home.onResume();
        assertEquals(View.GONE, home.findViewById(R.id.add_category).getVisibility());
        assertEquals(R.drawable.locked, shadowOf(((ImageView) home.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) ;
        // The loop above drains stopped services recorded earlier, so the next one read below can
        // only come from turning the switch off.
        locker.addLockSwitch.setChecked(false);
        assertFalse(lockInfo.getBoolean("lock", true));
        assertFalse(SpUtil.getInstance().getBoolean("app_lock_state", true));
        // Switching off also stops LockService, besides clearing both flags.
        assertEquals(LockService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        home.onPause();
        home.onResume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_category).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_video).getVisibility());
        assertEquals(R.drawable.unlocked, shadowOf(((ImageView) home.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changePinNeedsAMatchingConfirmation() {
        AppLockerActivity locker = openWithPinSet();
        locker.changePasswordLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText newPin = (EditText) dialog.findViewById(R.id.new_pin);
        EditText confirmPin = (EditText) dialog.findViewById(R.id.confirm_pin);
        // Three digits fail the new-pin check with the same digit error as the set-pin form.
        type(dialog, "567");
        dialog.findViewById(R.id.new_pin_check).performClick();
        assertEquals(locker.getString(R.string.pin_must_be_digit), newPin.getError().toString());
        // Once "5678" is accepted, the confirmation row appears and later digits go to the
        // confirmation field.
        type(dialog, "8");
        dialog.findViewById(R.id.new_pin_check).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.confirm_layout).getVisibility());
        // "5679" differs in its last digit, so the confirmation fails and the stored pin stays
        // "1234".
        type(dialog, "5679");
        dialog.findViewById(R.id.confirm_pin_check).performClick();
        assertEquals("new pin and confirm pin must be same", confirmPin.getError().toString());
        assertEquals("1234", lockInfo.getString("pin", ""));
        // Back and then 8 turn the confirmation into "5678". The match saves it, keeps the lock
        // on, shows a toast and closes the dialog.
        dialog.findViewById(R.id.btn_back).performClick();
        type(dialog, "8");
        dialog.findViewById(R.id.confirm_pin_check).performClick();
        assertEquals("5678", lockInfo.getString("pin", ""));
        assertTrue(lockInfo.getBoolean("lock", false));
        assertEquals("Pin changed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheStorePageOrElseTheWebPage() {
        AppLockerActivity locker = openWithPinSet();
        locker.rateLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        // While activities are not checked for a handler, the first tap starts the store-page
        // intent.
        assertEquals(Uri.parse("market://details?id=com.valrelor.kidsSafeYoutube"), shadowOf(locker).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.valrelor.kidsSafeYoutube"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(locker.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here Robolectric throws for intents that nothing resolves. The store page has no
        // handler, but the web page resolves to the browser registered above, so the second tap
        // falls back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        locker.rateLayout.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), shadowOf(locker).getNextStartedActivity().getData());
        assertFalse(rating.isShowing());
        // A third opening checks that the close button also dismisses the dialog.
        locker.rateLayout.performClick();
        rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.close).performClick();
        assertFalse(rating.isShowing());
    }

    @Test
    public void removeAdsIsRefusedWhileUnpaid() {
        AppLockerActivity locker = openWithPinSet();
        locker.removeAdsLayout.performClick();
        // With no test purchase, the billing flow ends in this error alert. Nothing is written to
        // ads_info and the remove-ads row stays.
        assertEquals("Something went wrong please try again later.",
                alertMessage());
        assertFalse(locker.getSharedPreferences("ads_info", Context.MODE_PRIVATE).getBoolean("purchased", false));
        assertEquals(View.VISIBLE, locker.removeAdsLayout.getVisibility());
    }

    @Test
    public void aPurchaseIsStoredAndStopsAds() {
        // The test purchase's order id and product id must come back unchanged in ads_info.
        BillingClient.setPurchaseForTest(new Purchase("order-1", "kidssafeyoutube.removeads", 1000L, "token-1"));
        AppLockerActivity locker = openWithPinSet();
        locker.removeAdsLayout.performClick();
        SharedPreferences adsInfo = locker.getSharedPreferences("ads_info", Context.MODE_PRIVATE);
        assertTrue(adsInfo.getBoolean("purchased", false));
        assertEquals("order-1", adsInfo.getString("order_id", ""));
        assertEquals("kidssafeyoutube.removeads", adsInfo.getString("product_id", ""));
        assertEquals(View.GONE, locker.removeAdsLayout.getVisibility());
        assertEquals(locker.getString(R.string.you_are_successfully_upgraded),
                alertMessage());
        // After the controls close, the home screen reads the purchase on resume, and a newly
        // opened controls screen also hides remove-ads.
        locker.finish();
        home.onPause();
        home.onResume();
        assertTrue(home.purchased);
        assertEquals(View.GONE, openParentControls().removeAdsLayout.getVisibility());
    }
}
