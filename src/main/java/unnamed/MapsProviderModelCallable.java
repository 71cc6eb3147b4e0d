/*
 * A Callable that defers an unlock for one map model: call() passes the stored provider and model
 * to MapsProvider.callUnlockMap and returns its result unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.singletons.MapsProvider;

public final class MapsProviderModelCallable implements Callable {
	private final MapsProvider provider;
	private final MapModel model;

	private MapsProviderModelCallable (MapsProvider provider, MapModel model) {
		this.provider = provider;
		this.model = model;
	}

	public static Callable create (MapsProvider provider, MapModel model) {
		return new MapsProviderModelCallable(provider, model);
	}

	@Override
	public Object call () {
		return MapsProvider.callUnlockMap(provider, model);
	}
}
