package app.transform;

/** Marks a type that produces values of type R; it declares no members. */
public interface Producer<R> {
}
