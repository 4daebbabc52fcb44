package co.pellevo.mcpe.addonsmaker.helper;

public class PermissionType {
    /*Permission for storage.*/
    public static String STORAGE = "STORAGE";
}
