/*
 * One category with Lombok accessors: its id and contestType label.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExamCatogoryBean implements Serializable {
    private String id;
    private String contestType;
}
