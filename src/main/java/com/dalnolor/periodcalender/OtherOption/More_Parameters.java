/*
 * Lets the user switch ten tracking categories on or off and store the choices. Each category is a
 * frame plus an add icon: alpha 1.0f with the cross icon means on, and alpha 0.6f with the plus1
 * icon means off. onCreate reads each category's boolean through Utils.getPref, with false as the
 * default, and sets the frame to match. Taps on the icons only flip the frame's alpha, so alpha is
 * the one piece of state shared between onCreate and onClick. Only the save button writes all ten
 * states back through Utils.setPref and then opens Other_Option; cancel goes back without writing
 * anything.
 */
package com.dalnolor.periodcalender.OtherOption;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;

import java.util.Calendar;

/**
 * Serves as the listener for the shared shake animation, whose three callbacks are left empty, and
 * as the click handler for the ten add icons and the save and cancel buttons.
 */
public class More_Parameters extends AppCompatActivity implements Animation.AnimationListener,View.OnClickListener {
    /**
     * The ten category frames. Each frame's alpha holds whether its category is on, and save reads
     * that alpha back.
     */
    FrameLayout s_mood, s_sexuality, s_syptomas, s_period, s_action, s_other, s_vaginal, s_breast, s_physical, s_pregnancy;
    /**
     * The tappable icons, one per frame. An icon's background shows the action a tap will take:
     * plus1 turns the category on and cross turns it off.
     */
    ImageView s_mood_add, s_sexuality_add, s_syptomas_add, s_period_add, s_action_add, s_other_add, s_vaginal_add, s_breast_add, s_physical_add, s_pregnancy_add;
    Button save, cancel;
    /**
     * One Animation instance, loaded once in onCreate and started on every frame.
     */
    Animation shake;
    TextView date;
    Calendar calendar;
    String monthname;
    int day, year;
    LinearLayout linear_layout1;

    /**
     * Binds the views and starts the shake on every frame. It then sets each frame from its stored
     * preference and registers the click handlers. The alpha values must be set before any click
     * arrives, because onClick decides by alpha alone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more__parameters);
        linear_layout1=findViewById(R.id.linear_layout1);
        // Applies the app theme to the root layout through Utils.theme, using the application
        // context.
        Utils.theme(getApplicationContext(),linear_layout1);

        s_mood = (FrameLayout) findViewById(R.id.s_mood);
        s_sexuality = (FrameLayout) findViewById(R.id.s_sexuality);
        s_syptomas = (FrameLayout) findViewById(R.id.s_syptomas);
        s_period = (FrameLayout) findViewById(R.id.s_period);
        s_action = (FrameLayout) findViewById(R.id.s_action);
        s_other = (FrameLayout) findViewById(R.id.s_other);
        s_vaginal = (FrameLayout) findViewById(R.id.s_vaginal);
        s_breast = (FrameLayout) findViewById(R.id.s_breast);
        s_physical = (FrameLayout) findViewById(R.id.s_physical);
        s_pregnancy = (FrameLayout) findViewById(R.id.s_pregnancy);

        s_mood_add = (ImageView) findViewById(R.id.s_mood_add);
        s_sexuality_add = (ImageView) findViewById(R.id.s_sexuality_add);
        s_syptomas_add = (ImageView) findViewById(R.id.s_syptomas_add);
        s_period_add = (ImageView) findViewById(R.id.s_period_add);
        s_action_add = (ImageView) findViewById(R.id.s_action_add);
        s_other_add = (ImageView) findViewById(R.id.s_other_add);
        s_vaginal_add = (ImageView) findViewById(R.id.s_vaginal_add);
        s_breast_add = (ImageView) findViewById(R.id.s_breast_add);
        s_physical_add = (ImageView) findViewById(R.id.s_physical_add);
        s_pregnancy_add = (ImageView) findViewById(R.id.s_pregnancy_add);

        save = (Button) findViewById(R.id.more_P_save);
        cancel = (Button) findViewById(R.id.more_p_cancel);
        // Holds the current date and time when the screen is created.
        calendar = Calendar.getInstance();

        date = (TextView) findViewById(R.id.date);

        // Loads the shake animation from resources and registers this activity as its listener
        // before it is started on the frames.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_shake);
        shake.setAnimationListener(this);

        // The same Animation object is started on all ten frames in turn, so they shake together.
        s_mood.startAnimation(shake);
        s_sexuality.startAnimation(shake);
        s_syptomas.startAnimation(shake);
        s_period.startAnimation(shake);
        s_action.startAnimation(shake);
        s_other.startAnimation(shake);
        s_vaginal.startAnimation(shake);
        s_breast.startAnimation(shake);
        s_physical.startAnimation(shake);
        s_pregnancy.startAnimation(shake);

        // When no value is stored yet, the default false applies and the category starts off. For
        // example, on a fresh install every frame shows at 0.6f with the plus1 icon. After mood is
        // saved as on, it shows at 1.0f with the cross icon.
        if (Utils.getPref(getApplicationContext(),Utils.s_mood,false)){
            s_mood_add.setBackgroundResource(R.drawable.cross);
            s_mood.setAlpha(1.0f);
        }else {
            s_mood_add.setBackgroundResource(R.drawable.plus1);
            s_mood.setAlpha(0.6f);
        }

        if (Utils.getPref(getApplicationContext(),Utils.s_sexuality,false)) {
            s_sexuality_add.setBackgroundResource(R.drawable.cross);
            s_sexuality.setAlpha(1.0f);
        }else {
            s_sexuality_add.setBackgroundResource(R.drawable.plus1);
            s_sexuality.setAlpha(0.6f);
        }

        if (Utils.getPref(getApplicationContext(),Utils.s_syptomas,false)) {
            s_syptomas_add.setBackgroundResource(R.drawable.cross);
            s_syptomas.setAlpha(1.0f);
        }else {
            s_syptomas_add.setBackgroundResource(R.drawable.plus1);
            s_syptomas.setAlpha(0.6f);
        }

        if (Utils.getPref(getApplicationContext(),Utils.s_period,false)) {
            s_period_add.setBackgroundResource(R.drawable.cross);
            s_period.setAlpha(1.0f);
        }else {
            s_period_add.setBackgroundResource(R.drawable.plus1);
            s_period.setAlpha(0.6f);
        }

        if (Utils.getPref(getApplicationContext(),Utils.s_action,false)) {
            s_action_add.setBackgroundResource(R.drawable.cross);
            s_action.setAlpha(1.0f);
        }else {
            s_action_add.setBackgroundResource(R.drawable.plus1);
            s_action.setAlpha(0.6f);
        }

        if (Utils.getPref(getApplicationContext(),Utils.s_other,false)) {
            s_other_add.setBackgroundResource(R.drawable.cross);
            s_other.setAlpha(1.0f);
        }else {
            s_other_add.setBackgroundResource(R.drawable.plus1);
            s_other.setAlpha(0.6f);
        }

        if (Utils.getPref(getApplicationContext(),Utils.s_vaginal,false)) {
            s_vaginal_add.setBackgroundResource(R.drawable.cross);
            s_vaginal.setAlpha(1.0f);
        }else {
            s_vaginal_add.setBackgroundResource(R.drawable.plus1);
            s_vaginal.setAlpha(0.6f);
        }

        if (Utils.getPref(getApplicationContext(),Utils.s_breast,false)) {
            s_breast_add.setBackgroundResource(R.drawable.cross);
            s_breast.setAlpha(1.0f);
        }else {
            s_breast_add.setBackgroundResource(R.drawable.plus1);
            s_breast.setAlpha(0.6f);
        }

        // The pregnancy check comes before physical here and in the click and save code. Each key
        // is read on its own, so the order does not change the result.
        if (Utils.getPref(getApplicationContext(),Utils.s_pregnancy,false)) {
            s_pregnancy_add.setBackgroundResource(R.drawable.cross);
            s_pregnancy.setAlpha(1.0f);
        }else {
            s_pregnancy_add.setBackgroundResource(R.drawable.plus1);
            s_pregnancy.setAlpha(0.6f);
        }

         if (Utils.getPref(getApplicationContext(),Utils.s_physical,false)) {
            s_physical_add.setBackgroundResource(R.drawable.cross);
            s_physical.setAlpha(1.0f);
        }else {
            s_physical_add.setBackgroundResource(R.drawable.plus1);
            s_physical.setAlpha(0.6f);
        }



        // Only the icons get click listeners. A tap on the frame area outside the icon does not
        // toggle the category.
        s_mood_add.setOnClickListener(this);
        s_sexuality_add.setOnClickListener(this);
        s_syptomas_add.setOnClickListener(this);
        s_period_add.setOnClickListener(this);
        s_action_add.setOnClickListener(this);
        s_other_add.setOnClickListener(this);
        s_vaginal_add.setOnClickListener(this);
        s_breast_add.setOnClickListener(this);
        s_pregnancy_add.setOnClickListener(this);
        s_physical_add.setOnClickListener(this);

        // Save and cancel share the same onClick dispatcher as the icons, told apart by view id.
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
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

    /**
     * Finds the tapped view by its id. An icon tap flips its frame between 1.0f and 0.6f and swaps
     * the icon to match. Save writes every frame's state, and cancel leaves the screen.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.s_mood_add:
                // The exact match against 1.0f works because this class only ever sets 1.0f or
                // 0.6f. For example, mood starts at 0.6f: a first tap makes it 1.0f with the cross
                // icon, and a second tap brings back 0.6f with the plus1 icon. Nothing is stored
                // at this point.
                if (s_mood.getAlpha() == 1.0f) {
                    s_mood.setAlpha(0.6f);
                    s_mood_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_mood.setAlpha(1.0f);
                    s_mood_add.setBackgroundResource(R.drawable.cross);
                }
                break;

            case R.id.s_sexuality_add:
                if (s_sexuality.getAlpha() == 1.0f) {
                    s_sexuality.setAlpha(0.6f);
                    s_sexuality_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_sexuality.setAlpha(1.0f);
                    s_sexuality_add.setBackgroundResource(R.drawable.cross);
                }
                break;

            case R.id.s_syptomas_add:
                if (s_syptomas.getAlpha() == 1.0f) {
                    s_syptomas.setAlpha(0.6f);
                    s_syptomas_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_syptomas.setAlpha(1.0f);
                    s_syptomas_add.setBackgroundResource(R.drawable.cross);
                }
                break;

            case R.id.s_period_add:
                if (s_period.getAlpha() == 1.0f) {
                    s_period.setAlpha(0.6f);
                    s_period_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_period.setAlpha(1.0f);
                    s_period_add.setBackgroundResource(R.drawable.cross);
                }
                break;

            case R.id.s_action_add:
                if (s_action.getAlpha() == 1.0f) {
                    s_action.setAlpha(0.6f);
                    s_action_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_action.setAlpha(1.0f);
                    s_action_add.setBackgroundResource(R.drawable.cross);
                }
                break;

             case R.id.s_other_add:
                if (s_other.getAlpha() == 1.0f) {
                    s_other.setAlpha(0.6f);
                    s_other_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_other.setAlpha(1.0f);
                    s_other_add.setBackgroundResource(R.drawable.cross);
                }
                break;

             case R.id.s_vaginal_add:
                if (s_vaginal.getAlpha() == 1.0f) {
                    s_vaginal.setAlpha(0.6f);
                    s_vaginal_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_vaginal.setAlpha(1.0f);
                    s_vaginal_add.setBackgroundResource(R.drawable.cross);
                }
                break;

             case R.id.s_breast_add:
                if (s_breast.getAlpha() == 1.0f) {
                    s_breast.setAlpha(0.6f);
                    s_breast_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_breast.setAlpha(1.0f);
                    s_breast_add.setBackgroundResource(R.drawable.cross);
                }
                break;

             // Same toggle as mood, for the pregnancy frame.
             case R.id.s_pregnancy_add:
                if (s_pregnancy.getAlpha() == 1.0f) {
                    s_pregnancy.setAlpha(0.6f);
                    s_pregnancy_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_pregnancy.setAlpha(1.0f);
                    s_pregnancy_add.setBackgroundResource(R.drawable.cross);
                }
                break;
                // Same toggle as mood, for the physical frame. It is the last icon case.
                case R.id.s_physical_add:
                if (s_physical.getAlpha() == 1.0f) {
                    s_physical.setAlpha(0.6f);
                    s_physical_add.setBackgroundResource(R.drawable.plus1);
                }else {
                    s_physical.setAlpha(1.0f);
                    s_physical_add.setBackgroundResource(R.drawable.cross);
                }
                break;

                // Writes all ten categories on every save, whether or not they changed. A frame at
                // exactly 1.0f stores true and any other alpha stores false. This makes the stored
                // values match what is on screen.
                case R.id.more_P_save:
                    if (s_mood.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_mood,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_mood,false);
                    }

                    if (s_sexuality.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_sexuality,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_sexuality,false);
                    }

                    if (s_syptomas.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_syptomas,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_syptomas,false);
                    }

                    if (s_period.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_period,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_period,false);
                    }

                    if (s_action.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_action,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_action,false);
                    }

                    if (s_other.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_other,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_other,false);
                    }

                    if (s_vaginal.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_vaginal,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_vaginal,false);
                    }

                    if (s_breast.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_breast,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_breast,false);
                    }

                    if (s_pregnancy.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_pregnancy,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_pregnancy,false);
                    }

                    // The physical frame is written last, after pregnancy, in the same order used
                    // when the keys were read.
                    if (s_physical.getAlpha() == 1.0f) {
                        Utils.setPref(getApplicationContext(),Utils.s_physical,true);
                    }else {
                        Utils.setPref(getApplicationContext(),Utils.s_physical,false);
                    }

                    // After every key has been written, opens Other_Option. This activity is not
                    // finished here, so it stays beneath Other_Option in the back stack.
                    intent = new Intent(getApplicationContext(), Other_Option.class);
                    startActivity(intent);

                break;

            // Leaves through the normal back handling without calling setPref. Toggles made since
            // onCreate are therefore dropped, and the next onCreate rebuilds the frames from the
            // last saved values.
            case R.id.more_p_cancel:
                onBackPressed();
        }
    }
}
