/*
 * Read-only holder for a promotion's name and application id, with no setters.
 */
package launcher.mcpe.manager.gson;

public class GsonPromotion {
    String name;
    String application_id;

    public String getName() {
        return name;
    }

    public String getApplication_id() {
        return application_id;
    }
}
