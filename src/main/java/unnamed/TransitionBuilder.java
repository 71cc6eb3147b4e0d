package unnamed;

/**
 * Composes a set of transitions: add, remove and the ordering (TransitionSet.ORDERING_TOGETHER or
 * ORDERING_SEQUENTIAL). Each change returns the builder for chaining.
 */
public interface TransitionBuilder {
	TransitionBuilder addTransition (TransitionItem transitionItem);

	TransitionBuilder dropTransition (TransitionItem transitionItem);

	TransitionBuilder setOrdering (int ordering);

	int getOrdering ();
}
