/*
 * Holds one banner entry as JsonParseHelper.parseBanner reads it with Gson, which fills these
 * fields by reflection from JSON keys with the same names, so renaming a field changes the key it
 * reads.
 */
package launcher.mcpe.manager.gson;

public class GsonBanner {

    String image;
    String type;
    String map_type;
    String url;
    String description;
    String description_ru;
    String application_id;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getMap_type() {
        return map_type;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_ru() {
        return description_ru;
    }

    public String getApplication_id() {
        return application_id;
    }


}
