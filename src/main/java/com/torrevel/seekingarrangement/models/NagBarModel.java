/*
 * Plain mutable holder for one nag bar's settings with no logic of its own. Each of the seven
 * fields has a getter that returns exactly what its setter last stored, with no parsing or checks.
 * Until a setter runs, every String is null and id is 0.
 */
package com.torrevel.seekingarrangement.models;

/**
 * The nag bar that metadata asks the app to show: its text and link, colours, icon and the
 * screen (route) its link opens.
 */
public class NagBarModel {
    private int id;
    private String link_text;
    private String link_url;
    private String icon;
    /**
     * Colours stay as text here, so turning them into colour values, and handling a null or
     * malformed one, is left to the code that reads them.
     */
    private String bg_color;
    private String text_color;
    private String route;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
