/*
 * Decodes a base64 image string into an ARGB_8888 Bitmap when run and hands the result to a
 * callback. A leading data: URI header is cut off at its first comma before decoding. If either
 * the base64 step or the bitmap step throws IllegalArgumentException, run returns without calling
 * the callback. When postToMain is true the callback is invoked on the running thread; when false
 * it is wrapped and posted to MainThreadUtils.mainHandler.
 */
package core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;

import app.volume2.DelayedViewTask;
import divview.ImageDecodeCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.DebugLog;
import util.MainThreadUtils;

public final class Base64BitmapDecoder implements Runnable {
    public String base64Data;
    public final boolean postToMain;
    public final Function1<Bitmap, Unit> callback;

    public Base64BitmapDecoder(String base64string, boolean postToMain, ImageDecodeCallback callback) {
        this.base64Data = base64string;
        this.postToMain = postToMain;
        this.callback = callback;
    }

    @Override
    public void run() {
        String cleanBase64 = base64Data;
        // For a value such as data:image/png;base64, followed by the payload, everything through
        // the first comma is dropped; the prefix match is case-sensitive because ignoreCase is
        // false.
        if (kotlin.text.StringsKt.startsWith(cleanBase64, "data:", false)) {
            cleanBase64 = cleanBase64.substring(kotlin.text.StringsKt.indexOf(cleanBase64, ',', 0, false) + 1);
        }
        // The stripped string is written back to the field, so it no longer carries the header
        // afterwards.
        base64Data = cleanBase64;
        byte[] decodedBytes;
        Bitmap bitmap;
        try {
            decodedBytes = Base64.decode(cleanBase64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // If decoding fails, we can't do much else.
            int logLevel = DebugLog.level;
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            // decodeByteArray returns null rather than throwing for bytes that are not an image,
            // so the callback can receive null.
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, options);
        } catch (IllegalArgumentException e) {
            // If decoding fails, we can't do much else.
            int logLevel = DebugLog.level;
            return;
        }
        if (postToMain) {
            callback.invoke(bitmap);
        } else {
            Handler mainHandler = MainThreadUtils.mainHandler;
            final class CallbackAction extends Lambda implements Function0 {
                public CallbackAction() {
                    super(0);
                }
                @Override
                public Object invoke() {
                    callback.invoke(bitmap);
                    return Unit.INSTANCE;
                }
            }
            CallbackAction callbackAction = new CallbackAction();
            MainThreadUtils.mainHandler.post(new DelayedViewTask(callbackAction,21));
        }


    }
}
