/*
 * Holds one contact as a name, a mono string and an int avatar, all changeable through setters
 * after construction.
 */
package com.cylemex.girlsnumber.models;

public class ContactModel {

    private String name, mono;

    private int avatar;

    public ContactModel(String name, String mono, int avatar) {
        this.name = name;
        this.mono = mono;
        this.avatar = avatar;
    }

    public int getAvatar() {
        return avatar;
    }

    public String getMono() {
        return mono;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public void setMono(String mono) {
        this.mono = mono;
    }

    public void setName(String name) {
        this.name = name;
    }
}
