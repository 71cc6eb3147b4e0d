/*
 * Lists installed content as DeleteMapModel entries by scanning only the immediate children of a
 * directory for subfolders or files. Addons and textures are paired by folder name. A resource
 * pack entry carries, as its third value, the path of the behavior pack with the same name, while
 * a behavior pack with no resource counterpart appears alone. The count methods build the same
 * lists and return their sizes, and deleteFile passes a path to DirectoryCleaner for recursive
 * removal.
 */
package launcher.mcpe.manager.helpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.model.DeleteMapModel;

public class FoldersParseHelper {

    public static final String SKIN_EXTENSION = "png";

    public static int getAmountOfDirsInAFolder(String path) {
        return getDirectoriesFromFolder(path).size();
    }

    /**
     * Only direct children are checked, not deeper levels; a missing path or a plain file gives an
     * empty list.
     */
    public static List<File> getDirectoriesFromFolder(String path) {
        List<File> result = new ArrayList<>();
        File folder = new File(path);
        if (folder.isDirectory() && folder.exists()) {
            for (File child : folder.listFiles()) {
                if (child.isDirectory()) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    public static List<File> getFilesFromFolder(String path) {
        List<File> result = new ArrayList<>();
        File folder = new File(path);
        if (folder.isDirectory() && folder.exists()) {
            for (File child : folder.listFiles()) {
                if (child.isFile()) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /**
     * For example, if behavior_packs holds A and B and resource_packs holds B, the result is A
     * with no partner, then B paired with behaviorPath plus B. The partner path for B is built
     * from the name even if no such behavior folder exists.
     */
    public static List<DeleteMapModel> getTexturesAndAddons(String basePath) {
        List<DeleteMapModel> resultList = new ArrayList<>();

        final String behaviorPath = basePath + AddonDownloader.BEHAVIOR_PACKS;
        final String resourcePath = basePath + AddonDownloader.RESOURCE_PACKS;

        List<File> behaviorList = getDirectoriesFromFolder(behaviorPath);
        List<File> resourceList = getDirectoriesFromFolder(resourcePath);

        for (File dir : behaviorList) {

            File counterPart = new File(resourcePath + dir.getName());
            // counterPart can't be null after new, so only the exists check decides. Matching uses
            // the exact folder name.
            if (counterPart == null || !counterPart.exists()) {
                resultList.add(new DeleteMapModel(dir.getName(),dir.getAbsolutePath(), null));
            }
        }

        for (File dir: resourceList) {
            resultList.add(new DeleteMapModel(dir.getName(), dir.getAbsolutePath(), behaviorPath + dir.getName()));
        }

        return resultList;
    }

    public static int getAddonsAndTexturesCount(String basePath) {
        return getTexturesAndAddons(basePath).size();
    }

    public static List<DeleteMapModel> getMapsFromFolder(String path) {
        List<File> folders = getDirectoriesFromFolder(path);
        List<DeleteMapModel> resultList = new ArrayList<>();
        for (File file: folders) {
            resultList.add(new DeleteMapModel(file.getName(), file.getAbsolutePath(), null));
        }
        return resultList;
    }

    public static List<DeleteMapModel> getMapFilesFromFolder(String path) {
        List<File> files = getFilesFromFolder(path);
        List<DeleteMapModel> resultList = new ArrayList<>();
        for (File file: files) {
            resultList.add(new DeleteMapModel(file.getName(), file.getAbsolutePath(), null));
        }
        return resultList;
    }

    /**
     * The test is a suffix match on the lowercased name without the dot, so "X.PNG" matches, and
     * so does any name that ends in those three letters.
     */
    public static List<DeleteMapModel> getPngFilesFromFolder(String path) {
        List<File> files = getFilesFromFolder(path);
        List<DeleteMapModel> resultList = new ArrayList<>();
        for (File file: files) {
            if(file.getName().toLowerCase().endsWith(SKIN_EXTENSION)) {
                resultList.add(new DeleteMapModel(file.getName(), file.getAbsolutePath(), null));
            }
        }
        return resultList;
    }

    /**
     * Null or empty paths are skipped; anything else, file or folder, is removed along with
     * everything inside it.
     */
    public static void deleteFile(String path) {
        if(!StringHelper.isNullOrEmpty(path)) {
            File file = new File(path);
            new DirectoryCleaner(file).clean();
        }
    }

    public static int getAmountOfFilesInAFolder(String path) {
        return getFilesFromFolder(path).size();
    }

    public static int getAmountOfPngFilesInAFolder(String path) {
        return getPngFilesFromFolder(path).size();
    }
}
