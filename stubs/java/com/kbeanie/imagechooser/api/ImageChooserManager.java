// Stand-in for kbeanie's ImageChooserManager: starts the gallery pick from a fragment and copies
// the picked picture into the chooser's folder (the app's external files dir, "imagechooser").
package com.kbeanie.imagechooser.api;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageChooserManager {
    private final Fragment fragment;
    private final int type;
    private Bundle extras;
    private ImageChooserListener listener;
    private String folder;

    /** type is the request code of the pick; the flag (thumbnails) is not used here. */
    public ImageChooserManager(Fragment fragment, int type, boolean shouldCreateThumbnails) {
        this.fragment = fragment;
        this.type = type;
        Context context = fragment.getContext();
        File dir = context.getExternalFilesDir(null);
        folder = new File(dir != null ? dir : context.getFilesDir(), "imagechooser").getAbsolutePath();
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /** Upper bound of the folder's size; past it, clearOldFiles deletes the oldest picks. */
    private static final long MAX_FOLDER_BYTES = 50L * 1024 * 1024;

    /**
     * Removes stale picks as a cache clean-up does: while the folder holds more than
     * MAX_FOLDER_BYTES, the least recently written pictures go first. Recent picks stay, since
     * the editors keep their paths until export.
     */
    public void clearOldFiles() {
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        java.util.Arrays.sort(files, new java.util.Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > MAX_FOLDER_BYTES; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }

    /** Starts the gallery pick and returns the folder the picture will be copied into. */
    public String choose() throws Exception {
        if (listener == null) {
            throw new IllegalStateException("ImageChooserListener not set");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (extras != null) {
            intent.putExtras(extras);
        }
        fragment.startActivityForResult(intent, type);
        return folder;
    }

    /** Points the manager back at the folder choose() returned, after the fragment was rebuilt. */
    public void reinitialize(String path) {
        if (path != null) {
            folder = path;
        }
    }

    /** Copies the picked picture into the folder and hands it to the listener. */
    public void submit(int requestCode, Intent data) {
        if (listener == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null && data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            uri = data.getClipData().getItemAt(0).getUri();
        }
        if (uri == null) {
            listener.onError("No image picked");
            return;
        }
        try {
            ContentResolver resolver = fragment.getContext().getContentResolver();
            File dir = new File(folder);
            dir.mkdirs();
            String name = fileName(resolver, uri);
            File out = new File(dir, name);
            // An earlier pick of the same name is still in use: the new copy gets a numbered name.
            for (int n = 1; out.exists(); n++) {
                int dot = name.lastIndexOf('.');
                out = new File(dir, name.substring(0, dot) + "-" + n + name.substring(dot));
            }
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                throw new java.io.FileNotFoundException(uri.toString());
            }
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            } finally {
                in.close();
                os.close();
            }
            listener.onImageChosen(new ChosenImage(out.getAbsolutePath()));
        } catch (Exception e) {
            listener.onError(e.toString());
        }
    }

    /** The picked file's own name, given an extension from its type when it has none. */
    private static String fileName(ContentResolver resolver, Uri uri) {
        String name = null;
        if ("file".equals(uri.getScheme())) {
            name = new File(uri.getPath()).getName();
        } else {
            try {
                Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        name = c.getString(0);
                    }
                    c.close();
                }
            } catch (Exception ignored) {
            }
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "image";
        }
        name = name.replace('/', '_');
        if (name.indexOf('.') < 0) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = name + "." + (ext != null ? ext : "jpg");
        }
        return name;
    }
}
