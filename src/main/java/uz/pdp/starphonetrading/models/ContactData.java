package uz.pdp.starphonetrading.models;

/**
 * One operator contact: its name in three variants (base, Ru, Kr) and the number to dial.
 */
public class ContactData {
    private String name;
    private String nameRu;
    private String nameKr;
    private String phone;

    public ContactData() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
