/*
 * Runs one of five actions on owner and argument, chosen by kind. Kind 2 fetches a value from a
 * TokenTask and settles the given TaskCompletionSource with it. Kinds 1, 3 and the default forward
 * the pair to static helpers.
 */
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

import push.TokenTask;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable  implements Runnable {
	
	public final int kind;
	
	public final Object owner;
	public final Object argument;
	
	public TaskRunnable(Object owner, int kind, Object argument) {
		this.kind = kind;
		this.owner = owner;
		this.argument = argument;
	}
	@Override
	public final void run() {
		switch (kind) {
			
			case 0: {
				QueryCallback queryCallback = (QueryCallback) owner;
				String queryText = (String) argument;
				Intrinsics.checkNotNullParameter(queryCallback, "this$0");
				Intrinsics.checkNotNullParameter(queryText, "$sql");
				
				throw null;
			}
			case 1:
				com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) owner,
				                                    (com.applovin.exoplayer2.c.e_2) argument);
				return;
			case 2: {
				TokenTask task = (TokenTask) owner;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
				task.getClass();
				// Any Exception from fetch is routed into the completion source instead of
				// escaping run, so whoever waits on its task sees the failure rather than the
				// thread that ran this task.
				try {
					taskCompletionSource.setResult(task.fetch());
					
				} catch (Exception e) {
					taskCompletionSource.setException(e);
				}
				return;
			}
			case 3:
				com.yandex.mobile.ads.banner.g_2.a((com.yandex.mobile.ads.banner.g_2) owner,
				                                    (AdRequest) argument);
				return;
			default:
				e40.s((Set) owner, (VideoAd) argument);
		}
	}
	
}
