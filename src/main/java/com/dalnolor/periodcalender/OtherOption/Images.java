package com.dalnolor.periodcalender.OtherOption;

/**
 * One tile of a category picker in Other_Option: its title, its drawable and whether it is ticked.
 * The flag lives here, not in the view holder, so a recycled holder carries no selection.
 */
public class Images {

    private String title;
    private int thumbnail;
    private boolean selected;

    public Images(String title, int thumbnail) {
        this.title = title;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
