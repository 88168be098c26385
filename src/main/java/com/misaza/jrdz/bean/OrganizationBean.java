/*
 * Serializable list item with Lombok accessors: title, name, avatar, cover and logo image paths,
 * and read count.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrganizationBean implements Serializable {
    private String id;
    private String title;
    private String name;
    private String avatar;
    private String coverImgPath;
    private String logoPath;
    private int readCount;
}
