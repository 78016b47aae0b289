/*
 * Runs the settings screen for the parental lock PIN, the lock on/off switch, a screen-time
 * countdown, a rating prompt and an in-app purchase that removes ads. Its state lives in three
 * preference files (lock_info, timer_info, ads_info) that initialComponent reads once into fields
 * and that the click handlers write back, so onCreate must run initialComponent before touching
 * any view or flag. Picking a duration starts ScreenTimerService, whose "SCREEN_TIMER" broadcasts
 * the registered receiver turns into a live title. Billing results come back through the
 * PurchaseHelper listener and are saved to ads_info, which lets the next launch hide the
 * remove-ads row without asking the billing client again.
 */
package com.valrelor.kidsSafeYoutube.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.model.Time;
import com.valrelor.kidsSafeYoutube.services.LockService;
import com.valrelor.kidsSafeYoutube.services.ScreenTimerService;
import com.valrelor.kidsSafeYoutube.utils.PurchaseHelper;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class AppLockerActivity extends AppCompatActivity {
    /**
     * View fields are bound in initialComponent and stay null until it runs.
     */
    ImageView back, setPin;
    LinearLayout setPinLayout, appLockLayout, changePasswordLayout, rateLayout, timerLayout;
    LinearLayout removeAdsLayout;
    TextView timerTitle;
    EditText pin;
    Switch addLockSwitch, screenTimeSwitch;
    /**
     * lockInfo holds "pin" and "lock", timerInfo holds "timer" and "end_time", and adsInfo holds
     * "purchased" plus the saved order details.
     */
    SharedPreferences lockInfo, timerInfo, adsInfo;
    /**
     * Cached copy of the stored "pin". The empty string means no PIN has been set yet.
     */
    String pinCode;
    String TAG = "AppLockerActivity";
    /**
     * Copies of the stored flags taken at start-up. Only timer is kept current afterwards, by the
     * timer row and the duration picker; lock and purchased are read only in onCreate.
     */
    boolean lock, timer, purchased;
    PurchaseHelper purchaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_locker);
        // Must come first, because setTimerTitle and the checks below use the views and flags it
        // loads.
        initialComponent();
        setTimerTitle(timer);


        // With no PIN saved, only the PIN setup row is shown and the lock switch is hidden, so the
        // lock cannot be turned on before a PIN exists.
        if (pinCode.equals("")) {
            setPinLayout.setVisibility(View.VISIBLE);
            appLockLayout.setVisibility(View.GONE);
            addLockSwitch.setVisibility(View.GONE);
        } else {
            setPinLayout.setVisibility(View.GONE);
            appLockLayout.setVisibility(View.VISIBLE);
            addLockSwitch.setVisibility(View.VISIBLE);
        }

        // A stored purchase hides the row straight away. Otherwise PurchaseHelper is asked for
        // owned in-app items, and its listener callbacks may change the row later.
        if (purchased)
            removeAdsLayout.setVisibility(View.GONE);
        else
            purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP);

        // This runs before the change listener is attached below, so restoring the saved state
        // does not write preferences or call serviceConfig again.
        addLockSwitch.setChecked(lock);

        setPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN must be non-empty and at least 4 characters long. For example, "123"
                // gets the pin_must_be_digit error and nothing is saved.
                if (!pin.getText().toString().equals("")) {
                    if (pin.getText().toString().length() >= 4) {
                        SharedPreferences.Editor editor = lockInfo.edit();
                        editor.putString("pin", pin.getText().toString());
                        editor.apply();
                        // Checking the switch fires its listener, which stores lock=true and calls
                        // serviceConfig(true), so setting a PIN also turns the lock on.
                        addLockSwitch.setChecked(true);
                        pinCode = pin.getText().toString();
                        setPinLayout.setVisibility(View.GONE);
                        appLockLayout.setVisibility(View.VISIBLE);
                        addLockSwitch.setVisibility(View.VISIBLE);

                    } else
                        pin.setError(getString(R.string.pin_must_be_digit));

                } else
                    pin.setError(getString(R.string.field_required));
            }
        });

        addLockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches persist the "lock" flag and mirror it into SpUtil through
                // serviceConfig. Turning the lock off also stops LockService.
                if (isChecked) {
                    SharedPreferences.Editor editor = lockInfo.edit();
                    editor.putBoolean("lock", true);
                    editor.apply();
                    serviceConfig(true);
                } else {
                    SharedPreferences.Editor editor = lockInfo.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    serviceConfig(false);
                }
            }
        });

        changePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changePassword();

            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rating();

            }
        });

        timerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row acts as a toggle. A running timer is cleared and ScreenTimerService is
                // stopped; otherwise the duration picker opens and does the enabling.
                if (timer) {
                    SharedPreferences.Editor editor = timerInfo.edit();
                    editor.putBoolean("timer",
                            false);
                    timer = false;
                    screenTimeSwitch.setChecked(false);
                    // The stored "end_time" is left as it was; only the "timer" flag is reset.
                    stopService(new Intent(getApplicationContext(), ScreenTimerService.class));
                    editor.apply();
                    setTimerTitle(timer);

                } else
                    setTime();


            }
        });

        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                payBill();

            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });


    }

    private void initialComponent() {

        // Every file is opened in MODE_PRIVATE, so only this app can read it.
        lockInfo = getSharedPreferences("lock_info", Context.MODE_PRIVATE);
        timerInfo = getSharedPreferences("timer_info", Context.MODE_PRIVATE);
        adsInfo = getSharedPreferences("ads_info", Context.MODE_PRIVATE);


        // Missing keys fall back to an empty PIN and false flags, which is how a first launch
        // looks.
        pinCode = lockInfo.getString("pin", "");
        lock = lockInfo.getBoolean("lock", false);
        timer = timerInfo.getBoolean("timer", false);
        purchased = adsInfo.getBoolean("purchased", false);


        back = findViewById(R.id.back);
        setPinLayout = findViewById(R.id.set_pin_layout);
        appLockLayout = findViewById(R.id.app_lock_layout);
        changePasswordLayout = findViewById(R.id.change_password_layout);
        rateLayout = findViewById(R.id.rate_layout);
        timerLayout = findViewById(R.id.timer_layout);
        removeAdsLayout = findViewById(R.id.remove_ads_layout);
        pin = findViewById(R.id.pin);
        setPin = findViewById(R.id.set_pin);
        timerTitle = findViewById(R.id.timer_title);
        addLockSwitch = findViewById(R.id.add_lock_switch);
        screenTimeSwitch = findViewById(R.id.timer_switch);






        // Listens for the timer service's progress broadcasts. onDestroy unregisters it to match.
        registerReceiver(broadcastReceiver, new IntentFilter("SCREEN_TIMER"));

        // The listener is built once here and receives every billing callback for the life of the
        // activity.
        purchaseHelper = new PurchaseHelper(this,getPurchaseHelperListener());


    }

    /**
     * Keeps the timer switch and the title text in step, so the screen never shows a checked
     * switch with the "enable" title or the other way round.
     */
    private void setTimerTitle(boolean status) {
        if (status) {
            screenTimeSwitch.setChecked(true);
            timerTitle.setText(getString(R.string.disable_screen_time));
        } else {
            screenTimeSwitch.setChecked(false);
            timerTitle.setText(getString(R.string.app_screen_time));
        }
    }

    private void setTime() {

        // Durations are stored in milliseconds. For example, 15 * 60 * 1000 = 900000 ms for the
        // "15 Min" entry.
        final ArrayList<Time> times = new ArrayList<>();

        times.add(new Time("5 Min", 5 * 60 * 1000));
        times.add(new Time("10 Min", 10 * 60 * 1000));
        times.add(new Time("15 Min", 15 * 60 * 1000));
        times.add(new Time("30 Min", 30 * 60 * 1000));
        times.add(new Time("45 Min", 45 * 60 * 1000));
        times.add(new Time("60 Min", 60 * 60 * 1000));


        // The dialog only takes labels, so the index the user picks is mapped back into times to
        // get the milliseconds.
        CharSequence[] item = new CharSequence[times.size()];

        for (int i = 0; i < times.size(); i++) {
            item[i] = times.get(i).getMin();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_screen_time));
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                SharedPreferences.Editor editor = timerInfo.edit();

                // The end time is the current clock plus the chosen length. Picking "5 Min" at
                // time T stores T + 300000.
                long time = times.get(i).getMillis();
                editor.putBoolean("timer", true);
                editor.putLong("end_time", (System.currentTimeMillis() + time));
                timer = true;
                screenTimeSwitch.setChecked(true);
                // Starting a timer also checks the lock switch, and its listener stores lock=true
                // and calls serviceConfig(true).
                addLockSwitch.setChecked(true);
                Intent intent = new Intent(AppLockerActivity.this, ScreenTimerService.class);
                // The service gets the length in milliseconds through the "time" extra, not the
                // absolute end time.
                intent.putExtra("time", time);
                startService(intent);
                editor.apply();
                setTimerTitle(timer);


                builder.setCancelable(true);
            }
        });
        builder.show();
    }

    /**
     * Opens a full-screen dialog with its own number pad, where a new PIN is typed and then typed
     * again to confirm. Text is entered only through the pad buttons.
     */
    private void changePassword() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.password_change_layout);


        // One-element arrays let the anonymous listeners below change shared state, since captured
        // locals must be effectively final. pinStatus true means digits go to the new-PIN field;
        // false means they go to the confirm field.
        final boolean[] pinStatus = {true};
        // Holds the accepted new PIN between the two stages so the confirm step can compare
        // against it.
        final String[] newPin = new String[1];

        final RelativeLayout newLayout = dialog.findViewById(R.id.new_layout);
        final RelativeLayout confirmLayout = dialog.findViewById(R.id.confirm_layout);
        final EditText etNewPin = dialog.findViewById(R.id.new_pin);
        final EditText etConfirmPin = dialog.findViewById(R.id.confirm_pin);
        final ImageView newPinCheck = dialog.findViewById(R.id.new_pin_check);
        final ImageView confirmPinCheck = dialog.findViewById(R.id.confirm_pin_check);
        final ImageView back = dialog.findViewById(R.id.back);
        final TextView btn1 = dialog.findViewById(R.id.btn_1);
        final TextView btn2 = dialog.findViewById(R.id.btn_2);
        final TextView btn3 = dialog.findViewById(R.id.btn_3);
        final TextView btn4 = dialog.findViewById(R.id.btn_4);
        final TextView btn5 = dialog.findViewById(R.id.btn_5);
        final TextView btn6 = dialog.findViewById(R.id.btn_6);
        final TextView btn7 = dialog.findViewById(R.id.btn_7);
        final TextView btn8 = dialog.findViewById(R.id.btn_8);
        final TextView btn9 = dialog.findViewById(R.id.btn_9);
        final TextView btn0 = dialog.findViewById(R.id.btn_0);
        final ImageView btnBack = dialog.findViewById(R.id.btn_back);


        // The dialog always opens on the new-PIN stage.
        newLayout.setVisibility(View.VISIBLE);
        confirmLayout.setVisibility(View.GONE);


        // Every digit button appends its digit to whichever field pinStatus selects.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("1");
                else
                    etConfirmPin.getEditableText().append("1");


            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("2");
                else
                    etConfirmPin.getEditableText().append("2");


            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("3");
                else
                    etConfirmPin.getEditableText().append("3");


            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("4");
                else
                    etConfirmPin.getEditableText().append("4");


            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("5");
                else
                    etConfirmPin.getEditableText().append("5");


            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("6");
                else
                    etConfirmPin.getEditableText().append("6");


            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("7");
                else
                    etConfirmPin.getEditableText().append("7");


            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("8");
                else
                    etConfirmPin.getEditableText().append("8");


            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("9");
                else
                    etConfirmPin.getEditableText().append("9");


            }
        });

        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pinStatus[0])
                    etNewPin.getEditableText().append("0");
                else
                    etConfirmPin.getEditableText().append("0");


            }
        });

        // Deletes the last character of the active field. A single character is cleared outright,
        // and an empty field is left untouched.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinStatus[0]) {

                    if (etNewPin.getText().length() == 1)
                        etNewPin.getEditableText().clear();
                    else if (etNewPin.getText().length() > 1)
                        etNewPin.getEditableText().delete(etNewPin.getText().length() - 1, etNewPin.getText().length());


                } else {
                    if (etConfirmPin.getText().length() == 1)
                        etConfirmPin.getEditableText().clear();
                    else if (etConfirmPin.getText().length() > 1)
                        etConfirmPin.getEditableText().delete(etConfirmPin.getText().length() - 1, etConfirmPin.getText().length());

                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        // Uses the same rules as the first PIN setup: non-empty and at least 4 characters. Passing
        // switches the dialog to the confirm stage and sends all further digits there.
        newPinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!etNewPin.getText().toString().equals("")) {
                    if (etNewPin.getText().toString().length() >= 4) {

                        newPin[0] = etNewPin.getText().toString();
                        newLayout.setVisibility(View.GONE);
                        confirmLayout.setVisibility(View.VISIBLE);
                        pinStatus[0] = false;

                    } else {

                        etNewPin.setError(getString(R.string.pin_must_be_digit));

                    }

                } else

                    etNewPin.setError(getString(R.string.field_required));
            }
        });

        confirmPinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirm text must match the accepted new PIN exactly. For example, "1234"
                // against "1243" shows the mismatch error and keeps the dialog open.
                if (etConfirmPin.getText().toString().equals(newPin[0])) {

                    SharedPreferences.Editor editor = lockInfo.edit();
                    editor.putString("pin", etConfirmPin.getText().toString());
                    // "lock" is written straight to preferences here, so the switch listener and
                    // serviceConfig do not run and the switch keeps its current state.
                    editor.putBoolean("lock", true);
                    editor.apply();
                    pinCode = etConfirmPin.getText().toString();
                    Toast.makeText(getApplicationContext(), "Pin changed successfully", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                } else
                    etConfirmPin.setError("new pin and confirm pin must be same");
            }
        });

        dialog.show();

    }

    /**
     * Shows a rating prompt whose rate button opens this app's store listing.
     */
    private void rating() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.rating_layout);


        TextView close = dialog.findViewById(R.id.close);
        TextView rate = dialog.findViewById(R.id.rate);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listing is found through this app's own package name.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no app can handle the market link, the same listing is opened as a web page
                // instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                // The dialog closes whichever way the listing was opened.
                dialog.dismiss();


            }
        });


        dialog.show();

    }

    /**
     * Asks the user to confirm the purchase cost before starting the billing flow.
     */
    private void removeAds() {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.remove_ads))
                .setMessage(getString(R.string.remove_ads_will_cost))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        payBill();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setIcon(R.drawable.app_icon)
                .show();
    }

    /**
     * Hides the remove-ads row at once, then shows the given success message.
     */
    private void premiumVersion(String message) {

        removeAdsLayout.setVisibility(View.GONE);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.congratulation))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.app_icon)
                .show();
    }

    /**
     * Generic failure dialog for billing results that are neither success, already owned nor a
     * user cancel.
     */
    private void errorDialog() {

        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Something went wrong please try again later.")
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Starts the purchase of the remove-ads in-app product. The result arrives later in
     * onPurchasesUpdated.
     */
    private void payBill() {

        purchaseHelper.launchBillingFlow(BillingClient.SkuType.INAPP, "kidssafeyoutube.removeads");


    }


    /**
     * Records the lock state in SpUtil under "app_lock_state". Only the false case acts on a
     * service here: it stops LockService. The true case starts nothing.
     */
    private void serviceConfig(boolean status) {

        SpUtil.getInstance().putBoolean("app_lock_state", status);

        if (!status) {
            stopService(new Intent(getApplicationContext(), LockService.class));

        }
    }



    /**
     * Reads "running", "time" and "timer" from the timer broadcast. While running, the title shows
     * a countdown after the disable text; otherwise it shows the disable text alone.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean status = intent.getBooleanExtra("running", false);
            long time = intent.getLongExtra("time", 0);
            long timer = intent.getLongExtra("timer", 0);

            if (status) {

                // With time=65000 and timer=300000 this appends "(05:00/01:05)".
                String displayTime = getString(R.string.disable_screen_time)+ " ("+getDisplayTime(time,timer)+")";
                timerTitle.setText(displayTime);
            }
            else {

            timerTitle.setText(getString(R.string.disable_screen_time));



            }

        }
    };

    @Override
    protected void onDestroy() {
        // The helper may be null if the activity is torn down before initialComponent has run.
        if (purchaseHelper != null)
            purchaseHelper.endConnection();
        // Matches the registerReceiver in initialComponent.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
    /**
     * Formats two millisecond values as mm:ss, the second argument first. For runningTime=65000:
     * sec1 = 65 % 60 = 5 and min1 = (64995 / 1000) / 60 = 1, which gives "01:05". Minutes are not
     * capped at 60.
     */
    private String getDisplayTime(long runningTime, long timer) {

        long sec1 = (runningTime / 1000) % 60;
        long min1 = ((runningTime - sec1) / 1000) / 60;
        long sec2 = (timer / 1000) % 60;
        long min2 = ((timer - sec2) / 1000) / 60;

        return
                String.format("%02d", min2) + ":" + String.format("%02d", sec2) +
                        "/" +
                        String.format("%02d", min1) + ":" + String.format("%02d", sec1);
    }

    //PurchaseHelperListener


    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        // One listener serves every PurchaseHelper callback. Its methods touch views and
        // preferences of this activity.
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int state) {

            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> list) {
                // The row is hidden when the first returned product is the remove-ads product, and
                // shown otherwise.
                if (list.get(0).getSku().equals("kidssafeyoutube.removeads"))
                    removeAdsLayout.setVisibility(View.GONE);
                else
                    removeAdsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPurchaseHistoryResponse(List<Purchase> list) {

            }

            // A successful or already-owned result with a purchase list saves the first purchase
            // and sets "purchased", so the next onCreate hides the row without a query. A user
            // cancel does nothing. Any other code, including OK with a null list, shows the error
            // dialog.
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchase) {

                Log.d(TAG, "onPurchasesUpdated: " + responseCode);


                if (responseCode == BillingClient.BillingResponse.OK && purchase != null) {

                    SharedPreferences.Editor editor = adsInfo.edit();
                    editor.putBoolean("purchased", true);
                    // Only the first entry of the list is recorded.
                    editor.putString("order_id", purchase.get(0).getOrderId());
                    editor.putString("product_id", purchase.get(0).getSku());
                    editor.putLong("purchase_time", purchase.get(0).getPurchaseTime());
                    editor.putString("purchase_token", purchase.get(0).getPurchaseToken());

                    editor.apply();

                    premiumVersion(getString(R.string.you_are_successfully_upgraded));


                } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED && purchase != null) {

                    SharedPreferences.Editor editor = adsInfo.edit();
                    editor.putBoolean("purchased", true);
                    editor.putString("order_id", purchase.get(0).getOrderId());
                    editor.putString("product_id", purchase.get(0).getSku());
                    editor.putLong("purchase_time", purchase.get(0).getPurchaseTime());
                    editor.putString("purchase_token", purchase.get(0).getPurchaseToken());

                    editor.apply();

                    // Same storage as the OK branch, but with the already-upgraded message.
                    premiumVersion(getString(R.string.you_already_upgraded_upgraded));


                } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {

                    // The user cancelled the purchase; nothing to show
                } else {
                    // handle any other error codes.
                    errorDialog();
                }


            }
        };
    }


}
