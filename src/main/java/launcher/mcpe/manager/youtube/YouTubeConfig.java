package launcher.mcpe.manager.youtube;

public class YouTubeConfig {
    // Placeholder, not a real key: the YouTube player stand-in needs none. A release build puts
    // its own key here.
    public static final String API_KEY = "YOUTUBE_API_KEY_PLACEHOLDER";
}
