/*
 * Brings countries, languages, banks, interests and boards into one row type, so a single picker
 * can list, search and mark any of them. Each source fills only the fields it has, and the picker
 * reads name, id and the selected flag.
 */
package com.pridabex.views.model;

/**
 * One row of the category picker: a country, language, bank, interest or board copied into a
 * common shape. The phone code starts empty so the picker's search can match on it for rows that
 * have none.
 */
public class CategoryInfo {
    private int id;
    private String name;
    private String phoneCode = "";
    /**
     * Language code and board slug stay null unless the source sets them.
     */
    private String langCode;
    private String boardSlug;
    /**
     * Marks the row as picked in the picker; false until set.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getBoardSlug() {
        return boardSlug;
    }

    public void setBoardSlug(String boardSlug) {
        this.boardSlug = boardSlug;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
