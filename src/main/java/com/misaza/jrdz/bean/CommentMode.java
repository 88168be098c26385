/*
 * Serializable comment with Lombok accessors: text, creation time, author UserBean, and a ref id
 * and type.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommentMode implements Serializable {
    private String id;
    private String refId;
    private String refType;
    private String content;
    private String createTime;
    private UserBean user;
}
