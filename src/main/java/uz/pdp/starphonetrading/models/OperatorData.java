/*
 * Bean for one operator: a key, balans, smsQoldiq, daqiqaQoldiq, networkUssd and img, plus name
 * and description, each in a base, a Ru and a Kr variant. Unlike NetworkPagerData it has no
 * language-picking getters, so callers choose the variant getter themselves. The empty constructor
 * and setters fit reflective mapping.
 */
package uz.pdp.starphonetrading.models;

public class OperatorData {

    private String key;
    private String balans;
    private String smsQoldiq;
    private String daqiqaQoldiq;
    private String networkUssd;
    private String img;
    private String description;
    private String descriptionRu;
    private String descriptionKr;
    private String name;
    private String nameRu;
    private String nameKr;

    public OperatorData() {
    }

    /**
     * The parameters run balans, networkUssd, img, then the description and name triads, which
     * differs from the field order; all are Strings, so a swap still compiles. key, smsQoldiq and
     * daqiqaQoldiq stay null and are filled only through their setters.
     */
    public OperatorData(String balans, String networkUssd, String img, String description, String descriptionRu, String descriptionKr, String name, String nameRu, String nameKr) {
        this.balans = balans;
        this.networkUssd = networkUssd;
        this.img = img;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSmsQoldiq() {
        return smsQoldiq;
    }

    public void setSmsQoldiq(String smsQoldiq) {
        this.smsQoldiq = smsQoldiq;
    }

    public String getDaqiqaQoldiq() {
        return daqiqaQoldiq;
    }

    public void setDaqiqaQoldiq(String daqiqaQoldiq) {
        this.daqiqaQoldiq = daqiqaQoldiq;
    }

    public String getNetworkUssd() {
        return networkUssd;
    }

    public void setNetworkUssd(String networkUssd) {
        this.networkUssd = networkUssd;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    public String getNameRu() {
        return nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getNameKr() {
        return nameKr;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
    }

    public String getBalans() {
        return balans;
    }

    public void setBalans(String balans) {
        this.balans = balans;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
