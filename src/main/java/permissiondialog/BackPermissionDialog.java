/*
 * Two-button dialog in which ok calls onBackPressed on the host's activity and cancel does nothing
 * further; every click then dismisses it. onCreate removes the title and stretches the window to
 * full width with wrap-content height on a transparent background. It sizes all three texts from
 * the screen width.
 */
package permissiondialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnotix.customvolume.volumecontrol.R;
import com.welnotix.customvolume.volumecontrol.activity.permission.PermissionActivity.BackListener;

public final class BackPermissionDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * Declared as BackPermissionListener, but onClick casts it to BackListener to reach its
     * activity; the constructor's BackListener argument is what makes that cast hold.
     */
    public final BackPermissionListener host;

    public BackPermissionDialog(Context context, BackListener backListener) {
        super(context);
        this.host = backListener;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View view) {
        int id = view.getId();
        BackPermissionListener backPermissionListener = this.host;
        if (id != R.id.cancel_back_per) {
            if (id == R.id.ok_back_per) {
                ((BackListener) backPermissionListener).activity.onBackPressed();
            }
        } else {
            backPermissionListener.getClass();
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_back_per);
        getWindow().setLayout(-1, -2);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Text size is 4 percent of the screen width, set with unit 0 (pixels): on a 1080 px wide
        // screen every text is 43.2 px.
        float f = ((float) getContext().getResources().getDisplayMetrics().widthPixels) * 4.0f / 100.0f;
        TextView textView = (TextView) findViewById(R.id.cancel_back_per);
        textView.setTextSize(0, f);
        textView.setOnClickListener(this);
        TextView textView2 = (TextView) findViewById(R.id.ok_back_per);
        textView2.setTextSize(0, f);
        textView2.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_content)).setTextSize(0, f);
    }

    public interface BackPermissionListener {
    }
}
