/*
 * Gson fills each private field from the JSON key named in its SerializedName, one field per food
 * item. Keys are matched exactly as written there, so most are in snake case ("cooked_beef") while
 * the two mutton keys are "muttonRaw" and "muttonCooked". There are getters and no setters: the
 * editor changes an item by changing the SpiderEye object a getter returns, which is the same
 * object this Items holds and writes out. A key absent from items.json leaves its field null, so
 * each getter may return null and callers must check before use.
 */
package co.pellevo.mcpe.addonsmaker.food;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The food items of items.json, keyed by the game's item names. Every entry has the same shape
 * ("use_duration" and "food"), so each one is read into a SpiderEye. Items missing from the file
 * stay null.
 */
public class Items {

    @SerializedName("apple")
    @Expose
    private SpiderEye apple;
    @SerializedName("golden_apple")
    @Expose
    private SpiderEye goldenApple;
    @SerializedName("beef")
    @Expose
    private SpiderEye beef;
    @SerializedName("cooked_beef")
    @Expose
    private SpiderEye cookedBeef;
    @SerializedName("beetroot")
    @Expose
    private SpiderEye beetroot;
    @SerializedName("beetroot_soup")
    @Expose
    private SpiderEye beetrootSoup;
    @SerializedName("bread")
    @Expose
    private SpiderEye bread;
    @SerializedName("carrot")
    @Expose
    private SpiderEye carrot;
    @SerializedName("golden_carrot")
    @Expose
    private SpiderEye goldenCarrot;
    @SerializedName("chicken")
    @Expose
    private SpiderEye chicken;
    @SerializedName("cooked_chicken")
    @Expose
    private SpiderEye cookedChicken;
    @SerializedName("cookie")
    @Expose
    private SpiderEye cookie;
    @SerializedName("fish")
    @Expose
    private SpiderEye fish;
    @SerializedName("cooked_fish")
    @Expose
    private SpiderEye cookedFish;
    @SerializedName("clownfish")
    @Expose
    private SpiderEye clownfish;
    @SerializedName("pufferfish")
    @Expose
    private SpiderEye pufferfish;
    @SerializedName("salmon")
    @Expose
    private SpiderEye salmon;
    @SerializedName("cooked_salmon")
    @Expose
    private SpiderEye cookedSalmon;
    @SerializedName("melon")
    @Expose
    private SpiderEye melon;
    @SerializedName("mushroom_stew")
    @Expose
    private SpiderEye mushroomStew;
    /**
     * This field and muttonCooked are matched by their camel-case keys, so items.json must use
     * these exact spellings for them to be read.
     */
    @SerializedName("muttonRaw")
    @Expose
    private SpiderEye muttonRaw;
    @SerializedName("muttonCooked")
    @Expose
    private SpiderEye muttonCooked;
    @SerializedName("porkchop")
    @Expose
    private SpiderEye porkchop;
    @SerializedName("cooked_porkchop")
    @Expose
    private SpiderEye cookedPorkchop;
    @SerializedName("potato")
    @Expose
    private SpiderEye potato;
    @SerializedName("baked_potato")
    @Expose
    private SpiderEye bakedPotato;
    @SerializedName("poisonous_potato")
    @Expose
    private SpiderEye poisonousPotato;
    @SerializedName("pumpkin_pie")
    @Expose
    private SpiderEye pumpkinPie;
    @SerializedName("rabbit")
    @Expose
    private SpiderEye rabbit;
    @SerializedName("cooked_rabbit")
    @Expose
    private SpiderEye cookedRabbit;
    @SerializedName("rabbit_stew")
    @Expose
    private SpiderEye rabbitStew;
    @SerializedName("rotten_flesh")
    @Expose
    private SpiderEye rottenFlesh;
    /**
     * A field is read only if items.json has exactly this key; otherwise it stays null and is left
     * out when written.
     */
    @SerializedName("spider_eye")
    @Expose
    private SpiderEye spiderEye;

    /**
     * Returns the held object itself, not a copy; edits to it go into the next written items.json.
     */
    public SpiderEye getApple() {
        return apple;
    }

    public SpiderEye getGoldenApple() {
        return goldenApple;
    }

    public SpiderEye getBeef() {
        return beef;
    }

    public SpiderEye getCookedBeef() {
        return cookedBeef;
    }

    public SpiderEye getBeetroot() {
        return beetroot;
    }

    public SpiderEye getBeetrootSoup() {
        return beetrootSoup;
    }

    public SpiderEye getBread() {
        return bread;
    }

    public SpiderEye getCarrot() {
        return carrot;
    }

    public SpiderEye getGoldenCarrot() {
        return goldenCarrot;
    }

    public SpiderEye getChicken() {
        return chicken;
    }

    public SpiderEye getCookedChicken() {
        return cookedChicken;
    }

    public SpiderEye getCookie() {
        return cookie;
    }

    public SpiderEye getFish() {
        return fish;
    }

    public SpiderEye getCookedFish() {
        return cookedFish;
    }

    public SpiderEye getClownfish() {
        return clownfish;
    }

    public SpiderEye getPufferfish() {
        return pufferfish;
    }

    public SpiderEye getSalmon() {
        return salmon;
    }

    public SpiderEye getCookedSalmon() {
        return cookedSalmon;
    }

    public SpiderEye getMelon() {
        return melon;
    }

    public SpiderEye getMushroomStew() {
        return mushroomStew;
    }

    /**
     * Null unless items.json has the key "muttonRaw" exactly as spelled.
     */
    public SpiderEye getMuttonRaw() {
        return muttonRaw;
    }

    public SpiderEye getMuttonCooked() {
        return muttonCooked;
    }

    public SpiderEye getPorkchop() {
        return porkchop;
    }

    public SpiderEye getCookedPorkchop() {
        return cookedPorkchop;
    }

    public SpiderEye getPotato() {
        return potato;
    }

    public SpiderEye getBakedPotato() {
        return bakedPotato;
    }

    public SpiderEye getPoisonousPotato() {
        return poisonousPotato;
    }

    public SpiderEye getPumpkinPie() {
        return pumpkinPie;
    }

    public SpiderEye getRabbit() {
        return rabbit;
    }

    public SpiderEye getCookedRabbit() {
        return cookedRabbit;
    }

    public SpiderEye getRabbitStew() {
        return rabbitStew;
    }

    public SpiderEye getRottenFlesh() {
        return rottenFlesh;
    }

    /**
     * Like every getter here, may return null when the key was absent from items.json.
     */
    public SpiderEye getSpiderEye() {
        return spiderEye;
    }

}
