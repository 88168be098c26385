/*
 * Serializable record with Lombok accessors: an id plus refId and refType.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LikeStatusMode implements Serializable {
    private String id;
    private String refId;
    private String refType;
}
