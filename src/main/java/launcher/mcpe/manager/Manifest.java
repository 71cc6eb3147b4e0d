/*
 * Exposes the app's custom cloud-to-device messaging permission string as a constant, nested like
 * the platform's Manifest.permission class.
 */
package launcher.mcpe.manager;

public final class Manifest {
    /**
     * Element type: permission
     *
     * Elements:
     * <ul>
     *   <li>{@link permission.C2D_MESSAGE C2D_MESSAGE}</li>
     * </ul>
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "minecraftbedwars.minecraft.pvp.permission.C2D_MESSAGE";
    }
}
