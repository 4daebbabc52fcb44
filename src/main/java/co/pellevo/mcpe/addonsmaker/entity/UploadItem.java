/*
 * Holds the listing data for one shared addon: its id, URLs, name, author, description, rating
 * figures, creation time and download count. Unlike the project beans it does not implement
 * Serializable. Nothing here computes one field from another, so the rating fields stay exactly as
 * they were set.
 */
package co.pellevo.mcpe.addonsmaker.entity;

public class UploadItem {
    private  String id;
    private  String packIconUrl;
    private  String addonName;
    private  String authorName;
    private  String description;
    private  String addonUrl;
    /**
     * ratePoint, rateCount and starAverage are stored independently. An average such as 4.5 from
     * ratePoint 9 and rateCount 2 exists only if the caller computes it and passes it to
     * setStarAverage.
     */
    private  double ratePoint;
    private  int rateCount;
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private  boolean rated;
    private  double starAverage;
    /**
     * This is a boxed Long, so it can be null. Assigning getCreatedAt() to a primitive long then
     * throws NullPointerException on unboxing.
     */
    private  Long createdAt;
    /**
     * Starts at 0 and is changed only through setDownloadCount; nothing here increments it.
     */
    private int downloadCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackIconUrl() {
        return packIconUrl;
    }

    public void setPackIconUrl(String packIconUrl) {
        this.packIconUrl = packIconUrl;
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

    public String getAddonUrl() {
        return addonUrl;
    }

    public void setAddonUrl(String addonUrl) {
        this.addonUrl = addonUrl;
    }

    public double getRatePoint() {
        return ratePoint;
    }

    public void setRatePoint(double ratePoint) {
        this.ratePoint = ratePoint;
    }

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public double getStarAverage() {
        return starAverage;
    }

    public void setStarAverage(double starAverage) {
        this.starAverage = starAverage;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }
}
