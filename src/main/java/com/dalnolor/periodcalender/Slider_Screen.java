/*
 * Shows a first-run slider of three images with a page indicator and a start button that leads to
 * User_Name. A stored flag in the ActivityPREF file skips the whole screen on later launches. On
 * Android 6.0 and newer it asks for camera and storage read and write permissions at start, and
 * asks again after a refusal while at least one of the three may still be requested.
 */
package com.dalnolor.periodcalender;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalnolor.periodcalender.Adapter.SliderAdapter;
import com.dalnolor.periodcalender.Pin.PinActivity;
import com.dalnolor.periodcalender.utils.Utils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class Slider_Screen extends PinActivity{

    ImageView start;

    /**
     * Static, so the pager outlives this activity instance; init replaces it on each creation.
     */
    private static ViewPager mPager;
    private static final Integer[] slider = {(R.drawable.slider_image_1), (R.drawable.slider_image_2), (R.drawable.slider_image_3)};
    private ArrayList<Integer> sliderArray = new ArrayList<Integer>();

    SharedPreferences pref;
    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from others,
     * which go to the superclass.
     */
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_screen);

        // The flag is set only by the start button, so the slider shows on every launch until the
        // user taps it once.
        pref = getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE);
        // finish() does not return from onCreate, so the return keeps init and the permission
        // request below from running for an activity that is closing.
        if (pref.getBoolean("activity_executed", false)) {

            Intent intent = new Intent(getApplicationContext(), User_Name.class);
            startActivity(intent);
            finish();
            return;
        }

        /**************** Camera and storage permissions *******************/
        if (Build.VERSION.SDK_INT >= 23) {

            // Below 6.0 permissions are granted at install, so no runtime request is made.
            checkMultiplePermissions(REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS,this);
        }

        init();

        start = (ImageView) findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit writes synchronously, so the flag is stored before User_Name opens.
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("activity_executed", true);
                editor.commit();

                // First-run defaults: automatic period reminder on and pregnancy mode off.
                Utils.setPref(getApplicationContext(),Utils.autoperiodreminder,true);
                Utils.setPref(getApplicationContext(),Utils.Is_pregnancy,false);

                // This screen is not finished, so going back from User_Name returns to the slider.
                Intent intent = new Intent(Slider_Screen.this, User_Name.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        // Copies the resource ids into the list handed to SliderAdapter; sliderArray is per
        // instance, so it starts empty on each creation.
        for (int i = 0; i < slider.length; i++)
            sliderArray.add(slider[i]);

        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new SliderAdapter(this, sliderArray));

        CircleIndicator indicator = findViewById(R.id.indicator);

        // The indicator follows the pager's page count and current page once bound.
        indicator.setViewPager(mPager);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:

                // Indexes 0 to 2 match the order of the permissions array in
                // checkMultiplePermissions; an interrupted request can deliver empty arrays, and
                // the catch then ends handling with no new request.
                try {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) {

                        boolean openCam = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        boolean openStorageRead = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        boolean openStorageWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        // A permission the user refused for good (never ask again) shows no
                        // rationale and is refused again at once without a dialog, so the request
                        // is repeated only while one of the three can still be asked.
                        if (openCam && openStorageRead && openStorageWrite) {
                            if (Build.VERSION.SDK_INT >= 23) {

                                checkMultiplePermissions(REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS, this);
                            }
                        } else if (openCam || openStorageRead || openStorageWrite) {

                            if (Build.VERSION.SDK_INT >= 23) {

                                checkMultiplePermissions(REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS, this);
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {

                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The context must be an Activity, since the request is sent through it and the result returns
     * to that activity's onRequestPermissionsResult. All three permissions are asked together if
     * any one is missing.
     */
    @TargetApi(23)
    public static void checkMultiplePermissions(int code, Context context) {

        String PermissionsChecklist[] = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!hasPermissions(context, PermissionsChecklist)) {
            ActivityCompat.requestPermissions((Activity) context, PermissionsChecklist, code);
        }
    }

    /**
     * Returns true below Android 6.0, or for a null context or array, without checking; otherwise
     * false as soon as one permission is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
