/*
 * Shared conversions: parsing web-service and local date strings, formatting dates back to text,
 * reading boolean flags from text, and turning evidence photos into scaled bitmaps and JPEG bytes.
 * GetByteArrayEvidence chains onto GetBitmapEvidence, which reads the photo file, scales it and
 * then deletes it, so each photo path can be converted only once.
 */
package com.quatevan.paxiaitgoretail_12.Resources;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;

import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools {

    /**
     * Null or empty input returns null. Otherwise every T becomes a space before the text is
     * parsed with the service pattern from Configuration, so a value with T between date and time
     * is read as space-separated.
     */
    public static Date ParserFormatter_Date(String date) throws ParseException {
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat formatoDelTexto = new SimpleDateFormat(Configuration.getFormatterDate_WS());
            date = date.replace('T', ' ');
            return formatoDelTexto.parse(date);
        } else {
            return null;
        }
    }

    public static Date ParserFormatter_DateToSqLite(String date) throws ParseException {
        if (!TextUtils.isEmpty(date)) {
            // Uses the same fixed pattern that ParserFormatter_DateToString writes, so stored
            // values round-trip through text.
            SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return formatoDelTexto.parse(date);
        } else {
            return null;
        }
    }

    public static String ParserFormatter_DateToString(Date date) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    public static boolean ParserStringToBoolean(String string) throws ParseException {
        // Only the exact strings True and 1 give true; true, TRUE, 0, null and anything else give
        // false.
        return "True".equals(string) || "1".equals(string);
    }

    public static Bitmap GetBitmapEvidence(String PathImage) {
       Bitmap resizedBitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            int newWidth = 430;
            int newHeight = 604;

           File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GoPromoEvidence");
            if (!mediaStorageDir.exists()) {
                throw new IllegalArgumentException("Ocurrio un problema al obtener la Imagen.");
            }

            Bitmap bit = BitmapFactory.decodeFile(PathImage, options);
            Matrix matrix = new Matrix();

            // Width and height are scaled separately to 430 by 604, so the aspect ratio is not
            // kept; a 1080 by 1920 photo gets factors of about 0.398 and 0.315.
            float wiPor = ((float) newWidth) / bit.getWidth();
            float hePor = ((float) newHeight) / bit.getHeight();
            matrix.postScale(wiPor, hePor);
            resizedBitmap = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), matrix, true);

            // the source image file is removed once it has been scaled
            File fil = new File(PathImage);
            fil.delete();

        } finally {
            // Requests a garbage collection whether scaling succeeded or threw.
            System.gc();
        }
        return resizedBitmap;

    }
     public static byte[] GetByteArrayEvidence(String PathImage){
        Bitmap bitmap = GetBitmapEvidence(PathImage);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    public static  Bitmap GetImage(byte[] ArrayImg){
        ByteArrayInputStream imageStream = new ByteArrayInputStream(ArrayImg);
        // BitmapFactory returns null instead of throwing when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(imageStream);
    }

    public static byte[] GetByteArray(Bitmap Img){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Img.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }
}
