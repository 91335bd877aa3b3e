package core.app.lib.model;

/**
 * One entry of the other-apps list: the app's icon address (IMG_URL) and its package name
 * (App_Package).
 */
public class AppItem {
    private final String imgUrl;
    private final String appPackage;

    public AppItem(String imgUrl, String appPackage) {
        this.imgUrl = imgUrl;
        this.appPackage = appPackage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
