/*
 * An RxJava Consumer bound to a provider and a download file type: each emitted value is cast to
 * Integer and passed with both to MapsProvider.callOnMapsSaved, keeping the count tied to its file
 * type.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.singletons.MapsProvider;

public final class MapsProviderProgressConsumer implements Consumer {
	private final MapsProvider provider;
	private final Enums.DownloadFileType fileType;

	private MapsProviderProgressConsumer (MapsProvider provider, Enums.DownloadFileType fileType) {
		this.provider = provider;
		this.fileType = fileType;
	}

	public static Consumer create (MapsProvider provider, Enums.DownloadFileType fileType) {
		return new MapsProviderProgressConsumer(provider, fileType);
	}

	@Override
	public void accept (Object value) {
		MapsProvider.callOnMapsSaved(provider, fileType, (Integer) value);
	}
}
