package com.cylemex.girlsnumber.models;

/**
 * One profile of the chat grid: id, name, image, age and city.
 */
public class chatModel {

    private String id, name, age, city;

    private int img;

    public chatModel(String id, String name, int img, String age, String city) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.age = age;
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getAge() {
        return age;
    }
}
