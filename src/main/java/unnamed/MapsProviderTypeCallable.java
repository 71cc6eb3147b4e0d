/*
 * A Callable that defers a load for one download file type: call() passes the stored provider and
 * type to MapsProvider.callLoadMaps and returns its result, so the work runs only when call()
 * runs.
 */
package unnamed;

import java.util.concurrent.Callable;

import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.singletons.MapsProvider;

public final class MapsProviderTypeCallable implements Callable {
	private final MapsProvider provider;
	private final Enums.DownloadFileType fileType;

	private MapsProviderTypeCallable (MapsProvider provider, Enums.DownloadFileType fileType) {
		this.provider = provider;
		this.fileType = fileType;
	}

	public static Callable create (MapsProvider provider, Enums.DownloadFileType fileType) {
		return new MapsProviderTypeCallable(provider, fileType);
	}

	@Override
	public Object call () {
		return MapsProvider.callLoadMaps(provider, fileType);
	}
}
