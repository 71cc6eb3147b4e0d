/*
 * An RxJava Consumer that casts each emitted value to Throwable and reports it through
 * MapsProvider.callOnLoadError for the stored provider.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.singletons.MapsProvider;

public final class MapsProviderFailureConsumer implements Consumer {
	private final MapsProvider provider;

	private MapsProviderFailureConsumer (MapsProvider provider) {
		this.provider = provider;
	}

	public static Consumer create (MapsProvider provider) {
		return new MapsProviderFailureConsumer(provider);
	}

	@Override
	public void accept (Object value) {
		MapsProvider.callOnLoadError(provider, (Throwable) value);
	}
}
