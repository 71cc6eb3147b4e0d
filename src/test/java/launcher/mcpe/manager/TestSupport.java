package launcher.mcpe.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import launcher.mcpe.manager.database.DatabaseHelper;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.fragments.BaseFragmentMapList;
import launcher.mcpe.manager.singletons.LoadingSharedPrefs;
import launcher.mcpe.manager.singletons.MapsProvider;

/**
 * Serves the content server stand-in (stubs/server) on 127.0.0.1:8089, waits on the app's
 * background work, and clears the app's singletons between tests.
 */
public final class TestSupport {

    public static final String SERVER = "http://127.0.0.1:8089/";
    /**
     * Paths asked of the server, in order. Robolectric loads this class once per sandbox (a test
     * with its own shadows gets another), so the server and this log are kept once per JVM.
     */
    public static final List<String> requests = serverLog();
    /** Answers served instead of stubs/server's files, by path: {status, body}; setUp clears them. */
    @SuppressWarnings("unchecked")
    public static final Map<String, Object[]> answers = (Map<String, Object[]>) System.getProperties().get(SERVER + "answers");

    private TestSupport() {
    }

    @SuppressWarnings("unchecked")
    private static List<String> serverLog() {
        synchronized (System.class) {
            List<String> log = (List<String>) System.getProperties().get(SERVER);
            if (log == null) {
                log = new CopyOnWriteArrayList<>();
                Map<String, Object[]> answers = new ConcurrentHashMap<>();
                startServer(log, answers);
                System.getProperties().put(SERVER, log);
                System.getProperties().put(SERVER + "answers", answers);
            }
            return log;
        }
    }

    private static void startServer(List<String> log, Map<String, Object[]> answers) {
        try {
            File root = new File("stubs/server");
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                log.add(path);
                File file = new File(root, path);
                Object[] answer = answers.get(path);
                byte[] body = answer != null ? ((String) answer[1]).getBytes(StandardCharsets.UTF_8)
                        : file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                int status = answer != null ? (Integer) answer[0] : file.isFile() ? 200 : 404;
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clears the server log and resets the app's static state; the server starts with this class. */
    public static void setUp() throws Exception {
        requests.clear();
        answers.clear();
        reset(MapsProvider.class, "sharedInstance");
        reset(DatabaseHelper.class, "sharedInstance");
        reset(LoadingSharedPrefs.class, "instance");
        BaseFragmentMapList.SEARCH_FILTER = "";
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (background threads post their results to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** The first added fragment of the type, searched through the activity's fragments and their children. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The names shown in a list fragment's rows, after laying its list out. */
    public static List<String> rows(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }

    /** The names of the maps, in order. */
    public static List<String> names(List<MapModel> maps) {
        List<String> names = new ArrayList<>();
        for (MapModel map : maps) {
            names.add(map.getName());
        }
        return names;
    }
}
