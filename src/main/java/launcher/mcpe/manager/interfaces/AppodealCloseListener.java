/*
 * Declares one callback, onAppodealClose, taking no arguments.
 */
package launcher.mcpe.manager.interfaces;

public interface AppodealCloseListener {

    void onAppodealClose();
}
