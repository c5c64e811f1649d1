package com.dalnolor.periodcalender;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dalnolor.periodcalender.Pin.PinActivity;
import com.dalnolor.periodcalender.managers.LockManager;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * Launch screen. It clears the PIN lock when no email is stored, plays the logo animation, then
 * opens Slider_Screen.
 */
public class Splash_Screen extends PinActivity implements Animation.AnimationListener{

    ImageView imageView;
    Animation animMoveToTop;

    public static int click=0;

    SharedPreferences mSharedPreferences;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);

        imageView = findViewById(R.id.image);

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // With no stored email (the PIN screen stores it when a PIN is enabled), the password flag
        // is reset and the passcode cleared, so the check below takes the delayed path.
        if(mSharedPreferences.getString(Utils.emailid,"").equals("") || mSharedPreferences.getString(Utils.emailid,"").equals(null))
        {
            Utils.setPref(this,Utils.IS_PasswordSet,false);

            LockManager lockManager = LockManager.getInstance();
            lockManager.getAppLock().setPasscode(null);
        }


        animMoveToTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top);
        animMoveToTop.setAnimationListener(this);
        imageView.startAnimation(animMoveToTop);

        // With a password set, Slider_Screen opens at once and this activity stays in the back
        // stack. Otherwise it opens after 3000 ms and this activity finishes.
        if(Utils.getPref(this,Utils.IS_PasswordSet,false))
        {
            Intent intent = new Intent(this, Slider_Screen.class);
            startActivity(intent);
        }
        else
        {
            // A Handler created with no arguments posts to the looper of the calling thread, here
            // the main thread, so the Runnable can start the activity. onDestroy removes it when
            // the user leaves first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Splash_Screen.this, Slider_Screen.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
