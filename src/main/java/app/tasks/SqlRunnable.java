/*
 * Runs one of three actions on owner, sql and arguments, chosen by kind. Kind 0 checks that a
 * callback, an SQL string and an argument list are all non-null. Kind 1 passes an exception to a
 * media helper, and any other value hands bidding settings to an ad helper.
 */
package app.tasks;

import com.yandex.mobile.ads.base.model.BiddingSettings;
import com.yandex.mobile.ads.impl.ae_2;
import com.yandex.mobile.ads.impl.o91;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SqlRunnable implements Runnable {
	
	public final int kind;
	
	public final Object owner;
	public final Object sql;
	public final Object arguments;
	
	public SqlRunnable(Object owner, Object sql, Object arguments, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.sql = sql;
		this.arguments = arguments;
	}
	@Override
	public final void run() {
		switch (kind) {
			
			case 0: {
				QueryCallback queryCallback = (QueryCallback) owner;
				String query = (String) sql;
				List<Object> list = (List<Object>) arguments;
				// checkNotNullParameter throws with the quoted name when its value is null, so a
				// missing input is reported by that name.
				Intrinsics.checkNotNullParameter(queryCallback, "this$0");
				Intrinsics.checkNotNullParameter(query, "$sql");
				Intrinsics.checkNotNullParameter(list, "$inputArguments");
				
				throw null;
			}
			case 1:
				com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) owner,
				                                    (com.applovin.exoplayer2.d.g_2) sql,
				                                    (Exception) arguments);
				return;
			default:
				ae_2.b((ae_2) owner, (BiddingSettings) sql, (o91) arguments);
		}
	}
}
