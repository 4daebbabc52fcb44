package co.pellevo.mcpe.addonsmaker;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import co.pellevo.mcpe.addonsmaker.model.Pack;
import co.pellevo.mcpe.addonsmaker.model.PackV4;
import co.pellevo.mcpe.addonsmaker.model.World;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File, pack list and device helpers shared by the screens.
 * Pack manifests come in two formats: pack_manifest.json (old: header.pack_id, header.packs_version
 * "x.y.z", header.modules) and manifest.json (v4: header.uuid, header.version [x, y, z], modules).
 */
public class Utils {
    private static final String MINECRAFT = "com.mojang.minecraftpe";
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static final Pattern UUID_PATTERN = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    // ---------- streams, assets and folders ----------

    /** Copies everything from is to os, then closes both. */
    public static void CopyStream(InputStream is, OutputStream os) {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0)
                os.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
            try {
                os.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies one asset file to the path toPath, creating its folders. */
    public static boolean copyAsset(AssetManager assetManager, String fromAssetPath, String toPath) {
        try {
            File to = new File(toPath);
            to.getParentFile().mkdirs();
            CopyStream(assetManager.open(fromAssetPath), new FileOutputStream(to));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the addon template in assets/fromAssetPath into toPath: its behavior_pack folder becomes
     * addonName_behavior_pack and its resource_pack folder addonName_resource_pack.
     */
    public static boolean copyAssetFolder(AssetManager assetManager, String fromAssetPath, String toPath, String addonName) {
        try {
            String[] children = assetManager.list(fromAssetPath);
            if (children == null || children.length == 0)
                return false;
            boolean ok = true;
            for (String child : children) {
                String name = child.contains("behavior") ? addonName + "_behavior_pack"
                        : child.contains("resource") ? addonName + "_resource_pack" : child;
                ok &= copyAssetTree(assetManager, fromAssetPath + "/" + child, new File(toPath, name));
            }
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copyAssetTree(AssetManager assetManager, String from, File to) throws IOException {
        String[] children = assetManager.list(from);
        if (children == null || children.length == 0)
            return copyAsset(assetManager, from, to.getPath());
        to.mkdirs();
        boolean ok = true;
        for (String child : children)
            ok &= copyAssetTree(assetManager, from + "/" + child, new File(to, child));
        return ok;
    }

    /** Copies a file or a whole folder into dest. */
    public static void copyFolder(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            dest.mkdirs();
            String[] children = src.list();
            if (children != null)
                for (String child : children)
                    copyFolder(new File(src, child), new File(dest, child));
        } else {
            dest.getParentFile().mkdirs();
            CopyStream(new FileInputStream(src), new FileOutputStream(dest));
        }
    }

    /** Zips the folder sourcePath, keeping the folder itself as the archive's top entry. */
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        File source = new File(sourcePath);
        if (!source.exists())
            return false;
        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(toLocation));
            try {
                zipEntry(out, source, source.getName());
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void zipEntry(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            String[] children = file.list();
            if (children != null)
                for (String child : children)
                    zipEntry(out, new File(file, child), name + "/" + child);
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        out.closeEntry();
    }

    /** Unpacks zipFile into targetDirectory; an entry that would land outside it is refused. */
    public static boolean unzip(File zipFile, File targetDirectory) throws IOException {
        String root = targetDirectory.getCanonicalPath() + File.separator;
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, entry.getName());
                if (!file.getCanonicalPath().startsWith(root))
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zis.read(buffer)) > 0)
                        out.write(buffer, 0, n);
                } finally {
                    out.close();
                }
            }
        } finally {
            zis.close();
        }
        return true;
    }

    // ---------- text and JSON files ----------

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Writes data (UTF-8) to the file at path, creating its folders. */
    public static void writeFile(String data, String path) {
        File file = new File(path);
        if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes json to path/name.json. */
    public static void createJsonFile(String path, String name, String json) {
        writeFile(json, new File(path, name + ".json").getPath());
    }

    /** Puts an empty .nomedia file in the folder so galleries skip it. */
    public static void createNoMediaFile(String path) {
        File dir = new File(path);
        dir.mkdirs();
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static JsonObject readJson(String path) throws IOException {
        return new JsonParser().parse(readText(new File(path))).getAsJsonObject();
    }

    private static String getString(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    // ---------- pack manifests ----------

    /** The pack type of a manifest: "resources" or "data" (its first module's type), else "". */
    public static String readPackType(String path) {
        try {
            JsonObject manifest = readJson(path);
            JsonElement modules = manifest.has("modules") ? manifest.get("modules")
                    : manifest.getAsJsonObject("header").get("modules");
            String type = getString(modules.getAsJsonArray().get(0).getAsJsonObject(), "type");
            return type == null ? "" : type;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Pack identity (old world list form) and name from a manifest of either format. */
    public static Pack readPack(String path) {
        Pack pack = new Pack();
        try {
            JsonObject header = readJson(path).getAsJsonObject("header");
            String id = getString(header, "pack_id");
            pack.setPack_id(id != null ? id : getString(header, "uuid"));
            pack.setName(getString(header, "name"));
            String version = getString(header, "packs_version");
            if (version == null && header.has("version")) {
                int[] v = gson.fromJson(header.get("version"), int[].class);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < v.length; i++)
                    sb.append(i > 0 ? "." : "").append(v[i]);
                version = sb.toString();
            }
            pack.setVersion(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pack;
    }

    /** Pack identity (v4 world list form) from a manifest of either format. */
    public static PackV4 readPackV4(String path) {
        PackV4 pack = new PackV4();
        try {
            JsonObject header = readJson(path).getAsJsonObject("header");
            String id = getString(header, "uuid");
            pack.setPack_id(id != null ? id : getString(header, "pack_id"));
            if (header.has("version") && header.get("version").isJsonArray()) {
                pack.setVersion(gson.fromJson(header.get("version"), int[].class));
            } else {
                String[] parts = getString(header, "packs_version").split("\\.");
                int[] v = new int[parts.length];
                for (int i = 0; i < parts.length; i++)
                    v[i] = Integer.parseInt(parts[i].trim());
                pack.setVersion(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pack;
    }

    /**
     * Writes the addon's name and description (and author, in a v4 manifest) into the manifests of
     * pathAddon/addonName's packs. Their UUIDs are made the addon's own (the same name always gives
     * the same UUIDs), so two addons made from the template do not clash.
     */
    public static void editPackJsonFile(String pathAddon, String addonName, String addonDirector, String addonDescription) {
        File[] packs = new File(pathAddon, addonName).listFiles();
        if (packs == null)
            return;
        for (File pack : packs) {
            for (String fileName : new String[]{"pack_manifest.json", "manifest.json"}) {
                File file = new File(pack, fileName);
                if (!file.isFile())
                    continue;
                try {
                    Matcher m = UUID_PATTERN.matcher(readText(file));
                    StringBuffer text = new StringBuffer();
                    while (m.find())
                        m.appendReplacement(text, UUID.nameUUIDFromBytes((addonName + "/" + m.group().toLowerCase(Locale.US)).getBytes("UTF-8")).toString());
                    m.appendTail(text);
                    JsonObject manifest = new JsonParser().parse(text.toString()).getAsJsonObject();
                    JsonObject header = manifest.getAsJsonObject("header");
                    header.addProperty("name", addonName);
                    header.addProperty("description", addonDescription);
                    if (manifest.has("format_version") && addonDirector != null && !addonDirector.isEmpty()) {
                        JsonObject metadata = new JsonObject();
                        JsonArray authors = new JsonArray();
                        authors.add(addonDirector);
                        metadata.add("authors", authors);
                        manifest.add("metadata", metadata);
                    }
                    writeFile(gson.toJson(manifest), file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ---------- world pack lists (world_behavior_packs.json, world_resource_packs.json) ----------

    private static JsonArray readList(String path) {
        try {
            JsonElement list = new JsonParser().parse(readText(new File(path)));
            if (list.isJsonArray())
                return list.getAsJsonArray();
        } catch (Exception e) {
            // missing, empty or unreadable: an empty list
        }
        return new JsonArray();
    }

    /** Adds entry to the list file at path, replacing an entry with the same pack_id. */
    private static void addEntry(String path, String packId, Object entry) {
        JsonArray list = readList(path);
        JsonArray result = new JsonArray();
        for (JsonElement e : list)
            if (!(e.isJsonObject() && packId != null && packId.equals(getString(e.getAsJsonObject(), "pack_id"))))
                result.add(e);
        result.add(gson.toJsonTree(entry));
        writeFile(gson.toJson(result), path);
    }

    public static void addPack(String path, Pack pack) {
        addEntry(path, pack.getPack_id(), pack);
    }

    public static void addPackV4(String path, PackV4 pack) {
        addEntry(path, pack.getPack_id(), pack);
    }

    /** The entries of an old-format list file; empty when it is missing or unreadable. */
    public static List<Pack> getAllPack(String path) {
        try {
            return new ArrayList<>(Arrays.asList(gson.fromJson(readList(path), Pack[].class)));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** The entries of a v4 list file; empty when it is missing or unreadable. */
    public static List<PackV4> getAllPackV4(String path) {
        try {
            return new ArrayList<>(Arrays.asList(gson.fromJson(readList(path), PackV4[].class)));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    // ---------- Minecraft folders ----------

    private static File[] folders(String path) {
        File[] dirs = new File(path).listFiles();
        if (dirs == null)
            return new File[0];
        Arrays.sort(dirs);
        return dirs;
    }

    /** The worlds in path: name from levelname.txt, folder name, last change and size. */
    public static ArrayList<World> getMinecraftWorld(String path) {
        ArrayList<World> worlds = new ArrayList<>();
        for (File dir : folders(path)) {
            if (!dir.isDirectory())
                continue;
            String name = dir.getName();
            File levelName = new File(dir, "levelname.txt");
            try {
                if (levelName.isFile() && !readText(levelName).trim().isEmpty())
                    name = readText(levelName).trim();
            } catch (IOException e) {
                e.printStackTrace();
            }
            worlds.add(new World(name, dir.getName(), new Date(dir.lastModified()), formatSize(size(dir))));
        }
        return worlds;
    }

    private static long size(File file) {
        if (!file.isDirectory())
            return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                total += size(child);
        return total;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024)
            return bytes + " B";
        int exp = Math.min((int) (Math.log(bytes) / Math.log(1024)), 4);
        return String.format(Locale.US, "%.1f %cB", bytes / Math.pow(1024, exp), "KMGT".charAt(exp - 1));
    }

    /** The packs installed in the pack folder path (a world's behavior_packs or resource_packs). */
    public static ArrayList<Pack> getMinecraftAddOn(String path) {
        ArrayList<Pack> packs = new ArrayList<>();
        for (File dir : folders(path)) {
            File manifest = new File(dir, MainActivity.versionV4 ? "manifest.json" : "pack_manifest.json");
            if (!manifest.isFile())
                manifest = new File(dir, MainActivity.versionV4 ? "pack_manifest.json" : "manifest.json");
            if (!manifest.isFile())
                continue;
            Pack pack = readPack(manifest.getPath());
            if (pack.getName() == null)
                pack.setName(dir.getName());
            pack.setFolder_name(dir.getName());
            pack.setDate(new Date(dir.lastModified()));
            packs.add(pack);
        }
        return packs;
    }

    // ---------- device ----------

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Starts Minecraft, or says it is not installed. */
    public static void launchMinecraft(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(MINECRAFT);
        if (intent != null)
            activity.startActivity(intent);
        else
            showMessage(activity, "Minecraft is not installed.");
    }

    /** Stops the app's background process so it reloads its packs on the next start. */
    public static void killAppBypackage(Activity activity, String packageName) {
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null)
                am.killBackgroundProcesses(packageName);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /** Opens a Facebook link in the Facebook app, or in the browser when that fails. */
    public static void openFacebookURL(Activity activity, String url) {
        openInApp(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + url)), url);
    }

    /** Opens a YouTube link in the YouTube app, or in the browser when that fails. */
    public static void openYouTubeURL(Activity activity, String url) {
        openInApp(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.google.android.youtube"), url);
    }

    private static void openInApp(Activity activity, Intent appIntent, String url) {
        try {
            activity.startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    // ---------- shipped item data ----------

    /** The behavior pack items definition, assets/items/food.json. */
    public static String loadFoodItems(Context context) {
        return loadAsset(context, "items/food.json");
    }

    /** The TNT entity definition, assets/items/tnt.json. */
    public static String loadTNTItems(Context context) {
        return loadAsset(context, "items/tnt.json");
    }

    private static String loadAsset(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CopyStream(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
