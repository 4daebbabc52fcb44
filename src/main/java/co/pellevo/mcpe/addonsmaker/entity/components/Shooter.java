package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:shooter": {"type": "Arrow", "def": "minecraft:arrow"}; type and def pair up as the
 * entries of R.array.type and R.array.def do.
 */
public class Shooter {
    String type;
    String def;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }
}
