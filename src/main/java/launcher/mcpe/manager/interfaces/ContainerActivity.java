/*
 * Declares one callback, unlock, which receives the MapModel to act on.
 */
package launcher.mcpe.manager.interfaces;

import launcher.mcpe.manager.datamodel.MapModel;

public interface ContainerActivity {

    void unlock(MapModel mapModel);
}
