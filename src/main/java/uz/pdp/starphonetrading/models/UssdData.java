package uz.pdp.starphonetrading.models;

/**
 * One USSD code with its name in three variants (base, Ru, Kr).
 */
public class UssdData {
    private String name;
    private String nameRu;
    private String nameKr;
    private String code;

    public UssdData() {
    }

    /**
     * "ru" gives nameRu, "uz" gives nameKr, anything else name, as in NetworkPagerData.
     */
    public String getNameByLang(String lang) {
        return lang.equals("ru") ? nameRu : lang.equals("uz") ? nameKr : name;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
