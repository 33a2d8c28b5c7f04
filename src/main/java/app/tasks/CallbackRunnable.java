/*
 * Forwards to one of seven branches, passing the owner and argument fields cast to the types the
 * chosen kind expects; kind 1 goes to a media-player helper, and kinds 2 through 5 and the default
 * go to static ad-library helpers.
 */
package app.tasks;

import android.view.View;

import com.yandex.mobile.ads.common.AdImpressionData;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.h01;
import com.yandex.mobile.ads.impl.oi0;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.ui0;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
	
	/**
	 * Values above 5, and negative ones, reach the default branch, which casts owner to ui0 and
	 * argument to a View.
	 */
	public final int kind;
	public final Object owner;
	public final Object argument;
	
	public CallbackRunnable(Object owner, int kind, Object argument) {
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
				Intrinsics.checkNotNullParameter(queryText, "$query");
				throw null;
			}
			case 1:
				com.applovin.exoplayer2.m.n_2.a_2.h(
						(com.applovin.exoplayer2.m.n_2.a_2) owner,
						(com.applovin.exoplayer2.m.o_2) argument);
				return;
			case 2:
				e40.p((Set) this.owner, (VideoAd) this.argument);
				return;
			case 3:
				h01.c((h01) owner, (h01.a_2) this.argument);
				return;
			case 4:
				oi0.c((oi0) this.owner, (AdImpressionData) this.argument);
				return;
			case 5:
				sf1.a_2.g((sf1.a_2) this.owner, (ym) this.argument);
				return;
			default:
				ui0.a((ui0) this.owner, (View) this.argument);
		}
	}
	
}
