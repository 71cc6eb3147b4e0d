package launcher.mcpe.manager.database.entities;

/**
 * Base of the table row forms: the row's _id.
 */
public class SqlBaseEntity {
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
