package launcher.mcpe.manager.helpers;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class CommonHelper {
    public static void unsubscribeObserver(DisposableObserver observer) {
        unsubscribeDisposable(observer);
    }

    /**
     * Null-safe, and does nothing for a subscription that is already disposed.
     */
    public static void unsubscribeDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Rethrows any throwable without declaring it, for the static accessors whose callers'
     * interfaces declare no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
