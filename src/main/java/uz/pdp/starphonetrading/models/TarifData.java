package uz.pdp.starphonetrading.models;

/**
 * One tariff: name, description and details ("batafsil") in three variants (base, Ru, Kr), an
 * image address and the USSD code, "-" when it has none.
 */
public class TarifData {
    private String name;
    private String nameRu;
    private String nameKr;
    private String description;
    private String descriptionRu;
    private String descriptionKr;
    private String batafsil;
    private String batafsilRu;
    private String batafsilKr;
    private String img;
    private String ussd;

    public TarifData() {
    }

    /**
     * "ru" gives the Ru field, "uz" the Kr field, anything else the base field, as in
     * NetworkPagerData. The same holds for the two getters below.
     */
    public String getNameByLang(String lang) {
        return lang.equals("ru") ? nameRu : lang.equals("uz") ? nameKr : name;
    }

    public String getDescByLang(String lang) {
        return lang.equals("ru") ? descriptionRu : lang.equals("uz") ? descriptionKr : description;
    }

    public String getBatafsilByLang(String lang) {
        return lang.equals("ru") ? batafsilRu : lang.equals("uz") ? batafsilKr : batafsil;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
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

    public void setBatafsil(String batafsil) {
        this.batafsil = batafsil;
    }

    public void setBatafsilRu(String batafsilRu) {
        this.batafsilRu = batafsilRu;
    }

    public void setBatafsilKr(String batafsilKr) {
        this.batafsilKr = batafsilKr;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUssd() {
        return ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }
}
