/*
 * Holds everything saved for one addon project: name, author, description, image, timestamp, file
 * names and several lists of ProjectItem grouped by editor, plus food items and a single
 * ProjectItem. The accessors store and return the exact references they are given, with no
 * copying. A change made through a returned list is therefore visible in the Project.
 */
package co.pellevo.mcpe.addonsmaker.entity;

import co.pellevo.mcpe.addonsmaker.food.FoodItems;

import java.io.Serializable;
import java.util.List;

public class Project implements Serializable{
    String  addonName;
    /**
     * Null until a list is set; nothing here keeps it in step with the ProjectItem lists.
     */
    List<String> fileNameList;
    List<ProjectItem> itemsEditorList;

    /**
     * Every ProjectItem list starts out null, not empty, so callers must check for null before
     * they iterate.
     */
    List<ProjectItem> entityEditorList;
    ProjectItem projectItem;
    FoodItems foodItems;

    String authorName;
    String description;
    /**
     * Nothing here fills allEditorList from the other lists. Keeping it consistent with them is up
     * to whoever calls the setters.
     */
    List<ProjectItem> allEditorList;
    List<ProjectItem> projectTileEditorList;
    /**
     * Because this is a primitive long, a Project that was never stamped reads 0 rather than null.
     */
    long time_stamp;
    String mImageUrl;

    public List<ProjectItem> getEntityEditorList() {
        return entityEditorList;
    }

    public void setEntityEditorList(List<ProjectItem> entityEditorList) {
        this.entityEditorList = entityEditorList;
    }

    public FoodItems getFoodItems() {
        return foodItems;
    }

    public void setFoodItems(FoodItems foodItems) {
        this.foodItems = foodItems;
    }

    public ProjectItem getProjectItem() {
        return projectItem;
    }

    public void setProjectItem(ProjectItem projectItem) {
        this.projectItem = projectItem;
    }

    public List<ProjectItem> getItemsEditorList() {
        return itemsEditorList;
    }

    public void setItemsEditorList(List<ProjectItem> itemsEditorList) {
        this.itemsEditorList = itemsEditorList;
    }

    public List<String> getFileNameList() {
        return fileNameList;
    }

    public void setFileNameList(List<String> fileNameList) {
        this.fileNameList = fileNameList;
    }

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ProjectItem> getAllEditorList() {
        return allEditorList;
    }

    public void setAllEditorList(List<ProjectItem> allEditorList) {
        this.allEditorList = allEditorList;
    }

    public List<ProjectItem> getProjectTileEditorList() {
        return projectTileEditorList;
    }

    public void setProjectTileEditorList(List<ProjectItem> projectTileEditorList) {
        this.projectTileEditorList = projectTileEditorList;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * The accessor names keep the field's m prefix as written. Gson uses the field name mImageUrl
     * as its key, not the accessor name.
     */
    public String getmImageUrl() {
        return mImageUrl;
    }

    public void setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }
}
