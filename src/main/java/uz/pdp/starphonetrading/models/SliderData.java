package uz.pdp.starphonetrading.models;

/**
 * One operator of the home screen's slider: its name, logo drawable and description in three
 * variants (base, Ru, Kr).
 */
public class SliderData {
    private String name;
    private int img;
    private String description;
    private String descriptionRu;
    private String descriptionKr;

    public SliderData(String name, int img, String description, String descriptionRu, String descriptionKr) {
        this.name = name;
        this.img = img;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
    }
}
