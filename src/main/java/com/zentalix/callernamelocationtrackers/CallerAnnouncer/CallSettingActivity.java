/*
 * Shows and edits the caller-announcement settings held in PreferenceStore. onCreate sets the
 * layout, starts the ad calls and wires the back button, then calls setupViews. setupViews reads
 * five boolean flags into fields, draws an on or off image for each, and attaches click handlers
 * that flip a flag, swap its image and write it back. Three dialogs edit the text and number
 * settings: the text messages before and after the caller name, the initial delay and the repeat
 * count. Each dialog writes PreferenceStore and then calls refreshLabels, which redraws the four
 * summary TextViews from the store, so the store is always the source for those labels.
 */
package com.zentalix.callernamelocationtrackers.CallerAnnouncer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import unnamed.BaseActivity;
import unnamed.BitmapUtils;
import unnamed.PreferenceStore;

public class CallSettingActivity extends BaseActivity {
    /**
     * Row containers that open the picker dialogs. They are assigned in setupViews and get their
     * click listeners there.
     */
    public LinearLayout initialDelayLayout;
    public LinearLayout callerNameLayout;
    public LinearLayout afterCallerNameLayout;
    public LinearLayout repeatCallerNameLayout;
    public ImageView backButton;
    /**
     * In-memory copies of the stored toggle flags. Each click handler flips one of these and then
     * persists it, so a field and its stored key stay equal only because every change goes through
     * those handlers.
     */
    public boolean speakCallerName;
    public boolean flashlightKey;
    public boolean lowerRingtoneVolume;
    /**
     * These two are boxed Booleans, unlike the primitives above, so they are unboxed wherever they
     * are tested.
     */
    public Boolean speakWhileCallWaiting,speakInSilentMode;
    /**
     * Summary labels that refreshLabels rewrites. They must be assigned before refreshLabels first
     * runs.
     */
    public TextView beforeCallerNameText,afterCallerNameText,initialTimeText,repeatCallerNameText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ad calls and the back handler are set up before setupViews, so the toggle rows and
        // pickers are wired last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting);
        AllAdsKeyPlace.LoadInterstitialAds(this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        AllCommonAds.NativeBanner(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        backButton = (ImageView) findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image does not call finish directly. Like onBackPressed, it hands the
                // close to CloseActivityWithAds with the argument "True".
                AllAdsKeyPlace.CloseActivityWithAds(CallSettingActivity.this, "True");
            }
        });


        setupViews();
    }

    /**
     * Finds the toggle rows and their images, loads each flag once, and attaches one handler per
     * row. The toggle handlers never read the store again; they rely on the fields loaded here.
     */
    public final void setupViews(){
        LinearLayout callSettingSpeakCallerNameLayout = (LinearLayout)findViewById(R.id.callSettingSpeakCallerNameLayout);
        LinearLayout callSettingflashlight = (LinearLayout)findViewById(R.id.callSettingflashlight);
        LinearLayout callSettingBeforeCallerNameLayout = (LinearLayout)findViewById(R.id.callSettingBeforeCallerNameLayout);
        LinearLayout callSettingAfterCallerNameLayout = (LinearLayout)findViewById(R.id.callSettingAfterCallerNameLayout);
        LinearLayout callSettingInitialTimeLayout = (LinearLayout)findViewById(R.id.callSettingInitialTimeLayout);
        LinearLayout callSettingRepeatCallerNameLayout = (LinearLayout)findViewById(R.id.callSettingRepeatCallerNameLayout);
        LinearLayout callSettingLowerRingtoneVolumeLayout = (LinearLayout)findViewById(R.id.callSettingLowerRingtoneVolumeLayout);
        LinearLayout callSettingSpeakWhileCallWaitingLayout = (LinearLayout)findViewById(R.id.callSettingSpeakWhileCallWaitingLayout);
               LinearLayout callSettingSpeakInSlientModeLayout = (LinearLayout)findViewById(R.id.callSettingSpeakInSlientModeLayout);

        // Images that the click listeners change are declared final so the anonymous listeners can
        // capture them.
        final ImageView callSettingSpeakCallerNameButtonImageView = (ImageView)findViewById(R.id.callSettingSpeakCallerNameButtonImageView);
        callerNameLayout = (LinearLayout)findViewById(R.id.llCallerName);
        afterCallerNameLayout = (LinearLayout)findViewById(R.id.llAfterCallerName);
        initialDelayLayout = (LinearLayout)findViewById(R.id.llInitialDelay);
        repeatCallerNameLayout = (LinearLayout)findViewById(R.id.llRepeatCallerName);

        final ImageView callSettingFlashLightImageView = (ImageView)findViewById(R.id.callSettingFlashLightImageView);
       beforeCallerNameText = (TextView)findViewById(R.id.callSettingBeforeCallerNameText);
           afterCallerNameText = (TextView)findViewById(R.id.callSettingAfterCallerNameText);

       initialTimeText = (TextView)findViewById(R.id.callSettingInitialTiemText);
        repeatCallerNameText = (TextView)findViewById(R.id.callSettingRepeatCallerNameTextView);
      final ImageView callSettingLowerRingtoneVolumeImageView = (ImageView)findViewById(R.id.callSettingLowerRingtoneVolumeImageView);
        final ImageView speakInSilentModeImageView = (ImageView)findViewById(R.id.callSettingSpeakInSlientModeImageView);
        final ImageView callSettingSpeakWhileCallWaitingImageView = (ImageView)findViewById(R.id.callSettingSpeakWhileCallWaitingImageView);
        // Each stored value is cast to Boolean. Assigning it to a primitive field unboxes it,
        // which throws NullPointerException if the key holds null.
        speakCallerName = (Boolean) PreferenceStore.get(getApplicationContext(), "speak_caller_name");
        flashlightKey = (Boolean) PreferenceStore.get(getApplicationContext(), "flashlight_key");
        lowerRingtoneVolume = (Boolean) PreferenceStore.get(getApplicationContext(), "lower_ringtone_volume");
        speakWhileCallWaiting = (Boolean) PreferenceStore.get(getApplicationContext(), "speak_caller_name_while_waiting");
        speakInSilentMode = (Boolean) PreferenceStore.get(getApplicationContext(), "speak_caller_namein_slient_key");
        // This must run after the TextView fields above are assigned; otherwise refreshLabels
        // would dereference null views.
        refreshLabels();
        // ic_on1 stands for true and ic_off1 for false here and in every toggle handler below. Any
        // new toggle should keep the same pair of images.
        callSettingSpeakCallerNameButtonImageView.setImageBitmap(speakCallerName ? BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1): BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
        callSettingFlashLightImageView.setImageBitmap(flashlightKey ? BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1): BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
        callSettingLowerRingtoneVolumeImageView.setImageBitmap(lowerRingtoneVolume ? BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1): BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
        callSettingSpeakWhileCallWaitingImageView.setImageBitmap(speakWhileCallWaiting ? BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1): BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
        speakInSilentModeImageView.setImageBitmap(speakInSilentMode ? BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1): BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));

        callSettingSpeakCallerNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip the flag, show the matching image, then persist it at the end. For example,
                // a tap while speakCallerName is true sets it false, shows ic_off1 and stores
                // false under speak_caller_name.
                if(speakCallerName){
                    speakCallerName = false;
                    callSettingSpeakCallerNameButtonImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
                }
                else {
                    speakCallerName = true;
                    callSettingSpeakCallerNameButtonImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
                }
                PreferenceStore.put(getApplicationContext(), "speak_caller_name", speakCallerName);
            }
        });

        // Same flip, redraw and persist sequence for the flashlight flag under flashlight_key.
        callSettingflashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flashlightKey){
                    flashlightKey = false;
                    callSettingFlashLightImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
                }
                else {
                    flashlightKey = true;
                    callSettingFlashLightImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
                }
                PreferenceStore.put(getApplicationContext(), "flashlight_key", flashlightKey);
            }
        });

        // false selects the text spoken before the caller name (before_Caller_name). The sibling
        // row below passes true for after_Caller_name.
        callerNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStringPickerDialog(false);
            }
        });

        afterCallerNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStringPickerDialog(true);
            }
        });

        // The delay and repeat pickers refresh the labels from their dismiss listeners, so nothing
        // more is needed after opening them.
        initialDelayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDelayPicker();
            }
        });

        repeatCallerNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRepeatCountPicker();
            }
        });

        // Same toggle pattern, stored under lower_ringtone_volume.
        callSettingLowerRingtoneVolumeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lowerRingtoneVolume){
                    lowerRingtoneVolume = false;
                    callSettingLowerRingtoneVolumeImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
                }
                else {
                    lowerRingtoneVolume = true;
                    callSettingLowerRingtoneVolumeImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
                }
                PreferenceStore.put(getApplicationContext(), "lower_ringtone_volume", lowerRingtoneVolume);
            }
        });

        callSettingSpeakWhileCallWaitingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // speakWhileCallWaiting is a Boolean object, so this test unboxes it. It is
                // reassigned with autoboxed true or false before being stored.
                if(speakWhileCallWaiting){
                    speakWhileCallWaiting = false;
                    callSettingSpeakWhileCallWaitingImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
                }
                else {
                    speakWhileCallWaiting = true;
                    callSettingSpeakWhileCallWaitingImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
                }
                PreferenceStore.put(getApplicationContext(), "speak_caller_name_while_waiting", speakWhileCallWaiting);
            }
        });

        callSettingSpeakInSlientModeLayout .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern. Note that the stored key is spelled
                // speak_caller_namein_slient_key, and it must match wherever the flag is read.
                if(speakInSilentMode){
                    speakInSilentMode = false;
                    speakInSilentModeImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_off1));
                }
                else {
                    speakInSilentMode = true;
                    speakInSilentModeImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
                }
                PreferenceStore.put(getApplicationContext(), "speak_caller_namein_slient_key", speakInSilentMode);
            }
        });
    }

    /**
     * Reads four values from the store on every call instead of using fields, so it always shows
     * what was last written. The two numbers are joined with a unit: a stored delay of 10 shows
     * "10 Seconds", and a repeat count of 3 shows "3 Times".
     */
    public void refreshLabels(){
        beforeCallerNameText.setText((CharSequence) PreferenceStore.get(getApplicationContext(), "before_Caller_name"));
        afterCallerNameText.setText((CharSequence) PreferenceStore.get(getApplicationContext(), "after_Caller_name"));
        initialTimeText.setText(PreferenceStore.get(getApplicationContext(), "call_initial_time_delay") + " "+"Seconds");
        repeatCallerNameText.setText(PreferenceStore.get(getApplicationContext(), "repeat_Caller_name") + " "+"Times");
    }


    /**
     * Full-screen translucent dialog with five rows that store the ints 1 to 5 under
     * repeat_Caller_name. A row click only stores its value and dismisses; the label refresh
     * happens in the dismiss listener.
     */
    public void showRepeatCountPicker(){
        final Dialog dialog = new Dialog(CallSettingActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.repeat_count_picker_dialog, null);
        dialog.setContentView(view);

        // The rows live in the inflated dialog view, so they are looked up on view, not on the
        // activity.
        LinearLayout oneTimeLayout = (LinearLayout)view.findViewById(R.id.oneTimeLayout);
        LinearLayout twoTimesLayout = (LinearLayout)view.findViewById(R.id.twoTimesLayout);
        LinearLayout threeTimesLayout = (LinearLayout)view.findViewById(R.id.threeTimesLayout);
        LinearLayout fourTimesLayout = (LinearLayout)view.findViewById(R.id.fourTimesLayout);
        LinearLayout fiveTimesLayout = (LinearLayout)view.findViewById(R.id.fiveTimesLayout);

        oneTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the int 1, which refreshLabels later shows as "1 Times".
                PreferenceStore.put(getApplicationContext(), "repeat_Caller_name", 1);
                dialog.dismiss();
            }
        });

        twoTimesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "repeat_Caller_name", 2);
                dialog.dismiss();
            }
        });

        threeTimesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "repeat_Caller_name", 3);
                dialog.dismiss();
            }
        });

        fourTimesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "repeat_Caller_name", 4);
                dialog.dismiss();
            }
        });

        fiveTimesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "repeat_Caller_name", 5);
                dialog.dismiss();
            }
        });

        // Runs on every dismissal, including one without a choice. In that case refreshLabels
        // simply redraws the unchanged stored count.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                refreshLabels();
            }
        });


        dialog.show();
    }

    /**
     * isAfter selects both the preference key and the headings. Without it, the dialog edits
     * before_Caller_name under the layout's own headings. With it, the dialog edits
     * after_Caller_name and replaces both headings.
     */
    public void showStringPickerDialog(final boolean isAfter){
        final Dialog dialog = new Dialog(CallSettingActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.string_picker_dialog, null);
        dialog.setContentView(view);

        final EditText messageEditText = (EditText)view.findViewById(R.id.stringPickerEditText1);
        TextView cancelText = (TextView) view.findViewById(R.id.stringPickerCancelTextView1);
        TextView okText = (TextView) view.findViewById(R.id.stringPickerOkTextView1);

        // Prefills the field with the currently stored text, so OK without edits writes the same
        // value back.
        messageEditText.setText((String) PreferenceStore.get(getApplicationContext(), isAfter? "after_Caller_name" : "before_Caller_name"));

        if(isAfter){
            TextView stringPickerHeadingTextView05 = (TextView) view.findViewById(R.id.stringPickerHeadingTextView05);
            stringPickerHeadingTextView05.setText("Message After Caller Name");
            TextView stringPickerSubHeadingTextView09 = (TextView) view.findViewById(R.id.stringPickerSubHeadingTextView09);
            stringPickerSubHeadingTextView09.setText("Message to be played after caller name");
        }

        // Cancel closes without writing or refreshing, because nothing changed.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // OK stores the text exactly as typed, with no trimming, so an empty field is stored as an
        // empty string.
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isAfter)
                    PreferenceStore.put(getApplicationContext(), "after_Caller_name", messageEditText.getText().toString());
                else
                    PreferenceStore.put(getApplicationContext(), "before_Caller_name", messageEditText.getText().toString());

                // This dialog has no dismiss listener, so the labels are refreshed here before
                // dismissing. Cancel and the system back button therefore leave the labels
                // untouched.
                refreshLabels();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Offers six delays, 1, 2, 5, 10, 20 and 30 seconds, stored as ints under
     * call_initial_time_delay. For example, tapping the twenty row stores 20 and dismisses; the
     * dismiss listener then calls refreshLabels, which shows "20 Seconds".
     */
    public void showTimeDelayPicker(){
        final Dialog dialog = new Dialog(CallSettingActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.time_picker_dialog, null);
        dialog.setContentView(view);

        LinearLayout oneSecondsLayout = (LinearLayout)view.findViewById(R.id.oneSecondsLayout);
        LinearLayout twoSecondsLayout = (LinearLayout)view.findViewById(R.id.twoSecondsLayout);
        LinearLayout fiveSecondsLayout = (LinearLayout)view.findViewById(R.id.fiveSecondsLayout);
        LinearLayout tenSecondsLayout = (LinearLayout)view.findViewById(R.id.tenSecondsLayout);
        LinearLayout twentySecondsLayout = (LinearLayout)view.findViewById(R.id.twentySecondsLayout);
        LinearLayout thirtySecondsLayout = (LinearLayout)view.findViewById(R.id.thirtySecondsLayout);

        oneSecondsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "call_initial_time_delay", 1);
                dialog.dismiss();
            }
        });

        twoSecondsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "call_initial_time_delay", 2);
                dialog.dismiss();
            }
        });

        fiveSecondsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "call_initial_time_delay", 5);
                dialog.dismiss();
            }
        });

        tenSecondsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "call_initial_time_delay", 10);
                dialog.dismiss();
            }
        });

        twentySecondsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "call_initial_time_delay", 20);
                dialog.dismiss();
            }
        });

        thirtySecondsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(getApplicationContext(), "call_initial_time_delay", 30);
                dialog.dismiss();
            }
        });

        // As in the repeat picker, the label refresh is tied to dismissal rather than to each row.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                refreshLabels();
            }
        });

        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // The system back button takes the same close path as the back image.
        AllAdsKeyPlace.CloseActivityWithAds(CallSettingActivity.this, "True");
    }
}
