/*
 * Holds one catalog row in memory: text fields, type, and the premium and locked flags that
 * GatewayMapsBase writes and reads. It is built either empty and then filled by setters from a
 * cursor row, or from a MapModel before insertion.
 */
package launcher.mcpe.manager.database.entities;

import launcher.mcpe.manager.datamodel.MapModel;

public class SqlMap extends SqlBaseEntity {
    boolean locked, premium;
    String name, category, imageUrl, mapUrl, backupMapUrl, data, description;
    MapModel.MapType type;

    /**
     * Entries start locked. Rows read back get their stored flag through setLocked, so only new
     * inserts rely on this default.
     */
    public SqlMap() {
        this.locked = true;
    }

    /**
     * Copies the display and download fields but no id, so the row id comes from the insert.
     * Locked is not taken from the model and stays true from this().
     */
    public SqlMap(MapModel mapModel) {
        this();
        premium = mapModel.isPremium();
        name = mapModel.getName();
        category = mapModel.getCategory();
        type = mapModel.getType();
        imageUrl = mapModel.getImg();
        mapUrl = mapModel.getMapUrl();
        backupMapUrl = mapModel.getMapUrlBackup();
        data = mapModel.getMap_data();
        description = mapModel.getDescription();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public MapModel.MapType getType() {
        return type;
    }

    public void setType(MapModel.MapType type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getBackupMapUrl() {
        return backupMapUrl;
    }

    public void setBackupMapUrl(String backupMapUrl) {
        this.backupMapUrl = backupMapUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
