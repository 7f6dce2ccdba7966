package com.cylemex.girlsnumber.models;

/**
 * One city card of the number list: a person's id, name, avatar and age, and the city the card
 * opens.
 */
public class GirlsModel {

    private String id, name, age, city;

    private int avatar;

    public GirlsModel(String id, String name, int avatar, String age, String city) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.age = age;
        this.city = city;
    }

    public int getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }
}
