package unnamed;

/**
 * One transition that a TransitionBuilder can add or remove; a set is an item too, so a set can
 * hold another set.
 */
public interface TransitionItem {
}
