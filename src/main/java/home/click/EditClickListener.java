/*
 * Opens the edit screen when the attached view is clicked, starting EditActivity with the
 * HomeActivity passed to the constructor as the launching context.
 */
package home.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welnotix.customvolume.volumecontrol.activity.HomeActivity;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public EditClickListener(HomeActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        int mode = HomeActivity.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(context, "this$0");
        // A null activity fails the Kotlin not-null check and throws before any Intent is built.
        context.startActivity(new Intent(context, EditActivity.class));
    }
}
