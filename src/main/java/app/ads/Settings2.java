/*
 * Ad settings made through a builder that holds a context. At build time the builder decides
 * whether the device counts as a test device and copies its retry count into the result.
 */
package app.ads;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;

import common.TestDeviceHelper;

public final class Settings2 {
    public final boolean testDevice;
    public final int retryCount;

    public Settings2(boolean testDevice, Builder builder) {
        this.testDevice = testDevice;
        this.retryCount = builder.retryCount;
    }

    public static final class Builder {
        public final ArrayList<String> adStateInfo;
        public int retryCount;
        public final Context context;

        /**
         * 创建一个新的 <code>{@link Settings2.Builder}.</code> 构造器.
         *
         * @param context 用于创建对象的上下文
         */
        public Builder(@RecentlyNonNull ContextWrapper context) {
            this.adStateInfo = new ArrayList<String>();
            this.retryCount = 0;
            // Only the application context is kept, so the builder does not hold on to the wrapper
            // passed in.
            this.context = context.getApplicationContext();
        }

        /**
         * 构建 <code>{@link Settings2}.</code> 对象.
         */
        @RecentlyNonNull
        public final Settings2 build() {
            // Evaluation short-circuits, so the device id is looked up only when the helper does
            // not already report a test device.
            final boolean testDevice = (TestDeviceHelper.isTestDevice() || adStateInfo.contains(TestDeviceHelper.getDeviceId(context)));
            return new Settings2(testDevice, this);
        }
    }
}
