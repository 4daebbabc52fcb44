package co.pellevo.mcpe.addonsmaker.model;

import java.util.Date;

/**
 * A Minecraft world folder: its name from levelname.txt, the folder name, the folder's last change
 * and its size as text.
 */
public class World {
    private String name;
    private String folder_name;
    private Date date;
    private String capacity;

    public World(String name, String folder_name, Date date, String capacity) {
        this.name = name;
        this.folder_name = folder_name;
        this.date = date;
        this.capacity = capacity;
    }

    public String getName() {
        return name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public Date getDate() {
        return date;
    }

    public String getCapacity() {
        return capacity;
    }
}
