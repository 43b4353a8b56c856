/*
 * Lets the user pick a speech rate and a pitch for a TextToSpeech engine from five preset levels
 * (0.5, 0.7, 1.0, 1.5 and 2.0), kept in PreferenceStore under "audio_speed" and "audio_pitch".
 * onCreate sets the layout and ads, then initViews builds the engine and wires the two setting
 * rows and the voice test button. Tapping a row opens showSettingDialog, whose option click stores
 * a level and dismisses. The dismiss listener then calls refreshLabels, which rewrites both labels
 * and calls applyVoiceSettings so the engine uses the new value. onDestroy shuts the engine down.
 */
package com.zentalix.callernamelocationtrackers.CallerAnnouncer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.BitmapUtils;
import unnamed.PreferenceStore;

public class AudioSettingActivity extends BaseActivity {

    /**
     * Created in initViews and used by both speak calls; shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;
    /**
     * The two rows on the screen: speedLayout opens the dialog for the rate, pitchLayout for the
     * pitch.
     */
    public LinearLayout pitchLayout,speedLayout;
    /**
     * Labels showing the current level name, rewritten by refreshLabels after each dialog close.
     */
    public TextView pitchText,speedText;
    public ImageView backButton;
    /**
     * Pushes English and the stored pitch and rate into the engine; it is called from onInit, from
     * refreshLabels and at the end of initViews. With audio_speed at 1.5, for example,
     * setSpeechRate(1.5f) gives speech at one and a half times the normal rate, where 1.0 is
     * normal.
     */
    public final void applyVoiceSettings() {
        textToSpeech.setLanguage(Locale.ENGLISH);
        textToSpeech.setPitch((float) PreferenceStore.get(getApplicationContext(), "audio_pitch"));
        textToSpeech.setSpeechRate((float) PreferenceStore.get(getApplicationContext(), "audio_speed"));
    }

    /**
     * Finds the views, starts the engine and attaches the click handlers; it must run after
     * setContentView, since every findViewById here reads the activity layout.
     */
    public final void initViews() {
        final EditText voiceTestEditText = findViewById(R.id.audioSettingEditText1);

        pitchText = findViewById(R.id.voicePitchText);
        speedText = findViewById(R.id.voiceSpeedTextView03);



        speedLayout=findViewById(R.id.llVoiceSpeed);
        pitchLayout=findViewById(R.id.llVoicePitch);
        // onInit arrives after construction, so the engine may not be ready when
        // applyVoiceSettings runs at the end of this method; onInit applies the settings again.
        textToSpeech=new TextToSpeech(AudioSettingActivity.this,new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The null check covers a callback that arrives before the constructor's result is
                // stored in the field; on a failure status only a toast is shown.
                if(textToSpeech!=null && status==TextToSpeech.SUCCESS) {
                    // The greeting is spoken at pitch and rate 1; the stored values are applied
                    // again right after it, so the voice test uses them.
                    textToSpeech.setPitch(1);
                    textToSpeech.setSpeechRate(1);
                    textToSpeech.speak("welcome to the audio settings", TextToSpeech.QUEUE_FLUSH, null);
                    applyVoiceSettings();
                }else{
                    Toast.makeText(AudioSettingActivity.this, "Sorry,Audio is not recognized!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        speedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true makes the dialog read and write the audio_speed key.
                showSettingDialog(true);
            }
        });


        pitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // false makes the dialog read and write the audio_pitch key.
                showSettingDialog(false);

            }
        });


        findViewById(R.id.audioSettingVoiceTestButtonTextView1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops any speech still queued, such as the greeting, so the typed
                // text plays at once with the stored rate and pitch.
                textToSpeech.speak(voiceTestEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        // Shows the stored levels as text; refreshLabels also applies them to the engine.
        refreshLabels();
        applyVoiceSettings();
    }

    /**
     * Opens a full-screen translucent dialog with five level rows and writes the chosen level to
     * audio_speed when isSpeed is true, otherwise to audio_pitch. A new dialog and view tree are
     * inflated on each call, so the highlight set here starts from the layout defaults every time.
     */
    public void showSettingDialog(boolean isSpeed) {


        final Dialog dialog = new Dialog(AudioSettingActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View contentView = LayoutInflater.from(AudioSettingActivity.this).inflate(R.layout.volume_speed_dialod, null);

        dialog.setContentView(contentView);
        final LinearLayout verySlow = (LinearLayout) contentView.findViewById(R.id.verySlowLayout);
        final LinearLayout slow = (LinearLayout) contentView.findViewById(R.id.slowLayout);
        final LinearLayout normal = (LinearLayout) contentView.findViewById(R.id.normalLayout);
        final LinearLayout fast = (LinearLayout) contentView.findViewById(R.id.fastLayout);
        final ImageView verySlowImageView = (ImageView) contentView.findViewById(R.id.verySlowImageView04);
        final ImageView slowImageView = (ImageView) contentView.findViewById(R.id.slowImageView03);
        final ImageView normalImageView = (ImageView) contentView.findViewById(R.id.normalImageView02);
        final ImageView fastImageView = (ImageView) contentView.findViewById(R.id.fastImageView01);
        final ImageView veryFastImageView = (ImageView) contentView.findViewById(R.id.veryFastImageView1);
        final TextView verySlowTextView = (TextView) contentView.findViewById(R.id.verySlowTextView04);
        final TextView slowTextView = (TextView) contentView.findViewById(R.id.slowTextView03);
        final TextView normalTextView = (TextView) contentView.findViewById(R.id.normalTextView02);
        final TextView fastTextView = (TextView) contentView.findViewById(R.id.fastTextView01);
        final LinearLayout veryFastLayout = (LinearLayout) contentView.findViewById(R.id.veryFastLayout);
        final TextView veryFastTextView = (TextView) contentView.findViewById(R.id.veryFastTextView1);
       float value;
        if(isSpeed)
        {

              value = (float) PreferenceStore.get(getApplicationContext(), "audio_speed");

        }else{
            value =  (float)PreferenceStore.get(getApplicationContext(), "audio_pitch");
        }
        Log.e("value",""+value);
        // The row that matches the stored value gets black text and the ic_on1 image. The match
        // uses exact float equality, which finds values written by the handlers below because they
        // store the same literals; a value not among the five marks no row.
        if(value==0.5f)
        {
            verySlowTextView.setTextColor(Color.rgb(0,0,0));
            verySlowImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));

        }else if(value==0.7f)
        {
            slowTextView.setTextColor(Color.rgb(0,0,0));
            slowImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
        }else if(value==1.0f)
        {
            normalTextView.setTextColor(Color.rgb(0,0,0));
            normalImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
        }else if(value==1.5f)
        {
            fastTextView.setTextColor(Color.rgb(0,0,0));
            fastImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
        }else if(value==2.0f)
        {
            veryFastTextView.setTextColor(Color.rgb(0,0,0));
            veryFastImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
        }



        verySlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialog posts its dismiss callback through its handler, so refreshLabels runs
                // after this click handler returns and already sees the value stored below.
                dialog.dismiss();
                verySlowTextView.setTextColor(Color.rgb(0,0,0));
                verySlowImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));

                // isSpeed is captured from the enclosing call, so each dialog writes only the key
                // it was opened for.
                if(isSpeed)
                {
                    PreferenceStore.put(getApplicationContext(), "audio_speed", .5f);
                }else {
                    PreferenceStore.put(getApplicationContext(), "audio_pitch", .5f);
                }
            }
        });

        slow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                slowTextView.setTextColor(Color.rgb(0,0,0));
                slowImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
                if(isSpeed)
                {
                    PreferenceStore.put(getApplicationContext(), "audio_speed", .7f);
                }else {
                    PreferenceStore.put(getApplicationContext(), "audio_pitch", .7f);
                }
            }
        });

        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                normalTextView.setTextColor(Color.rgb(0,0,0));
                normalImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));

                if(isSpeed)
                {
                    PreferenceStore.put(getApplicationContext(), "audio_speed", 1f);
                }else {
                    PreferenceStore.put(getApplicationContext(), "audio_pitch", 1f);
                }

            }
        });

        fast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fastTextView.setTextColor(Color.rgb(0,0,0));
                fastImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));

                if(isSpeed)
                {
                    PreferenceStore.put(getApplicationContext(), "audio_speed", 1.5f);
                }else {
                    PreferenceStore.put(getApplicationContext(), "audio_pitch", 1.5f);
                }

            }
        });
        veryFastLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                veryFastTextView.setTextColor(Color.rgb(0,0,0));
                veryFastImageView.setImageBitmap(BitmapUtils.decodeResource(getApplicationContext(), R.drawable.ic_on1));
                if(isSpeed)
                {
                    PreferenceStore.put(getApplicationContext(), "audio_speed", 2f);
                }else {
                    PreferenceStore.put(getApplicationContext(), "audio_pitch", 2f);
                }
            }
        });

        // Any close, by an option or by back, refreshes the labels and reapplies the settings; a
        // close without a choice leaves the stored values as they were.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                refreshLabels();
            }
        });

        dialog.show();
    }



    /**
     * Maps each stored value to a level name, from 0.5 as Very Slow up to 2.0 as Very Fast, for
     * both labels; a value outside the five leaves that label's text unchanged. It ends by pushing
     * the same values into the engine, so after Fast is picked for speed, the label reads Fast and
     * the rate becomes 1.5.
     */
    public void refreshLabels() {
        if ((float)PreferenceStore.get(getApplicationContext(), "audio_speed")==0.5f) {
            speedText.setText("Very Slow");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_speed")== 0.7f) {
            speedText.setText("Slow");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_speed")==1f) {
            speedText.setText("Normal");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_speed")==1.5f) {
            speedText.setText("Fast");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_speed")==2f) {
            speedText.setText("Very Fast");
        }
        if ((float)PreferenceStore.get(getApplicationContext(), "audio_pitch")== 0.5f) {
            pitchText.setText("Very Slow");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_pitch")== 0.7f) {
            pitchText.setText("Slow");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_pitch")== 1f) {
            pitchText.setText("Normal");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_pitch")== 1.5f) {
            pitchText.setText("Fast");
        } else if ((float)PreferenceStore.get(getApplicationContext(), "audio_pitch")== 2f) {
            pitchText.setText("Very Fast");
        }
        applyVoiceSettings();
    }

    /**
     * Takes the same exit path as the back button set up in onCreate, passing "True" to the ad
     * helper.
     */
    @Override
    public void onBackPressed() {

        AllAdsKeyPlace.CloseActivityWithAds(this,"True");
    }

    @Override
    protected void onDestroy() {
        // Releases the engine created in initViews; the null check covers a destroy that comes
        // before that assignment.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the ad containers and views below are looked up.
        setContentView(R.layout.activity_audio_setting);


        AllAdsKeyPlace.LoadInterstitialAds(this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        AllCommonAds.NativeBanner(this,(FrameLayout) findViewById(R.id.adsContainer),(RelativeLayout) findViewById(R.id.rlBanner));
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AllAdsKeyPlace.CloseActivityWithAds(AudioSettingActivity.this,"True");
            }
        });
        // Runs last, once the layout, ads and back button are in place.
        initViews();
    }

}
