package launcher.mcpe.manager.helpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.model.DeleteMapModel;

public class FoldersParseHelper {

    public static final String SKIN_EXTENTION = "png";

    public static int getAmountOfDirsInAFolder(String path) {
        return getDirectoriesFromFolder(path).size();
    }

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

    public static List<DeleteMapModel> getTexturesAndAddons(String basePath) {
        List<DeleteMapModel> resultList = new ArrayList<>();

        final String resPath = basePath + AddonDownloader.BEHAVIOR_PACKS;
        final String behPath = basePath + AddonDownloader.RESOURCE_PACKS;

        List<File> behList = getDirectoriesFromFolder(resPath);
        List<File> resList = getDirectoriesFromFolder(behPath);

        for (File dir : behList) {

            File counterPart = new File(behPath + dir.getName());
            if (counterPart == null || !counterPart.exists()) {
                resultList.add(new DeleteMapModel(dir.getName(),dir.getAbsolutePath(), null));
            }
        }

        for (File dir: resList) {
            resultList.add(new DeleteMapModel(dir.getName(), dir.getAbsolutePath(), resPath + dir.getName()));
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

    public static List<DeleteMapModel> getPngFilesFromFolder(String path) {
        List<File> files = getFilesFromFolder(path);
        List<DeleteMapModel> resultList = new ArrayList<>();
        for (File file: files) {
            if(file.getName().toLowerCase().endsWith(SKIN_EXTENTION)) {
                resultList.add(new DeleteMapModel(file.getName(), file.getAbsolutePath(), null));
            }
        }
        return resultList;
    }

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
