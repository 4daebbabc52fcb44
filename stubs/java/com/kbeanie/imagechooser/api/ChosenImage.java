// Stand-in for kbeanie's ChosenImage: a picked picture copied into a local file, with its
// extension (no dot, case kept) and its pixel size as strings.
package com.kbeanie.imagechooser.api;

import android.graphics.BitmapFactory;

public class ChosenImage {
    private final String filePathOriginal;
    private final String extension;
    private final String mediaWidth;
    private final String mediaHeight;

    public ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
        String name = filePathOriginal.substring(filePathOriginal.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        extension = dot < 0 ? "" : name.substring(dot + 1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePathOriginal, options);
        mediaWidth = String.valueOf(options.outWidth);
        mediaHeight = String.valueOf(options.outHeight);
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }

    public String getExtension() {
        return extension;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }
}
