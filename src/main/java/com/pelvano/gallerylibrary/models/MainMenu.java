/*
 * Mutable holder for one menu row, with an id, a title, a drawable resource id, a type code and a
 * url. MainMenuAdapter uses the type code to choose the row layout: 1 is icon and title, 2 is
 * avatar only, and any other value is a group header. Fields keep 0 or null until set.
 */
package com.pelvano.gallerylibrary.models;

public class MainMenu {
    private int _id;
    private String Title;
    /**
     * Holds a drawable resource id, not a Drawable object.
     */
    private int IconDrawable;
    private int TypeMenu;
    private String Url;

    public MainMenu() {}

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getIconDrawable() {
        return IconDrawable;
    }

    public void setIconDrawable(int iconDrawable) {
        IconDrawable = iconDrawable;
    }

    public int getTypeMenu() {
        return TypeMenu;
    }

    public void setTypeMenu(int typeMenu) {
        TypeMenu = typeMenu;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
