/*
 * Bean holding a key and three URL variants: url, urlRu and urlKr. The empty constructor, getters
 * and setters fit reflective mapping such as Firebase's getValue.
 */
package uz.pdp.starphonetrading.models;

public class MenuData {
    private String url;
    private String urlRu;
    private String urlKr;
    private String key;

    public MenuData() {
    }

    /**
     * Leaves key null; only setKey fills it.
     */
    public MenuData(String url, String urlRu, String urlKr) {
        this.url = url;
        this.urlRu = urlRu;
        this.urlKr = urlKr;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrlRu() {
        return urlRu;
    }

    public void setUrlRu(String urlRu) {
        this.urlRu = urlRu;
    }

    public String getUrlKr() {
        return urlKr;
    }

    public void setUrlKr(String urlKr) {
        this.urlKr = urlKr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
