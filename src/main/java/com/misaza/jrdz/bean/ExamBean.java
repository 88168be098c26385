/*
 * Serializable list item with Lombok accessors: title, author, avatar, cover image path and
 * integer read count.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExamBean implements Serializable {
    private String id;
    private String title;
    private String author;
    private String avatar;
    private String coverImgPath;
    private int readCount;
}
