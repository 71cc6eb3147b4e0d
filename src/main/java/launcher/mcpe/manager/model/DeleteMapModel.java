package launcher.mcpe.manager.model;

/**
 * One installed item that can be deleted: its name, its main path and an optional secondary path
 * (the resource pack of an addon), both removed on delete.
 */
public class DeleteMapModel {

    String name;
    String mainPath;
    String secondaryPath;

    public DeleteMapModel(String name, String mainPath, String secondaryPath) {
        this.name = name;
        this.mainPath = mainPath;
        this.secondaryPath = secondaryPath;
    }

    public String getName() {
        return name;
    }

    public String getMainPath() {
        return mainPath;
    }

    public String getSecondaryPath() {
        return secondaryPath;
    }
}
