/*
 * Mutable holder pairing a display name with an int image resource ID, both set by the constructor
 * and changeable through setters.
 */
package launcher.mcpe.manager.model;

public class DrawerRow {

    String itemName;
    int imgResID;

    public DrawerRow(String title, int icon) {
        itemName = title;
        imgResID = icon;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getImgResID() {
        return imgResID;
    }

    public void setImgResID(int imgResID) {
        this.imgResID = imgResID;
    }
}
