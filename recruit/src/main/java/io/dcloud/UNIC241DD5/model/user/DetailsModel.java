/*
 * Bundles the four values a detail view needs: buy state, detail text, price and a type code, all
 * supplied through the only constructor. buyState and curseType are primitive ints and so cannot
 * be null, while price is a Float and may be null.
 */
package io.dcloud.UNIC241DD5.model.user;

public class DetailsModel {
    private int buyState;
    private String details;
    private Float price;
    private int curseType;

    public DetailsModel(int buyState, String details, Float price, int curseType) {
        this.buyState = buyState;
        this.details = details;
        this.price = price;
        this.curseType = curseType;
    }

    public int getBuyState() {
        return buyState;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public int getCurseType() {
        return curseType;
    }

    public void setCurseType(int curseType) {
        this.curseType = curseType;
    }
}
