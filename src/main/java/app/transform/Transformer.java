/*
 * A Function1 and Supplier that transforms T to R, whose inverse() returns a nested
 * ReversibleTransformer typed over the same T and R.
 */
package app.transform;

import kotlin.jvm.functions.Function1;

public interface Transformer<T, R> extends Function1<T, R>, Supplier<R> {

	public R transform(T input) ;
	
	public ReversibleTransformer<T,R> inverse();
	
	public interface ReversibleTransformer<T, R> extends Function1<T, R>,	Supplier.ChainedSupplier{
		
	}
	
}
