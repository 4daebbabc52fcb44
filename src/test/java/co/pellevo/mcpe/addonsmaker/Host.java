package co.pellevo.mcpe.addonsmaker;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests ask of the host: the app started as a user starts it, and Minecraft's folders. */
public final class Host {

    private Host() {
    }

    /** Grants storage as the user would, then starts MainActivity to its tabs. */
    public static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Idles the main looper until the condition holds (work on other threads may take a while). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** games/com.mojang on external storage, where Minecraft keeps worlds and packs. */
    public static File mojang() {
        return new File(Environment.getExternalStorageDirectory(), "games/com.mojang");
    }

    /** A Minecraft world folder with its levelname.txt, last modified at the given time. */
    public static File world(String folder, String name, long modified) throws IOException {
        File dir = new File(mojang(), "minecraftWorlds/" + folder);
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "levelname.txt"))) {
            w.write(name);
        }
        dir.setLastModified(modified);
        return dir;
    }
}
