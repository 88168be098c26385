/*
 * Serializable pair, with Lombok accessors, of an upload token and a domain.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class QiniuTokenBean implements Serializable {
    private String token;
    private String domain;
}
