package unnamed;

/**
 * The owner a wrapped transition is made for; TransitionWrapper keeps it beside the transition.
 */
public interface TransitionContainer {
}
