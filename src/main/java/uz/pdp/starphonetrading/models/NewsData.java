/*
 * Holds one news item as the database delivers it. The no-argument constructor and the setters let
 * getValue(NewsData.class) fill it, NewsFragment compares getCompany with its COMPANIES entry, and
 * NewsAdapter shows the title and text and loads img with Picasso.
 */
package uz.pdp.starphonetrading.models;

/**
 * One news item. company is the operator's name as in MainActivity's operatorList ("UMS" ...
 * "PERFECTUM").
 */
public class NewsData {
    private String company;
    private String title;
    private String text;
    private String img;

    public NewsData() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
