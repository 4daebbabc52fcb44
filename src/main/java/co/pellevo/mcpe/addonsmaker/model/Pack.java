package co.pellevo.mcpe.addonsmaker.model;

import java.util.Date;

/**
 * A pack in the old format: a world pack list entry is {"pack_id", "version": "x.y.z"}. The name,
 * folder and date describe an installed pack folder and are not written to the lists.
 */
public class Pack {
    private String pack_id;
    private String version;
    private transient String name;
    private transient String folder_name;
    private transient Date date;

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
