/*
 * An RxJava Consumer that casts each emitted value to List and hands it, with the stored details
 * fragment, to FragmentDetails.loadPromotions.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

import launcher.mcpe.manager.fragments.FragmentDetails;

public final class FragmentDetailsConsumer implements Consumer {
	private final FragmentDetails details;

	private FragmentDetailsConsumer (FragmentDetails details) {
		this.details = details;
	}

	public static Consumer create (FragmentDetails details) {
		return new FragmentDetailsConsumer(details);
	}

	@Override
	public void accept (Object value) {
		FragmentDetails.loadPromotions(details, (List) value);
	}
}
