package launcher.mcpe.manager.network;

/**
 * ArchiveDownloader calls loadingFinished after unzip and onFailure when the request or the unzip
 * fails.
 */
public interface LoadingListener {
    void loadingFinished();

    void onFailure();
}
