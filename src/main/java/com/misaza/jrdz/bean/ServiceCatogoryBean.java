/*
 * One category with Lombok accessors: its id and projectsType label.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceCatogoryBean implements Serializable {
    private String id;
    private String projectsType;
}
