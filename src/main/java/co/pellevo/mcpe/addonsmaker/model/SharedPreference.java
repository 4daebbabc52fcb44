/*
 * Persists app state in one private SharedPreferences file: project and upload lists as Gson JSON,
 * plus counters, a version string, timestamps and the policy acceptance time. List changes are
 * read-modify-write: read the whole JSON list, edit it in memory, then store the whole list again.
 * Project methods use the context kept by the constructor, while the other methods take a Context
 * on each call. Nothing here synchronizes those read-modify-write steps.
 */
package co.pellevo.mcpe.addonsmaker.model;

import android.content.Context;
import android.content.SharedPreferences;

import co.pellevo.mcpe.addonsmaker.entity.Project;
import co.pellevo.mcpe.addonsmaker.entity.UploadItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SharedPreference {
    public static final String ACCEPT_POLICY = "ACCEPT POLICY";
    public static final String UPLOAD = "UPLOAD";
    public static final String UPLOAD_ITEM = "UPLOAD_ITEM";
    public static final String DATA_VERSION = "Data_Version";
    public static final String NUM_OPEN = "NUMBER OPEN";
    /**
     * Key for the JSON array of all projects.
     */
    private static final String ADDON = "ADDON";
    private static final String TIME_UPLOAD = "TIME_UPLOAD";
    public static final String PREFS_NAME = "MODS_MAKER_APP";
    /**
     * Used only by the project methods. The no-argument constructor leaves it null, so those
     * methods then throw NullPointerException.
     */
    Context context;

    public SharedPreference() {
    }

    public SharedPreference(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole stored list with the JSON of the given projects. commit writes to disk
     * before returning, unlike apply used by several setters below.
     */
    public void saveProject(List<Project> projects) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonProjects = gson.toJson(projects);

        editor.putString(ADDON, jsonProjects);

        editor.commit();
    }

    public void addProject(Project project) {
        // getProject answers null when nothing was ever stored. In that case this starts a new
        // list, so the first add stores a one-element array.
        List<Project> projects = getProject();
        if (projects == null)
            projects = new ArrayList<Project>();
        projects.add(project);
        saveProject(projects);
    }

    public void removeProject(Project project) {
        // When no list is stored, nothing is written. When no project matches, the same list is
        // stored again unchanged.
        ArrayList<Project> projects = getProject();
        if (projects != null) {
            for (Project p : projects) {
                // Projects are matched by time stamp, and only the first match is removed.
                if (p.getTime_stamp() == project.getTime_stamp()) {
                    projects.remove(p);
                    // Breaking right after the removal keeps the for-each from advancing over a
                    // modified list, which would throw ConcurrentModificationException.
                    break;
                }
            }
            saveProject(projects);
        }
    }

    public ArrayList<Project> getProject() {
        SharedPreferences settings;
        List<Project> projects;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // A missing key gives null, not an empty list. Callers must tell "never saved" apart from
        // "saved empty".
        if (settings.contains(ADDON)) {
            String jsonProjects = settings.getString(ADDON, null);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type so Gson builds
            // Project objects, not maps.
            Type type = new TypeToken<Collection<Project>>() {
            }.getType();
            projects = gson.fromJson(jsonProjects, type);

        } else
            return null;

        // The cast relies on Gson creating an ArrayList for a Collection target type.
        return (ArrayList<Project>) projects;
    }
    /*Save number of open*/
    public void saveNum(Context context,int number){
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        // apply updates the in-memory values at once and writes to disk in the background.
        editor.putInt(NUM_OPEN,number);
        editor.apply();
    }

    /*Get number of open*/
    public int getNum(Context context){
        SharedPreferences sharedPreferences;
        int number;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Answers 0 until a number has been saved.
        number = sharedPreferences.getInt(NUM_OPEN,0);
        return number;
    }

    /*Save Data Version*/
    public void saveDataVersion(Context context, String version) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putString(DATA_VERSION, version);
        editor.apply();
    }
    /*Get Data version*/
    public String getDataVersion(Context context) {
        SharedPreferences settings;
        String dataVersion;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Answers null when no version has been stored.
        if (settings.contains(DATA_VERSION))
            dataVersion = settings.getString(DATA_VERSION, null);
        else
            return null;
        return dataVersion;
    }
    /*Save Upload Item*/
    public void saveUploadItem(Context context, List<UploadItem> uploadItems) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonUploadItem = gson.toJson(uploadItems);

        editor.putString(UPLOAD_ITEM, jsonUploadItem);

        // commit writes synchronously, as saveProject does.
        editor.commit();
    }
    /*Check Rated item*/
    public boolean checkRated(Context context, UploadItem uploadItem){
        // The list from getUploadItem is non-null whenever the key is absent, so this check only
        // guards the decoded value.
        ArrayList<UploadItem> uploadItemList = getUploadItem(context);
        if (uploadItemList != null) {
            for (UploadItem item : uploadItemList)
                if(item.getId().equals(uploadItem.getId())) return true;
        }
        return false;
    }
    /*Add upload item*/
    public void addUploadItem(Context context, UploadItem uploadItem) {
        // Appends without checking for an existing entry, so adding the same item twice stores it
        // twice.
        List<UploadItem> uploadItems = getUploadItem(context);
        if (uploadItems == null)
            uploadItems = new ArrayList<UploadItem>();
        uploadItems.add(uploadItem);
        saveUploadItem(context,uploadItems);
    }
    /*Remove upload item*/
    public void removeUploadItem(Context context,UploadItem uploadItem) {
        ArrayList<UploadItem> uploadItems = getUploadItem(context);
        if (uploadItems != null) {
            for (UploadItem p : uploadItems) {
                // Items are matched by creation time here, not by id as in checkRated. Only the
                // first match is removed.
                if (p.getCreatedAt().equals(uploadItem.getCreatedAt())) {
                    uploadItems.remove(p);
                    // The break avoids iterating on after the list has changed under the for-each
                    // loop.
                    break;
                }
            }
            saveUploadItem(context,uploadItems);
        }
    }
    /*Get Upload item*/
    public ArrayList<UploadItem> getUploadItem(Context context) {
        SharedPreferences settings;
        List<UploadItem> uploadItems;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // Unlike getProject, a missing key gives an empty list rather than null.
        if (settings.contains(UPLOAD_ITEM)) {
            String jsonUploadItems = settings.getString(UPLOAD_ITEM, null);

            Gson gson = new Gson();
            Type type = new TypeToken<Collection<UploadItem>>() {
            }.getType();
            uploadItems = gson.fromJson(jsonUploadItems, type);

        } else
            return new ArrayList<>();

        // Copying into a new ArrayList makes the return type hold, whatever Collection Gson built.
        return new ArrayList<>(uploadItems);
    }
    /*Save time upload item*/
    public void saveTimeUpload(Context context, long time) {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
            editor = settings.edit();

            // Stored as a long, typically epoch milliseconds, by apply.
            editor.putLong(TIME_UPLOAD,time);
            editor.apply();
    }
    /*Get time upload item*/
    public Long getTimeUpload(Context context) {
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

            // Answers 0 when no time has been saved. The primitive is autoboxed into the Long
            // return value.
            return  settings.getLong(TIME_UPLOAD, 0);

    }
    /*Privacy Policy Acceptance*/
    public void setPrivacyPolicyAcceptance(Context context){
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        // Stores the acceptance moment as text in the pattern day/month/year hours:minutes,
        // formatted for the device locale. It is kept as a string, not as a number.
        editor.putString(ACCEPT_POLICY, new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date()));
        editor.apply();
    }
    public String getPrivacyPolicyAcceptance(Context context){
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Answers the empty default until setPrivacyPolicyAcceptance has run once.
        return settings.getString(ACCEPT_POLICY,"");
    }
    public void saveDate(Context context, Date date){
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        // Kept under a literal key as milliseconds since the epoch.
        editor.putLong("Date",date.getTime());
        editor.apply();
    }
    public Date getDate(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // With no saved value the default 0 gives a Date at the epoch origin, not null.
        long timeStamp = settings.getLong("Date",0);
        Date date = new Date();
        date.setTime(timeStamp);
        return date;
    }

}
