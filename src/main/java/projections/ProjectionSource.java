package projections;

/** What a type projection is made from. */
public interface ProjectionSource {
}
