/*
 * Tests the file helpers behind the install jobs on a temporary folder. It covers
 * ArchiveDownloader.unzip and its listener, VersionWriter turning a pack manifest into an entry in
 * a world's pack-list JSON, and FoldersParseHelper's counts and listings. Each test writes its own
 * input with write and checks the results with read, both in UTF-8.
 */
package launcher.mcpe.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import launcher.mcpe.manager.helpers.FoldersParseHelper;
import launcher.mcpe.manager.helpers.VersionWriter;
import launcher.mcpe.manager.model.DeleteMapModel;
import launcher.mcpe.manager.network.ArchiveDownloader;
import launcher.mcpe.manager.network.LoadingListener;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the install jobs rest on: unpacking, the worlds' pack lists, and counting installed items. */
@RunWith(RobolectricTestRunner.class)
public class InstallRulesTest {

    /**
     * TemporaryFolder gives each test a fresh root and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void unzipWritesNestedEntriesAndRejectsOneOutsideTarget() throws Exception {
        File zip = temp.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A folder entry, two nested files, and one entry that climbs out of the target with
            // "..".
            for (String name : new String[]{"World/", "World/levelname.txt", "World/db/deep/000001.ldb", "../outside.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                if (!name.endsWith("/")) {
                    // Each file's content is its own entry name, so a read shows which entry
                    // landed where.
                    out.write(name.getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
        }
        File target = new File(temp.getRoot(), "worlds");
        AtomicInteger finished = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();
        // The counts are checked right after this call with no wait, so the test relies on unzip
        // reporting before it returns.
        ArchiveDownloader.unzip(zip, target, new LoadingListener() {
            @Override
            public void loadingFinished() {
                finished.incrementAndGet();
            }

            @Override
            public void onFailure() {
                failed.incrementAndGet();
            }
        });
        assertEquals("World/levelname.txt", read(new File(target, "World/levelname.txt")));
        assertEquals("World/db/deep/000001.ldb", read(new File(target, "World/db/deep/000001.ldb")));
        // "../outside.txt" would resolve to the temporary root; the file must not appear there.
        assertFalse(new File(temp.getRoot(), "outside.txt").exists());
        // The rejected entry makes the whole unpacking a failure.
        assertEquals(0, finished.get());
        // One failure and no finish: the listener gets a single outcome, and the rejected entry
        // decides it.
        assertEquals(1, failed.get());
    }

    @Test
    public void versionWriterPrependsNewPackAndMergesKnownOne() throws Exception {
        File world = temp.newFolder("MyWorld");
        // The world already lists old-pack.
        write(new File(world, "world_behavior_packs.json"), "[{\"pack_id\":\"old-pack\",\"version\":[3,0,0]}]");
        // The pack folder name is the item name "My Pack" without its space.
        File manifest = new File(world, "behavior_packs/MyPack/manifest.json");
        write(manifest, "{\"header\":{\"uuid\":\"my-pack\",\"version\":[1,2,3]}}");
        // The header's uuid and version become the entry's pack_id and version.
        update(world, VersionWriter.JsonType.BEHAVIOUR, "My Pack");
        // The new pack is put in front of the existing entries.
        assertEquals("[{\"pack_id\":\"my-pack\",\"version\":[1,2,3]},{\"pack_id\":\"old-pack\",\"version\":[3,0,0]}]",
                read(new File(world, "world_behavior_packs.json")));

        // Same uuid with a newer version: the entry is replaced in place and no duplicate is
        // added.
        write(manifest, "{\"header\":{\"uuid\":\"my-pack\",\"version\":[2,0,0]}}");
        update(world, VersionWriter.JsonType.BEHAVIOUR, "My Pack");
        assertEquals("[{\"pack_id\":\"my-pack\",\"version\":[2,0,0]},{\"pack_id\":\"old-pack\",\"version\":[3,0,0]}]",
                read(new File(world, "world_behavior_packs.json")));

        // A manifest that is no JSON leaves the list as it was.
        write(manifest, "{\"header\":");
        // The unreadable manifest is skipped, so the file keeps what the previous update wrote.
        update(world, VersionWriter.JsonType.BEHAVIOUR, "My Pack");
        assertEquals("[{\"pack_id\":\"my-pack\",\"version\":[2,0,0]},{\"pack_id\":\"old-pack\",\"version\":[3,0,0]}]",
                read(new File(world, "world_behavior_packs.json")));
    }

    @Test
    public void versionWriterReadsPackManifestForm() throws Exception {
        File world = temp.newFolder("MyWorld");
        // The older form uses pack_manifest.json, with pack_id and a dotted packs_version string
        // in place of uuid and a version array.
        write(new File(world, "resource_packs/OldPack/pack_manifest.json"),
                "{\"header\":{\"pack_id\":\"old-form\",\"packs_version\":\"0.15.1\"}}");
        update(world, VersionWriter.JsonType.RESOURCE, "Old Pack");
        JSONArray packs = new JSONArray(read(new File(world, "world_resource_packs.json")));
        // No world_resource_packs.json existed before, so it is created with one entry.
        assertEquals(1, packs.length());
        assertEquals("old-form", packs.getJSONObject(0).getString("pack_id"));
        // "0.15.1" split on the dots gives [0,15,1].
        assertEquals("[0,15,1]", packs.getJSONObject(0).getJSONArray("version").toString());

        // A version of two parts ends in 0.
        write(new File(world, "resource_packs/OldPack/pack_manifest.json"),
                "{\"header\":{\"pack_id\":\"old-form\",\"packs_version\":\"0.16\"}}");
        update(world, VersionWriter.JsonType.RESOURCE, "Old Pack");
        packs = new JSONArray(read(new File(world, "world_resource_packs.json")));
        assertEquals("[0,16,0]", packs.getJSONObject(0).getJSONArray("version").toString());
    }

    @Test
    public void foldersParseHelperCountsAndLists() throws Exception {
        // Two folders, two PNG files (one with an upper-case extension) and one other file.
        File folder = temp.newFolder("MCPE");
        assertTrue(new File(folder, "Sky Island").mkdir());
        assertTrue(new File(folder, "Castle").mkdir());
        write(new File(folder, "hero.png"), "png");
        write(new File(folder, "knight.PNG"), "png");
        write(new File(folder, "notes.txt"), "txt");
        String path = folder.getAbsolutePath();

        assertEquals(2, FoldersParseHelper.getAmountOfDirsInAFolder(path));
        // Only files are counted, not folders: 3.
        assertEquals(3, FoldersParseHelper.getAmountOfFilesInAFolder(path));
        // The PNG check ignores case, so knight.PNG counts.
        assertEquals(2, FoldersParseHelper.getAmountOfPngFilesInAFolder(path));
        // A missing path counts as 0 instead of throwing.
        assertEquals(0, FoldersParseHelper.getAmountOfDirsInAFolder(path + "/missing"));
        // A path to a file, not a folder, also gives 0.
        assertEquals(0, FoldersParseHelper.getAmountOfFilesInAFolder(new File(folder, "hero.png").getAbsolutePath()));

        // names sorts the list, so the check does not depend on listing order.
        List<String> maps = names(FoldersParseHelper.getMapsFromFolder(path));
        assertEquals(List.of("Castle", "Sky Island"), maps);
        DeleteMapModel world = FoldersParseHelper.getMapsFromFolder(path).get(0);
        // A world entry's getMainPath points to its folder.
        assertTrue(new File(world.getMainPath()).isDirectory());
        assertEquals(List.of("hero.png", "knight.PNG"), names(FoldersParseHelper.getPngFilesFromFolder(path)));
        // getMapFilesFromFolder lists files of any extension but no folders.
        assertEquals(List.of("hero.png", "knight.PNG", "notes.txt"), names(FoldersParseHelper.getMapFilesFromFolder(path)));
    }

    private static void update(File world, VersionWriter.JsonType type, String name) {
        // Builds a writer for one world folder, pack type and item name, and runs its update at
        // once.
        new VersionWriter(RuntimeEnvironment.getApplication(), world.getAbsolutePath(), type, name).update();
    }

    private static List<String> names(List<DeleteMapModel> models) {
        List<String> names = new ArrayList<>();
        for (DeleteMapModel model : models) {
            names.add(model.getName());
        }
        Collections.sort(names);
        return names;
    }

    private static void write(File file, String text) throws Exception {
        // Parent folders are created first so manifests can be written deep inside the world.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
