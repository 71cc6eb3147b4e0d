/*
 * A Callable that defers a save of a list for one download file type: call() passes the provider,
 * the list and the type to MapsProvider.callSaveMaps and returns its result. The list is held by
 * reference, so changes made to it before call() runs are seen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.singletons.MapsProvider;

public final class DownloadListCallable implements Callable {
	private final MapsProvider provider;
	private final ArrayList list;
	private final Enums.DownloadFileType fileType;

	private DownloadListCallable (MapsProvider provider, ArrayList list, Enums.DownloadFileType fileType) {
		this.provider = provider;
		this.list = list;
		this.fileType = fileType;
	}

	public static Callable create (MapsProvider provider, ArrayList list, Enums.DownloadFileType fileType) {
		return new DownloadListCallable(provider, list, fileType);
	}

	@Override
	public Object call () {
		return MapsProvider.callSaveMaps(provider, list, fileType);
	}
}
