package app.mutation;

/**
 * An animation over vectors: its length in nanoseconds, and its values and velocities at a play
 * time, each computed per component from the initial value, the target and the initial velocity.
 */
public interface VectorizedSpec {
    long maxOver(AnimVector initial, AnimVector target, AnimVector initialVelocity);

    AnimVector computePositions(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector computeVelocities(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector computeEndVelocities(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
