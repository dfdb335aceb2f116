/*
 * Holds one network offer's texts: nomi, mb, narxi, muddati and description each come in a base, a
 * Ru and a Kr variant, alongside a single ussd and order value. The ByLang getters pick a variant
 * from a language code. The Parcelable members let instances travel in Bundles or Intents.
 * writeToParcel and the Parcel constructor handle all seventeen fields in one shared order, and
 * the round trip depends on that.
 */
package uz.pdp.starphonetrading.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkPagerData implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<NetworkPagerData> CREATOR = new Creator<NetworkPagerData>() {
        @Override
        public NetworkPagerData createFromParcel(Parcel in) {
            return new NetworkPagerData(in);
        }

        @Override
        public NetworkPagerData[] newArray(int size) {
            return new NetworkPagerData[size];
        }
    };
    private String nomi;
    private String nomiRu;
    private String nomiKr;
    private String mb;
    private String mbRu;
    private String mbKr;
    private String narxi;
    private String narxiRu;
    private String narxiKr;
    private String muddati;
    private String muddatiRu;
    private String muddatiKr;
    /**
     * ussd and order hold a single value with no language variants.
     */
    private String ussd;
    private String order;
    private String description;
    private String descriptionRu;
    private String descriptionKr;

    /**
     * The empty constructor and setters let reflective mappers, such as Firebase's getValue, build
     * instances.
     */
    public NetworkPagerData() {
    }

    /**
     * All seventeen parameters are Strings in field declaration order, so a swapped argument still
     * compiles.
     */
    public NetworkPagerData(String nomi, String nomiRu, String nomiKr, String mb, String mbRu, String mbKr, String narxi, String narxiRu, String narxiKr, String muddati, String muddatiRu, String muddatiKr, String ussd, String order, String description, String descriptionRu, String descriptionKr) {
        this.nomi = nomi;
        this.nomiRu = nomiRu;
        this.nomiKr = nomiKr;
        this.mb = mb;
        this.mbRu = mbRu;
        this.mbKr = mbKr;
        this.narxi = narxi;
        this.narxiRu = narxiRu;
        this.narxiKr = narxiKr;
        this.muddati = muddati;
        this.muddatiRu = muddatiRu;
        this.muddatiKr = muddatiKr;
        this.ussd = ussd;
        this.order = order;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; Parcel is positional, so a
     * field added on one side only would shift every later value.
     */
    protected NetworkPagerData(Parcel in) {
        nomi = in.readString();
        nomiRu = in.readString();
        nomiKr = in.readString();
        mb = in.readString();
        mbRu = in.readString();
        mbKr = in.readString();
        narxi = in.readString();
        narxiRu = in.readString();
        narxiKr = in.readString();
        muddati = in.readString();
        muddatiRu = in.readString();
        muddatiKr = in.readString();
        ussd = in.readString();
        order = in.readString();
        description = in.readString();
        descriptionRu = in.readString();
        descriptionKr = in.readString();
    }

    /**
     * lang must not be null, because a switch on a null String throws NullPointerException. For
     * example, "ru" gives nomiRu, "uz" gives nomiKr, and "en" or any other code such as "de" gives
     * nomi.
     */
    public String getNomiByLang(String lang) {
        switch (lang){
            case "en":
                return nomi;
            case "ru":
                return nomiRu;
            case "uz":
                return nomiKr;
            default:
                return nomi;
        }
    }
    /**
     * Same mapping as getNomiByLang, applied to mb, mbRu and mbKr.
     */
    public String getMbByLang(String lang) {
        switch (lang){
            case "en":
                return mb;
            case "ru":
                return mbRu;
            case "uz":
                return mbKr;
            default:
                return mb;
        }
    }
    /**
     * Same mapping, applied to the narxi variants.
     */
    public String getNarxiByLang(String lang) {
        switch (lang){
            case "en":
                return narxi;
            case "ru":
                return narxiRu;
            case "uz":
                return narxiKr;
            default:
                return narxi;
        }
    }
    /**
     * Same mapping, applied to the muddati variants.
     */
    public String getMuddatiByLang(String lang) {
        switch (lang){
            case "en":
                return muddati;
            case "ru":
                return muddatiRu;
            case "uz":
                return muddatiKr;
            default:
                return muddati;
        }
    }
    /**
     * Same mapping over description, descriptionRu and descriptionKr; a missing variant yields
     * null, with no fallback to the base text.
     */
    public String getDescByLang(String lang) {
        switch (lang){
            case "en":
                return description;
            case "ru":
                return descriptionRu;
            case "uz":
                return descriptionKr;
            default:
                return description;
        }
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getMbRu() {
        return mbRu;
    }

    public void setMbRu(String mbRu) {
        this.mbRu = mbRu;
    }

    public String getMbKr() {
        return mbKr;
    }

    public void setMbKr(String mbKr) {
        this.mbKr = mbKr;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getNomiRu() {
        return nomiRu;
    }

    public void setNomiRu(String nomiRu) {
        this.nomiRu = nomiRu;
    }

    public String getNomiKr() {
        return nomiKr;
    }

    public void setNomiKr(String nomiKr) {
        this.nomiKr = nomiKr;
    }

    public String getNarxiRu() {
        return narxiRu;
    }

    public void setNarxiRu(String narxiRu) {
        this.narxiRu = narxiRu;
    }

    public String getNarxiKr() {
        return narxiKr;
    }

    public void setNarxiKr(String narxiKr) {
        this.narxiKr = narxiKr;
    }

    public String getMuddatiRu() {
        return muddatiRu;
    }

    public void setMuddatiRu(String muddatiRu) {
        this.muddatiRu = muddatiRu;
    }

    public String getMuddatiKr() {
        return muddatiKr;
    }

    public void setMuddatiKr(String muddatiKr) {
        this.muddatiKr = muddatiKr;
    }

    public String getNomi() {
        return nomi;
    }

    public void setNomi(String nomi) {
        this.nomi = nomi;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public String getNarxi() {
        return narxi;
    }

    public void setNarxi(String narxi) {
        this.narxi = narxi;
    }

    public String getMuddati() {
        return muddati;
    }

    public void setMuddati(String muddati) {
        this.muddati = muddati;
    }

    public String getUssd() {
        return ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; every field is written as a string, and a null field comes back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nomi);
        dest.writeString(nomiRu);
        dest.writeString(nomiKr);
        dest.writeString(mb);
        dest.writeString(mbRu);
        dest.writeString(mbKr);
        dest.writeString(narxi);
        dest.writeString(narxiRu);
        dest.writeString(narxiKr);
        dest.writeString(muddati);
        dest.writeString(muddatiRu);
        dest.writeString(muddatiKr);
        dest.writeString(ussd);
        dest.writeString(order);
        dest.writeString(description);
        dest.writeString(descriptionRu);
        dest.writeString(descriptionKr);
    }
}
