/*
 * A Task continuation that, when run, removes its key from the owner's pending collection while
 * holding the owner's lock, then returns the finished task itself so the chain continues with it.
 */
package push.messaging;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PendingRemoval implements Continuation {
   public final PendingStore owner;
   public final String path;

   public PendingRemoval(PendingStore owner, String key) {
      this.owner = owner;
      this.path = key;
   }

   @Override
   public final Object then(Task task) {
      PendingStore owner = this.owner;
      String key = this.path;
      synchronized (owner) {
         owner.pending.remove(key);
         return task;
      }
   }
}
