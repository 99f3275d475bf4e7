/*
 * Six string fields with getters only and no constructor or setters, so each reads null unless
 * populated by direct field access such as reflection.
 */
package com.zb.yuepin.entity;

public class HomeTest {

    private String url;
    private String name;
    private String address;
    private String people;
    private String title;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPeople() {
        return people;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
