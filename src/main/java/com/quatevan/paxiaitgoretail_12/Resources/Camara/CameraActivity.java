/*
 * onCreate hands the shot to the camera app, and onActivityResult turns the reply into this
 * activity's own answer and finishes, so the activity lives for one photo. The bitmap comes from
 * the reply's "data" extra, since no output file is asked for. It is written as a JPEG at quality
 * 100 under a name stamped to the millisecond, and its path goes back to the caller.
 */
package com.quatevan.paxiaitgoretail_12.Resources.Camara;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the device's camera app and answers RESULT_OK with extra "Address", the path
 * of the JPEG saved in Pictures/GoPromoEvidence, where Tools.GetBitmapEvidence reads it. A photo
 * that is not taken or can't be saved answers RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance skips this, so recreating the activity while the camera is open does
        // not send a second capture request.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent answer = new Intent();
        int result = RESULT_CANCELED;
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            try {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // mkdirs may fail; opening the file then throws and the answer stays
                // RESULT_CANCELED.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GoPromoEvidence");
                folder.mkdirs();
                File file = new File(folder, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                answer.putExtra("Address", file.getAbsolutePath());
                result = RESULT_OK;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The answer intent goes back even on cancel, then without "Address".
        setResult(result, answer);
        finish();
    }
}
