/*
 * Throwable subclass whose constructor accepts a File but stores nothing.
 */
package launcher.mcpe.manager.network;

import java.io.File;

public class FileTooBigException extends Throwable {

    public FileTooBigException(File file) {
        super();
    }
}
