/*
 * Serializable item with Lombok accessors: id, title and cover image path.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PicBean implements Serializable {
    private String id;
    private String title;
    private String coverImgPath;
}
