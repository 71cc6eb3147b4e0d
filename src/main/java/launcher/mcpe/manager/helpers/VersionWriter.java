/*
 * Records a downloaded pack's id and version in a world's pack list file, which holds a JSON
 * array. The code finds the pack's manifest in one of two formats, at paths built from string
 * resources with the world path, pack type and map name, and reduces it to an object of pack_id
 * and version. If an array entry has the same pack_id, its version is updated; otherwise the new
 * object goes first. The whole array is then written back. A pack list that can't be parsed,
 * including a newly created empty one, is replaced by an array holding only the new entry.
 */
package launcher.mcpe.manager.helpers;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import launcher.mcpe.manager.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionWriter {

    /**
     * Number of parts in a version built from a packs_version string; versions taken from the
     * other manifest format are copied as they are.
     */
    public static final int VERSION_NUMBERS_COUNT = 3;

    private static final String logTag = VersionWriter.class.getSimpleName();

    public static final String FIELD_HEADER = "header";
    public static final String FIELD_PACKS_VERSION = "packs_version";

    public static final String FIELD_UUID = "uuid";

    public static final String FIELD_VERSION = "version";
    public static final String FIELD_PACK_ID = "pack_id";

    String manifestPath;
    String packManifestPath;
    String worldPackJsonPath;
    String worldPath;

    /**
     * Paths are worked out once here, and the files are touched only in update.
     */
    public VersionWriter(Context context, String worldPath, JsonType jsonType, String mapName) {
        this.worldPath = worldPath;
        manifestPath = getManifestFilePath(context, worldPath, jsonType, mapName);
        packManifestPath = getPackManifestFilePath(context, worldPath, jsonType, mapName);
        worldPackJsonPath = getWorldPackJsonFilePath(context, worldPath, jsonType);
        Log.d(logTag, manifestPath);
        Log.d(logTag, worldPackJsonPath);
    }

    /**
     * The pack list file is created only after a manifest is found, and only if it doesn't exist
     * yet. A new empty file then fails to parse and is treated as an empty array.
     */
    public void update() {
        try {
            JSONObject manifest = makeManifestJson();
            if (manifest == null) {
                Log.d(logTag, "Has no manifest file");
            } else {
                File worldPackJson = new File(worldPackJsonPath);
                worldPackJson.createNewFile();
                // null here means unreadable text or invalid JSON, and the old contents are lost
                // when the array is written.
                JSONArray packArray = readJsonArray(worldPackJson);
                if (packArray == null) {
                    packArray = new JSONArray();
                }
                packArray = mergeVersionEntry(packArray, manifest);
                writeJsonArray(packArray, worldPackJson);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The manifest path is tried first, and the pack manifest path only when the first is not a
     * regular file. A header without the needed keys throws JSONException to the caller.
     */
    public JSONObject makeManifestJson() throws JSONException {
        JSONObject result;
        File manifestJson = new File(manifestPath);
        // A manifest that can't be read or parsed counts as none.
        if (manifestJson.isFile()) {
            JSONObject manifest = readJsonObject(manifestJson);
            result = manifest == null ? null : buildVersionFromManifest(manifest);
        } else {
            File packManifestJson = new File(packManifestPath);
            if (packManifestJson.isFile()) {
                JSONObject manifest = readJsonObject(packManifestJson);
                result = manifest == null ? null : buildVersionFromPackJson(manifest);
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Matches on the exact pack_id string and changes only the first match, returning the same
     * array edited in place. Entries without pack_id are skipped. A JSONException stops the scan,
     * and the new entry is then put first even if a later entry matches.
     */
    private JSONArray mergeVersionEntry(JSONArray packArray, JSONObject newValue) {
        JSONArray result;
        try {
            for (int i = 0; i < packArray.length(); i++) {
                JSONObject entry = packArray.getJSONObject(i);
                if (entry.has(FIELD_PACK_ID)) {
                    if (entry.getString(FIELD_PACK_ID).equals(newValue.getString(FIELD_PACK_ID))) {
                        entry.put(FIELD_VERSION, newValue.get(FIELD_VERSION));
                        return packArray;
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        result = prependEntry(packArray, newValue);
        return result;
    }

    /**
     * Builds a new array so the new entry sits at index 0; elements that are not JSON objects are
     * left out of the copy.
     */
    private JSONArray prependEntry(JSONArray packArray, JSONObject newValue) {
        JSONArray result = new JSONArray();
        result.put(newValue);
        for (int i = 0; i < packArray.length(); i++) {
            try {
                result.put(packArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private String getManifestFilePath(Context context, String worldPath, JsonType jsonType, String mapName) {
        // Spaces are removed from the map name, so "My Pack" is looked up as "MyPack".
        // jsonType.toString supplies the folder name, behavior_packs or resource_packs.
        return context.getString(R.string.manifest_file_path, worldPath, jsonType.toString(), mapName.replace(" ", ""));
    }

    private String getPackManifestFilePath(Context context, String worldPath, JsonType jsonType, String mapName) {
        return context.getString(R.string.pack_manifest_file_path, worldPath, jsonType.toString(), mapName.replace(" ", ""));
    }

    private String getWorldPackJsonFilePath(Context context, String worldPath, JsonType jsonType) {
        return context.getString(R.string.world_pack_json_file_path, worldPath, jsonType.toString());
    }

    /**
     * Takes header.uuid as pack_id and copies header.version unchanged, whatever its JSON type.
     */
    private JSONObject buildVersionFromManifest(JSONObject manifest) throws JSONException {
        JSONObject result = new JSONObject();

        result.put(FIELD_PACK_ID, manifest.getJSONObject(FIELD_HEADER).getString(FIELD_UUID));
        result.put(FIELD_VERSION, manifest.getJSONObject(FIELD_HEADER).get(FIELD_VERSION));

        return result;
    }

    /**
     * This format keeps the id in header.pack_id and the version as a dotted string in
     * header.packs_version, which is turned into a number array.
     */
    private JSONObject buildVersionFromPackJson(JSONObject manifest) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(FIELD_PACK_ID, manifest.getJSONObject(FIELD_HEADER).getString(FIELD_PACK_ID));
        result.put(FIELD_VERSION, parseVersionArray(manifest.getJSONObject(FIELD_HEADER).getString(FIELD_PACKS_VERSION)));
        return result;
    }

    private JSONArray parseVersionArray(String version) {
        String[] versionNumbers = version.split("\\.", VERSION_NUMBERS_COUNT);
        JSONArray result = new JSONArray();
        // Missing parts count as 0, so "1.2" gives [1, 2, 0].
        for (int i = 0; i < VERSION_NUMBERS_COUNT; i++) {
            result.put(i < versionNumbers.length ? Integer.parseInt(versionNumbers[i]) : 0);
        }
        return result;
    }

    /**
     * Replaces the file's contents with the array's compact string form.
     */
    private void writeJsonArray(JSONArray array, File file) {
        try {
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(array.toString());
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the whole file into memory and decodes it with the platform default charset. Any
     * failure gives null, and once the stream is open it is closed in every case.
     */
    private String readFileText(File file) {
        String text = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            try {
                FileChannel channel = stream.getChannel();
                MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());

                text = Charset.defaultCharset().decode(buffer).toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * Any exception, including one caused by a null text from readFileText, gives null.
     */
    private JSONObject readJsonObject(File file) {
        String jsonText = readFileText(file);
        JSONObject result = null;
        try {
            result = new JSONObject(jsonText);
            Log.d(logTag, "Result " + result);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private JSONArray readJsonArray(File file) {
        String jsonText = readFileText(file);
        JSONArray result;
        try {
            result = new JSONArray(jsonText);
            Log.d(logTag, "Result " + result);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * toString gives the pack folder name that is put into the path string resources.
     */
    public enum JsonType {
        BEHAVIOUR, RESOURCE;

        @Override
        public String toString() {
            return this == BEHAVIOUR ? "behavior_packs" : "resource_packs";
        }
    }

}
