/*
 * Checks that RemoteMessageCreator builds a message from a safe parcel by reading field 2 as its
 * bundle and skipping other fields. Also checks that PendingRemoval drops one key from
 * PendingStore's pending map and hands back the task it was given.
 */
package push.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest {
    /** Field 2 of the safe parcel is the message bundle; other fields are skipped. */
    @Test
    public void createFromParcelReadsBundle() {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        Parcel parcel = Parcel.obtain();
        // The returned header position is passed to finishObjectHeader, which fills in the
        // object's length once the fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 3 is written before field 2, so the reader must skip a field it does not use.
        SafeParcelWriter.writeString(parcel, 3, "skipped", false);
        SafeParcelWriter.writeBundle(parcel, 2, data, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds the parcel so the creator reads from the start of the header.
        parcel.setDataPosition(0);

        RemoteMessage message = (RemoteMessage) new RemoteMessageCreator().createFromParcel(parcel);
        assertEquals("sender", message.bundle.getString("from"));
        // The reader must stop exactly at the end of the object, after skipping field 3.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void pendingRemovalDropsKeyAndPassesTaskOn() {
        PendingStore store = new PendingStore();
        store.pending.put("k", "request");
        store.pending.put("other", "request");
        Task<String> task = Tasks.forResult("token");
        // then returns the same task instance unchanged.
        assertSame(task, new PendingRemoval(store, "k").then(task));
        assertFalse(store.pending.containsKey("k"));
        // Only the given key is removed, so "other" stays.
        assertEquals(1, store.pending.size());
    }
}
