/*
 * Declares a Supplier over Producer, with a nested, memberless ChainedSupplier interface extending
 * Source.
 */
package app.transform;

public interface Supplier<R> extends Producer<R> {

    public interface ChainedSupplier extends Source {
    }
}
