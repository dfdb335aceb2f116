package uz.pdp.starphonetrading.models;

/**
 * One service, minute or SMS package: nomi and description in three variants (base, Ru, Kr),
 * plus ussd, like NetworkPagerData.
 */
public class ServicePagerData {
    private String nomi;
    private String nomiRu;
    private String nomiKr;
    private String description;
    private String descriptionRu;
    private String descriptionKr;
    private String ussd;

    public ServicePagerData() {
    }

    /**
     * "ru" gives the Ru field, "uz" the Kr field, anything else the base field, as in
     * NetworkPagerData. The same holds for getDescByLang.
     */
    public String getNomiByLang(String lang) {
        return lang.equals("ru") ? nomiRu : lang.equals("uz") ? nomiKr : nomi;
    }

    public String getDescByLang(String lang) {
        return lang.equals("ru") ? descriptionRu : lang.equals("uz") ? descriptionKr : description;
    }

    public void setNomi(String nomi) {
        this.nomi = nomi;
    }

    public void setNomiRu(String nomiRu) {
        this.nomiRu = nomiRu;
    }

    public void setNomiKr(String nomiKr) {
        this.nomiKr = nomiKr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    public String getUssd() {
        return ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }
}
