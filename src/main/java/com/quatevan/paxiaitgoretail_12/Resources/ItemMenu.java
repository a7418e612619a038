/*
 * Value holder for one menu entry: an id, a catalog label and an image resource id, each read and
 * written through plain getters and setters.
 */
package com.quatevan.paxiaitgoretail_12.Resources;

public class ItemMenu {

    int id;
    String catalog;
    int imageId;

    public ItemMenu() {
    }

    public ItemMenu(int id, String catalog, int imageId) {
        this.id = id;
        this.catalog = catalog;
        this.imageId = imageId;
    }

    /**
     * Leaves id at 0 when only a label and an image are given.
     */
    public ItemMenu(String catalog, int imageId) {
        this.catalog = catalog;
        this.imageId = imageId;
    }


    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String name) {
        this.catalog = name;
    }

    public int getImage() {
        return imageId;
    }

    public void setImage(int imageId) {
        this.imageId = imageId;
    }
}
