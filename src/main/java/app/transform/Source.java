package app.transform;

/** Marks a source of values; it declares no members. */
public interface Source {
}
