/*
 * Runs one of two actions on three stored objects, chosen by kind. Kind 0 checks that the
 * callback, query and program are non-null and then executes the query. Any other value hands the
 * three objects to a static ad-library helper.
 */
package app.tasks;

import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.oc0;

import db.Query;
import kotlin.jvm.internal.Intrinsics;

public final class QueryRunnable implements Runnable {
	
	/**
	 * Only 0 is special; every other value, including negative ones, takes the default branch.
	 */
	public final int kind;
	
	public final Object owner;
	public final Object query;
	public final Object interceptor;
	
	public QueryRunnable(Object owner, Object query, Object interceptor, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.query = query;
		this.interceptor = interceptor;
	}
	@Override
	public final void run() {
		switch (kind) {
			
			case 0: {
				app.tasks.QueryCallback
						queryCallback = (QueryCallback) owner;
				Query query1 = (Query) query;
				QueryProgram queryProgram = (QueryProgram) interceptor;
				Intrinsics.checkNotNullParameter(queryCallback, "this$0");
				Intrinsics.checkNotNullParameter(query1, "$query");
				Intrinsics.checkNotNullParameter(queryProgram, "$queryInterceptorProgram");
				
				query1.execute();
				throw null;
			}
			default:
				oc0.a_2.b((oc0.a_2) owner, (oc0) query, (dc0) interceptor);
		}
	}
}
