/*
 * An RxJava Consumer bound to a provider and one download file type: each emitted value is cast to
 * List and passed, with both stored values, to MapsProvider.callOnMapsLoaded, so the callback
 * knows which type the list belongs to.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.singletons.MapsProvider;

public final class MapsProviderListConsumer implements Consumer {
	private final MapsProvider provider;
	private final Enums.DownloadFileType fileType;

	private MapsProviderListConsumer (MapsProvider provider, Enums.DownloadFileType fileType) {
		this.provider = provider;
		this.fileType = fileType;
	}

	public static Consumer create (MapsProvider provider, Enums.DownloadFileType fileType) {
		return new MapsProviderListConsumer(provider, fileType);
	}

	@Override
	public void accept (Object value) {
		MapsProvider.callOnMapsLoaded(provider, fileType, (List) value);
	}
}
