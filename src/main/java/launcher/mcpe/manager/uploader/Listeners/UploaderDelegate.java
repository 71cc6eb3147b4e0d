/*
 * Callback interface with a single no-argument method, donePressed, that implementers supply.
 */
package launcher.mcpe.manager.uploader.Listeners;

public interface UploaderDelegate
{
    public void donePressed();
}
