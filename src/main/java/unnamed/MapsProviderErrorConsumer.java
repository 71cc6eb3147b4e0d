/*
 * An RxJava Consumer that casts each emitted value to Throwable and reports it through
 * MapsProvider.callOnSaveError for the stored provider.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.singletons.MapsProvider;

public final class MapsProviderErrorConsumer implements Consumer {
	private final MapsProvider provider;

	private MapsProviderErrorConsumer (MapsProvider provider) {
		this.provider = provider;
	}

	public static Consumer create (MapsProvider provider) {
		return new MapsProviderErrorConsumer(provider);
	}

	@Override
	public void accept (Object value) {
		MapsProvider.callOnSaveError(provider, (Throwable) value);
	}
}
