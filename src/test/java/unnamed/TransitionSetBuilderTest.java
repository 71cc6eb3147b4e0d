/*
 * Builds a nested set through TransitionSetBuilder: a Fade plus an inner builder that holds
 * another Fade. It then reads the wrapped TransitionSet through the package-visible transition
 * field to check its count, order and nesting. dropTransition is checked last, where removing the
 * first entry moves the inner set to index 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.transition.Fade;
import android.transition.TransitionSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TransitionSetBuilder composes a transition set (in this package, where the wrapped set is seen). */
@RunWith(RobolectricTestRunner.class)
public class TransitionSetBuilderTest {

    @Test
    public void buildsSetsHoldingTransitionsAndOtherSets() {
        // An empty anonymous subclass is enough as the owner for init and for both builders.
        TransitionContainer owner = new TransitionContainer() {
        };
        TransitionWrapper fade = new TransitionWrapper();
        fade.init(owner, new Fade());
        TransitionWrapper innerFade = new TransitionWrapper();
        innerFade.init(owner, new Fade());
        TransitionSetBuilder inner = new TransitionSetBuilder(owner);
        inner.addTransition(innerFade);
        TransitionSetBuilder outer = new TransitionSetBuilder(owner);

        // addTransition and setOrdering each return the same builder, so the calls chain.
        TransitionBuilder built = outer.addTransition(fade).addTransition(inner).setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        TransitionSet set = (TransitionSet) outer.transition;
        assertSame(outer, built);
        assertEquals(TransitionSet.ORDERING_SEQUENTIAL, outer.getOrdering());
        assertEquals(2, set.getTransitionCount());
        // The inner builder joins as its own TransitionSet at index 1, after the fade, in call
        // order.
        assertSame(inner.transition, set.getTransitionAt(1));
        assertSame(innerFade.transition, ((TransitionSet) inner.transition).getTransitionAt(0));

        outer.dropTransition(fade);
        assertEquals(1, set.getTransitionCount());
        assertSame(inner.transition, set.getTransitionAt(0));
    }
}
