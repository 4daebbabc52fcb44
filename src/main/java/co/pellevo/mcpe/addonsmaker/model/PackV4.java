package co.pellevo.mcpe.addonsmaker.model;

/**
 * A pack in the manifest v4 format: a world pack list entry is {"pack_id": uuid, "version": [x, y, z]}.
 */
public class PackV4 {
    private String pack_id;
    private int[] version;

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public int[] getVersion() {
        return version;
    }

    public void setVersion(int[] version) {
        this.version = version;
    }
}
