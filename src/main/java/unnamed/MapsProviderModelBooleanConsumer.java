/*
 * An RxJava Consumer bound to a provider and one map model: each emitted value is cast to Boolean
 * and passed with both to MapsProvider.callOnMapUnlocked, so the result stays tied to its model.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.singletons.MapsProvider;

public final class MapsProviderModelBooleanConsumer implements Consumer {
	private final MapsProvider provider;
	private final MapModel model;

	private MapsProviderModelBooleanConsumer (MapsProvider provider, MapModel model) {
		this.provider = provider;
		this.model = model;
	}

	public static Consumer create (MapsProvider provider, MapModel model) {
		return new MapsProviderModelBooleanConsumer(provider, model);
	}

	@Override
	public void accept (Object value) {
		MapsProvider.callOnMapUnlocked(provider, model, (Boolean) value);
	}
}
