package unnamed;

/**
 * Marker argument of the public block transform constructors; it carries nothing and is never
 * read.
 */
public final class AccessMarker {
}
