package co.pellevo.mcpe.addonsmaker;

public class Const {
    /** False until billing reports the premium purchase. */
    public static boolean isPremium = false;
}
