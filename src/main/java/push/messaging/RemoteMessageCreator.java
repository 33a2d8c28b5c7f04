/*
 * Rebuilds a RemoteMessage from a SafeParcel-encoded Parcel. It reads fields up to the end offset
 * given by the header and keeps only the bundle.
 */
package push.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoteMessageCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      int endOfObject = SafeParcelReader.validateObjectHeader(in);
      Bundle bundle = null;

      // Field 2 holds the message bundle; every other field is skipped
      while (in.dataPosition() < endOfObject) {
         int fieldHeader = in.readInt();
         // Casting to char keeps the header's low 16 bits, which carry the field id.
         char fieldId = (char) fieldHeader;
         if (fieldId != 2) {
            SafeParcelReader.skipUnknownField(in, fieldHeader);
         } else {
            bundle = SafeParcelReader.createBundle(in, fieldHeader);
         }
      }

      SafeParcelReader.ensureAtEnd(in, endOfObject);
      // If field 2 never appears, bundle stays null and the message is built with that null.
      return new RemoteMessage(bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new RemoteMessage[size];
   }
}
