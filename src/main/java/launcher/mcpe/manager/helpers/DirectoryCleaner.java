/*
 * Deletes a file or a whole directory tree, children before parents, because File.delete removes
 * only empty directories; a null or missing target is ignored.
 */
package launcher.mcpe.manager.helpers;

import java.io.File;

public class DirectoryCleaner {

    private final File directory;

    public DirectoryCleaner(File dir) {
        this.directory = dir;
    }

    public void clean() {
        if (this.directory != null && this.directory.exists()) {
            deleteRecursively(directory);
        }
    }

    private void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
